package io.realm;

import android.util.JsonReader;

import id.co.torretro.metapos.models.realm.AccountSettlement;
import id.co.torretro.metapos.models.realm.AdvancePromo;
import id.co.torretro.metapos.models.realm.Bank;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetailStatus;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.BillingHistory;
import id.co.torretro.metapos.models.realm.BillingHistoryDetail;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.CartChild;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.models.realm.CashFlow;
import id.co.torretro.metapos.models.realm.CashFlowHistory;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.Event;
import id.co.torretro.metapos.models.realm.FAQ;
import id.co.torretro.metapos.models.realm.FAQContent;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.FeatureSubs;
import id.co.torretro.metapos.models.realm.FeautureInPackage;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.models.realm.Inventory;
import id.co.torretro.metapos.models.realm.InventoryEvent;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.models.realm.Limit;
import id.co.torretro.metapos.models.realm.ListRoom;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewSKU;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.NewWaiter;
import id.co.torretro.metapos.models.realm.OVOUnsent;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.OrderNotif;
import id.co.torretro.metapos.models.realm.OrderTable;
import id.co.torretro.metapos.models.realm.ParentCategoryModel;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import id.co.torretro.metapos.models.realm.PointHistory;
import id.co.torretro.metapos.models.realm.PointLog;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.ProductPriceStock;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.models.realm.RateMap;
import id.co.torretro.metapos.models.realm.ReportMobile;
import id.co.torretro.metapos.models.realm.Reservation;
import id.co.torretro.metapos.models.realm.SKUStore;
import id.co.torretro.metapos.models.realm.Settlement;
import id.co.torretro.metapos.models.realm.SettlementDetail;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.models.realm.StorePaymentTimeline;
import id.co.torretro.metapos.models.realm.UnikasUser;
import id.co.torretro.metapos.realm.OrderOnlineData;
import id.co.torretro.metapos.realm.OrderOnlineDetail;
import id.co.torretro.metapos.realm.Payment;
import id.co.torretro.metapos.realm.PickUpDetail;
import id.co.torretro.metapos.realm.ShiftHistoryNew;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Mediator for the default module. It sends each model class to its generated proxy by exact class
 * match, 71 classes in total. Adding a model class means adding a matching branch here. Without
 * one, JSON creation for that class fails with the missing-proxy exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reads one object of type clazz from the reader and creates it in the given realm through
     * that class's generated proxy. Errors from the reader propagate as IOException. In that case
     * the reader may already be partly consumed, so the caller should not reuse its position.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // This inherited check runs before any branch calls clazz.equals, so a bad argument is
        // rejected by the base class and not partway through the chain.
        checkClass(clazz);

        // Each branch matches one exact Class object, so no two branches can both apply, and their
        // order never changes the result. The order only sets how many comparisons a lookup costs.
        // Before its call, each branch knows nothing about the stream beyond what the caller
        // positioned the reader at.
        if (clazz.equals(ProductPriceStock.class)) {
            // clazz.cast performs a runtime check that narrows the proxy's result to E. The
            // preceding equals test guarantees the types agree, so the cast only fails if the
            // proxy returns another type.
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoyaltyReward.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BillingHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RateMap.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_RateMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Settlement.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SettlementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeaderOffline.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Order.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListTable.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ListTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewStoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReportMobile.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FeautureInPackage.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccountSettlement.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CashFlow.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CashFlowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PointLog.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PointLogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BillDetailStatus.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BillingHistoryDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StorePaymentSetting.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Inventory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InventoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Reservation.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ReservationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewOwnerStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnikasUser.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FAQContent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FAQContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Configuration.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PackageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderNotif.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Journal.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_JournalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Limit.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LimitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentMethod.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Event.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_EventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MerchantPaymentInfo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewCategoryModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FeatureSubs.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdvancePromo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InventoryEvent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Inbox.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InboxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListRoom.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ListRoomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderTable.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Promo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PromoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SKUStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ParentCategoryModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewSKU.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewSKURealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CashFlowHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StorePaymentTimeline.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Bank.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BankRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PointHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Cart.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BillDetails.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Bill.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductGeneralModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Header.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_HeaderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShiftHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewWaiter.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OVOUnsent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SplitPayment.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CartGroup.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FAQ.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FAQRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Feature.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CartChild.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartChildRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewCashier.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewCashierRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GetChargesModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Kota.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_KotaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SettlementDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderOnlineData.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Payment.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_PaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderOnlineDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PickUpDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_PickUpDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShiftHistoryNew.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Any class without a branch ends here, including subclasses of listed models, because
            // the match uses equals rather than isAssignableFrom. getMissingProxyClassException
            // returns the exception instead of throwing it, which is why this line throws it.
            throw getMissingProxyClassException(clazz);
        }
    }

}

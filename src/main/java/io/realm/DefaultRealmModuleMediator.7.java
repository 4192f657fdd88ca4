package io.realm;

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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Routes insert-or-update calls for each Realm model to the matching generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one object of a known model type by handing it, with the same realm and cache, to the
     * proxy generated for its class. A null object throws NullPointerException when its class is
     * read, before any branch runs. The cache map is passed through unchanged, so every proxy
     * called within one write sees the same map.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses; resolve back to the model class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses exact class equality, not isAssignableFrom, so at most one branch can
        // match and branch order never changes the result. Order only affects cost: there are 71
        // branches, so the last one is reached after 70 failed comparisons.
        if (clazz.equals(ProductPriceStock.class)) {
            // This cast cannot fail, since the branch runs only when the resolved class is exactly
            // this model. The same holds for every branch below.
            id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.insertOrUpdate(realm, (ProductPriceStock) object, cache);
        } else if (clazz.equals(LoyaltyReward.class)) {
            id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.insertOrUpdate(realm, (LoyaltyReward) object, cache);
        } else if (clazz.equals(BillingHistory.class)) {
            id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.insertOrUpdate(realm, (BillingHistory) object, cache);
        } else if (clazz.equals(RateMap.class)) {
            id_co_torretro_metapos_models_realm_RateMapRealmProxy.insertOrUpdate(realm, (RateMap) object, cache);
        } else if (clazz.equals(Settlement.class)) {
            id_co_torretro_metapos_models_realm_SettlementRealmProxy.insertOrUpdate(realm, (Settlement) object, cache);
        } else if (clazz.equals(HeaderOffline.class)) {
            id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.insertOrUpdate(realm, (HeaderOffline) object, cache);
        } else if (clazz.equals(Order.class)) {
            id_co_torretro_metapos_models_realm_OrderRealmProxy.insertOrUpdate(realm, (Order) object, cache);
        } else if (clazz.equals(ListTable.class)) {
            id_co_torretro_metapos_models_realm_ListTableRealmProxy.insertOrUpdate(realm, (ListTable) object, cache);
        } else if (clazz.equals(NewStore.class)) {
            id_co_torretro_metapos_models_realm_NewStoreRealmProxy.insertOrUpdate(realm, (NewStore) object, cache);
        } else if (clazz.equals(ReportMobile.class)) {
            id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.insertOrUpdate(realm, (ReportMobile) object, cache);
        } else if (clazz.equals(FeautureInPackage.class)) {
            id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insertOrUpdate(realm, (FeautureInPackage) object, cache);
        } else if (clazz.equals(AccountSettlement.class)) {
            id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.insertOrUpdate(realm, (AccountSettlement) object, cache);
        } else if (clazz.equals(CashFlow.class)) {
            id_co_torretro_metapos_models_realm_CashFlowRealmProxy.insertOrUpdate(realm, (CashFlow) object, cache);
        } else if (clazz.equals(PointLog.class)) {
            id_co_torretro_metapos_models_realm_PointLogRealmProxy.insertOrUpdate(realm, (PointLog) object, cache);
        } else if (clazz.equals(BillDetailStatus.class)) {
            id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.insertOrUpdate(realm, (BillDetailStatus) object, cache);
        } else if (clazz.equals(Customer.class)) {
            id_co_torretro_metapos_models_realm_CustomerRealmProxy.insertOrUpdate(realm, (Customer) object, cache);
        } else if (clazz.equals(BillingHistoryDetail.class)) {
            id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.insertOrUpdate(realm, (BillingHistoryDetail) object, cache);
        } else if (clazz.equals(StorePaymentSetting.class)) {
            id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.insertOrUpdate(realm, (StorePaymentSetting) object, cache);
        } else if (clazz.equals(Inventory.class)) {
            id_co_torretro_metapos_models_realm_InventoryRealmProxy.insertOrUpdate(realm, (Inventory) object, cache);
        } else if (clazz.equals(Reservation.class)) {
            id_co_torretro_metapos_models_realm_ReservationRealmProxy.insertOrUpdate(realm, (Reservation) object, cache);
        } else if (clazz.equals(NewOwnerStore.class)) {
            id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.insertOrUpdate(realm, (NewOwnerStore) object, cache);
        } else if (clazz.equals(UnikasUser.class)) {
            id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.insertOrUpdate(realm, (UnikasUser) object, cache);
        } else if (clazz.equals(FAQContent.class)) {
            id_co_torretro_metapos_models_realm_FAQContentRealmProxy.insertOrUpdate(realm, (FAQContent) object, cache);
        } else if (clazz.equals(Configuration.class)) {
            id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.insertOrUpdate(realm, (Configuration) object, cache);
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
            // The cast also needs the qualified name, for the same reason as the comparison above.
            id_co_torretro_metapos_models_realm_PackageRealmProxy.insertOrUpdate(realm, (id.co.torretro.metapos.models.realm.Package) object, cache);
        } else if (clazz.equals(OrderNotif.class)) {
            id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.insertOrUpdate(realm, (OrderNotif) object, cache);
        } else if (clazz.equals(Journal.class)) {
            id_co_torretro_metapos_models_realm_JournalRealmProxy.insertOrUpdate(realm, (Journal) object, cache);
        } else if (clazz.equals(Limit.class)) {
            id_co_torretro_metapos_models_realm_LimitRealmProxy.insertOrUpdate(realm, (Limit) object, cache);
        } else if (clazz.equals(PaymentMethod.class)) {
            id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.insertOrUpdate(realm, (PaymentMethod) object, cache);
        } else if (clazz.equals(OrderDetail.class)) {
            id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.insertOrUpdate(realm, (OrderDetail) object, cache);
        } else if (clazz.equals(Event.class)) {
            id_co_torretro_metapos_models_realm_EventRealmProxy.insertOrUpdate(realm, (Event) object, cache);
        } else if (clazz.equals(MerchantPaymentInfo.class)) {
            id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.insertOrUpdate(realm, (MerchantPaymentInfo) object, cache);
        } else if (clazz.equals(NewCategoryModel.class)) {
            id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.insertOrUpdate(realm, (NewCategoryModel) object, cache);
        } else if (clazz.equals(FeatureSubs.class)) {
            id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insertOrUpdate(realm, (FeatureSubs) object, cache);
        } else if (clazz.equals(AdvancePromo.class)) {
            id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.insertOrUpdate(realm, (AdvancePromo) object, cache);
        } else if (clazz.equals(InventoryEvent.class)) {
            id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.insertOrUpdate(realm, (InventoryEvent) object, cache);
        } else if (clazz.equals(Inbox.class)) {
            id_co_torretro_metapos_models_realm_InboxRealmProxy.insertOrUpdate(realm, (Inbox) object, cache);
        } else if (clazz.equals(ListRoom.class)) {
            id_co_torretro_metapos_models_realm_ListRoomRealmProxy.insertOrUpdate(realm, (ListRoom) object, cache);
        } else if (clazz.equals(OrderTable.class)) {
            id_co_torretro_metapos_models_realm_OrderTableRealmProxy.insertOrUpdate(realm, (OrderTable) object, cache);
        } else if (clazz.equals(Promo.class)) {
            id_co_torretro_metapos_models_realm_PromoRealmProxy.insertOrUpdate(realm, (Promo) object, cache);
        } else if (clazz.equals(ProductModel.class)) {
            id_co_torretro_metapos_models_realm_ProductModelRealmProxy.insertOrUpdate(realm, (ProductModel) object, cache);
        } else if (clazz.equals(SKUStore.class)) {
            id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.insertOrUpdate(realm, (SKUStore) object, cache);
        } else if (clazz.equals(ParentCategoryModel.class)) {
            id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.insertOrUpdate(realm, (ParentCategoryModel) object, cache);
        } else if (clazz.equals(NewSKU.class)) {
            id_co_torretro_metapos_models_realm_NewSKURealmProxy.insertOrUpdate(realm, (NewSKU) object, cache);
        } else if (clazz.equals(CashFlowHistory.class)) {
            id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.insertOrUpdate(realm, (CashFlowHistory) object, cache);
        } else if (clazz.equals(StorePaymentTimeline.class)) {
            id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.insertOrUpdate(realm, (StorePaymentTimeline) object, cache);
        } else if (clazz.equals(Bank.class)) {
            id_co_torretro_metapos_models_realm_BankRealmProxy.insertOrUpdate(realm, (Bank) object, cache);
        } else if (clazz.equals(PointHistory.class)) {
            id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.insertOrUpdate(realm, (PointHistory) object, cache);
        } else if (clazz.equals(Cart.class)) {
            id_co_torretro_metapos_models_realm_CartRealmProxy.insertOrUpdate(realm, (Cart) object, cache);
        } else if (clazz.equals(BillDetails.class)) {
            id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.insertOrUpdate(realm, (BillDetails) object, cache);
        } else if (clazz.equals(Bill.class)) {
            id_co_torretro_metapos_models_realm_BillRealmProxy.insertOrUpdate(realm, (Bill) object, cache);
        } else if (clazz.equals(LoyaltyProgram.class)) {
            id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.insertOrUpdate(realm, (LoyaltyProgram) object, cache);
        } else if (clazz.equals(ProductGeneralModel.class)) {
            id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.insertOrUpdate(realm, (ProductGeneralModel) object, cache);
        } else if (clazz.equals(Header.class)) {
            id_co_torretro_metapos_models_realm_HeaderRealmProxy.insertOrUpdate(realm, (Header) object, cache);
        } else if (clazz.equals(ShiftHistory.class)) {
            id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.insertOrUpdate(realm, (ShiftHistory) object, cache);
        } else if (clazz.equals(NewWaiter.class)) {
            id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.insertOrUpdate(realm, (NewWaiter) object, cache);
        } else if (clazz.equals(OVOUnsent.class)) {
            id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.insertOrUpdate(realm, (OVOUnsent) object, cache);
        } else if (clazz.equals(SplitPayment.class)) {
            id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.insertOrUpdate(realm, (SplitPayment) object, cache);
        } else if (clazz.equals(CartGroup.class)) {
            id_co_torretro_metapos_models_realm_CartGroupRealmProxy.insertOrUpdate(realm, (CartGroup) object, cache);
        } else if (clazz.equals(FAQ.class)) {
            id_co_torretro_metapos_models_realm_FAQRealmProxy.insertOrUpdate(realm, (FAQ) object, cache);
        } else if (clazz.equals(Feature.class)) {
            id_co_torretro_metapos_models_realm_FeatureRealmProxy.insertOrUpdate(realm, (Feature) object, cache);
        } else if (clazz.equals(CartChild.class)) {
            id_co_torretro_metapos_models_realm_CartChildRealmProxy.insertOrUpdate(realm, (CartChild) object, cache);
        } else if (clazz.equals(NewCashier.class)) {
            id_co_torretro_metapos_models_realm_NewCashierRealmProxy.insertOrUpdate(realm, (NewCashier) object, cache);
        } else if (clazz.equals(GetChargesModel.class)) {
            id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.insertOrUpdate(realm, (GetChargesModel) object, cache);
        } else if (clazz.equals(Kota.class)) {
            id_co_torretro_metapos_models_realm_KotaRealmProxy.insertOrUpdate(realm, (Kota) object, cache);
        } else if (clazz.equals(SettlementDetail.class)) {
            id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.insertOrUpdate(realm, (SettlementDetail) object, cache);
        } else if (clazz.equals(OrderOnlineData.class)) {
            id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.insertOrUpdate(realm, (OrderOnlineData) object, cache);
        } else if (clazz.equals(Payment.class)) {
            id_co_torretro_metapos_realm_PaymentRealmProxy.insertOrUpdate(realm, (Payment) object, cache);
        } else if (clazz.equals(OrderOnlineDetail.class)) {
            id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.insertOrUpdate(realm, (OrderOnlineDetail) object, cache);
        } else if (clazz.equals(PickUpDetail.class)) {
            id_co_torretro_metapos_realm_PickUpDetailRealmProxy.insertOrUpdate(realm, (PickUpDetail) object, cache);
        } else if (clazz.equals(ShiftHistoryNew.class)) {
            id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.insertOrUpdate(realm, (ShiftHistoryNew) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}

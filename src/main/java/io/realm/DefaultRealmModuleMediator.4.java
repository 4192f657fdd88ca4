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

// Mediator that routes Realm model objects to their generated proxy classes.
// copyOrUpdate finds the proxy for a model's class and delegates the copy or update to it.
@RealmModule
@SuppressWarnings("cast")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Copies a standalone model object into the given Realm, or updates the stored row when update
     * is true, by handing it to the generated proxy for its exact model class. realmObject must
     * not be null: instanceof is false for null, so the lookup above then calls getClass on a null
     * reference and throws NullPointerException before any branch is reached. The update flag and
     * the cache map are passed to the proxy unchanged, so every copy and update step happens
     * inside the proxy, not here.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy)
                ? realmObject.getClass().getSuperclass()
                : realmObject.getClass());

        // Dispatch compares classes with equals, not instanceof, so only the exact model class
        // matches. A proxy is reduced above to its direct superclass, one level only. A subclass
        // of a listed model that is not itself a proxy matches no branch and ends at the exception
        // below. Each class appears in exactly one branch, so the order of the branches has no
        // effect on the result. A new model class needs its own branch here, or copying it throws.
        if (clazz.equals(ProductPriceStock.class)) {
            // clazz.cast checks the returned object at run time against the class resolved above
            // and returns it typed as E. If a proxy handed back an object of an unrelated class,
            // this would throw ClassCastException instead of returning a value of the wrong type.
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.copyOrUpdate(realm, (ProductPriceStock) realmObject, update, cache));
        } else if (clazz.equals(LoyaltyReward.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.copyOrUpdate(realm, (LoyaltyReward) realmObject, update, cache));
        } else if (clazz.equals(BillingHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.copyOrUpdate(realm, (BillingHistory) realmObject, update, cache));
        } else if (clazz.equals(RateMap.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_RateMapRealmProxy.copyOrUpdate(realm, (RateMap) realmObject, update, cache));
        } else if (clazz.equals(Settlement.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SettlementRealmProxy.copyOrUpdate(realm, (Settlement) realmObject, update, cache));
        } else if (clazz.equals(HeaderOffline.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.copyOrUpdate(realm, (HeaderOffline) realmObject, update, cache));
        } else if (clazz.equals(Order.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderRealmProxy.copyOrUpdate(realm, (Order) realmObject, update, cache));
        } else if (clazz.equals(ListTable.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ListTableRealmProxy.copyOrUpdate(realm, (ListTable) realmObject, update, cache));
        } else if (clazz.equals(NewStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewStoreRealmProxy.copyOrUpdate(realm, (NewStore) realmObject, update, cache));
        } else if (clazz.equals(ReportMobile.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.copyOrUpdate(realm, (ReportMobile) realmObject, update, cache));
        } else if (clazz.equals(FeautureInPackage.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.copyOrUpdate(realm, (FeautureInPackage) realmObject, update, cache));
        } else if (clazz.equals(AccountSettlement.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.copyOrUpdate(realm, (AccountSettlement) realmObject, update, cache));
        } else if (clazz.equals(CashFlow.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CashFlowRealmProxy.copyOrUpdate(realm, (CashFlow) realmObject, update, cache));
        } else if (clazz.equals(PointLog.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PointLogRealmProxy.copyOrUpdate(realm, (PointLog) realmObject, update, cache));
        } else if (clazz.equals(BillDetailStatus.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.copyOrUpdate(realm, (BillDetailStatus) realmObject, update, cache));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CustomerRealmProxy.copyOrUpdate(realm, (Customer) realmObject, update, cache));
        } else if (clazz.equals(BillingHistoryDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.copyOrUpdate(realm, (BillingHistoryDetail) realmObject, update, cache));
        } else if (clazz.equals(StorePaymentSetting.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.copyOrUpdate(realm, (StorePaymentSetting) realmObject, update, cache));
        } else if (clazz.equals(Inventory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InventoryRealmProxy.copyOrUpdate(realm, (Inventory) realmObject, update, cache));
        } else if (clazz.equals(Reservation.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ReservationRealmProxy.copyOrUpdate(realm, (Reservation) realmObject, update, cache));
        } else if (clazz.equals(NewOwnerStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.copyOrUpdate(realm, (NewOwnerStore) realmObject, update, cache));
        } else if (clazz.equals(UnikasUser.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.copyOrUpdate(realm, (UnikasUser) realmObject, update, cache));
        } else if (clazz.equals(FAQContent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FAQContentRealmProxy.copyOrUpdate(realm, (FAQContent) realmObject, update, cache));
        } else if (clazz.equals(Configuration.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.copyOrUpdate(realm, (Configuration) realmObject, update, cache));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PackageRealmProxy.copyOrUpdate(realm, (id.co.torretro.metapos.models.realm.Package) realmObject, update, cache));
        } else if (clazz.equals(OrderNotif.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.copyOrUpdate(realm, (OrderNotif) realmObject, update, cache));
        } else if (clazz.equals(Journal.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_JournalRealmProxy.copyOrUpdate(realm, (Journal) realmObject, update, cache));
        } else if (clazz.equals(Limit.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LimitRealmProxy.copyOrUpdate(realm, (Limit) realmObject, update, cache));
        } else if (clazz.equals(PaymentMethod.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.copyOrUpdate(realm, (PaymentMethod) realmObject, update, cache));
        } else if (clazz.equals(OrderDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.copyOrUpdate(realm, (OrderDetail) realmObject, update, cache));
        } else if (clazz.equals(Event.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_EventRealmProxy.copyOrUpdate(realm, (Event) realmObject, update, cache));
        } else if (clazz.equals(MerchantPaymentInfo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.copyOrUpdate(realm, (MerchantPaymentInfo) realmObject, update, cache));
        } else if (clazz.equals(NewCategoryModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.copyOrUpdate(realm, (NewCategoryModel) realmObject, update, cache));
        } else if (clazz.equals(FeatureSubs.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.copyOrUpdate(realm, (FeatureSubs) realmObject, update, cache));
        } else if (clazz.equals(AdvancePromo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.copyOrUpdate(realm, (AdvancePromo) realmObject, update, cache));
        } else if (clazz.equals(InventoryEvent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.copyOrUpdate(realm, (InventoryEvent) realmObject, update, cache));
        } else if (clazz.equals(Inbox.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InboxRealmProxy.copyOrUpdate(realm, (Inbox) realmObject, update, cache));
        } else if (clazz.equals(ListRoom.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ListRoomRealmProxy.copyOrUpdate(realm, (ListRoom) realmObject, update, cache));
        } else if (clazz.equals(OrderTable.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderTableRealmProxy.copyOrUpdate(realm, (OrderTable) realmObject, update, cache));
        } else if (clazz.equals(Promo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PromoRealmProxy.copyOrUpdate(realm, (Promo) realmObject, update, cache));
        } else if (clazz.equals(ProductModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductModelRealmProxy.copyOrUpdate(realm, (ProductModel) realmObject, update, cache));
        } else if (clazz.equals(SKUStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.copyOrUpdate(realm, (SKUStore) realmObject, update, cache));
        } else if (clazz.equals(ParentCategoryModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.copyOrUpdate(realm, (ParentCategoryModel) realmObject, update, cache));
        } else if (clazz.equals(NewSKU.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewSKURealmProxy.copyOrUpdate(realm, (NewSKU) realmObject, update, cache));
        } else if (clazz.equals(CashFlowHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.copyOrUpdate(realm, (CashFlowHistory) realmObject, update, cache));
        } else if (clazz.equals(StorePaymentTimeline.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.copyOrUpdate(realm, (StorePaymentTimeline) realmObject, update, cache));
        } else if (clazz.equals(Bank.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BankRealmProxy.copyOrUpdate(realm, (Bank) realmObject, update, cache));
        } else if (clazz.equals(PointHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.copyOrUpdate(realm, (PointHistory) realmObject, update, cache));
        } else if (clazz.equals(Cart.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartRealmProxy.copyOrUpdate(realm, (Cart) realmObject, update, cache));
        } else if (clazz.equals(BillDetails.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.copyOrUpdate(realm, (BillDetails) realmObject, update, cache));
        } else if (clazz.equals(Bill.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillRealmProxy.copyOrUpdate(realm, (Bill) realmObject, update, cache));
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.copyOrUpdate(realm, (LoyaltyProgram) realmObject, update, cache));
        } else if (clazz.equals(ProductGeneralModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.copyOrUpdate(realm, (ProductGeneralModel) realmObject, update, cache));
        } else if (clazz.equals(Header.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_HeaderRealmProxy.copyOrUpdate(realm, (Header) realmObject, update, cache));
        } else if (clazz.equals(ShiftHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.copyOrUpdate(realm, (ShiftHistory) realmObject, update, cache));
        } else if (clazz.equals(NewWaiter.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.copyOrUpdate(realm, (NewWaiter) realmObject, update, cache));
        } else if (clazz.equals(OVOUnsent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.copyOrUpdate(realm, (OVOUnsent) realmObject, update, cache));
        } else if (clazz.equals(SplitPayment.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.copyOrUpdate(realm, (SplitPayment) realmObject, update, cache));
        } else if (clazz.equals(CartGroup.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartGroupRealmProxy.copyOrUpdate(realm, (CartGroup) realmObject, update, cache));
        } else if (clazz.equals(FAQ.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FAQRealmProxy.copyOrUpdate(realm, (FAQ) realmObject, update, cache));
        } else if (clazz.equals(Feature.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeatureRealmProxy.copyOrUpdate(realm, (Feature) realmObject, update, cache));
        } else if (clazz.equals(CartChild.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartChildRealmProxy.copyOrUpdate(realm, (CartChild) realmObject, update, cache));
        } else if (clazz.equals(NewCashier.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewCashierRealmProxy.copyOrUpdate(realm, (NewCashier) realmObject, update, cache));
        } else if (clazz.equals(GetChargesModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.copyOrUpdate(realm, (GetChargesModel) realmObject, update, cache));
        } else if (clazz.equals(Kota.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_KotaRealmProxy.copyOrUpdate(realm, (Kota) realmObject, update, cache));
        } else if (clazz.equals(SettlementDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.copyOrUpdate(realm, (SettlementDetail) realmObject, update, cache));
        } else if (clazz.equals(OrderOnlineData.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.copyOrUpdate(realm, (OrderOnlineData) realmObject, update, cache));
        } else if (clazz.equals(Payment.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_PaymentRealmProxy.copyOrUpdate(realm, (Payment) realmObject, update, cache));
        } else if (clazz.equals(OrderOnlineDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.copyOrUpdate(realm, (OrderOnlineDetail) realmObject, update, cache));
        } else if (clazz.equals(PickUpDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_PickUpDetailRealmProxy.copyOrUpdate(realm, (PickUpDetail) realmObject, update, cache));
        } else if (clazz.equals(ShiftHistoryNew.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.copyOrUpdate(realm, (ShiftHistoryNew) realmObject, update, cache));
        } else {
            // Reached only when the class matched no branch, that is, when it is none of the
            // models this mediator lists. The helper builds the exception and this line throws it,
            // so the method never returns null for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}

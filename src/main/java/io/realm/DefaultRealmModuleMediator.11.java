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

/*
 * Mediator that maps each Realm model to its generated proxy. The detached-copy
 * dispatch picks the proxy by the model's superclass and reports a missing proxy otherwise.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Returns an unmanaged copy of realmObject by handing it to the proxy class generated for its
     * model. A null realmObject fails with a NullPointerException on getClass before any branch is
     * tried. The result has the caller's type E because clazz was cast to Class<E> and every
     * branch returns through clazz.cast.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is always taken as the superclass of the object's runtime class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each branch tests the exact class with equals, not instanceof, so a subclass of a listed
        // model never falls into its parent's branch. At most one branch can match, so their order
        // does not change the result. A model added to the schema needs its own branch here, or
        // its objects reach the exception at the end.
        if (clazz.equals(ProductPriceStock.class)) {
            // The downcast of realmObject cannot fail here, because clazz is its runtime class's
            // superclass. Every proxy call starts at depth 0, and maxDepth bounds how far linked
            // objects are followed from there. The same cache map is passed on unchanged to the
            // proxy, so everything copied in one call shares it. clazz.cast then checks at runtime
            // that the proxy returned an instance of the model class.
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.createDetachedCopy((ProductPriceStock) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LoyaltyReward.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.createDetachedCopy((LoyaltyReward) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BillingHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.createDetachedCopy((BillingHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RateMap.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_RateMapRealmProxy.createDetachedCopy((RateMap) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Settlement.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SettlementRealmProxy.createDetachedCopy((Settlement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HeaderOffline.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.createDetachedCopy((HeaderOffline) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Order.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderRealmProxy.createDetachedCopy((Order) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ListTable.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ListTableRealmProxy.createDetachedCopy((ListTable) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewStoreRealmProxy.createDetachedCopy((NewStore) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReportMobile.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.createDetachedCopy((ReportMobile) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FeautureInPackage.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.createDetachedCopy((FeautureInPackage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AccountSettlement.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.createDetachedCopy((AccountSettlement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CashFlow.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CashFlowRealmProxy.createDetachedCopy((CashFlow) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PointLog.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PointLogRealmProxy.createDetachedCopy((PointLog) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BillDetailStatus.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.createDetachedCopy((BillDetailStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Customer.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CustomerRealmProxy.createDetachedCopy((Customer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BillingHistoryDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.createDetachedCopy((BillingHistoryDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StorePaymentSetting.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.createDetachedCopy((StorePaymentSetting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Inventory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InventoryRealmProxy.createDetachedCopy((Inventory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Reservation.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ReservationRealmProxy.createDetachedCopy((Reservation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewOwnerStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.createDetachedCopy((NewOwnerStore) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UnikasUser.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.createDetachedCopy((UnikasUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FAQContent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FAQContentRealmProxy.createDetachedCopy((FAQContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Configuration.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.createDetachedCopy((Configuration) realmObject, 0, maxDepth, cache));
        }
        // Package is written fully qualified because java.lang.Package is visible by its simple
        // name in every Java file. The qualified name keeps this branch tied to the model class
        // rather than to the platform class.
        if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
            // The argument cast uses the same fully qualified name, for the same reason as the
            // test above.
            return clazz.cast(id_co_torretro_metapos_models_realm_PackageRealmProxy.createDetachedCopy((id.co.torretro.metapos.models.realm.Package) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OrderNotif.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.createDetachedCopy((OrderNotif) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Journal.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_JournalRealmProxy.createDetachedCopy((Journal) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Limit.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LimitRealmProxy.createDetachedCopy((Limit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PaymentMethod.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.createDetachedCopy((PaymentMethod) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OrderDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.createDetachedCopy((OrderDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Event.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_EventRealmProxy.createDetachedCopy((Event) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MerchantPaymentInfo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.createDetachedCopy((MerchantPaymentInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewCategoryModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.createDetachedCopy((NewCategoryModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FeatureSubs.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.createDetachedCopy((FeatureSubs) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AdvancePromo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.createDetachedCopy((AdvancePromo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(InventoryEvent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.createDetachedCopy((InventoryEvent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Inbox.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_InboxRealmProxy.createDetachedCopy((Inbox) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ListRoom.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ListRoomRealmProxy.createDetachedCopy((ListRoom) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OrderTable.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OrderTableRealmProxy.createDetachedCopy((OrderTable) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Promo.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PromoRealmProxy.createDetachedCopy((Promo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProductModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductModelRealmProxy.createDetachedCopy((ProductModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SKUStore.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.createDetachedCopy((SKUStore) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ParentCategoryModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.createDetachedCopy((ParentCategoryModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewSKU.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewSKURealmProxy.createDetachedCopy((NewSKU) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CashFlowHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.createDetachedCopy((CashFlowHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StorePaymentTimeline.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.createDetachedCopy((StorePaymentTimeline) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Bank.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BankRealmProxy.createDetachedCopy((Bank) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PointHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.createDetachedCopy((PointHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Cart.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartRealmProxy.createDetachedCopy((Cart) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BillDetails.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.createDetachedCopy((BillDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Bill.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_BillRealmProxy.createDetachedCopy((Bill) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LoyaltyProgram.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.createDetachedCopy((LoyaltyProgram) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProductGeneralModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.createDetachedCopy((ProductGeneralModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Header.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_HeaderRealmProxy.createDetachedCopy((Header) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShiftHistory.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.createDetachedCopy((ShiftHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewWaiter.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.createDetachedCopy((NewWaiter) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OVOUnsent.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.createDetachedCopy((OVOUnsent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SplitPayment.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.createDetachedCopy((SplitPayment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CartGroup.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartGroupRealmProxy.createDetachedCopy((CartGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FAQ.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FAQRealmProxy.createDetachedCopy((FAQ) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Feature.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_FeatureRealmProxy.createDetachedCopy((Feature) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CartChild.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_CartChildRealmProxy.createDetachedCopy((CartChild) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewCashier.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_NewCashierRealmProxy.createDetachedCopy((NewCashier) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GetChargesModel.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.createDetachedCopy((GetChargesModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Kota.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_KotaRealmProxy.createDetachedCopy((Kota) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SettlementDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.createDetachedCopy((SettlementDetail) realmObject, 0, maxDepth, cache));
        }
        // From this branch on, the models come from the id.co.torretro.metapos.realm package
        // instead of the models package. The proxy class names embed the whole package path with
        // underscores. A model here and one above with the same simple name would still get
        // distinct proxies.
        if (clazz.equals(OrderOnlineData.class)) {
            // The call shape matches every other branch: start depth 0, the caller's maxDepth and
            // the shared cache.
            return clazz.cast(id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.createDetachedCopy((OrderOnlineData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Payment.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_PaymentRealmProxy.createDetachedCopy((Payment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OrderOnlineDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.createDetachedCopy((OrderOnlineDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PickUpDetail.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_PickUpDetailRealmProxy.createDetachedCopy((PickUpDetail) realmObject, 0, maxDepth, cache));
        }
        // This is the last listed model. Any class not tested by this point goes straight to the
        // exception below.
        if (clazz.equals(ShiftHistoryNew.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.createDetachedCopy((ShiftHistoryNew) realmObject, 0, maxDepth, cache));
        }
        // This is reached when the superclass matches none of the listed models. An instance of a
        // model class itself, rather than of a proxy subclass, never matches its own branch,
        // because a class is not its own superclass. The method throws here instead of returning
        // null, so a caller never receives a null copy.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * This reports to the library that the bytecode transformer was applied to this module's model
     * classes.
     */
    @Override
    public boolean transformerApplied() {
        // The value is constant. It does not depend on any argument, model or state, so every call
        // gives the same answer.
        return true;
    }

}

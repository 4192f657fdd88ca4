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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps each model class in this module to its generated proxy type. A new model class needs its
 * own branch in newInstance and an entry in MODEL_CLASSES, or creating it fails with the
 * missing-proxy exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this mediator can build proxies for. getModelClasses returns this same
     * instance on every call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Creates the proxy for clazz, bound to the given realm, row and column info. Matching uses
     * equals, so only the exact model class hits a branch. A subclass, or any class not listed,
     * reaches the final else and throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from the Realm library's per-thread slot. Proxies built on different
        // threads never see each other's row or column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before any proxy is constructed, so the new proxy is built
            // while the realm, row, column info, default-value flag and excluded fields are in
            // place.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check runs after the context is set. If it throws, the finally block still
            // clears the context.
            checkClass(clazz);

            // Each branch runs clazz.cast, which checks the proxy type against clazz at run time.
            // The outer (E) cast is unchecked and only satisfies the generic return type.
            if (clazz.equals(ProductPriceStock.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy());
            } else if (clazz.equals(LoyaltyReward.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy());
            } else if (clazz.equals(BillingHistory.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy());
            } else if (clazz.equals(RateMap.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_RateMapRealmProxy());
            } else if (clazz.equals(Settlement.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_SettlementRealmProxy());
            } else if (clazz.equals(HeaderOffline.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy());
            } else if (clazz.equals(Order.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_OrderRealmProxy());
            } else if (clazz.equals(ListTable.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ListTableRealmProxy());
            } else if (clazz.equals(NewStore.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_NewStoreRealmProxy());
            } else if (clazz.equals(ReportMobile.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ReportMobileRealmProxy());
            } else if (clazz.equals(FeautureInPackage.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy());
            } else if (clazz.equals(AccountSettlement.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy());
            } else if (clazz.equals(CashFlow.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_CashFlowRealmProxy());
            } else if (clazz.equals(PointLog.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_PointLogRealmProxy());
            } else if (clazz.equals(BillDetailStatus.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy());
            } else if (clazz.equals(Customer.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_CustomerRealmProxy());
            } else if (clazz.equals(BillingHistoryDetail.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy());
            } else if (clazz.equals(StorePaymentSetting.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy());
            } else if (clazz.equals(Inventory.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_InventoryRealmProxy());
            } else if (clazz.equals(Reservation.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ReservationRealmProxy());
            } else if (clazz.equals(NewOwnerStore.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy());
            } else if (clazz.equals(UnikasUser.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_UnikasUserRealmProxy());
            } else if (clazz.equals(FAQContent.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_FAQContentRealmProxy());
            } else if (clazz.equals(Configuration.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ConfigurationRealmProxy());
            } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_PackageRealmProxy());
            } else if (clazz.equals(OrderNotif.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_OrderNotifRealmProxy());
            } else if (clazz.equals(Journal.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_JournalRealmProxy());
            } else if (clazz.equals(Limit.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_LimitRealmProxy());
            } else if (clazz.equals(PaymentMethod.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy());
            } else if (clazz.equals(OrderDetail.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_OrderDetailRealmProxy());
            } else if (clazz.equals(Event.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_EventRealmProxy());
            } else if (clazz.equals(MerchantPaymentInfo.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy());
            } else if (clazz.equals(NewCategoryModel.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy());
            } else if (clazz.equals(FeatureSubs.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy());
            } else if (clazz.equals(AdvancePromo.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy());
            } else if (clazz.equals(InventoryEvent.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_InventoryEventRealmProxy());
            } else if (clazz.equals(Inbox.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_InboxRealmProxy());
            } else if (clazz.equals(ListRoom.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ListRoomRealmProxy());
            } else if (clazz.equals(OrderTable.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_OrderTableRealmProxy());
            } else if (clazz.equals(Promo.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_PromoRealmProxy());
            } else if (clazz.equals(ProductModel.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ProductModelRealmProxy());
            } else if (clazz.equals(SKUStore.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_SKUStoreRealmProxy());
            } else if (clazz.equals(ParentCategoryModel.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy());
            } else if (clazz.equals(NewSKU.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_NewSKURealmProxy());
            } else if (clazz.equals(CashFlowHistory.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy());
            } else if (clazz.equals(StorePaymentTimeline.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy());
            } else if (clazz.equals(Bank.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_BankRealmProxy());
            } else if (clazz.equals(PointHistory.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_PointHistoryRealmProxy());
            } else if (clazz.equals(Cart.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_CartRealmProxy());
            } else if (clazz.equals(BillDetails.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_BillDetailsRealmProxy());
            } else if (clazz.equals(Bill.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_BillRealmProxy());
            } else if (clazz.equals(LoyaltyProgram.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy());
            } else if (clazz.equals(ProductGeneralModel.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy());
            } else if (clazz.equals(Header.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_HeaderRealmProxy());
            } else if (clazz.equals(ShiftHistory.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy());
            } else if (clazz.equals(NewWaiter.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_NewWaiterRealmProxy());
            } else if (clazz.equals(OVOUnsent.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy());
            } else if (clazz.equals(SplitPayment.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy());
            } else if (clazz.equals(CartGroup.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_CartGroupRealmProxy());
            } else if (clazz.equals(FAQ.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_FAQRealmProxy());
            } else if (clazz.equals(Feature.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_FeatureRealmProxy());
            } else if (clazz.equals(CartChild.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_CartChildRealmProxy());
            } else if (clazz.equals(NewCashier.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_NewCashierRealmProxy());
            } else if (clazz.equals(GetChargesModel.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy());
            } else if (clazz.equals(Kota.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_KotaRealmProxy());
            } else if (clazz.equals(SettlementDetail.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy());
            } else if (clazz.equals(OrderOnlineData.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy());
            } else if (clazz.equals(Payment.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_realm_PaymentRealmProxy());
            } else if (clazz.equals(OrderOnlineDetail.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy());
            } else if (clazz.equals(PickUpDetail.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_realm_PickUpDetailRealmProxy());
            } else if (clazz.equals(ShiftHistoryNew.class)) {
                return (E) clazz.cast(new id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps a failed creation from leaving this thread's context
            // holding a stale realm and row. Without it, that stale state could be picked up by
            // the next proxy built on this thread.
            objectContext.clear();
        }
    }

    /**
     * This returns the shared set rather than a copy, so callers should not change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}

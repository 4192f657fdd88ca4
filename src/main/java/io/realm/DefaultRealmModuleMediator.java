package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Realm mediator for the default module: registers the app's model classes
 * and provides the expected object schema info of each of them.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Filled once during class initialization by the static block below and never reassigned. It
     * holds every model class of this module exactly once.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity follows the same arithmetic as the map below: 71 rounds up to 128 buckets
        // with a threshold of 96, so the 71 adds never resize the set. Growing the list past 96
        // classes still works but causes one rehash while filling.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(71);
        // Entries are grouped by package only. Within a group their order carries no meaning,
        // since the set does not keep insertion order.
        modelClasses.add(id.co.torretro.metapos.models.realm.ProductPriceStock.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.LoyaltyReward.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.BillingHistory.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.RateMap.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Settlement.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.HeaderOffline.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Order.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.ListTable.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.NewStore.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.ReportMobile.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.FeautureInPackage.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.AccountSettlement.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.CashFlow.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.PointLog.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.BillDetailStatus.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Customer.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.BillingHistoryDetail.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.StorePaymentSetting.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Inventory.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Reservation.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.NewOwnerStore.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.UnikasUser.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.FAQContent.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Configuration.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Package.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.OrderNotif.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Journal.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Limit.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.PaymentMethod.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.OrderDetail.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Event.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.MerchantPaymentInfo.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.NewCategoryModel.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.FeatureSubs.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.AdvancePromo.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.InventoryEvent.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Inbox.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.ListRoom.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.OrderTable.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Promo.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.ProductModel.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.SKUStore.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.ParentCategoryModel.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.NewSKU.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.CashFlowHistory.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.StorePaymentTimeline.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Bank.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.PointHistory.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Cart.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.BillDetails.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Bill.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.LoyaltyProgram.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.ProductGeneralModel.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Header.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.ShiftHistory.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.NewWaiter.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.OVOUnsent.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.SplitPayment.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.CartGroup.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.FAQ.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Feature.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.CartChild.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.NewCashier.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.GetChargesModel.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Kota.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.SettlementDetail.class);
        // These classes come from the id.co.torretro.metapos.realm package, not models.realm.
        // Their fully qualified names must match the keys used for them in
        // getExpectedObjectSchemaInfoMap.
        modelClasses.add(id.co.torretro.metapos.realm.OrderOnlineData.class);
        modelClasses.add(id.co.torretro.metapos.realm.Payment.class);
        modelClasses.add(id.co.torretro.metapos.realm.OrderOnlineDetail.class);
        modelClasses.add(id.co.torretro.metapos.realm.PickUpDetail.class);
        modelClasses.add(id.co.torretro.metapos.realm.ShiftHistoryNew.class);
        // The unmodifiable wrapper makes the shared static set read-only, so add or remove through
        // it throws UnsupportedOperationException. The list above is therefore the only place
        // where module membership is decided. Because it is a set, listing a class twice keeps one
        // entry. Because it is a HashSet, iteration order does not follow the order of these
        // lines.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on every call and asks each of the 71 proxies for its schema info each
     * time. Callers get a mutable map they can change without affecting later calls. A put with a
     * key already present replaces the earlier value, so each class should appear here only once.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // This map and MODEL_CLASSES are keyed by the same model classes, and each class must
        // appear in both. A class added to one list but not the other leaves the module's class
        // set and its schema map out of step. The capacity of 71 matches the 71 entries. It rounds
        // up to a table of 128 buckets, whose resize threshold at the default 0.75 load factor is
        // 96, so filling the map never triggers a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(71);
        // Each value comes from the proxy whose name is the model's fully qualified name with dots
        // turned into underscores plus "RealmProxy". For example,
        // id.co.torretro.metapos.models.realm.ProductPriceStock pairs with
        // id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy. Key and proxy must name
        // the same model, because callers find each schema info by its key class.
        infoMap.put(id.co.torretro.metapos.models.realm.ProductPriceStock.class, id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.LoyaltyReward.class, id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.BillingHistory.class, id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.RateMap.class, id_co_torretro_metapos_models_realm_RateMapRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Settlement.class, id_co_torretro_metapos_models_realm_SettlementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.HeaderOffline.class, id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Order.class, id_co_torretro_metapos_models_realm_OrderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.ListTable.class, id_co_torretro_metapos_models_realm_ListTableRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.NewStore.class, id_co_torretro_metapos_models_realm_NewStoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.ReportMobile.class, id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.FeautureInPackage.class, id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.AccountSettlement.class, id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.CashFlow.class, id_co_torretro_metapos_models_realm_CashFlowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.PointLog.class, id_co_torretro_metapos_models_realm_PointLogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.BillDetailStatus.class, id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Customer.class, id_co_torretro_metapos_models_realm_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.BillingHistoryDetail.class, id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.StorePaymentSetting.class, id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Inventory.class, id_co_torretro_metapos_models_realm_InventoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Reservation.class, id_co_torretro_metapos_models_realm_ReservationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.NewOwnerStore.class, id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.UnikasUser.class, id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.FAQContent.class, id_co_torretro_metapos_models_realm_FAQContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Configuration.class, id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Package.class, id_co_torretro_metapos_models_realm_PackageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.OrderNotif.class, id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Journal.class, id_co_torretro_metapos_models_realm_JournalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Limit.class, id_co_torretro_metapos_models_realm_LimitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.PaymentMethod.class, id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.OrderDetail.class, id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Event.class, id_co_torretro_metapos_models_realm_EventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.MerchantPaymentInfo.class, id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.NewCategoryModel.class, id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.FeatureSubs.class, id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.AdvancePromo.class, id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.InventoryEvent.class, id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Inbox.class, id_co_torretro_metapos_models_realm_InboxRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.ListRoom.class, id_co_torretro_metapos_models_realm_ListRoomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.OrderTable.class, id_co_torretro_metapos_models_realm_OrderTableRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Promo.class, id_co_torretro_metapos_models_realm_PromoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.ProductModel.class, id_co_torretro_metapos_models_realm_ProductModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.SKUStore.class, id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.ParentCategoryModel.class, id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.NewSKU.class, id_co_torretro_metapos_models_realm_NewSKURealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.CashFlowHistory.class, id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.StorePaymentTimeline.class, id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Bank.class, id_co_torretro_metapos_models_realm_BankRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.PointHistory.class, id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Cart.class, id_co_torretro_metapos_models_realm_CartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.BillDetails.class, id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Bill.class, id_co_torretro_metapos_models_realm_BillRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.LoyaltyProgram.class, id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.ProductGeneralModel.class, id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Header.class, id_co_torretro_metapos_models_realm_HeaderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.ShiftHistory.class, id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.NewWaiter.class, id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.OVOUnsent.class, id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.SplitPayment.class, id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.CartGroup.class, id_co_torretro_metapos_models_realm_CartGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.FAQ.class, id_co_torretro_metapos_models_realm_FAQRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Feature.class, id_co_torretro_metapos_models_realm_FeatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.CartChild.class, id_co_torretro_metapos_models_realm_CartChildRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.NewCashier.class, id_co_torretro_metapos_models_realm_NewCashierRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.GetChargesModel.class, id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Kota.class, id_co_torretro_metapos_models_realm_KotaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.SettlementDetail.class, id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.getExpectedObjectSchemaInfo());
        // These five models live in id.co.torretro.metapos.realm rather than models.realm, so
        // their proxy names have no "models_" segment, as in
        // id_co_torretro_metapos_realm_PaymentRealmProxy.
        infoMap.put(id.co.torretro.metapos.realm.OrderOnlineData.class, id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.realm.Payment.class, id_co_torretro_metapos_realm_PaymentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.realm.OrderOnlineDetail.class, id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.realm.PickUpDetail.class, id_co_torretro_metapos_realm_PickUpDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.realm.ShiftHistoryNew.class, id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map has 71 entries, the same count as MODEL_CLASSES. A mismatch after
        // editing means one of the two lists was changed without the other.
        return infoMap;
    }

}

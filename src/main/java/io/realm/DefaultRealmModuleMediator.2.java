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
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Maps each model class of the default module to its generated proxy and to its simple name. The
 * two methods share one list of classes in one order, and they must be kept in step when a model
 * is added or removed.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {


    /**
     * Builds the column metadata for one model class by handing schemaInfo to that class's proxy.
     * Each call takes a single class, and schemaInfo is passed through unchanged.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // This check runs before any comparison, so whatever it enforces applies to every
        // argument, listed or not.
        checkClass(clazz);

        // Branch order has no effect on results, since each test is an exact match on a distinct
        // class. It only sets how many comparisons a lookup costs: up to 71 for the last entry. A
        // new model class needs a branch here and a matching one in getSimpleClassNameImpl.
        if (clazz.equals(ProductPriceStock.class)) {
            // Every branch passes the same schemaInfo to a static createColumnInfo on the proxy,
            // and the result is returned as is. The dispatch here adds nothing of its own to the
            // column data.
            return id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoyaltyReward.class)) {
            return id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BillingHistory.class)) {
            return id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RateMap.class)) {
            return id_co_torretro_metapos_models_realm_RateMapRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Settlement.class)) {
            return id_co_torretro_metapos_models_realm_SettlementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HeaderOffline.class)) {
            return id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Order.class)) {
            return id_co_torretro_metapos_models_realm_OrderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListTable.class)) {
            return id_co_torretro_metapos_models_realm_ListTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewStore.class)) {
            return id_co_torretro_metapos_models_realm_NewStoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReportMobile.class)) {
            return id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeautureInPackage.class)) {
            return id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccountSettlement.class)) {
            return id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CashFlow.class)) {
            return id_co_torretro_metapos_models_realm_CashFlowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PointLog.class)) {
            return id_co_torretro_metapos_models_realm_PointLogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BillDetailStatus.class)) {
            return id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Customer.class)) {
            return id_co_torretro_metapos_models_realm_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BillingHistoryDetail.class)) {
            return id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StorePaymentSetting.class)) {
            return id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Inventory.class)) {
            return id_co_torretro_metapos_models_realm_InventoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Reservation.class)) {
            return id_co_torretro_metapos_models_realm_ReservationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewOwnerStore.class)) {
            return id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnikasUser.class)) {
            return id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FAQContent.class)) {
            return id_co_torretro_metapos_models_realm_FAQContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Configuration.class)) {
            return id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
            return id_co_torretro_metapos_models_realm_PackageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderNotif.class)) {
            return id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Journal.class)) {
            return id_co_torretro_metapos_models_realm_JournalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Limit.class)) {
            return id_co_torretro_metapos_models_realm_LimitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentMethod.class)) {
            return id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderDetail.class)) {
            return id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Event.class)) {
            return id_co_torretro_metapos_models_realm_EventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MerchantPaymentInfo.class)) {
            return id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewCategoryModel.class)) {
            return id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeatureSubs.class)) {
            return id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AdvancePromo.class)) {
            return id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InventoryEvent.class)) {
            return id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Inbox.class)) {
            return id_co_torretro_metapos_models_realm_InboxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListRoom.class)) {
            return id_co_torretro_metapos_models_realm_ListRoomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderTable.class)) {
            return id_co_torretro_metapos_models_realm_OrderTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Promo.class)) {
            return id_co_torretro_metapos_models_realm_PromoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductModel.class)) {
            return id_co_torretro_metapos_models_realm_ProductModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SKUStore.class)) {
            return id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ParentCategoryModel.class)) {
            return id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewSKU.class)) {
            return id_co_torretro_metapos_models_realm_NewSKURealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CashFlowHistory.class)) {
            return id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StorePaymentTimeline.class)) {
            return id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Bank.class)) {
            return id_co_torretro_metapos_models_realm_BankRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PointHistory.class)) {
            return id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Cart.class)) {
            return id_co_torretro_metapos_models_realm_CartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BillDetails.class)) {
            return id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Bill.class)) {
            return id_co_torretro_metapos_models_realm_BillRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductGeneralModel.class)) {
            return id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Header.class)) {
            return id_co_torretro_metapos_models_realm_HeaderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShiftHistory.class)) {
            return id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewWaiter.class)) {
            return id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OVOUnsent.class)) {
            return id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SplitPayment.class)) {
            return id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CartGroup.class)) {
            return id_co_torretro_metapos_models_realm_CartGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FAQ.class)) {
            return id_co_torretro_metapos_models_realm_FAQRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Feature.class)) {
            return id_co_torretro_metapos_models_realm_FeatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CartChild.class)) {
            return id_co_torretro_metapos_models_realm_CartChildRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewCashier.class)) {
            return id_co_torretro_metapos_models_realm_NewCashierRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GetChargesModel.class)) {
            return id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Kota.class)) {
            return id_co_torretro_metapos_models_realm_KotaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SettlementDetail.class)) {
            return id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderOnlineData.class)) {
            // Classes from id.co.torretro.metapos.realm get proxies named after their own package,
            // not models.realm. The proxy name is the full class name with dots turned into
            // underscores, plus the RealmProxy suffix. For example,
            // id.co.torretro.metapos.realm.Payment maps to
            // id_co_torretro_metapos_realm_PaymentRealmProxy.
            return id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Payment.class)) {
            return id_co_torretro_metapos_realm_PaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderOnlineDetail.class)) {
            return id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PickUpDetail.class)) {
            return id_co_torretro_metapos_realm_PickUpDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShiftHistoryNew.class)) {
            // ShiftHistoryNew lives in id.co.torretro.metapos.realm, while ShiftHistory lives in
            // models.realm. Each has its own proxy, so the two must not be merged into one branch.
            return id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class not listed above. This includes a subclass of a listed model,
            // because equals compares exact Class objects. Throwing keeps an unknown class from
            // getting a null ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name of a model class without its package. An unlisted class throws rather than
     * returning null or an empty string.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This is the same entry check as in createColumnInfo, run before the lookup.
        checkClass(clazz);

        // Names are string literals, not clazz.getSimpleName(). Renaming a model class therefore
        // leaves the returned name unchanged until this chain is edited to match. Each literal
        // must be spelled exactly as its class is, FeautureInPackage included.
        if (clazz.equals(ProductPriceStock.class)) {
            // Each returned string matches the class's own simple name and the middle part of its
            // proxy name. ProductPriceStock, for example, pairs with
            // id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.
            return "ProductPriceStock";
        } else if (clazz.equals(LoyaltyReward.class)) {
            return "LoyaltyReward";
        } else if (clazz.equals(BillingHistory.class)) {
            return "BillingHistory";
        } else if (clazz.equals(RateMap.class)) {
            return "RateMap";
        } else if (clazz.equals(Settlement.class)) {
            return "Settlement";
        } else if (clazz.equals(HeaderOffline.class)) {
            return "HeaderOffline";
        } else if (clazz.equals(Order.class)) {
            return "Order";
        } else if (clazz.equals(ListTable.class)) {
            return "ListTable";
        } else if (clazz.equals(NewStore.class)) {
            return "NewStore";
        } else if (clazz.equals(ReportMobile.class)) {
            return "ReportMobile";
        } else if (clazz.equals(FeautureInPackage.class)) {
            return "FeautureInPackage";
        } else if (clazz.equals(AccountSettlement.class)) {
            return "AccountSettlement";
        } else if (clazz.equals(CashFlow.class)) {
            return "CashFlow";
        } else if (clazz.equals(PointLog.class)) {
            return "PointLog";
        } else if (clazz.equals(BillDetailStatus.class)) {
            return "BillDetailStatus";
        } else if (clazz.equals(Customer.class)) {
            return "Customer";
        } else if (clazz.equals(BillingHistoryDetail.class)) {
            return "BillingHistoryDetail";
        } else if (clazz.equals(StorePaymentSetting.class)) {
            return "StorePaymentSetting";
        } else if (clazz.equals(Inventory.class)) {
            return "Inventory";
        } else if (clazz.equals(Reservation.class)) {
            return "Reservation";
        } else if (clazz.equals(NewOwnerStore.class)) {
            return "NewOwnerStore";
        } else if (clazz.equals(UnikasUser.class)) {
            return "UnikasUser";
        } else if (clazz.equals(FAQContent.class)) {
            return "FAQContent";
        } else if (clazz.equals(Configuration.class)) {
            return "Configuration";
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
            return "Package";
        } else if (clazz.equals(OrderNotif.class)) {
            return "OrderNotif";
        } else if (clazz.equals(Journal.class)) {
            return "Journal";
        } else if (clazz.equals(Limit.class)) {
            return "Limit";
        } else if (clazz.equals(PaymentMethod.class)) {
            return "PaymentMethod";
        } else if (clazz.equals(OrderDetail.class)) {
            return "OrderDetail";
        } else if (clazz.equals(Event.class)) {
            return "Event";
        } else if (clazz.equals(MerchantPaymentInfo.class)) {
            return "MerchantPaymentInfo";
        } else if (clazz.equals(NewCategoryModel.class)) {
            return "NewCategoryModel";
        } else if (clazz.equals(FeatureSubs.class)) {
            return "FeatureSubs";
        } else if (clazz.equals(AdvancePromo.class)) {
            return "AdvancePromo";
        } else if (clazz.equals(InventoryEvent.class)) {
            return "InventoryEvent";
        } else if (clazz.equals(Inbox.class)) {
            return "Inbox";
        } else if (clazz.equals(ListRoom.class)) {
            return "ListRoom";
        } else if (clazz.equals(OrderTable.class)) {
            return "OrderTable";
        } else if (clazz.equals(Promo.class)) {
            return "Promo";
        } else if (clazz.equals(ProductModel.class)) {
            return "ProductModel";
        } else if (clazz.equals(SKUStore.class)) {
            return "SKUStore";
        } else if (clazz.equals(ParentCategoryModel.class)) {
            return "ParentCategoryModel";
        } else if (clazz.equals(NewSKU.class)) {
            return "NewSKU";
        } else if (clazz.equals(CashFlowHistory.class)) {
            return "CashFlowHistory";
        } else if (clazz.equals(StorePaymentTimeline.class)) {
            return "StorePaymentTimeline";
        } else if (clazz.equals(Bank.class)) {
            return "Bank";
        } else if (clazz.equals(PointHistory.class)) {
            return "PointHistory";
        } else if (clazz.equals(Cart.class)) {
            return "Cart";
        } else if (clazz.equals(BillDetails.class)) {
            return "BillDetails";
        } else if (clazz.equals(Bill.class)) {
            return "Bill";
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return "LoyaltyProgram";
        } else if (clazz.equals(ProductGeneralModel.class)) {
            return "ProductGeneralModel";
        } else if (clazz.equals(Header.class)) {
            return "Header";
        } else if (clazz.equals(ShiftHistory.class)) {
            return "ShiftHistory";
        } else if (clazz.equals(NewWaiter.class)) {
            return "NewWaiter";
        } else if (clazz.equals(OVOUnsent.class)) {
            return "OVOUnsent";
        } else if (clazz.equals(SplitPayment.class)) {
            return "SplitPayment";
        } else if (clazz.equals(CartGroup.class)) {
            return "CartGroup";
        } else if (clazz.equals(FAQ.class)) {
            return "FAQ";
        } else if (clazz.equals(Feature.class)) {
            return "Feature";
        } else if (clazz.equals(CartChild.class)) {
            return "CartChild";
        } else if (clazz.equals(NewCashier.class)) {
            return "NewCashier";
        } else if (clazz.equals(GetChargesModel.class)) {
            return "GetChargesModel";
        } else if (clazz.equals(Kota.class)) {
            return "Kota";
        } else if (clazz.equals(SettlementDetail.class)) {
            return "SettlementDetail";
        } else if (clazz.equals(OrderOnlineData.class)) {
            // Simple names drop the package, so a class here and a class in models.realm must not
            // share a simple name, or both would return the same string. Payment and PaymentMethod
            // are distinct names, as are ShiftHistory and ShiftHistoryNew.
            return "OrderOnlineData";
        } else if (clazz.equals(Payment.class)) {
            return "Payment";
        } else if (clazz.equals(OrderOnlineDetail.class)) {
            return "OrderOnlineDetail";
        } else if (clazz.equals(PickUpDetail.class)) {
            return "PickUpDetail";
        } else if (clazz.equals(ShiftHistoryNew.class)) {
            // This is the last listed class, so a lookup for it makes all 71 comparisons before
            // returning.
            return "ShiftHistoryNew";
        } else {
            // This is the same fallback as in createColumnInfo. Both chains must list the same set
            // of classes, or a class will work through one method and throw in the other.
            throw getMissingProxyClassException(clazz);
        }
    }

}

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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Registered as a Realm module, this mediator maps each model class to the static methods of its
 * generated proxy class. Proxy class names spell out the model's full package with underscores, so
 * models under both models.realm and realm are covered.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts every object in the collection through the proxy for one model class. That class is
     * taken from the first element only, so the collection is expected to hold a single model
     * type. Every element after the first goes to the same proxy without its class being checked
     * here. An empty collection returns before anything touches the realm.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. The first element is consumed here, so the bulk call
        // later starts at the second element and nothing is inserted twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // Stays null only on the empty path, which returns before clazz is read.
        Class clazz = null;
        if (iterator.hasNext()) {
            // A null first element fails with a NullPointerException at getClass, before any
            // dispatch.
            object = iterator.next();
            // Proxies subclass the model, so unwrap the real model class.
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        } else {
            // No objects to insert, can be safely ignored.
            return;
        }

        // The same map goes to both the single-object call and the bulk call, so entries recorded
        // for the first element are still visible while the rest are inserted. The size only sets
        // the initial capacity. For example, 100 objects give a 128-slot table that grows once it
        // holds more than 96 entries. Keys are looked up through the models' equals and hashCode.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Matching uses exact class equality, not instanceof. A plain subclass of a listed model
        // that is not a proxy therefore matches no branch and reaches the exception. Branch order
        // carries no meaning, because each class can equal only one literal. A new model class
        // needs a branch in this chain and an identical one in the bulk chain below; otherwise
        // single-element and multi-element inserts behave differently.
        if (clazz.equals(ProductPriceStock.class)) {
            // The first element always goes through the single-object overload, whether or not
            // more elements follow.
            id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.insert(realm, (ProductPriceStock) object, cache);
        } else if (clazz.equals(LoyaltyReward.class)) {
            id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.insert(realm, (LoyaltyReward) object, cache);
        } else if (clazz.equals(BillingHistory.class)) {
            id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.insert(realm, (BillingHistory) object, cache);
        } else if (clazz.equals(RateMap.class)) {
            id_co_torretro_metapos_models_realm_RateMapRealmProxy.insert(realm, (RateMap) object, cache);
        } else if (clazz.equals(Settlement.class)) {
            id_co_torretro_metapos_models_realm_SettlementRealmProxy.insert(realm, (Settlement) object, cache);
        } else if (clazz.equals(HeaderOffline.class)) {
            id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.insert(realm, (HeaderOffline) object, cache);
        } else if (clazz.equals(Order.class)) {
            id_co_torretro_metapos_models_realm_OrderRealmProxy.insert(realm, (Order) object, cache);
        } else if (clazz.equals(ListTable.class)) {
            id_co_torretro_metapos_models_realm_ListTableRealmProxy.insert(realm, (ListTable) object, cache);
        } else if (clazz.equals(NewStore.class)) {
            id_co_torretro_metapos_models_realm_NewStoreRealmProxy.insert(realm, (NewStore) object, cache);
        } else if (clazz.equals(ReportMobile.class)) {
            id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.insert(realm, (ReportMobile) object, cache);
        } else if (clazz.equals(FeautureInPackage.class)) {
            id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insert(realm, (FeautureInPackage) object, cache);
        } else if (clazz.equals(AccountSettlement.class)) {
            id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.insert(realm, (AccountSettlement) object, cache);
        } else if (clazz.equals(CashFlow.class)) {
            id_co_torretro_metapos_models_realm_CashFlowRealmProxy.insert(realm, (CashFlow) object, cache);
        } else if (clazz.equals(PointLog.class)) {
            id_co_torretro_metapos_models_realm_PointLogRealmProxy.insert(realm, (PointLog) object, cache);
        } else if (clazz.equals(BillDetailStatus.class)) {
            id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.insert(realm, (BillDetailStatus) object, cache);
        } else if (clazz.equals(Customer.class)) {
            id_co_torretro_metapos_models_realm_CustomerRealmProxy.insert(realm, (Customer) object, cache);
        } else if (clazz.equals(BillingHistoryDetail.class)) {
            id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.insert(realm, (BillingHistoryDetail) object, cache);
        } else if (clazz.equals(StorePaymentSetting.class)) {
            id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.insert(realm, (StorePaymentSetting) object, cache);
        } else if (clazz.equals(Inventory.class)) {
            id_co_torretro_metapos_models_realm_InventoryRealmProxy.insert(realm, (Inventory) object, cache);
        } else if (clazz.equals(Reservation.class)) {
            id_co_torretro_metapos_models_realm_ReservationRealmProxy.insert(realm, (Reservation) object, cache);
        } else if (clazz.equals(NewOwnerStore.class)) {
            id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.insert(realm, (NewOwnerStore) object, cache);
        } else if (clazz.equals(UnikasUser.class)) {
            id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.insert(realm, (UnikasUser) object, cache);
        } else if (clazz.equals(FAQContent.class)) {
            id_co_torretro_metapos_models_realm_FAQContentRealmProxy.insert(realm, (FAQContent) object, cache);
        } else if (clazz.equals(Configuration.class)) {
            id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.insert(realm, (Configuration) object, cache);
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
            id_co_torretro_metapos_models_realm_PackageRealmProxy.insert(realm, (id.co.torretro.metapos.models.realm.Package) object, cache);
        } else if (clazz.equals(OrderNotif.class)) {
            id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.insert(realm, (OrderNotif) object, cache);
        } else if (clazz.equals(Journal.class)) {
            id_co_torretro_metapos_models_realm_JournalRealmProxy.insert(realm, (Journal) object, cache);
        } else if (clazz.equals(Limit.class)) {
            id_co_torretro_metapos_models_realm_LimitRealmProxy.insert(realm, (Limit) object, cache);
        } else if (clazz.equals(PaymentMethod.class)) {
            id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.insert(realm, (PaymentMethod) object, cache);
        } else if (clazz.equals(OrderDetail.class)) {
            id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.insert(realm, (OrderDetail) object, cache);
        } else if (clazz.equals(Event.class)) {
            id_co_torretro_metapos_models_realm_EventRealmProxy.insert(realm, (Event) object, cache);
        } else if (clazz.equals(MerchantPaymentInfo.class)) {
            id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.insert(realm, (MerchantPaymentInfo) object, cache);
        } else if (clazz.equals(NewCategoryModel.class)) {
            id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.insert(realm, (NewCategoryModel) object, cache);
        } else if (clazz.equals(FeatureSubs.class)) {
            id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insert(realm, (FeatureSubs) object, cache);
        } else if (clazz.equals(AdvancePromo.class)) {
            id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.insert(realm, (AdvancePromo) object, cache);
        } else if (clazz.equals(InventoryEvent.class)) {
            id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.insert(realm, (InventoryEvent) object, cache);
        } else if (clazz.equals(Inbox.class)) {
            id_co_torretro_metapos_models_realm_InboxRealmProxy.insert(realm, (Inbox) object, cache);
        } else if (clazz.equals(ListRoom.class)) {
            id_co_torretro_metapos_models_realm_ListRoomRealmProxy.insert(realm, (ListRoom) object, cache);
        } else if (clazz.equals(OrderTable.class)) {
            id_co_torretro_metapos_models_realm_OrderTableRealmProxy.insert(realm, (OrderTable) object, cache);
        } else if (clazz.equals(Promo.class)) {
            id_co_torretro_metapos_models_realm_PromoRealmProxy.insert(realm, (Promo) object, cache);
        } else if (clazz.equals(ProductModel.class)) {
            id_co_torretro_metapos_models_realm_ProductModelRealmProxy.insert(realm, (ProductModel) object, cache);
        } else if (clazz.equals(SKUStore.class)) {
            id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.insert(realm, (SKUStore) object, cache);
        } else if (clazz.equals(ParentCategoryModel.class)) {
            id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.insert(realm, (ParentCategoryModel) object, cache);
        } else if (clazz.equals(NewSKU.class)) {
            id_co_torretro_metapos_models_realm_NewSKURealmProxy.insert(realm, (NewSKU) object, cache);
        } else if (clazz.equals(CashFlowHistory.class)) {
            id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.insert(realm, (CashFlowHistory) object, cache);
        } else if (clazz.equals(StorePaymentTimeline.class)) {
            id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.insert(realm, (StorePaymentTimeline) object, cache);
        } else if (clazz.equals(Bank.class)) {
            id_co_torretro_metapos_models_realm_BankRealmProxy.insert(realm, (Bank) object, cache);
        } else if (clazz.equals(PointHistory.class)) {
            id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.insert(realm, (PointHistory) object, cache);
        } else if (clazz.equals(Cart.class)) {
            id_co_torretro_metapos_models_realm_CartRealmProxy.insert(realm, (Cart) object, cache);
        } else if (clazz.equals(BillDetails.class)) {
            id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.insert(realm, (BillDetails) object, cache);
        } else if (clazz.equals(Bill.class)) {
            id_co_torretro_metapos_models_realm_BillRealmProxy.insert(realm, (Bill) object, cache);
        } else if (clazz.equals(LoyaltyProgram.class)) {
            id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.insert(realm, (LoyaltyProgram) object, cache);
        } else if (clazz.equals(ProductGeneralModel.class)) {
            id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.insert(realm, (ProductGeneralModel) object, cache);
        } else if (clazz.equals(Header.class)) {
            id_co_torretro_metapos_models_realm_HeaderRealmProxy.insert(realm, (Header) object, cache);
        } else if (clazz.equals(ShiftHistory.class)) {
            id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.insert(realm, (ShiftHistory) object, cache);
        } else if (clazz.equals(NewWaiter.class)) {
            id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.insert(realm, (NewWaiter) object, cache);
        } else if (clazz.equals(OVOUnsent.class)) {
            id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.insert(realm, (OVOUnsent) object, cache);
        } else if (clazz.equals(SplitPayment.class)) {
            id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.insert(realm, (SplitPayment) object, cache);
        } else if (clazz.equals(CartGroup.class)) {
            id_co_torretro_metapos_models_realm_CartGroupRealmProxy.insert(realm, (CartGroup) object, cache);
        } else if (clazz.equals(FAQ.class)) {
            id_co_torretro_metapos_models_realm_FAQRealmProxy.insert(realm, (FAQ) object, cache);
        } else if (clazz.equals(Feature.class)) {
            id_co_torretro_metapos_models_realm_FeatureRealmProxy.insert(realm, (Feature) object, cache);
        } else if (clazz.equals(CartChild.class)) {
            id_co_torretro_metapos_models_realm_CartChildRealmProxy.insert(realm, (CartChild) object, cache);
        } else if (clazz.equals(NewCashier.class)) {
            id_co_torretro_metapos_models_realm_NewCashierRealmProxy.insert(realm, (NewCashier) object, cache);
        } else if (clazz.equals(GetChargesModel.class)) {
            id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.insert(realm, (GetChargesModel) object, cache);
        } else if (clazz.equals(Kota.class)) {
            id_co_torretro_metapos_models_realm_KotaRealmProxy.insert(realm, (Kota) object, cache);
        } else if (clazz.equals(SettlementDetail.class)) {
            id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.insert(realm, (SettlementDetail) object, cache);
        } else if (clazz.equals(OrderOnlineData.class)) {
            // From here on, the models come from the realm package rather than models.realm. Their
            // proxy names drop the models segment to match.
            id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.insert(realm, (OrderOnlineData) object, cache);
        } else if (clazz.equals(Payment.class)) {
            id_co_torretro_metapos_realm_PaymentRealmProxy.insert(realm, (Payment) object, cache);
        } else if (clazz.equals(OrderOnlineDetail.class)) {
            id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.insert(realm, (OrderOnlineDetail) object, cache);
        } else if (clazz.equals(PickUpDetail.class)) {
            id_co_torretro_metapos_realm_PickUpDetailRealmProxy.insert(realm, (PickUpDetail) object, cache);
        } else if (clazz.equals(ShiftHistoryNew.class)) {
            id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.insert(realm, (ShiftHistoryNew) object, cache);
        } else {
            // Reached for any class without a branch above. It throws before any insert call, so
            // nothing has been written for this collection at this point.
            throw getMissingProxyClassException(clazz);
        }
        // Taken only when the collection had more than one element. A one-element collection is
        // finished by the call above.
        if (iterator.hasNext()) {
            // Repeats the class test with the clazz found from the first element. The bulk
            // overload receives the iterator already advanced past that element, not the
            // collection.
            if (clazz.equals(ProductPriceStock.class)) {
                // Every later element is handed to this proxy as the same model type, along with
                // the shared cache.
                id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LoyaltyReward.class)) {
                id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(BillingHistory.class)) {
                id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RateMap.class)) {
                id_co_torretro_metapos_models_realm_RateMapRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Settlement.class)) {
                id_co_torretro_metapos_models_realm_SettlementRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(HeaderOffline.class)) {
                id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Order.class)) {
                id_co_torretro_metapos_models_realm_OrderRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ListTable.class)) {
                id_co_torretro_metapos_models_realm_ListTableRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(NewStore.class)) {
                id_co_torretro_metapos_models_realm_NewStoreRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ReportMobile.class)) {
                id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FeautureInPackage.class)) {
                id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AccountSettlement.class)) {
                id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CashFlow.class)) {
                id_co_torretro_metapos_models_realm_CashFlowRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PointLog.class)) {
                id_co_torretro_metapos_models_realm_PointLogRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(BillDetailStatus.class)) {
                id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Customer.class)) {
                id_co_torretro_metapos_models_realm_CustomerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(BillingHistoryDetail.class)) {
                id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(StorePaymentSetting.class)) {
                id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Inventory.class)) {
                id_co_torretro_metapos_models_realm_InventoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Reservation.class)) {
                id_co_torretro_metapos_models_realm_ReservationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(NewOwnerStore.class)) {
                id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UnikasUser.class)) {
                id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FAQContent.class)) {
                id_co_torretro_metapos_models_realm_FAQContentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Configuration.class)) {
                id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
                id_co_torretro_metapos_models_realm_PackageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderNotif.class)) {
                id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Journal.class)) {
                id_co_torretro_metapos_models_realm_JournalRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Limit.class)) {
                id_co_torretro_metapos_models_realm_LimitRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PaymentMethod.class)) {
                id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderDetail.class)) {
                id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Event.class)) {
                id_co_torretro_metapos_models_realm_EventRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MerchantPaymentInfo.class)) {
                id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(NewCategoryModel.class)) {
                id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FeatureSubs.class)) {
                id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AdvancePromo.class)) {
                id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(InventoryEvent.class)) {
                id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Inbox.class)) {
                id_co_torretro_metapos_models_realm_InboxRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ListRoom.class)) {
                id_co_torretro_metapos_models_realm_ListRoomRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderTable.class)) {
                id_co_torretro_metapos_models_realm_OrderTableRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Promo.class)) {
                id_co_torretro_metapos_models_realm_PromoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ProductModel.class)) {
                id_co_torretro_metapos_models_realm_ProductModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SKUStore.class)) {
                id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ParentCategoryModel.class)) {
                id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(NewSKU.class)) {
                id_co_torretro_metapos_models_realm_NewSKURealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CashFlowHistory.class)) {
                id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(StorePaymentTimeline.class)) {
                id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Bank.class)) {
                id_co_torretro_metapos_models_realm_BankRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PointHistory.class)) {
                id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Cart.class)) {
                id_co_torretro_metapos_models_realm_CartRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(BillDetails.class)) {
                id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Bill.class)) {
                id_co_torretro_metapos_models_realm_BillRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LoyaltyProgram.class)) {
                id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ProductGeneralModel.class)) {
                id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Header.class)) {
                id_co_torretro_metapos_models_realm_HeaderRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ShiftHistory.class)) {
                id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(NewWaiter.class)) {
                id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OVOUnsent.class)) {
                id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SplitPayment.class)) {
                id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CartGroup.class)) {
                id_co_torretro_metapos_models_realm_CartGroupRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FAQ.class)) {
                id_co_torretro_metapos_models_realm_FAQRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Feature.class)) {
                id_co_torretro_metapos_models_realm_FeatureRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CartChild.class)) {
                id_co_torretro_metapos_models_realm_CartChildRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(NewCashier.class)) {
                id_co_torretro_metapos_models_realm_NewCashierRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(GetChargesModel.class)) {
                id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Kota.class)) {
                id_co_torretro_metapos_models_realm_KotaRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SettlementDetail.class)) {
                id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderOnlineData.class)) {
                // Models from the realm package, matched in the same order as in the single-object
                // chain.
                id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Payment.class)) {
                id_co_torretro_metapos_realm_PaymentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderOnlineDetail.class)) {
                id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PickUpDetail.class)) {
                id_co_torretro_metapos_realm_PickUpDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ShiftHistoryNew.class)) {
                id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.insert(realm, iterator, cache);
            } else {
                // Fires only for a class with no branch in this chain. Any class that passed the
                // first chain must also appear here, or the first element would already be stored
                // when this throws.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}

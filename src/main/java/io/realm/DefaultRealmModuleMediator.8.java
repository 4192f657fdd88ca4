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
import java.util.Map;

/**
 * Routes bulk insert-or-update calls to the proxy class that belongs to each model type of this
 * schema. Every model class appears once in each dispatch chain below, and a class outside both
 * chains is rejected before anything is written.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes every object in the collection, inserting new rows or updating existing ones. Like
     * any Realm write, it has to run inside a write transaction on the given realm. An empty
     * collection does nothing and throws nothing. Only the first element decides which proxy
     * handles the whole collection, so callers must pass objects of a single model class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared by both dispatch steps. The first element is
        // taken from it here, so the bulk call further down only sees the remaining elements and
        // never writes the first one twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache serves the first object and the rest. It maps each model instance already
        // written to its row key. An object that is reached again, whether as a duplicate in the
        // collection or through a link, can then reuse that row instead of being written again.
        // The initial capacity is only a sizing hint. With 100 objects the table starts at 128
        // buckets and resizes once it holds more than 96 entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // On an empty collection both dispatch steps are skipped.
        if (iterator.hasNext()) {
            //  We don't have to worry about anything but the first object since this is a list of the same type
            RealmModel first = iterator.next();
            // Objects already managed by a Realm are proxy subclasses of the model class, so the
            // superclass gives the model type. Plain unmanaged objects are used as they are. Every
            // branch below tests exact class equality. A non-proxy subclass of a model class
            // therefore matches no branch and ends in the missing-proxy exception.
            Class<? extends RealmModel> clazz = (first instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) first.getClass().getSuperclass() : first.getClass();

            // Each branch casts the first element to its model type and writes it on its own, with
            // the shared cache. The branch order does not affect the result, because exact class
            // equality can match at most one branch.
            if (clazz.equals(ProductPriceStock.class)) {
                id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.insertOrUpdate(realm, (ProductPriceStock) first, cache);
            } else if (clazz.equals(LoyaltyReward.class)) {
                id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.insertOrUpdate(realm, (LoyaltyReward) first, cache);
            } else if (clazz.equals(BillingHistory.class)) {
                id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.insertOrUpdate(realm, (BillingHistory) first, cache);
            } else if (clazz.equals(RateMap.class)) {
                id_co_torretro_metapos_models_realm_RateMapRealmProxy.insertOrUpdate(realm, (RateMap) first, cache);
            } else if (clazz.equals(Settlement.class)) {
                id_co_torretro_metapos_models_realm_SettlementRealmProxy.insertOrUpdate(realm, (Settlement) first, cache);
            } else if (clazz.equals(HeaderOffline.class)) {
                id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.insertOrUpdate(realm, (HeaderOffline) first, cache);
            } else if (clazz.equals(Order.class)) {
                id_co_torretro_metapos_models_realm_OrderRealmProxy.insertOrUpdate(realm, (Order) first, cache);
            } else if (clazz.equals(ListTable.class)) {
                id_co_torretro_metapos_models_realm_ListTableRealmProxy.insertOrUpdate(realm, (ListTable) first, cache);
            } else if (clazz.equals(NewStore.class)) {
                id_co_torretro_metapos_models_realm_NewStoreRealmProxy.insertOrUpdate(realm, (NewStore) first, cache);
            } else if (clazz.equals(ReportMobile.class)) {
                id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.insertOrUpdate(realm, (ReportMobile) first, cache);
            } else if (clazz.equals(FeautureInPackage.class)) {
                id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insertOrUpdate(realm, (FeautureInPackage) first, cache);
            } else if (clazz.equals(AccountSettlement.class)) {
                id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.insertOrUpdate(realm, (AccountSettlement) first, cache);
            } else if (clazz.equals(CashFlow.class)) {
                id_co_torretro_metapos_models_realm_CashFlowRealmProxy.insertOrUpdate(realm, (CashFlow) first, cache);
            } else if (clazz.equals(PointLog.class)) {
                id_co_torretro_metapos_models_realm_PointLogRealmProxy.insertOrUpdate(realm, (PointLog) first, cache);
            } else if (clazz.equals(BillDetailStatus.class)) {
                id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.insertOrUpdate(realm, (BillDetailStatus) first, cache);
            } else if (clazz.equals(Customer.class)) {
                id_co_torretro_metapos_models_realm_CustomerRealmProxy.insertOrUpdate(realm, (Customer) first, cache);
            } else if (clazz.equals(BillingHistoryDetail.class)) {
                id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.insertOrUpdate(realm, (BillingHistoryDetail) first, cache);
            } else if (clazz.equals(StorePaymentSetting.class)) {
                id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.insertOrUpdate(realm, (StorePaymentSetting) first, cache);
            } else if (clazz.equals(Inventory.class)) {
                id_co_torretro_metapos_models_realm_InventoryRealmProxy.insertOrUpdate(realm, (Inventory) first, cache);
            } else if (clazz.equals(Reservation.class)) {
                id_co_torretro_metapos_models_realm_ReservationRealmProxy.insertOrUpdate(realm, (Reservation) first, cache);
            } else if (clazz.equals(NewOwnerStore.class)) {
                id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.insertOrUpdate(realm, (NewOwnerStore) first, cache);
            } else if (clazz.equals(UnikasUser.class)) {
                id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.insertOrUpdate(realm, (UnikasUser) first, cache);
            } else if (clazz.equals(FAQContent.class)) {
                id_co_torretro_metapos_models_realm_FAQContentRealmProxy.insertOrUpdate(realm, (FAQContent) first, cache);
            } else if (clazz.equals(Configuration.class)) {
                id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.insertOrUpdate(realm, (Configuration) first, cache);
            } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
                // The cast uses the full name for the same reason as the test above.
                id_co_torretro_metapos_models_realm_PackageRealmProxy.insertOrUpdate(realm, (id.co.torretro.metapos.models.realm.Package) first, cache);
            } else if (clazz.equals(OrderNotif.class)) {
                id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.insertOrUpdate(realm, (OrderNotif) first, cache);
            } else if (clazz.equals(Journal.class)) {
                id_co_torretro_metapos_models_realm_JournalRealmProxy.insertOrUpdate(realm, (Journal) first, cache);
            } else if (clazz.equals(Limit.class)) {
                id_co_torretro_metapos_models_realm_LimitRealmProxy.insertOrUpdate(realm, (Limit) first, cache);
            } else if (clazz.equals(PaymentMethod.class)) {
                id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.insertOrUpdate(realm, (PaymentMethod) first, cache);
            } else if (clazz.equals(OrderDetail.class)) {
                id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.insertOrUpdate(realm, (OrderDetail) first, cache);
            } else if (clazz.equals(Event.class)) {
                id_co_torretro_metapos_models_realm_EventRealmProxy.insertOrUpdate(realm, (Event) first, cache);
            } else if (clazz.equals(MerchantPaymentInfo.class)) {
                id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.insertOrUpdate(realm, (MerchantPaymentInfo) first, cache);
            } else if (clazz.equals(NewCategoryModel.class)) {
                id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.insertOrUpdate(realm, (NewCategoryModel) first, cache);
            } else if (clazz.equals(FeatureSubs.class)) {
                id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insertOrUpdate(realm, (FeatureSubs) first, cache);
            } else if (clazz.equals(AdvancePromo.class)) {
                id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.insertOrUpdate(realm, (AdvancePromo) first, cache);
            } else if (clazz.equals(InventoryEvent.class)) {
                id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.insertOrUpdate(realm, (InventoryEvent) first, cache);
            } else if (clazz.equals(Inbox.class)) {
                id_co_torretro_metapos_models_realm_InboxRealmProxy.insertOrUpdate(realm, (Inbox) first, cache);
            } else if (clazz.equals(ListRoom.class)) {
                id_co_torretro_metapos_models_realm_ListRoomRealmProxy.insertOrUpdate(realm, (ListRoom) first, cache);
            } else if (clazz.equals(OrderTable.class)) {
                id_co_torretro_metapos_models_realm_OrderTableRealmProxy.insertOrUpdate(realm, (OrderTable) first, cache);
            } else if (clazz.equals(Promo.class)) {
                id_co_torretro_metapos_models_realm_PromoRealmProxy.insertOrUpdate(realm, (Promo) first, cache);
            } else if (clazz.equals(ProductModel.class)) {
                id_co_torretro_metapos_models_realm_ProductModelRealmProxy.insertOrUpdate(realm, (ProductModel) first, cache);
            } else if (clazz.equals(SKUStore.class)) {
                id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.insertOrUpdate(realm, (SKUStore) first, cache);
            } else if (clazz.equals(ParentCategoryModel.class)) {
                id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.insertOrUpdate(realm, (ParentCategoryModel) first, cache);
            } else if (clazz.equals(NewSKU.class)) {
                id_co_torretro_metapos_models_realm_NewSKURealmProxy.insertOrUpdate(realm, (NewSKU) first, cache);
            } else if (clazz.equals(CashFlowHistory.class)) {
                id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.insertOrUpdate(realm, (CashFlowHistory) first, cache);
            } else if (clazz.equals(StorePaymentTimeline.class)) {
                id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.insertOrUpdate(realm, (StorePaymentTimeline) first, cache);
            } else if (clazz.equals(Bank.class)) {
                id_co_torretro_metapos_models_realm_BankRealmProxy.insertOrUpdate(realm, (Bank) first, cache);
            } else if (clazz.equals(PointHistory.class)) {
                id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.insertOrUpdate(realm, (PointHistory) first, cache);
            } else if (clazz.equals(Cart.class)) {
                id_co_torretro_metapos_models_realm_CartRealmProxy.insertOrUpdate(realm, (Cart) first, cache);
            } else if (clazz.equals(BillDetails.class)) {
                id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.insertOrUpdate(realm, (BillDetails) first, cache);
            } else if (clazz.equals(Bill.class)) {
                id_co_torretro_metapos_models_realm_BillRealmProxy.insertOrUpdate(realm, (Bill) first, cache);
            } else if (clazz.equals(LoyaltyProgram.class)) {
                id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.insertOrUpdate(realm, (LoyaltyProgram) first, cache);
            } else if (clazz.equals(ProductGeneralModel.class)) {
                id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.insertOrUpdate(realm, (ProductGeneralModel) first, cache);
            } else if (clazz.equals(Header.class)) {
                id_co_torretro_metapos_models_realm_HeaderRealmProxy.insertOrUpdate(realm, (Header) first, cache);
            } else if (clazz.equals(ShiftHistory.class)) {
                id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.insertOrUpdate(realm, (ShiftHistory) first, cache);
            } else if (clazz.equals(NewWaiter.class)) {
                id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.insertOrUpdate(realm, (NewWaiter) first, cache);
            } else if (clazz.equals(OVOUnsent.class)) {
                id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.insertOrUpdate(realm, (OVOUnsent) first, cache);
            } else if (clazz.equals(SplitPayment.class)) {
                id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.insertOrUpdate(realm, (SplitPayment) first, cache);
            } else if (clazz.equals(CartGroup.class)) {
                id_co_torretro_metapos_models_realm_CartGroupRealmProxy.insertOrUpdate(realm, (CartGroup) first, cache);
            } else if (clazz.equals(FAQ.class)) {
                id_co_torretro_metapos_models_realm_FAQRealmProxy.insertOrUpdate(realm, (FAQ) first, cache);
            } else if (clazz.equals(Feature.class)) {
                id_co_torretro_metapos_models_realm_FeatureRealmProxy.insertOrUpdate(realm, (Feature) first, cache);
            } else if (clazz.equals(CartChild.class)) {
                id_co_torretro_metapos_models_realm_CartChildRealmProxy.insertOrUpdate(realm, (CartChild) first, cache);
            } else if (clazz.equals(NewCashier.class)) {
                id_co_torretro_metapos_models_realm_NewCashierRealmProxy.insertOrUpdate(realm, (NewCashier) first, cache);
            } else if (clazz.equals(GetChargesModel.class)) {
                id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.insertOrUpdate(realm, (GetChargesModel) first, cache);
            } else if (clazz.equals(Kota.class)) {
                id_co_torretro_metapos_models_realm_KotaRealmProxy.insertOrUpdate(realm, (Kota) first, cache);
            } else if (clazz.equals(SettlementDetail.class)) {
                id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.insertOrUpdate(realm, (SettlementDetail) first, cache);
            } else if (clazz.equals(OrderOnlineData.class)) {
                id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.insertOrUpdate(realm, (OrderOnlineData) first, cache);
            } else if (clazz.equals(Payment.class)) {
                id_co_torretro_metapos_realm_PaymentRealmProxy.insertOrUpdate(realm, (Payment) first, cache);
            } else if (clazz.equals(OrderOnlineDetail.class)) {
                id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.insertOrUpdate(realm, (OrderOnlineDetail) first, cache);
            } else if (clazz.equals(PickUpDetail.class)) {
                id_co_torretro_metapos_realm_PickUpDetailRealmProxy.insertOrUpdate(realm, (PickUpDetail) first, cache);
            } else if (clazz.equals(ShiftHistoryNew.class)) {
                id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.insertOrUpdate(realm, (ShiftHistoryNew) first, cache);
            } else {
                // This is reached only when the class is not part of this schema. The first object
                // has not been written at this point, so the whole call fails without writing
                // anything.
                throw getMissingProxyClassException(clazz);
            }
            // A collection of one element ends here. Any remaining elements go to the iterator
            // overload of the same proxy. Their types are not checked here, because the class was
            // chosen from the first element alone.
            if (iterator.hasNext()) {
                // This chain has to list exactly the same classes as the one above. A model added
                // to only one chain would either be rejected before anything is written, or have
                // its first object written and then fail on the second object.
                if (clazz.equals(ProductPriceStock.class)) {
                    // The iterator already points past the first element, so only the remaining
                    // objects are written here, with the same cache.
                    id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LoyaltyReward.class)) {
                    id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BillingHistory.class)) {
                    id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RateMap.class)) {
                    id_co_torretro_metapos_models_realm_RateMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Settlement.class)) {
                    id_co_torretro_metapos_models_realm_SettlementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HeaderOffline.class)) {
                    id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Order.class)) {
                    id_co_torretro_metapos_models_realm_OrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListTable.class)) {
                    id_co_torretro_metapos_models_realm_ListTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewStore.class)) {
                    id_co_torretro_metapos_models_realm_NewStoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReportMobile.class)) {
                    id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeautureInPackage.class)) {
                    id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AccountSettlement.class)) {
                    id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CashFlow.class)) {
                    id_co_torretro_metapos_models_realm_CashFlowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PointLog.class)) {
                    id_co_torretro_metapos_models_realm_PointLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BillDetailStatus.class)) {
                    id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Customer.class)) {
                    id_co_torretro_metapos_models_realm_CustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BillingHistoryDetail.class)) {
                    id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StorePaymentSetting.class)) {
                    id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Inventory.class)) {
                    id_co_torretro_metapos_models_realm_InventoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Reservation.class)) {
                    id_co_torretro_metapos_models_realm_ReservationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewOwnerStore.class)) {
                    id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UnikasUser.class)) {
                    id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FAQContent.class)) {
                    id_co_torretro_metapos_models_realm_FAQContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Configuration.class)) {
                    id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
                    id_co_torretro_metapos_models_realm_PackageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderNotif.class)) {
                    id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Journal.class)) {
                    id_co_torretro_metapos_models_realm_JournalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Limit.class)) {
                    id_co_torretro_metapos_models_realm_LimitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaymentMethod.class)) {
                    id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderDetail.class)) {
                    id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Event.class)) {
                    id_co_torretro_metapos_models_realm_EventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MerchantPaymentInfo.class)) {
                    id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewCategoryModel.class)) {
                    id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeatureSubs.class)) {
                    id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdvancePromo.class)) {
                    id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InventoryEvent.class)) {
                    id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Inbox.class)) {
                    id_co_torretro_metapos_models_realm_InboxRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListRoom.class)) {
                    id_co_torretro_metapos_models_realm_ListRoomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderTable.class)) {
                    id_co_torretro_metapos_models_realm_OrderTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Promo.class)) {
                    id_co_torretro_metapos_models_realm_PromoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductModel.class)) {
                    id_co_torretro_metapos_models_realm_ProductModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SKUStore.class)) {
                    id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParentCategoryModel.class)) {
                    id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewSKU.class)) {
                    id_co_torretro_metapos_models_realm_NewSKURealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CashFlowHistory.class)) {
                    id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StorePaymentTimeline.class)) {
                    id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Bank.class)) {
                    id_co_torretro_metapos_models_realm_BankRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PointHistory.class)) {
                    id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Cart.class)) {
                    id_co_torretro_metapos_models_realm_CartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BillDetails.class)) {
                    id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Bill.class)) {
                    id_co_torretro_metapos_models_realm_BillRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LoyaltyProgram.class)) {
                    id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductGeneralModel.class)) {
                    id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Header.class)) {
                    id_co_torretro_metapos_models_realm_HeaderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShiftHistory.class)) {
                    id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewWaiter.class)) {
                    id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OVOUnsent.class)) {
                    id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SplitPayment.class)) {
                    id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CartGroup.class)) {
                    id_co_torretro_metapos_models_realm_CartGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FAQ.class)) {
                    id_co_torretro_metapos_models_realm_FAQRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Feature.class)) {
                    id_co_torretro_metapos_models_realm_FeatureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CartChild.class)) {
                    id_co_torretro_metapos_models_realm_CartChildRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewCashier.class)) {
                    id_co_torretro_metapos_models_realm_NewCashierRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GetChargesModel.class)) {
                    id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Kota.class)) {
                    id_co_torretro_metapos_models_realm_KotaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SettlementDetail.class)) {
                    id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderOnlineData.class)) {
                    id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Payment.class)) {
                    id_co_torretro_metapos_realm_PaymentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderOnlineDetail.class)) {
                    id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PickUpDetail.class)) {
                    id_co_torretro_metapos_realm_PickUpDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShiftHistoryNew.class)) {
                    id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // While both chains list the same classes, this cannot be reached, because an
                    // unknown class has already thrown in the first chain. If it is reached, the
                    // first object has been written by then, and what happens to that write
                    // depends on how the caller handles the transaction.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}

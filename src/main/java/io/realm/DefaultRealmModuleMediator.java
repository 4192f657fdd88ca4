/*
 * Maps each of 71 Realm model classes to its generated proxy class and forwards each persistence
 * operation to that proxy's static methods or constructor. MODEL_CLASSES fixes the registered set
 * once, when the class is initialized. Every dispatching method first settles on a model class,
 * then walks an if-else chain of Class.equals tests in one fixed order, and a class with no branch
 * ends in the exception built by getMissingProxyClassException. Methods that take an object read
 * the class from it, using the superclass for RealmObjectProxy instances. The collection forms of
 * insert and insertOrUpdate let the first element choose the proxy for the whole collection and
 * share one cache between the two proxy calls.
 */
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm mediator for the default module: registers the app's model classes
 * and provides the expected object schema info of each of them.
 */
@RealmModule
@SuppressWarnings("cast")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The registered model types, filled once in the static block below and then only read.
     * getModelClasses hands out this same set. Each class added here also has a branch in every
     * dispatch chain and a key in the schema map. A model therefore has to be added in fifteen
     * places: this set, the schema map, the chains in createColumnInfo, getSimpleClassNameImpl,
     * newInstance, copyOrUpdate, the single-object insert and insertOrUpdate, JSON object and JSON
     * stream creation and detached copies, plus two chains each in the collection forms of insert
     * and insertOrUpdate.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A local builder set is filled first so the final field can be assigned exactly once,
        // with a read-only view. HashSet(71) backs onto a HashMap that rounds 71 up to a table of
        // 128 buckets. At the default load factor of 0.75 it resizes only after 96 entries, so the
        // 71 adds below fit without rehashing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(71);
        // Insertion order has no effect on a HashSet's iteration order, so the order of these adds
        // carries no meaning for lookups. It matches the branch order used in the dispatch methods
        // below, and ProductPriceStock is first in each of them. Its lookup there needs one
        // Class.equals test.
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
        // Package is written in full because this file does not import it. The bare name would
        // resolve to java.lang.Package, which every Java file imports implicitly. Every method
        // below that handles this model uses the full name as well.
        modelClasses.add(id.co.torretro.metapos.models.realm.Package.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.OrderNotif.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Journal.class);
        modelClasses.add(id.co.torretro.metapos.models.realm.Limit.class);
        // PaymentMethod is a separate model from Payment, which is added further down from
        // id.co.torretro.metapos.realm. The chains compare Class objects, not names, so a shared
        // prefix such as Payment in PaymentMethod never makes one class match the other's branch.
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
        // ShiftHistory here and ShiftHistoryNew at the end of this block are two distinct classes
        // in different packages. Each has its own entry, proxy and branches, and removing one
        // leaves the other untouched.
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
        // SettlementDetail is the 66th add and the last one from
        // id.co.torretro.metapos.models.realm. The five adds that follow bring the total to 71,
        // the same figure used as the initial capacity of this set and of the schema map.
        modelClasses.add(id.co.torretro.metapos.models.realm.SettlementDetail.class);
        // These classes come from the id.co.torretro.metapos.realm package, not models.realm.
        // Their fully qualified names must match the keys used for them in
        // getExpectedObjectSchemaInfoMap.
        modelClasses.add(id.co.torretro.metapos.realm.OrderOnlineData.class);
        // Payment is the 68th class overall. As a different class object from the PaymentMethod
        // added above, it gets a separate set entry, because HashSet relies on Class.equals, which
        // is an identity test.
        modelClasses.add(id.co.torretro.metapos.realm.Payment.class);
        modelClasses.add(id.co.torretro.metapos.realm.OrderOnlineDetail.class);
        modelClasses.add(id.co.torretro.metapos.realm.PickUpDetail.class);
        // ShiftHistoryNew is the 71st and final class. Being last in every if-else chain, it is
        // reached only after 70 failed Class.equals tests, against one for ProductPriceStock at
        // the head.
        modelClasses.add(id.co.torretro.metapos.realm.ShiftHistoryNew.class);
        // Collections.unmodifiableSet returns a read-only view, whose add, remove and clear calls
        // throw UnsupportedOperationException. The local modelClasses reference goes out of scope
        // when the static block ends, so nothing in this class can change the set after
        // initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map from each registered model class to the OsObjectSchemaInfo its proxy
     * describes. Each call invokes all 71 static getExpectedObjectSchemaInfo methods again,
     * because nothing is cached in a field. A caller that changes the returned map changes only
     * its own copy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 71 equals the number of puts below. HashMap rounds it up to 128 buckets
        // with a resize threshold of 96, so filling the map does not trigger a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(71);
        // Each value comes from the proxy whose name is the model's fully qualified name with dots
        // turned into underscores plus "RealmProxy". For example,
        // id.co.torretro.metapos.models.realm.ProductPriceStock pairs with
        // id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy. Key and proxy must name
        // the same model, because callers find each schema info by its key class.
        infoMap.put(id.co.torretro.metapos.models.realm.ProductPriceStock.class, id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.getExpectedObjectSchemaInfo());
        // Each entry calls a static method on the proxy class, so no proxy instance, realm, row or
        // object context is involved in building this map. Only the LoyaltyReward key and the
        // LoyaltyReward proxy need to agree.
        infoMap.put(id.co.torretro.metapos.models.realm.LoyaltyReward.class, id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.BillingHistory.class, id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.RateMap.class, id_co_torretro_metapos_models_realm_RateMapRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.Settlement.class, id_co_torretro_metapos_models_realm_SettlementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.models.realm.HeaderOffline.class, id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.getExpectedObjectSchemaInfo());
        // Order keys its own entry. OrderDetail, OrderNotif, OrderTable and the OrderOnline
        // classes each have a separate key, because HashMap keys compare with Class.equals and
        // different classes are never equal.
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
        // The fully qualified key keeps this entry in line with the Package entry in
        // MODEL_CLASSES. A bare Package here would not compile as a key, because java.lang.Package
        // does not implement RealmModel and the key type is bounded by it.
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
        // After this put the map holds 66 entries, one for each models.realm class. The five puts
        // below add the classes from id.co.torretro.metapos.realm.
        infoMap.put(id.co.torretro.metapos.models.realm.SettlementDetail.class, id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.getExpectedObjectSchemaInfo());
        // These five models live in id.co.torretro.metapos.realm rather than models.realm, so
        // their proxy names have no "models_" segment, as in
        // id_co_torretro_metapos_realm_PaymentRealmProxy.
        infoMap.put(id.co.torretro.metapos.realm.OrderOnlineData.class, id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.getExpectedObjectSchemaInfo());
        // The Payment key sits beside the PaymentMethod key above. Since the two classes are not
        // equal, neither put replaces the other's value.
        infoMap.put(id.co.torretro.metapos.realm.Payment.class, id_co_torretro_metapos_realm_PaymentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.realm.OrderOnlineDetail.class, id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(id.co.torretro.metapos.realm.PickUpDetail.class, id_co_torretro_metapos_realm_PickUpDetailRealmProxy.getExpectedObjectSchemaInfo());
        // If any key were put twice, HashMap would keep only the later value and end with fewer
        // than 71 entries. Each of the 71 keys here is a different class, so each put adds a new
        // entry.
        infoMap.put(id.co.torretro.metapos.realm.ShiftHistoryNew.class, id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map is a plain mutable HashMap held by no field. The next call builds and
        // fills another one from scratch.
        return infoMap;
    }

    /**
     * Looks up the proxy for clazz and asks it to build a ColumnInfo from schemaInfo, which is
     * passed on unchanged. Branches are tried top to bottom with Class.equals, so the cost grows
     * with a class's position: Order matches on the 7th test and ShiftHistoryNew on the 71st. A
     * class absent from the chain falls to the final else and gets an exception instead of a
     * ColumnInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check from RealmProxyMediator runs before any comparison, so an argument
        // it refuses never reaches the branches.
        checkClass(clazz);

        // Only an exact class match is accepted. A proxy subclass passed as clazz equals none of
        // these model classes and ends in the missing-proxy exception, so clazz must be the model
        // class itself.
        if (clazz.equals(ProductPriceStock.class)) {
            // The proxy's static createColumnInfo is called directly, with no instance created.
            // Its result is returned as is, with no cast, because the return type is already
            // ColumnInfo.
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
            // Bill comes after BillDetails and BillDetailStatus in this chain, and BillingHistory
            // sits much higher, yet none of them shadows another. Class.equals is an exact
            // identity test, not a prefix or name match, so branch order affects only how many
            // tests run.
            return id_co_torretro_metapos_models_realm_BillRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductGeneralModel.class)) {
            return id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Header.class)) {
            // Header is tested after HeaderOffline, which sits 6th. A Header class still matches
            // only here, at the 54th test, because the earlier HeaderOffline test compares a
            // different class object.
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
            // FAQ and FAQContent each have their own branch. FAQContent, 23rd in the chain, comes
            // well before FAQ, 60th, with no effect on which proxy either gets.
            return id_co_torretro_metapos_models_realm_FAQRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Feature.class)) {
            return id_co_torretro_metapos_models_realm_FeatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CartChild.class)) {
            // CartChild is the third Cart-named model, after Cart (49th) and CartGroup (59th).
            // Each is matched by its own class object, so all three reach different proxies.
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
            // Payment is matched here at the 68th test. The PaymentMethod branch, 29th, does not
            // catch it, because the two classes are unrelated objects under Class.equals.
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
            // getMissingProxyClassException only builds the exception, and this line throws it.
            // Every path through the method therefore either returns a ColumnInfo from a proxy or
            // throws, with no default value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the simple class name of a registered model as a hand-written string literal, chosen
     * by the same ordered Class.equals chain as the other dispatch methods. No reflection is used.
     * Each literal equals the simple name of the class in its test, and the 71 literals are all
     * different, so no two registered models report the same name. An unregistered class gets the
     * missing-proxy exception rather than a name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The base-class check comes first here as in createColumnInfo, so a rejected argument
        // never reaches the literals.
        checkClass(clazz);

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
            // The literal is the bare word Order, with no package part. A name built this way
            // cannot tell apart two models with the same simple name in different packages, but no
            // two of the 71 classes registered here share one.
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
            // The test names Package in full, yet the literal is only Package. Only the comparison
            // needs the full name to avoid java.lang.Package; the returned string is the simple
            // name, like every other literal here.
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
            // ShiftHistory returns ShiftHistory, while the branch for ShiftHistoryNew near the end
            // returns ShiftHistoryNew. The two models therefore stay distinct by name as well as
            // by class.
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
            return "OrderOnlineData";
        } else if (clazz.equals(Payment.class)) {
            // Payment returns a name distinct from PaymentMethod's. That keeps the 71 literals
            // distinct even though the two classes sit in different packages.
            return "Payment";
        } else if (clazz.equals(OrderOnlineDetail.class)) {
            return "OrderOnlineDetail";
        } else if (clazz.equals(PickUpDetail.class)) {
            return "PickUpDetail";
        } else if (clazz.equals(ShiftHistoryNew.class)) {
            // This is the 71st and last literal. Any class that reaches this line has failed 70
            // earlier tests.
            return "ShiftHistoryNew";
        } else {
            // A class with no branch gets the exception instead of a guessed name. No reflective
            // fallback such as getSimpleName is tried.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object for clazz tied to the given realm, row and column info. Those inputs,
     * the default-value flag and excludeFields are placed in the BaseRealm object context first.
     * The proxy of the matching branch is then built with its no-argument constructor, and the
     * context is emptied in the finally block however the method exits. clazz.cast checks at run
     * time that the new proxy is an instance of the requested model.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from the static BaseRealm.objectContext holder. It is fetched once so
        // that set and clear below act on the same object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try starts before set, so the finally block runs for every exit that happens after
        // the context was fetched.
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. An argument of
            // another type throws ClassCastException before set runs, and the finally block still
            // calls clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike the other dispatch methods, the class check runs after the context has been
            // filled. If it throws, the finally block still empties the context, so none of this
            // call's values remain in it.
            checkClass(clazz);

            if (clazz.equals(ProductPriceStock.class)) {
                // The constructor is called with no arguments. This method passes the row, column
                // info, flags and excluded fields to the proxy only through the context set above,
                // which is why construction sits between set and clear. The (E) cast is unchecked;
                // clazz.cast performs the real run-time check.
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
                // Package is the one class this chain names in full, and the new PackageRealmProxy
                // must be an instance of that models.realm class for clazz.cast to succeed.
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
                // ShiftHistoryNew is built only after 70 failed tests. As with every branch, the
                // return runs before the finally block empties the context.
                return (E) clazz.cast(new id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy());
            } else {
                // The throw sits inside the try, so the finally block clears the context before
                // the exception leaves the method, even though no proxy was created.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional. Without it, this call's row, column info
            // and field list would still be in the context when the next newInstance fetched it.
            objectContext.clear();
        }
    }

    /**
     * Returns the read-only set built in the static block. Each call returns the same instance,
     * and any attempt to add or remove a class throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No copy is made, so callers share one set. Because the view is read-only and the builder
        // is unreachable, that sharing cannot let one caller change what another sees.
        return MODEL_CLASSES;
    }

    // Mediator that routes Realm model objects to their generated proxy classes.
    // copyOrUpdate finds the proxy for a model's class and delegates the copy or update to it.
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy)
                ? realmObject.getClass().getSuperclass()
                : realmObject.getClass());

        // copyOrUpdate has no class check. The class comes from the object, so a null realmObject
        // fails above: instanceof on null is false, and getClass then throws NullPointerException
        // before any branch is tried.
        if (clazz.equals(ProductPriceStock.class)) {
            // The cast to ProductPriceStock succeeds for a plain model instance and for its proxy
            // subclass. The realm, the update flag and the cache map go to the proxy unchanged,
            // and clazz.cast checks the proxy's result against the model class before it is
            // returned.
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
            // The cast here also needs the full name, for the same reason as the test. A cast to
            // java.lang.Package would fail at run time for any model object.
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
            // A managed Header arrives as its proxy subclass. The superclass step turns it back
            // into Header, which matches here at the 54th test, not at HeaderOffline's 6th.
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
            // A ShiftHistoryNew object passes 70 failed tests before it reaches this proxy. A
            // ShiftHistory object stops at the 55th and never gets here.
            return clazz.cast(id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.copyOrUpdate(realm, (ShiftHistoryNew) realmObject, update, cache));
        } else {
            // Reached for any object whose resolved class is none of the 71 models. An instance of
            // a subclass of a model that is not a RealmObjectProxy keeps its own class, because
            // only proxies are unwrapped to their superclass, so it lands here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Sends each insert to the proxy class of that model. Every model class needs its own branch in
     * this method. A class without one reaches the exception at the end and is not written.
     */
    // Routes an insert request for a model object to the generated proxy class matching that model.
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Settles on the model class the same way copyOrUpdate does, then calls the proxy's static
        // insert with the object and the caller's cache. Nothing is returned. The cache map is
        // passed by reference, so any entries the proxy adds remain visible to the caller after
        // this method returns.
        if (clazz.equals(ProductPriceStock.class)) {
            // No class check runs in this method, so the first failure for a null object is the
            // NullPointerException from getClass above. That happens before any proxy sees the
            // realm or the cache.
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
            // For example, a managed Order object is an instance of its proxy. getSuperclass
            // yields Order, which fails the first six tests and matches here at the 7th.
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
            // The full name is needed both in the test and in the cast. Otherwise the cast would
            // target java.lang.Package and fail for any model object.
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
            id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.insert(realm, (OrderOnlineData) object, cache);
        } else if (clazz.equals(Payment.class)) {
            id_co_torretro_metapos_realm_PaymentRealmProxy.insert(realm, (Payment) object, cache);
        } else if (clazz.equals(OrderOnlineDetail.class)) {
            id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.insert(realm, (OrderOnlineDetail) object, cache);
        } else if (clazz.equals(PickUpDetail.class)) {
            id_co_torretro_metapos_realm_PickUpDetailRealmProxy.insert(realm, (PickUpDetail) object, cache);
        } else if (clazz.equals(ShiftHistoryNew.class)) {
            // The last branch. A ShiftHistoryNew object is written only after 70 failed tests.
            id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.insert(realm, (ShiftHistoryNew) object, cache);
        } else {
            // No proxy has been called when this throws, so for an unregistered class this method
            // writes nothing and leaves the cache as it was passed in.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, using only the first element's class. That element is written
     * through the proxy's single-object insert, and the partly consumed iterator then goes to the
     * proxy's iterator-based insert. Both calls share one cache sized to the collection. For
     * example, three Bill objects give one insert(realm, Bill, cache) call and then one
     * insert(realm, iterator, cache) call with two elements left.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection throws NullPointerException here, before anything is written.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if so that the first element stays in scope for the first chain
        // below, after the branch that reads it.
        RealmModel object;
        // A raw Class is used because the element type is only known to be some RealmModel. The
        // equals tests below work the same on a raw Class. The null start value is always replaced
        // before use, since the empty case returns.
        Class clazz = null;
        // Only the first element is inspected. Later elements are never checked here, so they all
        // reach the proxy chosen for the first one, whatever their own class.
        if (iterator.hasNext()) {
            // Calling next() here moves the iterator past the first element. The iterator passed
            // on later therefore starts at the second element, and the first is not written twice.
            object = iterator.next();
            // Proxies subclass the model, so unwrap the real model class.
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        } else {
            // No objects to insert, can be safely ignored.
            return;
        }

        // The cache is created only after at least one element has been found. Its capacity is the
        // collection size: 10 elements give a HashMap with 16 buckets and a resize threshold of
        // 12.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // This first chain writes only the element already taken from the iterator. The remaining
        // elements are handled by the second chain, which repeats the same class tests.
        if (clazz.equals(ProductPriceStock.class)) {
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
            // A collection whose first element is a Bill comes here at the 51st test. BillDetails
            // at the 50th and BillDetailStatus at the 15th do not match it.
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
            // If the first element's class is unregistered, the call stops here before any element
            // has been written by this method.
            throw getMissingProxyClassException(clazz);
        }
        // Skipped for a one-element collection, where only the single-object insert has run.
        // Otherwise the iterator now stands at the second element, and the proxy receives it in
        // that state with the cache the first write used.
        if (iterator.hasNext()) {
            // The tests repeat because clazz was fixed from the first element. The branch taken
            // here names the same proxy as the branch taken in the first chain, since both chains
            // list the same 71 classes in the same order and pair them with the same proxies.
            if (clazz.equals(ProductPriceStock.class)) {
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
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /*
     * Routes insert-or-update calls for each Realm model to the matching generated proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses; resolve back to the model class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The single-object form of insertOrUpdate, routed like insert: settle on the model class,
        // pick the proxy, and pass realm, object and cache on. Here the class is held as a raw
        // Class, with no unchecked cast; the equals tests behave the same either way.
        if (clazz.equals(ProductPriceStock.class)) {
            // There is no class check here either, so a null object fails at getClass before this
            // first test. The cache map reaches the proxy by reference, and entries written to it
            // stay with the caller.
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
            // Package is written in full in the test and the cast, for the java.lang.Package
            // reason given for the class set.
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
            // Thrown before any proxy is called, so an unregistered object leaves both the realm
            // and the cache as they were.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate. The first element picks the proxy and is written
     * through the single-object insertOrUpdate, and any remaining elements go to that proxy's
     * iterator form with the same cache. Unlike insert(Collection), the cache is created before
     * the emptiness check. An empty collection then skips both ifs and writes nothing, instead of
     * returning early.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection throws NullPointerException here, before the cache is created.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Created even when the collection is empty. With zero elements, HashMap(0) is built and
        // dropped unused when the method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Everything that writes sits inside this if, so for an empty collection the method ends
        // without calling any proxy.
        if (iterator.hasNext()) {
            //  We don't have to worry about anything but the first object since this is a list of the same type
            RealmModel first = iterator.next();
            // The unchecked cast is needed because getSuperclass() is typed as a superclass of the
            // runtime class rather than as a RealmModel subtype. For a proxy, that superclass is
            // the model class.
            Class<? extends RealmModel> clazz = (first instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) first.getClass().getSuperclass() : first.getClass();

            // The first element is written here on its own. Later elements are not inspected and
            // follow it to the same proxy whatever their class.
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
                // As in insert(Collection), an unregistered first element stops the call here,
                // before this method has written anything.
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already yielded the first element, so the proxy continues from the
            // second. For a two-element list, one element is written above and one through the
            // iterator form below.
            if (iterator.hasNext()) {
                // The same 71 classes in the same order as the chain above, so the proxy chosen
                // here is the one that just wrote the first element, and it now gets the shared
                // cache with whatever that write recorded.
                if (clazz.equals(ProductPriceStock.class)) {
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
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    // Maps each Realm model class to its generated proxy.
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The base-class check runs before any branch. The JSONObject goes to the proxy untouched,
        // and a JSONException thrown while the proxy reads it propagates out of this method.
        checkClass(clazz);

        // This chain writes every class in full, while the other chains use the imported simple
        // names. Both refer to the same classes, because each import above names exactly these
        // fully qualified types.
        if (clazz.equals(id.co.torretro.metapos.models.realm.ProductPriceStock.class)) {
            // Two casts apply: clazz.cast checks the proxy's result at run time, and the outer (E)
            // only satisfies the compiler. The update flag is passed on unchanged.
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.LoyaltyReward.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.BillingHistory.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_BillingHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.RateMap.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_RateMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Settlement.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_SettlementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.HeaderOffline.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Order.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_OrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.ListTable.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ListTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.NewStore.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_NewStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.ReportMobile.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ReportMobileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.FeautureInPackage.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.AccountSettlement.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.CashFlow.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_CashFlowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.PointLog.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_PointLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.BillDetailStatus.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Customer.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.BillingHistoryDetail.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.StorePaymentSetting.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Inventory.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_InventoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Reservation.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ReservationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.NewOwnerStore.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.UnikasUser.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_UnikasUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.FAQContent.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_FAQContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Configuration.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
            // Because every test in this chain uses the full name, the Package branch looks like
            // its neighbours here. In the other chains it is the only one written out in full.
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_PackageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.OrderNotif.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_OrderNotifRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Journal.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_JournalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Limit.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_LimitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.PaymentMethod.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_PaymentMethodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.OrderDetail.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_OrderDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Event.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_EventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.MerchantPaymentInfo.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.NewCategoryModel.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.FeatureSubs.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.AdvancePromo.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_AdvancePromoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.InventoryEvent.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_InventoryEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Inbox.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_InboxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.ListRoom.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ListRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.OrderTable.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_OrderTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Promo.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_PromoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.ProductModel.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ProductModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.SKUStore.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_SKUStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.ParentCategoryModel.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.NewSKU.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_NewSKURealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.CashFlowHistory.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_CashFlowHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.StorePaymentTimeline.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Bank.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_BankRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.PointHistory.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_PointHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Cart.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_CartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.BillDetails.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_BillDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Bill.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_BillRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.LoyaltyProgram.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.ProductGeneralModel.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Header.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_HeaderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.ShiftHistory.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.NewWaiter.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_NewWaiterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.OVOUnsent.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_OVOUnsentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.SplitPayment.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_SplitPaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.CartGroup.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_CartGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.FAQ.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_FAQRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Feature.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_FeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.CartChild.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_CartChildRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.NewCashier.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_NewCashierRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.GetChargesModel.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_GetChargesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.Kota.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_KotaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.models.realm.SettlementDetail.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_models_realm_SettlementDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.realm.OrderOnlineData.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_realm_OrderOnlineDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.realm.Payment.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_realm_PaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.realm.OrderOnlineDetail.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.realm.PickUpDetail.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_realm_PickUpDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(id.co.torretro.metapos.realm.ShiftHistoryNew.class)) {
            return (E) clazz.cast(id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only when clazz passed the base check yet matches none of the 71 names, so
            // the JSONObject has not been read by any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a model object by reading from an android.util.JsonReader through the matching
     * proxy. Unlike createOrUpdateUsingJsonObject there is no update flag. An IOException raised
     * while the proxy reads the stream propagates to the caller, and clazz.cast checks the result
     * before it is returned.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Validation comes before the chain, as in the other class-based methods. A refused class
        // never reaches a proxy, and the reader has not been advanced by this method.
        checkClass(clazz);

        if (clazz.equals(ProductPriceStock.class)) {
            // The reader is passed on as is. This method reads nothing from the stream itself, so
            // where the reader stands afterwards depends only on the proxy that was called.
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
            // An unmatched class is refused before any proxy touches the reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Mediator that maps each Realm model to its generated proxy. The detached-copy
     * dispatch picks the proxy by the model's superclass and reports a missing proxy otherwise.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is always taken as the superclass of the object's runtime class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The first matching test returns. Each branch is a separate if rather than an else-if,
        // which behaves the same because every branch ends in a return. Since the superclass is
        // taken whether or not the object is a proxy, realmObject should be a proxy instance. For
        // a plain object, the branch taken depends on what its class extends, not on the class
        // itself.
        if (clazz.equals(ProductPriceStock.class)) {
            // The 0 before maxDepth is the depth of this top-level object, so the proxy counts
            // from zero toward maxDepth. The cache map is passed unchanged for the proxy to use
            // while copying.
            return clazz.cast(id_co_torretro_metapos_models_realm_ProductPriceStockRealmProxy.createDetachedCopy((ProductPriceStock) realmObject, 0, maxDepth, cache));
        }
        // With separate ifs and no else, a class that matches nothing is tested against all 71
        // classes before the final throw.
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
        // The full name keeps this test and cast on the models.realm Package. A bare name would
        // point at java.lang.Package and no object here would match it.
        if (clazz.equals(id.co.torretro.metapos.models.realm.Package.class)) {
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
            // A ShiftHistory proxy stops here at the 55th test. Its sibling ShiftHistoryNew is
            // copied only by the last branch.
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
        if (clazz.equals(ShiftHistoryNew.class)) {
            return clazz.cast(id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxy.createDetachedCopy((ShiftHistoryNew) realmObject, 0, maxDepth, cache));
        }
        // Runs only after all 71 tests have failed. Because the branches are separate ifs with no
        // else, this statement is the method's fallthrough, and no partial copy has been made.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns true every time. The answer depends on nothing in this mediator's state or
     * arguments.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}

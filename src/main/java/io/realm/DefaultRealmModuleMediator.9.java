package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

// Maps each Realm model class to its generated proxy.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds or updates one object of the given model class from a JSON object in the given Realm,
     * by handing off to that class's proxy. Each branch casts the proxy's result to clazz, which
     * is why the result can be returned as E. Any JSONException from a proxy is not caught here
     * and reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Runs before any comparison, so an argument it rejects never reaches a proxy.
        checkClass(clazz);

        // Class.equals is identity for classes, so a branch matches only the exact class listed. A
        // subclass of a listed model class fails every test and ends in the exception at the
        // bottom. The chain is a linear search over 71 classes: the first listed class takes one
        // comparison and the last takes 71. Each class appears only once, so reordering the
        // branches changes only speed, never which proxy is chosen.
        if (clazz.equals(id.co.torretro.metapos.models.realm.ProductPriceStock.class)) {
            // clazz.cast checks at run time that the proxy returned an instance of clazz, and
            // throws ClassCastException if it did not. The (E) that follows is unchecked and adds
            // no check of its own. Every branch passes the update flag through unchanged, so any
            // meaning it has comes from the proxy.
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
            // getMissingProxyClassException returns the exception rather than raising it, so this
            // throw is what ends the call.
            throw getMissingProxyClassException(clazz);
        }
    }

}

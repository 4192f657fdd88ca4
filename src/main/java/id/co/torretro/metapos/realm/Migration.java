/*
 * Upgrades a stored Realm schema one version at a time during Realm's migration call. Each if
 * block handles one exact version, edits classes through the shared RealmSchema, then raises
 * oldVersion so the following block matches. Versions below 14 end in a full data wipe and resume
 * at 14. From there the steps add fields, create classes, swap field types by removing and
 * re-adding them, and number existing rows so one field can become a primary key. Block order is
 * the upgrade order, so a new step belongs at the end.
 */
package id.co.torretro.metapos.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class Migration implements RealmMigration {

    /**
     * The steps run from oldVersion through the last block, and newVersion is never read; Realm
     * calls this with a DynamicRealm, so classes are handled by name, not by model type.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // One schema object serves every step. A class made in one step, such as ShiftHistory at
        // 7, can be fetched by name in a later one, such as 15, within the same call.
        RealmSchema schema = realm.getSchema();

        // A database at version 1 passes blocks 1 through 7 in one call and leaves with oldVersion
        // 8, because each block's increment makes the next test true.
        if (oldVersion == 1) {
            schema.get("Event")
                    .addField("count_store_event_all", int.class);
            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.get("Header")
                    .addField("event_id", int.class);
            oldVersion++;
        }
        if (oldVersion == 3) {
            // The three new String fields are nullable, so existing Configuration objects hold
            // null in them.
            RealmObjectSchema Schema1 = schema.get("Configuration");
            Schema1.addField("storeCode", String.class);
            Schema1.addField("TID", String.class);
            Schema1.addField("MID", String.class);

            oldVersion++;
        }
        if (oldVersion == 4) {
            schema.get("Header")
                    .addField("refReceipt", String.class);
            oldVersion++;
        }
        if (oldVersion == 5) {
            RealmObjectSchema Schema1 = schema.get("Configuration");
            // addField throws when the name already exists, so this check lets step 5 run whether
            // or not ovoBatchNo is already present.
            if (!Schema1.hasField("ovoBatchNo")) {
                Schema1.addField("ovoBatchNo", int.class);
            }
            oldVersion++;
        }
        if (oldVersion == 6) {

            // This step changes three classes, Configuration, Header and Journal, before advancing
            // once.
            RealmObjectSchema Schema1 = schema.get("Configuration");
            Schema1.addField("ovoRefNo", int.class);
            Schema1.addField("ovoUserRef", int.class);
            Schema1.addField("ovoIdentifierRef", String.class);

            schema.get("Header")
                    .addField("mobeyDesc", String.class);

            schema.get("Journal")
                    .addField("TaxDesc", String.class);
            oldVersion++;
        }
        if (oldVersion == 7) {
           // addPrimaryKey needs the field to exist first, so shift_id is added before it is made
           // the key. The class is new and empty, so the key's uniqueness holds at once.
           RealmObjectSchema shiftHistoryTable = schema.create("ShiftHistory");
            shiftHistoryTable.addField("shift_id", int.class);
            shiftHistoryTable.addPrimaryKey("shift_id");
            shiftHistoryTable.addField("user_name", String.class);
            shiftHistoryTable.addField("store_name", String.class);
            shiftHistoryTable.addField("trxCount", int.class);
            shiftHistoryTable.addField("cashCount", int.class);
            shiftHistoryTable.addField("cashSystem", int.class);
            shiftHistoryTable.addField("ovoCount", int.class);
            shiftHistoryTable.addField("mobeyCount", int.class);
            shiftHistoryTable.addField("edcCount", int.class);
            shiftHistoryTable.addField("giftCount", int.class);
            shiftHistoryTable.addField("voucherCount", int.class);
            shiftHistoryTable.addField("otherCount", int.class);
            shiftHistoryTable.addField("startShift", String.class);
            shiftHistoryTable.addField("endShift", String.class);
            shiftHistoryTable.addField("difference", int.class);
            shiftHistoryTable.addField("totalAmount", int.class);

            shiftHistoryTable.addField("cashTrx", int.class);
            shiftHistoryTable.addField("ovoTrx", int.class);
            shiftHistoryTable.addField("mobeyTrx", int.class);
            shiftHistoryTable.addField("edcTrx", int.class);
            shiftHistoryTable.addField("giftTrx", int.class);
            shiftHistoryTable.addField("voucherTrx", int.class);
            shiftHistoryTable.addField("otherTrx", int.class);

            // charge_id becomes the primary key the same way, and the float and boolean fields are
            // required, so new objects start at 0 and false.
            RealmObjectSchema chargesModelTable = schema.create("GetChargesModel");
           chargesModelTable.addField("charge_id", int.class);
            chargesModelTable.addPrimaryKey("charge_id");
            chargesModelTable.addField("charge_name", String.class);
            chargesModelTable.addField("percentage", float.class);
            chargesModelTable.addField("charge_type", int.class);
            chargesModelTable.addField("store_id", int.class);
            chargesModelTable.addField("store_name", String.class);
            chargesModelTable.addField("isCharge", boolean.class);

            RealmObjectSchema customerTable = schema.create("Customer");
            customerTable.addField("customer_id", int.class);
            customerTable.addPrimaryKey("customer_id");
            customerTable.addField("customer_name", String.class);
            customerTable.addField("customer_phone", String.class);
            customerTable.addField("customer_email", String.class);
            customerTable.addField("customer_dob", String.class);
            customerTable.addField("customer_addr", String.class);
            customerTable.addField("customer_city", String.class);
            customerTable.addField("customer_point", int.class);

            // This leaves oldVersion at 8. No block tests for 8, so the database falls through to
            // the reset below.
            oldVersion++;
        }
        // Reached only by a database stored at exactly 9, since the chain from version 1 stops at
        // 8.
        if (oldVersion == 9) {
            schema.get("Order")
                    .addField("totalItem", int.class);
            oldVersion++;

        }
        // Data of databases older than version 14 is dropped
        if (oldVersion < 14) {
            // deleteAll removes every object of every class but keeps the schema. oldVersion is
            // then set to 14, so the steps below run on it in order.
            realm.deleteAll();
            // For example, a database at 11 matches none of the blocks above, loses all its
            // objects here, and then runs steps 14 through 36.
            oldVersion = 14;

        }


        //14
        if (oldVersion == 14) {
            // From 14 on, every step runs in sequence, so a database at 14 passes every later
            // block in this one call.
            schema.get("Journal")
                    .addField("notes", String.class);

            oldVersion++;//15
        }
        if (oldVersion == 15) {
            // ShiftHistory is fetched here, not created, so the class must already exist in the
            // stored schema.
            RealmObjectSchema shiftHistoryTable = schema.get("ShiftHistory");
            shiftHistoryTable.addField("nobuETrx", int.class);
            shiftHistoryTable.addField("nobuECount", int.class);

            oldVersion++;//16
        }

        //Revision 16
        if (oldVersion == 16) {
            // The new double fields are required, so every existing Bank object gets 0.0 in them.
            RealmObjectSchema bankTable = schema.get("Bank");
            bankTable.addField("MDR", double.class);
            bankTable.addField("Fee_bank", double.class);
            bankTable.addField("Fee_vdi", double.class);

            // Header gains settlement_id in the same step that creates the Settlement class keyed
            // by settlement_id.
            schema.get("Header").addField("settlement_id",int.class);
            schema.get("OrderDetail").addField("notes",String.class);

            RealmObjectSchema shiftHistoryTable = schema.get("ShiftHistory");
            shiftHistoryTable.addField("zDay",String.class);
            shiftHistoryTable.addField("userId", int.class);

            // ReportMobile, unlike the other classes this step creates, gets no primary key.
            RealmObjectSchema reportMobileTable = schema.create("ReportMobile");
            reportMobileTable.addField("Report_Nama", String.class);
            reportMobileTable.addField("Link_Report", String.class);

            RealmObjectSchema inboxTable = schema.create("Inbox");
            inboxTable.addField("inbox_id", int.class);
            inboxTable.addPrimaryKey("inbox_id");
            inboxTable.addField("datenow", String.class);
            inboxTable.addField("title", String.class);
            inboxTable.addField("message", String.class);
            inboxTable.addField("status", int.class);

            RealmObjectSchema settlementTable = schema.create("Settlement");
            settlementTable.addField("settlement_id", int.class);
            settlementTable.addPrimaryKey("settlement_id");
            settlementTable.addField("settlement_no", String.class);
            settlementTable.addField("ST_No", String.class);
            settlementTable.addField("AR_No", String.class);
            settlementTable.addField("amount", double.class);
            settlementTable.addField("trx_count", int.class);
            settlementTable.addField("settlement_date", String.class);
            settlementTable.addField("settlement_time", String.class);
            settlementTable.addField("settlement_byname", String.class);
            settlementTable.addField("settlement_to", String.class);
            settlementTable.addField("payment_type", String.class);
            settlementTable.addField("created_on", String.class);
            settlementTable.addField("modified_on", String.class);
            settlementTable.addField("store_id", int.class);
            settlementTable.addField("status", int.class);
            settlementTable.addField("amount_ori", double.class);
            settlementTable.addField("mdr", double.class);
            settlementTable.addField("reason", String.class);
            settlementTable.addField("batch", int.class);
            settlementTable.addField("batchDate", String.class);

            // SettlementDetail rows carry header_id as a plain int, with settlement_detail_id as
            // their own key.
            RealmObjectSchema settlementDetailTable = schema.create("SettlementDetail");
            settlementDetailTable.addField("settlement_detail_id", int.class);
            settlementDetailTable.addPrimaryKey("settlement_detail_id");
            settlementDetailTable.addField("header_id", int.class);
            settlementDetailTable.addField("amount", double.class);

            RealmObjectSchema productGeneralTable = schema.get("ProductGeneralModel");
            productGeneralTable.addField("product_code",String.class);

            oldVersion++;//17
        }

        // Step 17 changes nothing; it only advances the version so a database stored at 17 reaches
        // step 18.
        if (oldVersion == 17) {
            oldVersion++;//18
        }
        if (oldVersion == 18) {
            RealmObjectSchema headerTable = schema.get("Header");
            // Existing Header and Journal objects start with isSync false.
            headerTable.addField("isSync",boolean.class);

            RealmObjectSchema journalTable = schema.get("Journal");
            journalTable.addField("isSync",boolean.class);

            // HeaderOffline is keyed by the String receiptNumber, so two rows can't share a
            // receipt number. header_id is an ordinary long field.
            RealmObjectSchema headerOffline = schema.create("HeaderOffline");
            headerOffline.addField("header_id", long.class);
            headerOffline.addField("receiptNumber", String.class);
            headerOffline.addPrimaryKey("receiptNumber");
            headerOffline.addField("isSyncPending", boolean.class);
            headerOffline.addField("listOrderTableId", String.class);
            headerOffline.addField("detail", String.class);
            headerOffline.addField("listJournalId", String.class);
            headerOffline.addField("listOrderId", String.class);
            headerOffline.addField("loyaltyProgramId", String.class);

            oldVersion++;//19
        }

        if(oldVersion == 19){
            RealmObjectSchema AccSettlementTable = schema.create("AccountSettlement");
            AccSettlementTable.addField("account_id", int.class);
            AccSettlementTable.addPrimaryKey("account_id");
            AccSettlementTable.addField("merchant_id", int.class);
            AccSettlementTable.addField("bank_id", int.class);
            AccSettlementTable.addField("bank_code", String.class);
            AccSettlementTable.addField("bank_name", String.class);
            AccSettlementTable.addField("bank_account_name", String.class);
            AccSettlementTable.addField("bank_account_number", String.class);
            AccSettlementTable.addField("isdefault", int.class);
            AccSettlementTable.addField("status", int.class);

            // Bank already has the three fields from step 16. Here it also gains bank_id and
            // batchModel, both starting at 0.
            RealmObjectSchema BankTable = schema.get("Bank");
            BankTable.addField("bank_id",int.class);
            BankTable.addField("batchModel",int.class);

            // Settlement, created in step 16, gains bank details and an outstandingBalance that
            // starts at 0.0.
            RealmObjectSchema SettlementTable = schema.get("Settlement");
            SettlementTable.addField("BankCode",String.class);
            SettlementTable.addField("BankName",String.class);
            SettlementTable.addField("BankAccName",String.class);
            SettlementTable.addField("BankAccNumber",String.class);
            SettlementTable.addField("outstandingBalance",double.class);

            oldVersion++;//20
        }

        if(oldVersion == 20){
            RealmObjectSchema OrderTable = schema.get("Order");
            OrderTable.addField("mobeyDesc", String.class);
            OrderTable.addField("journalId", long.class);

            oldVersion++;//21
        }

        if(oldVersion == 21){
            RealmObjectSchema loyaltyTable = schema.get("LoyaltyReward");
            // Date fields are nullable, so existing rewards get a null expiredOnDate. The reward
            // helper's query compares this field against the current time.
            loyaltyTable.addField("expiredOnDate",Date.class);

            // The four new HeaderOffline fields are Strings, including the point and cash values.
            RealmObjectSchema headerofflineTable = schema.get("HeaderOffline");
            headerofflineTable.addField("ovoPoint",String.class);
            headerofflineTable.addField("ovoEarn",String.class);
            headerofflineTable.addField("cashUsed",String.class);
            headerofflineTable.addField("phone",String.class);

            oldVersion++;//22
        }

        if(oldVersion == 22){
            // With productVariantDetailId as primary key, there is at most one InventoryEvent per
            // product variant detail id.
            RealmObjectSchema InventoryEventTable = schema.create("InventoryEvent");
            InventoryEventTable.addField("productVariantDetailId", int.class);
            InventoryEventTable.addPrimaryKey("productVariantDetailId");
            InventoryEventTable.addField("variantName", String.class);
            InventoryEventTable.addField("productName", String.class);
            InventoryEventTable.addField("qty", int.class);
            InventoryEventTable.addField("store_id", int.class);

            oldVersion++;//23
        }

        if(oldVersion == 23){
            RealmObjectSchema ProductTable = schema.get("ProductModel");
            ProductTable.addField("is_tracking_event",int.class);

            oldVersion++;//24
        }

        if(oldVersion == 24){
            // timeSpan is a nullable Date, so existing headers get null.
            RealmObjectSchema headerTable = schema.get("Header");
            headerTable.addField("timeSpan", Date.class);

            oldVersion++;//25
        }
        // Step 25 also changes nothing; it only moves the version on to 26.
        if(oldVersion == 25){

            oldVersion++;//26
        }

        if(oldVersion == 26){
            RealmObjectSchema BillDetailsTable = schema.create("BillDetails");
            BillDetailsTable.addField("bill_Detail_id", long.class);
            BillDetailsTable.addPrimaryKey("bill_Detail_id");
            BillDetailsTable.addField("bill_id", long.class);
            BillDetailsTable.addField("item_sku", String.class);
            BillDetailsTable.addField("item_desc", String.class);
            BillDetailsTable.addField("item_desc2", String.class);
            // The index on item_desc2 serves equality queries on that field.
            BillDetailsTable.addIndex("item_desc2");
            // Boxed types such as Integer and Double make nullable fields, while the primitive
            // fields below, like isvoid and void_by, are required and default to 0 or false.
            BillDetailsTable.addField("item_qty", Integer.class);
            BillDetailsTable.addField("disc_percent", Double.class);
            BillDetailsTable.addField("disc_amount", Double.class);
            BillDetailsTable.addField("item_price", Double.class);
            BillDetailsTable.addField("totalitem_price", Double.class);
            BillDetailsTable.addField("vat_amount", Double.class);
            BillDetailsTable.addField("isvoid", boolean.class);
            BillDetailsTable.addField("void_by", int.class);
            BillDetailsTable.addField("promo_code", int.class);
            BillDetailsTable.addField("cart_code", int.class);
            BillDetailsTable.addField("notes", String.class);
            BillDetailsTable.addField("order_table_id", long.class);
            BillDetailsTable.addField("status", long.class);




            oldVersion++;//27
        }

        if(oldVersion == 27){
            // Bill is keyed by a long bill_id, the same type as BillDetails.bill_id from step 26.
            RealmObjectSchema BillTable = schema.create("Bill");
            BillTable.addField("bill_id", long.class);
            BillTable.addPrimaryKey("bill_id");
            BillTable.addField("table_number", int.class);
            BillTable.addField("customer_id", int.class);
            BillTable.addField("customer_name", String.class);
            BillTable.addField("pax_count", int.class);
            BillTable.addField("total", int.class);
            BillTable.addField("status", int.class);
            BillTable.addField("created_by", int.class);
            BillTable.addField("modified_by", int.class);
            BillTable.addField("bill_date", String.class);
            BillTable.addField("bill_time", String.class);
            BillTable.addField("created_on", String.class);
            BillTable.addField("storeid", int.class);
            BillTable.addField("merchantid", int.class);
            oldVersion++;//28
        }
        if(oldVersion == 28){
            // CashFlow gets cashflow_id as its int primary key.
            RealmObjectSchema CashflowTable = schema.create("CashFlow");
            CashflowTable.addField("cashflow_id", int.class);
            CashflowTable.addPrimaryKey("cashflow_id");
            CashflowTable.addField("amount", double.class);
            CashflowTable.addField("notes", String.class);
            CashflowTable.addField("type", int.class);
            CashflowTable.addField("createdOn", String.class);
            oldVersion++;//29
        }

        if(oldVersion == 29){
            RealmObjectSchema BillDetailTable = schema.get("BillDetails");
            // isvoid changes from boolean to int by removal and re-adding, so the old true and
            // false values are not carried over; every existing BillDetails row gets isvoid 0.
            BillDetailTable.removeField("isvoid");
            BillDetailTable.addField("isvoid", int.class);

            oldVersion++;//30
        }

        if(oldVersion == 30){
            RealmObjectSchema BillTable = schema.get("Bill");
            BillTable.addField("notes", String.class);

            oldVersion++;//31
        }
        if(oldVersion == 31){
            // Cart gains bill_Detail_id as a long, the same type as the BillDetails key.
            RealmObjectSchema CartTable = schema.get("Cart");
            CartTable.addField("bill_Detail_id", long.class);
            CartTable.addField("status", int.class);
            oldVersion++;//32
        }

        if(oldVersion == 32){
            // SplitPayment is created without a primary key; step 35 later makes rowNo the key.
            RealmObjectSchema splitPaymentTable = schema.create("SplitPayment");
            splitPaymentTable.addField("rowNo",long.class);
            splitPaymentTable.addField("paymentName", String.class);
            splitPaymentTable.addField("paymentType", String.class);
            splitPaymentTable.addField("status", int.class);
            splitPaymentTable.addField("statusName", String.class);
            splitPaymentTable.addField("amount", double.class);
            splitPaymentTable.addField("amountString", String.class);
            splitPaymentTable.addField("amountCharge", double.class);
            splitPaymentTable.addField("amountStringCharge", String.class);
            splitPaymentTable.addField("refNo",String.class);
            splitPaymentTable.addField("responseOVO",String.class);

            oldVersion++;//33
        }
        if(oldVersion == 33){
            RealmObjectSchema BillTable = schema.get("Bill");
            // Removing notes discards its text, and the new note field starts as null on every
            // existing Bill.
            BillTable.removeField("notes");
            BillTable.addField("note", String.class);
            oldVersion++;//34
        }
        if(oldVersion == 34){
            RealmObjectSchema headerOfflineTable = schema.get("HeaderOffline");
            // billId is added to HeaderOffline as an int, although Bill's key bill_id is a long.
            headerOfflineTable.addField("billId", int.class);
            oldVersion++;//35
        }

        if(oldVersion == 35){
            // CashFlowHistory repeats the field set of CashFlow from step 28, with its own primary
            // key.
            RealmObjectSchema CashflowHistoryTable = schema.create("CashFlowHistory");
            CashflowHistoryTable.addField("cashflow_id", int.class);
            CashflowHistoryTable.addPrimaryKey("cashflow_id");
            CashflowHistoryTable.addField("amount", double.class);
            CashflowHistoryTable.addField("notes", String.class);
            CashflowHistoryTable.addField("type", int.class);
            CashflowHistoryTable.addField("createdOn", String.class);

            RealmObjectSchema splitPaymentTable = schema.get("SplitPayment");
            // rowNo is dropped and re-added so it can become the primary key. Existing rows are
            // then numbered in turn, so the key values are unique.
            splitPaymentTable.removeField("rowNo");
            splitPaymentTable.addField("rowNo",long.class);
            splitPaymentTable.transform(new RealmObjectSchema.Function() {
                // The counter lives in this one Function instance, so numbering starts at 0 for
                // this pass. For example, three existing rows get 0, 1 and 2.
                private long nextRowNo = 0;

                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setLong("rowNo", nextRowNo++);
                }
            });
            // This must follow the transform, because before it every row's re-added rowNo is 0,
            // and a primary key needs unique values.
            splitPaymentTable.addPrimaryKey("rowNo");

            oldVersion++;//36
        }

        if(oldVersion == 36){
            // This last step adds eighteen required refund fields, each starting at 0. Nothing
            // follows it, so oldVersion is not increased.
            RealmObjectSchema shiftHistory = schema.get("ShiftHistory");
            shiftHistory.addField("RefundCashCount",int.class);
            shiftHistory.addField("RefundOvoCount",int.class);
            shiftHistory.addField("RefundMobeyCount",int.class);
            shiftHistory.addField("RefundGiftCount",int.class);
            shiftHistory.addField("RefundVoucherCount",int.class);
            shiftHistory.addField("RefundEDCCount",int.class);
            shiftHistory.addField("RefundOtherCount",int.class);
            shiftHistory.addField("RefundNobuCount",int.class);
            shiftHistory.addField("RefundNobuECount",int.class);
            shiftHistory.addField("RefundCashTrx",int.class);
            shiftHistory.addField("RefundOvoTrx",int.class);
            shiftHistory.addField("RefundMobeyTrx",int.class);
            shiftHistory.addField("RefundGiftTrx",int.class);
            shiftHistory.addField("RefundVoucherTrx",int.class);
            shiftHistory.addField("RefundEDCTrx",int.class);
            shiftHistory.addField("RefundOtherTrx",int.class);
            shiftHistory.addField("RefundNobuTrx",int.class);
            shiftHistory.addField("RefundNobuETrx",int.class);

        }
    }
}

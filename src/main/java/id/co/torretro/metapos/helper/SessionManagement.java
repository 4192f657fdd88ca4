/*
 * Keeps the app's session and settings values in one Android SharedPreferences file named
 * "MetaPOSG", which the constructor opens. The constructor also takes a single Editor from that
 * file, and every setter shares it. Each setter stages its values and ends with commit, which
 * writes synchronously, so the getters see the new values once the setter returns. Each getter
 * reads the preferences directly and falls back to its own default when the key is absent. Several
 * keys are written by more than one method, so the last committed call wins. logout clears the
 * login flags and moves the Z-day and OVO batch counters forward.
 */
package id.co.torretro.metapos.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Instances hold no data of their own beyond the preferences handle and its editor. Two instances
 * built from contexts of the same app name the same file, so what one commits the other reads.
 */
public class SessionManagement {

    /**
     * Writes under the "logPath" key and commits at once. The pref and editor fields are declared
     * further down, but the constructor sets them before any method can run, so their position in
     * the class does not matter.
     */
    public void setLogPath(String logPath) {
        editor.putString(log_path, logPath);
        editor.commit();
    }

    /**
     * Returns an empty string when no path has been stored.
     */
    public String getLogPath(){
        return pref.getString(log_path, "");
    }

    // Shared Preferences
    SharedPreferences pref;

    /**
     * Created once in the constructor and reused by every setter. Values put on it stay pending
     * until commit, which writes everything staged on this editor in one step; the boolean commit
     * returns is ignored throughout.
     */
    SharedPreferences.Editor editor;
    /**
     * Used only in the constructor to open the preferences file.
     */
    Context _context;
// int mode
    int PRIVATE_MODE = 0;

    /**
     * These constants are the stored key strings, and keys are case-sensitive. The public ones can
     * also be passed to getData, which picks the value type from the key text.
     */
    public static final String log_path = "logPath";
    public static final String APP_VERSION = "appVersion";
    /**
     * Private, so the login flag changes only through login, logout and clearCashierClerk, and is
     * read through isLoggedIn.
     */
    private static final String IS_LOGIN = "IsLoggedIn";
    /**
     * Only setInit writes this key, and it always writes true; nothing here sets it back to false.
     */
    private static final String IS_INIT = "isInit";

    // Login
    public static final String KEY_TRX = "trx_no";
    public static final String KEY_LASTUPDATE = "lastUpdate";
    public static final String KEY_LAST_LOGIN = "lastLogin";
    public static final String KEY_CUSTOMER = "customer";
    public static final String KEY_STORE_CODE = "UStoreCode";
    public static final String KEY_POS_CODE = "UPosCode";
    public static final String KEY_MERCHANT_CODE = "UMerchantCode";
    public static final String KEY_QR_CODE = "UQRCode";
    public static final String KEY_TRANSACTION_CODE = "UTransactionCode";
    public static final String KEY_URL_QRCODE = "URLQRCode";
    public static final String KEY_LOGIN_CODE = "loginCode";
    /**
     * Expected to hold a boolean. getIsUnikas overwrites a String found under this key before it
     * reads it.
     */
    public static final String KEY_IS_UNIKAS = "IsUnikas";
    public static final String KEY_IS_PASSWORD_STD = "isPasswordStd";

    //Info User
    public static final String KEY_STATUS = "status";
    /**
     * Written by setKeyUserInfo from the caller's token, or by setKeyNewUserToken from
     * Constant.baseTokenSync.
     */
    public static final String KEY_NEW_TOKEN = "NewToken";
    public static final String KEY_REGNUM = "regnum";
    public static final String KEY_NEW_USER_CODE = "NewUserCode";
    public static final String KEY_NEW_USER_ID = "NewUserID";
    public static final String KEY_NEW_USER_PASSWORD = "NewUserPass";
    public static final String KEY_NEW_FULLNAME = "NewFullName";
    public static final String KEY_NEW_ADDRESS = "NewAddress";
    public static final String KEY_NEW_PHONE = "NewPhone";
    public static final String KEY_NEW_EMAIL = "NewEmail";
    public static final String KEY_NEW_CITY = "NewCity";

    /**
     * The KTP and NPWP keys are written by setKeyUserInfo3, setKeyOwnerMerchant and
     * clearOwnerMerchant; their number getters default to "0", not to an empty string.
     */
    public static final String KEY_KTP_NUMBER = "KTPNo";
    public static final String KEY_KTP_IMAGE = "KTPImage";
    public static final String KEY_NPWP_NUMBER = "NPWPNo";
    public static final String KEY_NPWP_IMAGE = "NPWPImage";
    public static final String KEY_NEW_IMAGE = "NewImage";
    /**
     * Holds an int, written by setKeyUserInfo and setKeyNewUserStatus.
     */
    public static final String KEY_NEW_USER_STATUS = "userInfoStatus";
    public static final String KEY_WIZARD_STATUS = "WizardWithStatus";

    public static final String KEY_NEW_MERCHANT_ID = "NewMerchantID";
    public static final String KEY_NEW_MERCHANT_CODE = "NewMerchantCode";
    public static final String KEY_NEW_MERCHANT_NAME = "NewMerchantName";
    public static final String KEY_NEW_DESCRIPTION = "NewDescription";
    public static final String KEY_NEW_START = "NewStart";
    public static final String KEY_NEW_END = "NewEnd";
    public static final String KEY_NEW_PAYMENT_TYPE = "NewPaymentType";
    public static final String KEY_NEW_OPERATION_DAY = "NewOperationDay";

    public static final String KEY_OVO_ID = "ovo_id";

    /**
     * Holds an int shift id that setKeyShift and setKeyUserInfo both write; the Z-day and
     * shift-start keys below hold strings.
     */
    public static final String KEY_NEW_SHIFTID = "ShiftId";
    public static final String KEY_NEW_ZDAY = "ZDay";
    public static final String KEY_NEW_STARTSHIFT = "StartShift";
    public static final String KEY_PRINTER = "printerName";
    public static final String KEY_PRINTER_DEFAULT_NAME = "defaultBPPrinterName";
    public static final String KEY_PRINTER_DEFAULT_ADDR = "defaultBPPrinterAddr";
    public static final String KEY_FIREBASE = "firebaseToken";
    public static final String KEY_MERCHANT_VA = "merchantVA";

    public static final String KEY_NEW_USER_ROLE = "NewUserRole";
    public static final String KEY_NEW_USER_ROLE_NAME = "NewUserRoleName";
    public static final String KEY_NEW_STORE_ID = "NewStoreId";
    /**
     * "storeId" holds an int through getKeyStoreId and setKeyStoreId. It is a different key from
     * "NewStoreId", which holds a string, so the two values never overwrite each other.
     */
    public static final String KEY_STORE_ID_NEW = "storeId";
    public static final String KEY_NEW_STORE_NAME = "NewStoreName";

    /**
     * An instance field, not static and not final, so each object has its own copy of this key
     * name. The stored key "Bluetooth" is separate from the text "bluetooth" that
     * getKeyPrinterSetting returns by default.
     */
    public String KEY_PRINTER_SETTING = "Bluetooth";
    /**
     * Static but not final, so reassigning it changes the key that every instance then reads and
     * writes for the language setting.
     */
    public static String KEY_LANGUAGE_SETTING = "language";
    public static final String KEY_TAX_ENABLE = "taxEnable";
    public static final String KEY_TAX_NAME = "taxName";
    public static final String KEY_TAX_VALUE = "taxValue";
    public static final String KEY_IS_EDIT = "isEdit";
    public static final String KEY_CUSTOMER_ID = "cust_id";

    /**
     * "ovoBatchNo" is the int counter read by getKeyOvoBatchno and raised by logout. The
     * differently cased "OvoBatchNo" key further down is a separate entry that holds a string.
     */
    public static final String KEY_OVO_BATCHNO = "ovoBatchNo";
    public static final String KEY_LIMIT_SKU = "limitSKU";
    public static final String KEY_LIMIT_CASHIER = "limitCashier";
    public static final String KEY_LIMIT_EVENT = "limitEvent";
    public static final String KEY_LIMIT_PROMO = "limitPromo";
    public static final String KEY_LIMIT_STORE = "limitStore";
    /**
     * The subscription id getter and setter use KEY_NEW_SUBSCRIPTION_ACTIVE_ID, not this key.
     */
    public static final String KEY_SUBSCRIPTION_ACTIVE_ID = "subscriptionActiveId";
    public static final String KEY_DURATION_START = "durationStart";
    public static final String KEY_DURATION_END = "durationEnd";
    public static final String KEY_ROOM_COUNT = "roomCount";

    //event
    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_EVENT_NAME = "eventName";
    public static final String KEY_EVENT_ADDR = "eventAddr";
    public static final String KEY_EVENT_CITY = "eventCity";
    public static final String KEY_EVENT_PAYMENT = "eventPayType";
    public static final String KEY_EVENT_IMG = "eventImg";
    public static final String KEY_EVENT_STATUS = "eventStatus";
    public static final String KEY_EVENT_TRANSACTION = "eventTransaction";
    public static final String KEY_EVENT_PRINTER = "eventPrinter";
    public static final String KEY_EVENT_TENANT = "eventTenant";

    //subscribe
    public static final String KEY_NEW_SS_PACKAGE_NAME = "newSsPackageName";
    /**
     * Read and written by getKeySubscriptionActiveId and setKeySubscriptionActiveId, and reset to
     * 1 by clearKeySubscription.
     */
    public static final String KEY_NEW_SUBSCRIPTION_ACTIVE_ID = "newSubscriptionActiveId";

    //is open table
    public static final String KEY_OPEN_TABLE_ID = "tableId";

    /**
     * A string entry written by setConfigurationOVO and setBatchNoOVO. It does not feed the int
     * counter that logout increments.
     */
    public static final String KEY_BATCHNO_OVO = "OvoBatchNo";
    // Set Or Pending Order
    public static final String KEY_OPEN_BILL_ID = "billId";
    /**
     * "paxCount" holds the int from setKeyOpenBill. "paxCountTable" below holds the string from
     * setKeyTableOrderBill, so the two pax values are stored with different types under different
     * keys.
     */
    public static final String KEY_OPEN_PAX = "paxCount";
    public static final String KEY_OPEN_TABLE_NO = "tableNo";
    /**
     * Shared by setKeyOpenBill and setKeyTableOrderBill; both store a string, and whichever
     * commits last sets the note getNotes returns.
     */
    public static final String KEY_OPEN_NOTES = "openBillNote";

    //table order
    public static final String KEY_OPEN_NAMES = "openBillName";
    public static final String KEY_OPEN_PHONE = "openBillPhone";
    public static final String KEY_OPEN_DATE = "openBillDate";
    public static final String KEY_OPEN_TIME = "openBillTime";
    public static final String KEY_OPEN_PAX_TABLE = "paxCountTable";

    public static final String KEY_OPEN_TABLE_NAME = "tableName";
    public static final String KEY_TABLE_TIMER_ID = "tableTimerId";

    //subwaiter
    public static final String KEY_MOVE_TABLE_FROM = "moveTableFrom";
    public static final String KEY_MOVE_TABLE_TO = "moveTableTo";
    public static final String KEY_IS_GROUP_TABLE = "isGroupTable";
    public static final String KEY_ACTIVE_GROUP_TABLE = "activeGroupTable";

    public static final String KEY_TOPIC = "topicList";
    public static final String KEY_HEADER_ID = "HeaderListId";
    public static final String KEY_CARD_ID = "CardListId";
    public static final String KEY_CHOOSE_STORE_ID = "ChooseStoreID";
    public static final String KEY_OPEN_SHIFT = "openShift";

    public static final String KEY_NEW_INFO_ADDRESS = "NewStoreAddress";
    public static final String KEY_NEW_INFO_PHONE = "NewStorePhone";
    public static final String KEY_NEW_INFO_CITY = "NewStoreCity";
    public static final String KEY_LOG_OTHER = "logOther";

    public static final String KEY_TAMP_STORE_ID = "TampStoreId";
    public static final String KEY_TAMP_SPV_ID = "TampSPVId";
    public static final String KEY_TAMP_PAYMENT = "TampPayment";
    public static final String KEY_TAMP_PRODUCT_ID = "TampProductId";

    //OVO
    public static final String KEY_STORECODE_OVO = "OvoStoreCode";
    public static final String KEY_MERCHANTID_OVO = "OvoMerchantId";
    public static final String KEY_REFNO_OVO = "OvoRefNo";
    public static final String KEY_MID_OVO = "OvoMID";
    public static final String KEY_TID_OVO = "OvoTID";
    public static final String KEY_APPID_OVO = "OvoAppId";
    public static final String KEY_SECRET_OVO = "OvoSecret";

    /**
     * The key string contains a space. SharedPreferences accepts it as a name like any other.
     */
    public static final String KEY_OUTSTANDING_BALANCE = "Outstanding Balance";

    public static final String KEY_SHOWED_PICKER = "isShowedPicker";

    public static final String KEY_PHONE_OTP = "PhoneOtp";
    public static final String KEY_BIAYA_ADMIN = "BiayaAdmin";
    public static final String KEY_MIN_TRANSFER = "minTransfer";
    /**
     * Holds an int whose default in getKeyForceLogout, and whose reset value in logout, is
     * Constant.NO_FORCE.
     */
    public static final String KEY_FORCE_LOGOUT = "keyLogout";
    public static final String KEY_BANK_ACC_NAME = "bankAccName";
    public static final String KEY_BANK_ACC_NO = "bankAccNo";
    public static final String KEY_BANK_NAME = "bankName";
    public static final String KEY_BANK_CODE = "bankCode";
    public static final String KEY_OVO_APPR_ID = "ovoApprId";
    public static final String KEY_OVO_TRX_ID = "ovoTrxId";
    public static final String KEY_OVO_REFERENCE_NO = "ovoReference";
    public static final String KEY_OVO_ACC = "ovoAcc";
    public static final String KEY_OVO_QR = "ovoQR";

    public static final String KEY_TRX_CODE = "TrxCode";
    public static final String KEY_TRX_TIME = "TrxTime";
    public static final String KEY_TRX_AMOUNT= "TrxAmount";


    /**
     * "isLogin" is a string flag set by setIsLogin. It is unrelated to the boolean "IsLoggedIn"
     * key behind isLoggedIn.
     */
    public static final String KEY_FROM_LOGIN = "isLogin";
    public static final String KEY_AFTER_LOGIN = "afterLogin";
    public static final String KEY_SS_PRICE = "ssPrice";
    public static final String KEY_TOTAL_HISTORY = "totalHistory";
    public static final String KEY_TOTAL_TRANSACTION = "totalTransaction";
    public static final String KEY_IS_TABLE = "isTableManagement";
    public static final String KEY_IS_FAST_ORDER = "isFastOrder";
    public static final String KEY_IS_SUBWAITER = "isSubWaiter";

    public static final String KEY_TUTORIAL = "skipTutorial";
    public static final String KEY_TOTAL_UNREAD_MESSAGE = "totalUnreadMessage";

    public static final String KEY_CART_TYPE = "cartType";
    public static final String KEY_CART_BILL_ID = "cartBillId";

    public static final String KEY_SS_PHONE = "ssPhone";
    public static final String KEY_SS_LIMIT_STORE = "ssLimitStore";
    public static final String KEY_SS_LIMIT_CASHIER = "ssLimitCashier";
    public static final String KEY_SS_LIMIT_WAITER = "ssLimitWaiter";
    public static final String KEY_SS_LIMIT_SKU = "ssLimitSku";
    /**
     * get/setKeySsPackageName use KEY_NEW_SS_PACKAGE_NAME, so this "ssPackageName" key is not
     * touched by them.
     */
    public static final String KEY_SS_PACKAGE_NAME = "ssPackageName";

    public static final String KEY_NEED_CASHIER_ACTIVATION = "needCashierActivation";

    public static final String KEY_INVOICE = "invoice";
    public static final String KEY_INVOICE2 = "invoice2";

    public static final String KEY_MAIN_SCREEN = "MAINSCREEN";
    public static final String KEY_SWITCH_PRINT_ITEM = "printItem";

    public static final String KEY_RECEIPT_MOBEY = "receiptMobey";
    public static final String KEY_MPRET = "onlineOrderPrice";

    public static final String KEY_HAVE_TAX = "haveTax";
    public static final String KEY_SUBSCRIBE = "subscribe";
    public static final String SKIP_UPDATE = "skipUpdate";
    public static final String KEY_UPDATED_PROFILE_PICTURE = "updatedProfilePicture";



    //Constructor
    public SessionManagement(Context context){
        // Kept only so the next line can open the preferences file.
        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE. Opening the same file name again gives the same stored
        // data, so every instance sees the same values.
        pref = _context.getSharedPreferences("MetaPOSG", PRIVATE_MODE);
        // One editor serves the whole life of the object; every setter below stages on it and
        // commits.
        editor = pref.edit();
    }

    /**
     * Stored as a long; getKeyMainScreen returns 0 when nothing has been written.
     */
    public void setKeyMainScreen(long mainScreen){
        editor.putLong(KEY_MAIN_SCREEN,mainScreen);
        editor.commit();
    }

    public long getKeyMainScreen(){
        return pref.getLong(KEY_MAIN_SCREEN,0);
    }

    /**
     * Writes bill id, pax count and table number as ints and the note as a string, in one commit.
     * The getters default to 0 and an empty note.
     */
    public void setKeyOpenBill(int billId,int paxCount,int tableNo,String openBillNote){
        editor.putInt(KEY_OPEN_BILL_ID,billId);

        editor.putInt(KEY_OPEN_PAX,paxCount);

        editor.putInt(KEY_OPEN_TABLE_NO,tableNo);

        editor.putString(KEY_OPEN_NOTES,openBillNote);
        editor.commit();
    }

    /**
     * Stores every field as a string, including pax and table id, under keys apart from the int
     * keys of setKeyOpenBill, except the note key both methods share. The table id goes to
     * "tableId" and the display name to "tableName".
     */
    public void setKeyTableOrderBill(String billName, String phone, String billDate, String billTime,
                                     String billNote,String paxCount,String billTable,String billTableName){
        editor.putString(KEY_OPEN_NAMES,billName);
        editor.putString(KEY_OPEN_PHONE,phone);
        editor.putString(KEY_OPEN_DATE,billDate);
        editor.putString(KEY_OPEN_TIME,billTime);
        editor.putString(KEY_OPEN_NOTES,billNote);
        editor.putString(KEY_OPEN_PAX_TABLE,paxCount);
        editor.putString(KEY_OPEN_TABLE_ID,billTable);
        editor.putString(KEY_OPEN_TABLE_NAME,billTableName);
        editor.commit();
    }

    /**
     * Builds a fresh map keyed by the same key strings the setter used, for example
     * data.get(KEY_OPEN_PHONE). Any field never stored comes back as an empty string, not null.
     */
    public HashMap<String,String> getKeyTableOrderBill(){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put(KEY_OPEN_NAMES, pref.getString(KEY_OPEN_NAMES,""));
        data.put(KEY_OPEN_PHONE, pref.getString(KEY_OPEN_PHONE,""));
        data.put(KEY_OPEN_DATE, pref.getString(KEY_OPEN_DATE,""));
        data.put(KEY_OPEN_TIME, pref.getString(KEY_OPEN_TIME,""));
        data.put(KEY_OPEN_NOTES, pref.getString(KEY_OPEN_NOTES,""));
        data.put(KEY_OPEN_PAX_TABLE, pref.getString(KEY_OPEN_PAX_TABLE,""));
        data.put(KEY_OPEN_TABLE_ID, pref.getString(KEY_OPEN_TABLE_ID,""));
        data.put(KEY_OPEN_TABLE_NAME, pref.getString(KEY_OPEN_TABLE_NAME,""));
        return data;
    }

    /**
     * Returns 0 until setKeyOpenBill has stored a bill id.
     */
    public int getBillId(){
        return pref.getInt(KEY_OPEN_BILL_ID,0);
    }

    public int getOpenPax(){
        return pref.getInt(KEY_OPEN_PAX,0);
    }

    public int getTableNo(){
        return pref.getInt(KEY_OPEN_TABLE_NO,0);
    }

    public String getNotes(){
        return pref.getString(KEY_OPEN_NOTES,"");
    }

    public void setKeyReceiptMobey(String value){
        editor.putString(KEY_RECEIPT_MOBEY,value);
        editor.commit();
    }

    public void setKeyLogOther (boolean value){
        editor.putBoolean(KEY_LOG_OTHER,value);
        editor.commit();
    }

    /**
     * Name and address are committed together, so a reader never sees the name from one call with
     * the address from another.
     */
    public void setKeyPrinterDefault(String name, String address){
        editor.putString(KEY_PRINTER_DEFAULT_NAME,name);
        editor.putString(KEY_PRINTER_DEFAULT_ADDR,address);
        editor.commit();
    }

    public String getKeyPrinterDefaultName(){
        return pref.getString(KEY_PRINTER_DEFAULT_NAME,"");
    }

    public String getKeyPrinterDefaultAddr(){
        return pref.getString(KEY_PRINTER_DEFAULT_ADDR,"");
    }

    /**
     * Defaults to false; logout also writes false here.
     */
    public boolean getLogOther(){
        return pref.getBoolean(KEY_LOG_OTHER,false);
    }

    public void setKeyIsShowedPicker(boolean value){
        editor.putBoolean(KEY_SHOWED_PICKER,value);
        editor.commit();
    }

    public boolean getKeyIsShowedPicker(){
        return pref.getBoolean(KEY_SHOWED_PICKER,false);
    }

    public void setKeyAfterLogin(boolean value){
        editor.putBoolean(KEY_AFTER_LOGIN,value);
        editor.commit();
    }

    public boolean getKeyAfterLogin(){
        return pref.getBoolean(KEY_AFTER_LOGIN,false);
    }

    public void setKeyUpdatedProfilePicture(String value){
        editor.putString(KEY_UPDATED_PROFILE_PICTURE,value);
        editor.commit();
    }

    public String getKeyUpdatedProfilePicture(){
        return pref.getString(KEY_UPDATED_PROFILE_PICTURE, "");
    }

    /**
     * Backs the "printItem" switch; getPrinterFunction returns false until it is set.
     */
    public void setPrinterFunction(boolean b){
        editor.putBoolean(KEY_SWITCH_PRINT_ITEM,b);
        editor.commit();
    }
    public boolean getPrinterFunction(){
        return pref.getBoolean(KEY_SWITCH_PRINT_ITEM,false);
    }

    public void setLastLogin(String value){
        editor.putString(KEY_LAST_LOGIN, value);
        editor.commit();
    }

    /**
     * Defaults to the string "0", not an empty string, when no last login was stored.
     */
    public String getLastLogin(){
        return pref.getString(KEY_LAST_LOGIN, "0");
    }

    /**
     * Both ints are written in one commit; each getter returns 0 when unset.
     */
    public void setKeyBiayaAdmin(int biayaAdmin,int minTransfer){
        editor.putInt(KEY_BIAYA_ADMIN, biayaAdmin);
        editor.putInt(KEY_MIN_TRANSFER, minTransfer);
        editor.commit();
    }

    public int getBiayaAdmin(){
        return pref.getInt(KEY_BIAYA_ADMIN, 0);
    }

    public int getMinTransfer(){
        return pref.getInt(KEY_MIN_TRANSFER, 0);
    }

    /**
     * Stored as an int under the "Outstanding Balance" key, so the balance is limited to the int
     * range.
     */
    public void setKeyOutstandingBalance(int balance){
        editor.putInt(KEY_OUTSTANDING_BALANCE, balance);
        editor.commit();
    }

    public int getOutstandingBalance(){
        return pref.getInt(KEY_OUTSTANDING_BALANCE, 0);
    }

    /**
     * logout writes 0 back here, which is also what getChooseStoreID returns when the key is
     * absent.
     */
    public void setChooseStoreId (int storeId){
        editor.putInt(KEY_CHOOSE_STORE_ID, storeId);
        editor.commit();
    }

    public int getChooseStoreID(){
        return pref.getInt(KEY_CHOOSE_STORE_ID, 0);
    }

    /**
     * Stored as a long; getTableTimerId returns 0 when unset.
     */
    public void setTableTimerId(long timerId){
        editor.putLong(KEY_TABLE_TIMER_ID, timerId);
        editor.commit();
    }
    /**
     * Stored as an int under the "onlineOrderPrice" key.
     */
    public void setOnlineOrderPrice(int price) {
        editor.putInt(KEY_MPRET, price);
        editor.commit();
    }
    public int getOnlineOrderPrice(){
        return pref.getInt(KEY_MPRET,0);
    }

    public long getTableTimerId(){
        return pref.getLong(KEY_TABLE_TIMER_ID, 0);
    }

    public void setCardId(String cardId){
        editor.putString(KEY_CARD_ID, cardId);
        editor.commit();
    }

    public String getCardId(){
        return pref.getString(KEY_CARD_ID, "");
    }

    /**
     * logout writes false here, so the skip choice lasts only until the next logout.
     */
    public void setSkipUpdate(boolean value){
        editor.putBoolean(SKIP_UPDATE, value);
        editor.commit();
    }

    public boolean getSkipUpdate(){
        return pref.getBoolean(SKIP_UPDATE, false);
    }

    public void setKeyTopic(String topic){
        editor.putString(KEY_TOPIC, topic);
        editor.commit();
    }

    public String getTopic(){
        return pref.getString(KEY_TOPIC, "");
    }

    public void setHeaderId(String HeaderId){
        editor.putString(KEY_HEADER_ID, HeaderId);
        editor.commit();
    }

    public String getHeaderId(){
        return pref.getString(KEY_HEADER_ID, "");
    }

    /**
     * The Tamp* setters each write one string and commit. These keys are read here only through
     * getData, which returns them as strings.
     */
    public void setTampStore(String tampStoreId){
        editor.putString(KEY_TAMP_STORE_ID, tampStoreId);
        editor.commit();
    }

    public void setTampSPV(String tampSPVId){
        editor.putString(KEY_TAMP_SPV_ID, tampSPVId);
        editor.commit();
    }

    public void setTampPayment(String tampPayment){
        editor.putString(KEY_TAMP_PAYMENT, tampPayment);
        editor.commit();
    }

    public void setTampProduct(String tampProductId){
        editor.putString(KEY_TAMP_PRODUCT_ID, tampProductId);
        editor.commit();
    }

    /**
     * Reads the int "storeId" key, not the string store id returned by getKeyNewStoreId.
     */
    public int getKeyStoreId(){
        return pref.getInt(KEY_STORE_ID_NEW,0);
    }

    public void setKeyStoreId(int storeId){
        editor.putInt(KEY_STORE_ID_NEW,storeId);
        editor.commit();
    }

    /**
     * Always writes true; getInit returns false until this has run once on the device.
     */
    public void setInit(){
        editor.putBoolean(IS_INIT, true);
        editor.commit();
    }

    public boolean getInit(){
        return pref.getBoolean(IS_INIT,false);
    }


    public void setTransactionCode(String UTransactionCode){
        editor.putString(KEY_TRANSACTION_CODE, UTransactionCode);
        editor.commit();
    }

    public void setURLQRCode(String URLQRCode){
        editor.putString(KEY_URL_QRCODE, URLQRCode);
        editor.commit();
    }
    /**
     * The same int key is also set by setKeyUserInfo, so the later of the two calls decides the
     * shift id.
     */
    public void setKeyShift(int shiftId){
        editor.putInt(KEY_NEW_SHIFTID,shiftId);
        editor.commit();
    }
    /**
     * Stores a string, not a boolean, under "isLogin".
     */
    public void setIsLogin(String isLogin){
        editor.putString(KEY_FROM_LOGIN, isLogin);
        editor.commit();
    }
    public int getKeyShift(){
        return pref.getInt(KEY_NEW_SHIFTID,0);
    }

    public int getKeyNewUserStatus(){
        return pref.getInt(KEY_NEW_USER_STATUS, 0);
    }
    public void setKeyNewUserStatus(int value){
        editor.putInt(KEY_NEW_USER_STATUS, value);
        editor.commit();
    }

    public void setRegNum(String regNum){
        editor.putString(KEY_REGNUM, regNum);
        editor.commit();
    }

    public void setKeyPrinter(String data){
        editor.putString(KEY_PRINTER, data);
        editor.commit();
    }
    public String getPrinter(){
        return pref.getString(KEY_PRINTER, "");
    }

    /**
     * Reset to false by logout.
     */
    public void setKeySubscribe(boolean value){
        editor.putBoolean(KEY_SUBSCRIBE, value);
        editor.commit();
    }

    public boolean getKeySubscribe(){
        return pref.getBoolean(KEY_SUBSCRIBE, false);
    }

    /**
     * Boolean open-shift flag. Unlike the Z-day, logout does not touch it.
     */
    public void setKeyOpenShift(boolean open){
        editor.putBoolean(KEY_OPEN_SHIFT, open);
        editor.commit();
    }

    public boolean getOpenShift(){
        return pref.getBoolean(KEY_OPEN_SHIFT, false);
    }

    /**
     * Same key that setKeyUserInfo writes as startShift; getKeyTimeOpenShift reads it back with an
     * empty-string default.
     */
    public void setTimeOpenShift (String startShift){
        editor.putString(KEY_NEW_STARTSHIFT, startShift);
        editor.commit();
    }

    public String getKeyPhoneOtp(){
        return pref.getString(KEY_PHONE_OTP,"");
    }

    public void setKeyPhoneOtp(String value){
        editor.putString(KEY_PHONE_OTP,value);
        editor.commit();
    }

    public String getKeyTimeOpenShift(){
        return pref.getString(KEY_NEW_STARTSHIFT, "");
    }

    public void setKeyPrinterSetting(String setting) {
        editor.putString(KEY_PRINTER_SETTING, setting);
        editor.commit();
    }

    /**
     * The default "bluetooth" is returned only when nothing was stored under the "Bluetooth" key.
     */
    public String getKeyPrinterSetting(){
        return pref.getString(KEY_PRINTER_SETTING, "bluetooth");
    }

    public void setKeyLanguageSetting(String setting) {
        editor.putString(KEY_LANGUAGE_SETTING, setting);
        editor.commit();
    }

    /**
     * Falls back to "in" when no language was stored.
     */
    public String getKeyLanguageSetting(){
        return pref.getString(KEY_LANGUAGE_SETTING, "in");
    }

    /**
     * The tax-enable flag is a string; getKeyTaxSetting reads it with a default of "0".
     */
    public void setKeyTaxEnable(String taxSetting){
        editor.putString(KEY_TAX_ENABLE, taxSetting);
        editor.commit();
    }

    public void setKeyHaveTax(boolean value){
        editor.putBoolean(KEY_HAVE_TAX, value);
        editor.commit();
    }

    public boolean isHaveTax(){
        return pref.getBoolean(KEY_HAVE_TAX, false);
    }

    /**
     * Name and value are stored as strings in one commit and read back by getKeyTaxSettingName and
     * getKeyTaxSettingValue.
     */
    public void setKeyTaxSetting(String taxName, String taxValue){
        editor.putString(KEY_TAX_NAME, taxName);
        editor.putString(KEY_TAX_VALUE, taxValue);
        editor.commit();
    }

    /**
     * Returns "0" only when the key is absent. After clearKeyTax it returns an empty string,
     * because clearing writes "" instead of removing the key.
     */
    public String getKeyTaxSetting(){
        return pref.getString(KEY_TAX_ENABLE, "0");
    }

    public String getKeyTaxSettingName(){
        return pref.getString(KEY_TAX_NAME, "");
    }

    public String getKeyTaxSettingValue(){
        return pref.getString(KEY_TAX_VALUE, "");
    }

    /**
     * Defaults to 71 until createStoreInfo stores a batch number. logout adds one each time, so
     * the first logout on a fresh install stores 72.
     */
    public int getKeyOvoBatchno(){
        return pref.getInt(KEY_OVO_BATCHNO,71);
    }

    public void setStatus(int value){
        editor.putInt(KEY_STATUS, value);
        editor.commit();
    }

    public int getStatus(){
        return pref.getInt(KEY_STATUS, 0);
    }

    /**
     * Set by setKeyEvent and zeroed by clearKeyEvent.
     */
    public int getKeyStatusEvent(){
        return pref.getInt(KEY_EVENT_STATUS, 0);
    }

    /**
     * Writes the same key as setKeyPassword, so either call replaces the password that
     * getKeyPassword returns.
     */
    public void setNewKeyPassword(String password){
        editor.putString(KEY_NEW_USER_PASSWORD, password);
        editor.commit();
    }

    /**
     * Stores all eight OVO settings as strings in one commit. The batchNo argument goes to the
     * string "OvoBatchNo" key, so it does not change the int counter returned by getKeyOvoBatchno.
     */
    public void setConfigurationOVO(String appID, String merchantID, String secretKey, String mID,
                                    String storeCode, String tID, String batchNo, String refNo){
        editor.putString(KEY_APPID_OVO, appID);
        editor.putString(KEY_MERCHANTID_OVO, merchantID);
        editor.putString(KEY_SECRET_OVO, secretKey);
        editor.putString(KEY_MID_OVO, mID);
        editor.putString(KEY_STORECODE_OVO, storeCode);
        editor.putString(KEY_TID_OVO, tID);
        editor.putString(KEY_BATCHNO_OVO, batchNo);
        editor.putString(KEY_REFNO_OVO, refNo);
        editor.commit();
    }

    /**
     * Updates only the string batch entry; the int counter read by getKeyOvoBatchno stays as it
     * was.
     */
    public void setBatchNoOVO(String bacthNo){
        editor.putString(KEY_BATCHNO_OVO, bacthNo);
        editor.commit();
    }

    public void setKeyFirebase(String firebase){
        editor.putString(KEY_FIREBASE, firebase);
        editor.commit();
    }

    public String getFirebaseToken(){
        return pref.getString(KEY_FIREBASE, "");
    }
    /**
     * Role id and role name are committed together; getUserDetails returns both.
     */
    public void setKeyNewUserRole(String userRole, String roleName){
        editor.putString(KEY_NEW_USER_ROLE, userRole);
        editor.putString(KEY_NEW_USER_ROLE_NAME, roleName);
        editor.commit();
    }

    /**
     * Code, time and amount are all strings, written in one commit.
     */
    public void setLastTrx(String trx_code, String trx_time, String trx_amount){
        editor.putString(KEY_TRX_CODE, trx_code);
        editor.putString(KEY_TRX_TIME, trx_time);
        editor.putString(KEY_TRX_AMOUNT, trx_amount);
        editor.commit();
    }

    /**
     * Returns six entries keyed by their preference key names, for example
     * user.get(KEY_NEW_EMAIL). Values never stored come back as empty strings, so callers need no
     * null check for these keys.
     */
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_NEW_FULLNAME, pref.getString(KEY_NEW_FULLNAME, ""));
        user.put(KEY_NEW_USER_CODE, pref.getString(KEY_NEW_USER_CODE, ""));
        user.put(KEY_NEW_USER_ROLE_NAME, pref.getString(KEY_NEW_USER_ROLE_NAME, ""));
        user.put(KEY_NEW_USER_ROLE, pref.getString(KEY_NEW_USER_ROLE, ""));
        user.put(KEY_NEW_EMAIL, pref.getString(KEY_NEW_EMAIL, ""));
        user.put(KEY_LOGIN_CODE, pref.getString(KEY_LOGIN_CODE, ""));
        return user;
    }

    /**
     * Same value getUserDetails returns under KEY_NEW_USER_ROLE, read directly.
     */
    public String getKeyNewUserRole(){
        return pref.getString(KEY_NEW_USER_ROLE, "");
    }

    /**
     * Returns a new map with address, full name, phone, email and city, each an empty string when
     * unset.
     */
    public HashMap<String, String> getUser(){
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_NEW_ADDRESS, pref.getString(KEY_NEW_ADDRESS, ""));
        user.put(KEY_NEW_FULLNAME, pref.getString(KEY_NEW_FULLNAME, ""));
        user.put(KEY_NEW_PHONE, pref.getString(KEY_NEW_PHONE, ""));
        user.put(KEY_NEW_EMAIL, pref.getString(KEY_NEW_EMAIL, ""));
        user.put(KEY_NEW_CITY, pref.getString(KEY_NEW_CITY, ""));
        return user;
    }

    public String getOVOID(){
        return pref.getString(KEY_OVO_ID,"");
    }

    public void setOVOID(String value) {
        editor.putString(KEY_OVO_ID, value);
        editor.commit();
    }

    /**
     * Writes thirteen values in a single commit, so readers never see half of a login. It also
     * overwrites the Z-day, shift start and shift id that setKeyZday, setTimeOpenShift and
     * setKeyShift manage; logout parses the Z-day with Integer.valueOf, so zDay should be decimal
     * digits.
     */
    public void setKeyUserInfo(String loginCode, String userCode, String userId, String fullName, String address, String city, String phone, String email, String token, String zDay, String startShift, int shiftId, int status){
        editor.putString(KEY_NEW_USER_CODE, userCode);
        editor.putString(KEY_NEW_USER_ID, userId);
        editor.putString(KEY_NEW_FULLNAME, fullName);
        editor.putString(KEY_NEW_ADDRESS, address);
        editor.putString(KEY_NEW_CITY, city);
        editor.putString(KEY_NEW_PHONE, phone);
        editor.putString(KEY_NEW_EMAIL, email);
        editor.putString(KEY_NEW_TOKEN, token);
        editor.putString(KEY_NEW_ZDAY, zDay);
        editor.putString(KEY_NEW_STARTSHIFT, startShift);
        editor.putInt(KEY_NEW_SHIFTID, shiftId);
        editor.putString(KEY_LOGIN_CODE, loginCode);
        editor.putInt(KEY_NEW_USER_STATUS, status);
        editor.commit();
    }

    /**
     * Overwrites the profile fields set by setKeyUserInfo, and the image that setKeyOwnerMerchant
     * also writes; the last commit decides the stored image.
     */
    public void setKeyUserInfo2(String Fullname, String Address, String City, String Phone, String Email, String Image){
        editor.putString(KEY_NEW_FULLNAME, Fullname);
        editor.putString(KEY_NEW_ADDRESS, Address);
        editor.putString(KEY_NEW_CITY, City);
        editor.putString(KEY_NEW_PHONE, Phone);
        editor.putString(KEY_NEW_EMAIL, Email);
        editor.putString(KEY_NEW_IMAGE, Image);
        editor.commit();
    }

    /**
     * Writes the four KTP and NPWP values together. It is the only setter here that stores a
     * caller-given NPWP image.
     */
    public void setKeyUserInfo3(String KTPNo,String NPWPNo,String KTPImage,String NPWPImage){
        editor.putString(KEY_KTP_NUMBER, KTPNo);
        editor.putString(KEY_NPWP_NUMBER, NPWPNo);
        editor.putString(KEY_KTP_IMAGE, KTPImage);
        editor.putString(KEY_NPWP_IMAGE, NPWPImage);
        editor.commit();
    }

    /**
     * Each argument goes to its own key, so the order of the put calls does not matter.
     * getLimitCashier defaults to 2, while getData on these keys defaults to 1.
     */
    public void setMerchantLimit(int limitSKU, int limitStore, int limitCashier, int limitPromo, int limitEvent){
        editor.putInt(KEY_LIMIT_SKU,limitSKU);
        editor.putInt(KEY_LIMIT_CASHIER,limitCashier);
        editor.putInt(KEY_LIMIT_EVENT,limitEvent);
        editor.putInt(KEY_LIMIT_PROMO,limitPromo);
        editor.putInt(KEY_LIMIT_STORE,limitStore);
        editor.commit();
    }
    /**
     * Returns an empty string when unset, while logout reads the same key with "000" as its
     * fallback.
     */
    public String getKeyZday() {
        return pref.getString(KEY_NEW_ZDAY, "");
    }
    /**
     * logout parses this value as an int, then stores the next value zero-padded to three digits.
     */
    public void setKeyZday(String zDay){
        editor.putString(KEY_NEW_ZDAY,zDay);
        editor.commit();
    }
    public String getKeyNewUserCode(){
        return pref.getString(KEY_NEW_USER_CODE, "");
    }

    public String getKeyNewUserToken() {
        return pref.getString(KEY_NEW_TOKEN, "");
    }
    /**
     * Takes no argument and always stores Constant.baseTokenSync as the token.
     */
    public void setKeyNewUserToken(){
        editor.putString(KEY_NEW_TOKEN,Constant.baseTokenSync);
        editor.commit();
    }
    public String getKeyNewUserId(){
        return pref.getString(KEY_NEW_USER_ID, "");
    }

    /**
     * Stores merchant, store, OVO, KTP and NPWP fields in one commit. The store id goes to the
     * string "NewStoreId" key that setKeyInfo also writes, and the image goes to the key
     * setKeyUserInfo2 writes.
     */
    public void setKeyOwnerMerchant(String mID, String mCode, String mName, String desc, String img, String start, String end,
                                    String payID, String op_day, String storeID, String ovoID, String ktpNo, String npwpNo, String ktpImage, String merchantVA){
        editor.putString(KEY_NEW_MERCHANT_ID, mID);
        editor.putString(KEY_NEW_MERCHANT_CODE, mCode);
        editor.putString(KEY_NEW_MERCHANT_NAME, mName);
        editor.putString(KEY_NEW_DESCRIPTION, desc);
        editor.putString(KEY_NEW_IMAGE, img);
        editor.putString(KEY_NEW_START, start);
        editor.putString(KEY_NEW_END, end);
        editor.putString(KEY_NEW_PAYMENT_TYPE, payID);
        editor.putString(KEY_NEW_OPERATION_DAY, op_day);
        editor.putString(KEY_NEW_STORE_ID, storeID);
        editor.putString(KEY_OVO_ID, ovoID);
        editor.putString(KEY_KTP_NUMBER, ktpNo);
        editor.putString(KEY_NPWP_NUMBER, npwpNo);
        editor.putString(KEY_KTP_IMAGE, ktpImage);
        // The NPWP image is always stored as an empty string here, whatever the caller holds; only
        // setKeyUserInfo3 stores a real NPWP image.
        editor.putString(KEY_NPWP_IMAGE, "");
        editor.putString(KEY_MERCHANT_VA, merchantVA);
        editor.commit();
    }

    public void setKeyNewOperationDay(String value){
        editor.putString(KEY_NEW_OPERATION_DAY, value);
        editor.commit();
    }

    public String getOperationDay(){
        return pref.getString(KEY_NEW_OPERATION_DAY, "");
    }

    /**
     * All four bank fields are strings written together in one commit.
     */
    public void setBankMerchant(String name, String accNo, String bankName, String bankCode){
        editor.putString(KEY_BANK_ACC_NAME, name);
        editor.putString(KEY_BANK_ACC_NO, accNo);
        editor.putString(KEY_BANK_NAME, bankName);
        editor.putString(KEY_BANK_CODE, bankCode);
        editor.commit();
    }

    public String getKTPImage(){
        return pref.getString(KEY_KTP_IMAGE, "");
    }
    /**
     * Returns "0", not an empty string, when no KTP number is stored; getNPWPNo behaves the same.
     */
    public String getKTPNo(){
        return pref.getString(KEY_KTP_NUMBER, "0");
    }
    public String getNPWPImage(){
        return pref.getString(KEY_NPWP_IMAGE, "");
    }
    public String getNPWPNo(){
        return pref.getString(KEY_NPWP_NUMBER, "0");
    }

    /**
     * Resets by writing values, not removing keys. The ids become "0" and the KTP and NPWP numbers
     * become "0", matching their getter defaults. The NPWP image, merchant VA, bank fields and
     * store name are not reset here.
     */
    public void clearOwnerMerchant(){
        editor.putString(KEY_NEW_MERCHANT_ID, "0");
        editor.putString(KEY_NEW_MERCHANT_CODE, "");
        editor.putString(KEY_NEW_MERCHANT_NAME, "");
        editor.putString(KEY_NEW_DESCRIPTION, "");
        editor.putString(KEY_NEW_IMAGE, "");
        editor.putString(KEY_NEW_START, "");
        editor.putString(KEY_NEW_END, "");
        editor.putString(KEY_NEW_PAYMENT_TYPE, "");
        editor.putString(KEY_NEW_OPERATION_DAY, "");
        editor.putString(KEY_NEW_STORE_ID, "0");
        editor.putString(KEY_OVO_ID, "");
        editor.putString(KEY_KTP_IMAGE, "");
        editor.putString(KEY_KTP_NUMBER, "0");
        editor.putString(KEY_NPWP_NUMBER, "0");
        editor.commit();
    }

    /**
     * Returns "0" when unset. hasMerchant reads the same key but treats only an empty string or an
     * absent key as no merchant.
     */
    public String getKeyNewMerchantId() {
        return pref.getString(KEY_NEW_MERCHANT_ID, "0");
    }

    /**
     * The userId argument is not stored. Store id and merchant id go to the same keys
     * setKeyOwnerMerchant and clearOwnerMerchant use, so these calls overwrite each other.
     */
    public void setKeyInfo(String storId, String storName, String address, String city, String phone, String merchantId, String userId){
        editor.putString(KEY_NEW_STORE_ID, storId);
        editor.putString(KEY_NEW_STORE_NAME, storName);
        editor.putString(KEY_NEW_INFO_ADDRESS, address);
        editor.putString(KEY_NEW_INFO_CITY, city);
        editor.putString(KEY_NEW_INFO_PHONE, phone);
        editor.putString(KEY_NEW_MERCHANT_ID, merchantId);
        editor.commit();
    }

    public String getStorePhone(){
        return pref.getString(KEY_NEW_INFO_PHONE, "");
    }

    /**
     * Writes "0" for both ids and empty strings for the rest, matching the defaults
     * getKeyNewStoreId and getKeyNewMerchantId return when a key is absent.
     */
    public void clearStoreInfo(){
        editor.putString(KEY_NEW_STORE_ID, "0");
        editor.putString(KEY_NEW_STORE_NAME, "");
        editor.putString(KEY_NEW_INFO_ADDRESS, "");
        editor.putString(KEY_NEW_INFO_CITY, "");
        editor.putString(KEY_NEW_INFO_PHONE, "");
        editor.putString(KEY_NEW_MERCHANT_ID, "0");
        editor.commit();
    }


    /**
     * Changes only the event printer name, leaving the other event fields as setKeyEvent stored
     * them.
     */
    public void setKeyEventPrinter(String printName){
        editor.putString(KEY_EVENT_PRINTER,printName);
        editor.commit();
    }

    /**
     * Ids, status and tenant are ints; the other fields are strings. All ten are written in one
     * commit.
     */
    public void setKeyEvent(int eventID, String eventName, String eventAddress, String eventCity, String eventType, String eventImg
            , int status, String transaction, String printer, int tenant){
        editor.putInt(KEY_EVENT_ID,eventID);
        editor.putString(KEY_EVENT_NAME,eventName);
        editor.putString(KEY_EVENT_ADDR,eventAddress);
        editor.putString(KEY_EVENT_CITY,eventCity);
        editor.putString(KEY_EVENT_PAYMENT,eventType);
        editor.putString(KEY_EVENT_IMG,eventImg);
        editor.putInt(KEY_EVENT_STATUS,status);
        editor.putString(KEY_EVENT_TRANSACTION,transaction);
        editor.putString(KEY_EVENT_PRINTER,printer);
        editor.putInt(KEY_EVENT_TENANT,tenant);
        editor.commit();
    }

    /**
     * Writes zero or an empty string for every field setKeyEvent sets, so event getters return the
     * same values as on a fresh install.
     */
    public void clearKeyEvent() {
        editor.putInt(KEY_EVENT_ID,0);
        editor.putString(KEY_EVENT_NAME,"");
        editor.putString(KEY_EVENT_ADDR,"");
        editor.putString(KEY_EVENT_CITY,"");
        editor.putString(KEY_EVENT_PAYMENT,"");
        editor.putString(KEY_EVENT_IMG,"");
        editor.putInt(KEY_EVENT_STATUS,0);
        editor.putString(KEY_EVENT_TRANSACTION,"");
        editor.putString(KEY_EVENT_PRINTER,"");
        editor.putInt(KEY_EVENT_TENANT,0);
        editor.commit();
    }

    /**
     * Stores "" for the tax flag rather than "0", so getKeyTaxSetting returns "" afterwards;
     * isHaveTax returns false.
     */
    public void clearKeyTax(){
        editor.putString(KEY_TAX_ENABLE,"");
        editor.putString(KEY_TAX_NAME,"");
        editor.putString(KEY_TAX_VALUE,"");
        editor.putBoolean(KEY_HAVE_TAX,false);
        editor.commit();
    }

    public int getKeyEventId(){
        return pref.getInt(KEY_EVENT_ID,0);
    }

    public int getKeyTenantManage(){
        return pref.getInt(KEY_EVENT_TENANT,0);
    }

    public String getKeyEventTransaction(){
        return pref.getString(KEY_EVENT_TRANSACTION,"");
    }

    public String getKeyNewMerchantName(){
        return pref.getString(KEY_NEW_MERCHANT_NAME, "");
    }
    /**
     * Returns the string "0" when no store was stored; this is a separate value from the int
     * getKeyStoreId.
     */
    public String getKeyNewStoreId() {
        return pref.getString(KEY_NEW_STORE_ID, "0");
    }

    public void setKeyIsPasswordStd(boolean value) {
        editor.putBoolean(KEY_IS_PASSWORD_STD, value);
        editor.commit();
    }
    /**
     * Defaults to true, so a device that never stored this flag reports the standard password as
     * in use.
     */
    public boolean getKeyIsPasswordStd(){
        return pref.getBoolean(KEY_IS_PASSWORD_STD, true);
    }

    public void setKeyForceLogout(int value){
        editor.putInt(KEY_FORCE_LOGOUT,value);
        editor.commit();
    }

    /**
     * Returns Constant.NO_FORCE when unset; logout writes the same value back.
     */
    public int getKeyForceLogout(){
        return pref.getInt(KEY_FORCE_LOGOUT, Constant.NO_FORCE);
    }

    public void setAppVersion(String version){
        editor.putString(APP_VERSION, version);
        editor.commit();
    }

    public String getAppVersion(){
        return pref.getString(APP_VERSION, "");
    }

    public void setKeyPassword(String password){
        editor.putString(KEY_NEW_USER_PASSWORD, password);
        editor.commit();
    }

    public String getKeyPassword() {
        return pref.getString(KEY_NEW_USER_PASSWORD, "");
    }

    /**
     * Sets the transaction counter and the Z-day together. The Z-day should be decimal digits,
     * because logout parses it.
     */
    public void initTemp(String ZDay,int trx){
        editor.putInt(KEY_TRX, trx);
        editor.putString(KEY_NEW_ZDAY, ZDay);
        editor.commit();
    }
    /**
     * Seeds the registration number, the Z-day and the int OVO batch counter that logout later
     * raises by one.
     */
    public void createStoreInfo(String regNum, String ZDay,int ovoBatch){
        editor.putString(KEY_REGNUM, regNum);
        editor.putString(KEY_NEW_ZDAY, ZDay);
        editor.putInt(KEY_OVO_BATCHNO, ovoBatch);
        editor.commit();
    }

    // Counters are ints, limits default to 1, everything else is a string
    public Object getData(String key){
        // These three keys hold ints, so they are read with getInt and boxed as Integer, with 0
        // when absent. The checks use literal strings equal to the KEY_TRX, KEY_CUSTOMER_ID and
        // KEY_IS_EDIT values.
        if (key.equals("trx_no") || key.equals("cust_id") || key.equals("isEdit")) return pref.getInt(key, 0);
        else if (key.contains("limit") || key.contains("Limit")) return pref.getInt(key, 1);
        else return pref.getString(key, "");
    }

    public void setKeyIsEdit(int i){
        editor.putInt(KEY_IS_EDIT,i);
        editor.commit();
    }

    /**
     * Name and id are committed together; setKeyCustomerId can later change the id alone.
     */
    public void setKeyCustomer(String customer,int id){
        editor.putString(KEY_CUSTOMER,customer);
        editor.putInt(KEY_CUSTOMER_ID,id);
        editor.commit();
    }

    public void setKeyCustomerId(int id){
        editor.putInt(KEY_CUSTOMER_ID, id);
        editor.commit();
    }

    public int getKeyCustomerId(){
        return pref.getInt(KEY_CUSTOMER_ID, 0);
    }

    public String getKeyCustomerName(){
        return pref.getString(KEY_CUSTOMER, "");
    }

    /**
     * Defaults to 2 here, although getData(KEY_LIMIT_CASHIER) returns 1 for the same absent key.
     */
    public int getLimitCashier() {
        return pref.getInt(KEY_LIMIT_CASHIER, 2);
    }

    /**
     * The flag is written as a boolean, which is the type getIsUnikas expects.
     */
    public void setUnikas(boolean isUnikas, String merchantCode, String posCode, String storeCode, String QRCode) {
        editor.putBoolean(KEY_IS_UNIKAS, isUnikas);
        editor.putString(KEY_MERCHANT_CODE, merchantCode);
        editor.putString(KEY_POS_CODE, posCode);
        editor.putString(KEY_STORE_CODE, storeCode);
        editor.putString(KEY_QR_CODE, QRCode);
        editor.commit();
    }

    // A value stored as String is replaced by a boolean before reading
    public boolean getIsUnikas(){
        // getAll exposes the raw stored type. If a String sits under the key, it is overwritten
        // with false and committed first, because getBoolean would otherwise throw
        // ClassCastException. An absent key gives null, which is not a String, so it skips this
        // step.
        if(pref.getAll().get(KEY_IS_UNIKAS) instanceof String){
            pref.edit().remove(KEY_IS_UNIKAS);
            editor.putBoolean(KEY_IS_UNIKAS, false);
            editor.commit();
        }
        // Reached with either no entry or a boolean entry, so the read cannot hit a type mismatch;
        // an absent key gives false.
        return pref.getBoolean(KEY_IS_UNIKAS, false);
    }

    public String getUniMerchantCode(){
        return pref.getString(KEY_MERCHANT_CODE, "");
    }
    public String getUniPOSCode(){
        return pref.getString(KEY_POS_CODE, "");
    }
    public String getUniStoreCode(){
        return pref.getString(KEY_STORE_CODE, "");
    }

    /**
     * True for any stored merchant id that is not empty, including the "0" that clearOwnerMerchant
     * and clearStoreInfo write. False only when the key is absent or holds "".
     */
    public boolean hasMerchant(){
        return !pref.getString(KEY_NEW_MERCHANT_ID, "").equals("");
    }

    public void setLastUpdate(String value){
        editor.putString(KEY_LASTUPDATE, value);
        editor.commit();
    }

    public void setKeyOvoTrxId(String id){
        editor.putString(KEY_OVO_TRX_ID, id);
        editor.commit();
    }

    public String getKeyOVOReferenceNo(){
        return pref.getString(KEY_OVO_REFERENCE_NO, "");
    }
    public void setKeyOvoReferenceNo(String value){
        editor.putString(KEY_OVO_REFERENCE_NO, value);
        editor.commit();
    }

    public String getKeyOvoApprId(){
        return pref.getString(KEY_OVO_APPR_ID, "");
    }
    public void setKeyOvoApprId(String value){
        editor.putString(KEY_OVO_APPR_ID, value);
        editor.commit();
    }

    public String getKeyOvoAcc(){
        return pref.getString(KEY_OVO_ACC, "");
    }
    public void setKeyOvoAcc(String value){
        editor.putString(KEY_OVO_ACC, value);
        editor.commit();
    }

    public String getKeyOvoTrxId(){
        return pref.getString(KEY_OVO_TRX_ID, "");
    }

    public void setKeyOvoQr(String value){
        editor.putString(KEY_OVO_QR, value);
        editor.commit();
    }

    public String getKeyOvoQr(){
        return pref.getString(KEY_OVO_QR, "");
    }

    public void setKeyInvoice(String invoice){
        editor.putString(KEY_INVOICE, invoice);
        editor.commit();
    }
    public String getKeyInvoice(){
        return pref.getString(KEY_INVOICE, "");
    }

    public void setKeyInvoice2(String invoice){
        editor.putString(KEY_INVOICE2, invoice);
        editor.commit();
    }
    public String getKeyInvoice2(){
        return pref.getString(KEY_INVOICE2, "");
    }

    public String getLastUpdate(){
        return pref.getString(KEY_LASTUPDATE, "");
    }

    /**
     * Overwrites the transaction counter that getData("trx_no") reads; initTemp and logout write
     * the same key.
     */
    public void createKeyTrx(int trx){
        editor.putInt(KEY_TRX, trx);
        editor.commit();
    }

    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Sets the flag isLoggedIn reads; logout writes false and clearCashierClerk removes it.
     */
    public void login(){
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    public void setKeyTutorial(boolean value){
        editor.putBoolean(KEY_TUTORIAL, value);
        editor.commit();
    }

    public boolean getKeyTutorial(){
        return pref.getBoolean(KEY_TUTORIAL, false);
    }

    /**
     * Resets the login, update, subscription, store-choice and log flags, then moves the Z-day and
     * batch counter on by one. Everything is staged on the shared editor and written in one commit
     * at the end.
     */
    public void logout(){
        editor.putBoolean(IS_LOGIN, false);
        editor.putBoolean(SKIP_UPDATE, false);
        editor.putBoolean(KEY_SUBSCRIBE, false);
        editor.putString(KEY_LASTUPDATE, "");
        editor.putInt(KEY_CHOOSE_STORE_ID, 0);
        editor.putBoolean(KEY_LOG_OTHER, false);

        // "000" is used only when no Z-day was ever stored, so the first logout on a fresh install
        // stores "001".
        String date = pref.getString(KEY_NEW_ZDAY, "000");

        // Integer.valueOf accepts leading zeros, so "007" becomes 7. Text that is not a decimal
        // int, such as the empty string setKeyZday can store, throws NumberFormatException before
        // the commit below runs.
        int z = Integer.valueOf(date);
        int newZ = z + 1;
        // Uses the same default of 71 as getKeyOvoBatchno, so both read the counter the same way
        // when it is unset.
        int batch = pref.getInt(KEY_OVO_BATCHNO, 71);
        int newBatch = batch + 1;

        editor.putInt(KEY_OVO_BATCHNO, newBatch);
        // %03d pads to at least three digits: 8 becomes "008", while 1000 stays "1000", so the
        // string grows past three digits instead of wrapping.
        editor.putString(KEY_NEW_ZDAY, String.format("%03d", newZ));

        // Clears any force-logout request, so getKeyForceLogout reports Constant.NO_FORCE after
        // this.
        editor.putInt(KEY_FORCE_LOGOUT,Constant.NO_FORCE);
        // Restarts the transaction counter at 1 for the next session.
        editor.putInt(KEY_TRX, 1);
        editor.commit();
    }

    /**
     * Removes the login key instead of writing false; isLoggedIn then falls back to its default of
     * false. No other key is touched.
     */
    public void clearCashierClerk(){
        if(pref!=null) {
            editor.remove(IS_LOGIN);
            editor.commit();
        }
    }

    public String getKeyDurationStart() {
        return pref.getString(KEY_DURATION_START, "");
    }

    public void setKeyDurationStart(String value) {
        editor.putString(KEY_DURATION_START, value);
        editor.commit();
    }

    public String getKeyDurationEnd() {
        return pref.getString(KEY_DURATION_END, "");
    }

    public void setKeyDurationEnd(String value) {
        editor.putString(KEY_DURATION_END, value);
        editor.commit();
    }

    /**
     * Defaults to 1, the same value clearKeySubscription writes back.
     */
    public int getKeySubscriptionActiveId() {
        return pref.getInt(KEY_NEW_SUBSCRIPTION_ACTIVE_ID, 1);
    }

    public void setKeySubscriptionActiveId(int value) {
        editor.putInt(KEY_NEW_SUBSCRIPTION_ACTIVE_ID, value);
        editor.commit();
    }

    public int getKeySsPrice() {
        return pref.getInt(KEY_SS_PRICE, 0);
    }

    public void setKeySsPrice(int price) {
        editor.putInt(KEY_SS_PRICE, price);
        editor.commit();
    }

    public int getKeyTotalHistory() {
        return pref.getInt(KEY_TOTAL_HISTORY, 0);
    }

    public void setKeyTotalHistory(int totalHistory) {
        editor.putInt(KEY_TOTAL_HISTORY, totalHistory);
        editor.commit();
    }

    public int getKeyTotalTransaction() {
        return pref.getInt(KEY_TOTAL_TRANSACTION, 0);
    }

    public void setKeyTotalTransaction(int totalTransaction) {
        editor.putInt(KEY_TOTAL_TRANSACTION, totalTransaction);
        editor.commit();
    }

    public String getKeyNewUserName() {
        return pref.getString(KEY_NEW_FULLNAME, "");
    }

    public void setKeyNewUserName(String userName) {
        editor.putString(KEY_NEW_FULLNAME, userName);
        editor.commit();
    }

    /**
     * Table management and fast order are stored as ints, with 0 when unset.
     */
    public int getKeyIsTableManagement() {
        return pref.getInt(KEY_IS_TABLE, 0);
    }

    public void setKeyIsTableManagement(int value) {
        editor.putInt(KEY_IS_TABLE, value);
        editor.commit();
    }

    public int getKeyIsFastOrder() {
        return pref.getInt(KEY_IS_FAST_ORDER, 0);
    }

    public void setKeyIsFastOrder(int value) {
        editor.putInt(KEY_IS_FAST_ORDER, value);
        editor.commit();
    }

    /**
     * Boolean flag; clearKeySubscription sets it back to false.
     */
    public boolean getKeyIsSubWaiter() {
        return pref.getBoolean(KEY_IS_SUBWAITER, false);
    }

    public void setKeyIsSubWaiter(boolean value) {
        editor.putBoolean(KEY_IS_SUBWAITER, value);
        editor.commit();
    }

    public int getKeyUnreadMessage() {
        return pref.getInt(KEY_TOTAL_UNREAD_MESSAGE, 0);
    }

    public void setKeyUnreadMessage(int totalUnreadMessage) {
        editor.putInt(KEY_TOTAL_UNREAD_MESSAGE, totalUnreadMessage);
        editor.commit();
    }

    public String getKeyWizardStatus() {
        return pref.getString(KEY_WIZARD_STATUS, "");
    }

    public void setKeyWizardStatus(String value) {
        editor.putString(KEY_WIZARD_STATUS, value);
        editor.commit();
    }

    /**
     * Cart type and cart bill id are ints, each defaulting to 0.
     */
    public int getKeyCartType() {
        return pref.getInt(KEY_CART_TYPE, 0);
    }

    public void setKeyCartType(int cartType) {
        editor.putInt(KEY_CART_TYPE, cartType);
        editor.commit();
    }

    public int getKeyCartBillId() {
        return pref.getInt(KEY_CART_BILL_ID, 0);
    }

    public void setKeyCartBillId(int value) {
        editor.putInt(KEY_CART_BILL_ID, value);
        editor.commit();
    }

    public String getKeySsPhone() {
        return pref.getString(KEY_SS_PHONE, "");
    }

    public void setKeySsPhone(String value) {
        editor.putString(KEY_SS_PHONE, value);
        editor.commit();
    }

    /**
     * Subscription limits default to 0 through these getters, but to 1 through getData, whose
     * "Limit" match covers these keys.
     */
    public int getKeySsLimitStore() {
        return pref.getInt(KEY_SS_LIMIT_STORE, 0);
    }

    public void setKeySsLimitStore(int value) {
        editor.putInt(KEY_SS_LIMIT_STORE, value);
        editor.commit();
    }

    public int getKeySsLimitCashier() {
        return pref.getInt(KEY_SS_LIMIT_CASHIER, 0);
    }

    public void setKeySsLimitCashier(int value) {
        editor.putInt(KEY_SS_LIMIT_CASHIER, value);
        editor.commit();
    }

    public int getKeySsLimitWaiter() {
        return pref.getInt(KEY_SS_LIMIT_WAITER, 0);
    }

    public void setKeySsLimitWaiter(int value) {
        editor.putInt(KEY_SS_LIMIT_WAITER, value);
        editor.commit();
    }

    public int getKeySsLimitSKU() {
        return pref.getInt(KEY_SS_LIMIT_SKU, 0);
    }

    public void setKeySsLimitSKU(int value) {
        editor.putInt(KEY_SS_LIMIT_SKU, value);
        editor.commit();
    }

    /**
     * Reads and writes "newSsPackageName", which clearKeySubscription empties; the "ssPackageName"
     * key is not used here.
     */
    public String getKeySsPackageName() {
        return pref.getString(KEY_NEW_SS_PACKAGE_NAME, "");
    }

    public void setKeySsPackageName(String value) {
        editor.putString(KEY_NEW_SS_PACKAGE_NAME, value);
        editor.commit();
    }

    public void setKeyNeedCashierActivation(boolean value) {
        editor.putBoolean(KEY_NEED_CASHIER_ACTIVATION, value);
        editor.commit();
    }

    public boolean getKeyNeedCashierActivation() {
        return pref.getBoolean(KEY_NEED_CASHIER_ACTIVATION, false);
    }

    public String getStoreName() {
        return pref.getString(KEY_NEW_STORE_NAME, "");
    }

    /**
     * Int room count, defaulting to 0.
     */
    public int getKeyRoomCount() {
        return pref.getInt(KEY_ROOM_COUNT, 0);
    }

    public void setKeyRoomCount(int value) {
        editor.putInt(KEY_ROOM_COUNT, value);
        editor.commit();
    }

    /**
     * Source and target tables of a move are separate int keys, each defaulting to 0.
     */
    public int getKeyMoveTableFrom() {
        return pref.getInt(KEY_MOVE_TABLE_FROM, 0);
    }

    public void setKeyMoveTableFrom(int value) {
        editor.putInt(KEY_MOVE_TABLE_FROM, value);
        editor.commit();
    }

    public int getKeyMoveTableTo() {
        return pref.getInt(KEY_MOVE_TABLE_TO, 0);
    }

    public void setKeyMoveTableTo(int value) {
        editor.putInt(KEY_MOVE_TABLE_TO, value);
        editor.commit();
    }

    /**
     * Group-table flag and active group id are stored separately and set by their own setters.
     */
    public boolean getKeyIsGroupTable() {
        return pref.getBoolean(KEY_IS_GROUP_TABLE, false);
    }

    public void setKeyIsGroupTable(boolean value) {
        editor.putBoolean(KEY_IS_GROUP_TABLE, value);
        editor.commit();
    }

    public int getKeyActiveGroupTable() {
        return pref.getInt(KEY_ACTIVE_GROUP_TABLE, 0);
    }

    public void setKeyActiveGroupTable(int value) {
        editor.putInt(KEY_ACTIVE_GROUP_TABLE, value);
        editor.commit();
    }

    /**
     * Zeroes the four subscription limits and the table-management flag, clears the sub-waiter
     * flag and package name, and sets the active subscription id back to 1, all in one commit. The
     * price, phone and duration keys are left as they were.
     */
    public void clearKeySubscription() {
        editor.putInt(KEY_SS_LIMIT_WAITER, 0);
        editor.putInt(KEY_SS_LIMIT_CASHIER, 0);
        editor.putInt(KEY_SS_LIMIT_STORE, 0);
        editor.putInt(KEY_SS_LIMIT_SKU, 0);
        editor.putInt(KEY_IS_TABLE, 0);
        editor.putBoolean(KEY_IS_SUBWAITER, false);
        editor.putString(KEY_NEW_SS_PACKAGE_NAME, "");
        editor.putInt(KEY_NEW_SUBSCRIPTION_ACTIVE_ID, 1);
        editor.commit();
    }

}

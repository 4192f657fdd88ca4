package id.co.torretro.metapos.helper;

/**
 * Shared codes of the app: request codes, status/type codes compared with server and Realm data,
 * intent keys and service settings. Codes that travel to the backend (roles, action modes,
 * statuses) must match what the backend sends and expects.
 */
public class Constant {

    // Backend settings. unikasUrl is read by ApiClientUnikas on its first call; tests point it at a
    // local server.
    public static String unikasUrl = "https://unikas.example/";
    public static final String baseToken = "metapos-base-token";
    public static final String baseTokenKota = "metapos-base-token-kota";
    public static final String baseTokenSync = "metapos-base-token-sync";
    public static final String salt = "metapos-salt";
    public static final String UNIKAS_CODE = "METAPOS";
    public static final String UNIKAS_URL = "https://shop.example/API/api/unikas/callback";
    public static final String CIMB_VA_PREFIX = "8059";

    // OVO push-to-pay request fields
    public static final String APP_SOURCE = "POS";
    public static final String OVO_TYPE_CREATE = "0200";
    public static final String OVO_TYPE_REVERSAL = "0400";
    public static final String PROCESSING_CODE = "040000";
    public static final String PROCESSING_CODE_VOID = "020040";

    // User roles (session "NewUserRole", login response role)
    public static final int ROLE_ALL_USER = 0;
    public static final int ROLE_OWNER_MERCHANT = 2;
    public static final int ROLE_SPV_TENANT = 3;
    public static final int ROLE_CSHR_TENANT = 4;
    public static final int ROLE_CASHIER = 5;
    public static final int ROLE_WAITER = 7;

    // Action modes of the Manage* calls
    public static final int ADD = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;
    public static final int ACTIVATE = 4;
    public static final int DEACTIVATE = 5;
    public static final int ADD_ALL = 6;
    public static final int STATUS_STORE = 7;
    public static final int STATUS_USER = 8;

    // Record and subscription statuses
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;
    public static final int UNPAID = 2;
    public static final int EXPIRED = 3;
    public static final int EXPIRED_FEATURE_CASHIER = 4;
    public static final int MD_DELETE = 9;
    public static final int EMPLOYEE_INACTIVE = 0;
    public static final int TRUE = 1;
    public static final int NEED_CHANGE = 1;
    public static final int NEWSUBSCRIBE = 1;

    // Forced logout reasons (session key "forceLogout")
    public static final int NO_FORCE = 0;
    public static final int SELF_STORE = 2;
    public static final int EDIT_MERCHANT = 3;

    // Event tenant management
    public static final int TENANT_CAN_MANAGE = 1;
    public static final int TENANT_LOCK = 2;

    // Subscription feature codes
    public static final String FEATURE_1 = "F1";
    public static final String FEATURE_2 = "F2";
    public static final String FEATURE_3 = "F3";
    public static final String FEATURE_4 = "F4";
    public static final String FEATURE_5 = "F5";
    public static final String FEATURE_6 = "F6";
    public static final String FEATURE_7 = "F7";
    public static final String FEATURE_8 = "F8";
    public static final String FEATURE_13 = "F13";
    public static final String FEATURE_15 = "F15";

    // Intent keys of the subscribe screen
    public static final String IS_ADDON = "is_addon";
    public static final String MESSAGE_TEXT = "message_text";
    public static final String SUBSTOGO = "subs_to_go";

    // UniversalAlertDialog types
    public static final int DURATION_TYPE = 1;
    public static final int YESNO_TYPE = 2;

    // Request codes and activity results
    public static final int RESULT_OK = -1;
    public static final int RESULT_CANCELED = 0;
    public static final int REQ_OPEN_BILL = 301;
    public static final int REQ_GET_BILL = 302;
    public static final int REQ_CASH_FLOW = 303;

    // Scanner modes (extra "mode_scan")
    public static final int SCAN_PRODUCT = 1;
    public static final int SCAN_CUSTOMER = 2;
    public static final int SCAN_OVO = 3;
    public static final int SCAN_UNIKAS = 4;
    public static final int ADD_PRODUCT = 5;

    // Where a screen was opened from (extra "from") and how a cart row was added
    public static final int FROM_REGISTER = 1;
    public static final int FROM_FORGET_PASS = 2;
    public static final int FROM_EDIT_MERCHANT = 3;
    public static final int FROM_KATALOG = 1;
    public static final int FROM_CHANGE_QTY = 2;

    // OTP and password requests
    public static final int REGISTER_VIA_OTP = 1;
    public static final int REGISTER_WAVECELL = 1;
    public static final int FORGOT_PASS_WAVECELL = 2;
    public static final int VIA_OTP = 1;
    public static final int UNLOCKED = 2;

    // Customer look-up modes
    public static final int GET_IN_MERCHANT = 1;
    public static final int INQUIRY = 2;

    // Inbox
    public static final int INBOX_UNREAD = 1;
    public static final int INBOX_READ = 2;
    public static final int BILLING_ID = -1;

    // Cash flow types
    public static final int CASH_IN = 1;
    public static final int CASH_OUT = 2;

    // Bill (cart) statuses
    public static final int OPEN_BILL = 1;
    public static final int PAY_BILL = 1;
    public static final int CANCEL_BILL = 3;
    public static final int CLOSE_BILL = 9;

    // Table order statuses
    public static final int OPEN_ORDER = 1;
    public static final int WAITING_CONFIRM = 2;
    public static final int PROCESSED = 3;
    public static final int DELIVERED = 4;
    public static final int REQUEST_BILL = 5;
    public static final int CANCEL_ORDER_TABLE = 6;
    public static final String STR_OPEN_ORDER = "Open Order";
    public static final String STR_CONFIRMATION = "Waiting Confirmation";
    public static final String STR_PROCESSED = "Processed";
    public static final String STR_DELIVERED = "Delivered";
    public static final String STR_REQUEST_BILL = "Request Bill";
    public static final String STR_CLOSE_ORDER = "Close Order";
    public static final int TABLE_SERVICE = 1;

    // Table order item statuses
    public static final int ITEM_INIT = 0;
    public static final int ITEM_OPEN = 1;
    public static final int ITEM_CONFIRMED = 2;
    public static final int ITEM_DELIVERED = 3;
    public static final int ITEM_CANCELLED = 4;

    // Order (payment) statuses
    public static final int PAYMENT_PENDING = 0;
    public static final int PAYMENT_OK = 1;
    public static final int PAYMENT_DELIVERED = 2;
    public static final int PAYMENT_CANCEL_CASHIER = 3;
    public static final int PAYMENT_CANCEL_REFUND = 4;

    // Payment flow modes
    public static final int PAYMENT_COMPLETE = 1;
    public static final int PAYMENT_ORDER = 2;
    public static final int PAYMENT_DECLINE = 3;
    public static final int PAYMENT_ORDER_2 = 5;
    public static final int PAYMENT_ORDER_ONLINE = 4;

    // Payment methods of the discount calculation
    public static final int PAYMENT_CASH = 1;
    public static final int PAYMENT_OTHER = 2;
    public static final int PAYMENT_MOBEY = 3;
    public static final int PAYMENT_OVO = 4;
    public static final int PAYMENT_UNIKAS = 5;
    public static final int PAYMENT_NOBUE = 6;

    // payment_mode of a payment method
    public static final int MODE_CASH = 1;
    public static final int MODE_OTHER = 2;
    public static final int MODE_MOBEY = 3;
    public static final int MODE_OVO = 4;
    public static final int MODE_STD = 5;
    public static final int MODE_OVO_QR = 6;
    public static final int MODE_UNIKAS = 7;
    public static final int MODE_PACC = 200;
    public static final int MODE_NOBU = 9;

    // Split payments
    public static final int STAT_SPLIT_UNPAID = 0;
    public static final int STAT_SPLIT_PAID = 1;
    public static final String STR_STAT_SPLIT_PAID = "Paid";
    public static final int CASH_TYPE = 1;
    public static final int OVO_TYPE = 2;
    public static final int EDC_TYPE = 3;
    public static final int GIFT_TYPE = 4;
    public static final int VOUCHER_TYPE = 5;
    public static final int DYNAMIC_TYPE = 6;

    // Payment log types
    public static final int LOG_OVO = 1;
    public static final int LOG_MOBEY = 2;
    public static final int LOG_REFUND_OVO = 3;
    public static final int LOG_UNIKAS_QR = 4;
    public static final int LOG_UNIKAS_CONFIRM = 5;

    // History row sources
    public static final int FR_OPEN_BILL = 1;
    public static final int FR_CUST_APP = 2;
    public static final int FR_EVENT = 3;

    // Settlements
    public static final int SETTLEMENT_PENDING = 0;
    public static final int SETTLEMENT_PAID = 1;

    // Store payment setting timeline
    public static final int PENGAJUAN = 1;
    public static final int VERIFIKASI = 2;
    public static final int SELESAI = 3;
    public static final int REJECTED = 4;
    public static final int CANCELLED = 5;

    // Promo
    public static final int PROMO_PERCENT = 1;
    public static final int BY_ALL_ITEMS = 1;
    public static final int BY_MIN_AMOUNT = 2;
    public static final int BY_PYMT_METHOD = 3;
    public static final int BY_PAY_MIN_METHOD = 4;

    // Cashier types
    public static final int NORMAL_TYPE = 1;
    public static final int CASHIER_CENTRAL_TYPE = 2;

    // Printers (session "eventPrinter")
    public static final String MPOP = "MPOP";
    public static final String EPSON = "EPSON";
    public static final String SUNMI_T1 = "SUNMI_T1";
    public static final String A920 = "A920";

    // Print modes
    public static final int PRINT_TRANSACTION = 1;
    public static final int REPRINT_TRANSACTION = 2;
    public static final int PRINT_DRAFT = 3;
    public static final int PRINT_ORDER = 4;
    public static final int PRINT_ITEM = 5;
}

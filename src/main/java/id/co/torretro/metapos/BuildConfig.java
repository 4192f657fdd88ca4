package id.co.torretro.metapos;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "id.co.torretro.metapos";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "original";
  public static final int VERSION_CODE = 50;
  public static final String VERSION_NAME = "3.4";
  public static final String CustomName = "Original";
  public static final String baseUrl = "https://shop.example/API/api/";
  public static final String baseUrlApiMidtrans = "https://api.midtrans.com/";
  public static final String baseUrlFAQ = "http://backoffice.example/admin/api/";
  public static final String baseUrlInfo = "https://shop.example/";
  public static final String baseUrlMidtrans = "https://app.midtrans.com/";
  public static final String dashboardUrl = "https://dashboard.example/DashboardMobile/index";
}

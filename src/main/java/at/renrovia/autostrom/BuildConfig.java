package at.renrovia.autostrom;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "at.renrovia.autostrom";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "envProdMobility";
  public static final int VERSION_CODE = 417;
  public static final String VERSION_NAME = "5.0.0 (417)";
  // Field from product flavor: envProd
  public static final String FLAVOR_environment = "envProd";
  // Field from product flavor: mobility
  public static final String FLAVOR_whitelabel = "mobility";
}

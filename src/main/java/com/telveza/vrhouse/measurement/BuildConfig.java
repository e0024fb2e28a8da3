package com.telveza.vrhouse.measurement;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telveza.vrhouse.measurement";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_123kanfang";
  public static final String FLAVOR_company = "_123kanfang";
  public static final int VERSION_CODE = 1218;
  public static final String VERSION_NAME = "3.27.2";
  public static final String google_ar_core = "1.18.0";
}

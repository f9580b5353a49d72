package com.gardavan.ultimateweaponsimulator;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.toyguns.simulator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "toygunssimulator";
  public static final int VERSION_CODE = 73;
  public static final String VERSION_NAME = "4.3";
}

package com.lorlaza.footballmatch;

/**
 * 自动生成的 Wrapper class,用于体现gradle配置
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorlaza.footballmatch";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wandoujia";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.1.1";
}

package com.lorlaza.footballmatch;

/**
 * 自动生成的 Wrapper class,用于体现gradle配置
 */
public final class Manifest {
  /**
   * Holds the custom permission name used for JPush messages.
   */
  public static final class permission {
    /**
     * Permission required for JPush.
     */
    public static final String JPUSH_MESSAGE = "com.lorlaza.footballmatch.permission.JPUSH_MESSAGE";
  }
}

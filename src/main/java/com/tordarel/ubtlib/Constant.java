/*
 * Holds one shared constant, the base HTTPS address string.
 */
package com.tordarel.ubtlib;

public class Constant {
    public static final String HOST = "https://ubt.example/ubt";
}

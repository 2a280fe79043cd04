/*
 * Styleable tables for IconButton and IconTextView, each one attribute id long, with index
 * constants pointing at its single entry.
 */
package com.malinskiy.materialicons;

public final class MaterialIconsAttrs {
    public static final class Styleable {
        public static final int IconButton_hacky_preview = 0x00000000;
        public static final int[] IconButton = { 0x7f040107 };
        public static final int IconTextView_hacky_preview = 0x00000000;
        public static final int[] IconTextView = { 0x7f040107 };
    }
}

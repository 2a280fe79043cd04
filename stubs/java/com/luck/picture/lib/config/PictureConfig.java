/*
 * Stand-in for PictureSelector's PictureConfig (com.github.LuckSiege.PictureSelector 2.x), which no
 * registry serves. Only the constants the app uses.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code of the picker. */
    public static final int CHOOSE_REQUEST = 188;
    /** Selection modes. */
    public static final int SINGLE = 1;
    /** Media types. */
    public static final int TYPE_IMAGE = 1;

    private PictureConfig() {
    }
}

/*
 * Stand-in for PictureSelector's PictureMimeType (com.github.LuckSiege.PictureSelector 2.x), which
 * no registry serves. Only the member the app calls.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}

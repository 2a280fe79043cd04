/*
 * Stand-in for PictureSelector's LocalMedia (com.github.LuckSiege.PictureSelector 2.x), which no
 * registry serves. One picked picture. Only the members the app calls.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String cutPath;
    private final String pictureType;

    public LocalMedia(String cutPath, String pictureType) {
        this.cutPath = cutPath;
        this.pictureType = pictureType;
    }

    /** The file of the cropped picture (the stand-in crops nothing: the picked file itself). */
    public String getCutPath() {
        return cutPath;
    }

    /** The MIME type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }
}

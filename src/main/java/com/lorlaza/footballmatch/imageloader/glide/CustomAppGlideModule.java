package com.lorlaza.footballmatch.imageloader.glide;

public class CustomAppGlideModule extends com.bumptech.glide.module.a {
    /**
     * c() always answers false for this module.
     */
    @Override
    public boolean c() {
        return false;
    }
}

package com.lorlaza.footballmatch.imageloader.glide;

public class CustomAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    /**
     * isManifestParsingEnabled() always answers false for this module.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

/*
 * Registers one Glide module class name through the @Index annotation, for Glide's annotation
 * processing.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
        modules = "com.lorlaza.footballmatch.imageloader.OkHttpGlideModule"
)
public class GlideIndexer_GlideModule_com_lorlaza_footballmatch_imageloader_UnsafeOkHttpGlideModule {
}

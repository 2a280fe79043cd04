/*
 * Plugs the app's own request manager type into Glide: when RequestManagerRetriever needs a
 * manager for a lifecycle, it calls build, which hands all four arguments unchanged to
 * GlideRequestManager's constructor.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.lorlaza.footballmatch.imageloader.glide.GlideRequestManager;

/**
 * Generated alongside GeneratedAppGlideModuleImpl: every Glide.with(..) gets a GlideRequestManager,
 * which GlideUtils hands out.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Each call creates a new instance.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}

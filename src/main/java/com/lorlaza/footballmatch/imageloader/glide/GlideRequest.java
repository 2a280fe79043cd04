/*
 * Extends Glide's RequestBuilder so that each step of a chain returns GlideRequest instead of the
 * base type. Instances come from GlideRequestManager.asResource or from asFile. The load,
 * transition, listener, apply and clone overrides pass to named methods, which call the superclass
 * and cast the result back. Option setters instead store a GlideRequestOptions in
 * this.requestOptions, so GlideImageLoader can chain them before into. Every cast here holds only
 * if the superclass method returns this builder or a copy of it.
 */
package com.lorlaza.footballmatch.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request builder for this package; the overrides forward to named methods. The option
 * setters below change this request in place and return this, so call cloneRequest() first when
 * one request must yield two variants.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Overriding the base entry points means a GlideRequest held as a RequestBuilder still
     * dispatches here, and Java's covariant return types let each override declare GlideRequest.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return transitionOptions(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return addListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceIdOf(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String url) {
        return loadString(url);
    }

    /**
     * clone has to return GlideRequest for chains to keep their type; cloneRequest supplies that
     * through super.clone.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return cloneRequest();
    }

    /**
     * Any caller of getDownloadOnlyRequest() gets a GlideRequest<File> from asFile.
     */
    @Override
    @CheckResult
    @NonNull
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return asFile();
    }

    /**
     * Used by asFile: the superclass builds the new request from the other builder but with a
     * different transcode class, here File.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Called by GlideRequestManager.asResource with the manager itself as requestManager; this is
     * how asResource produces typed requests.
     */
    GlideRequest(
            Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The File request starts from this request's settings and then applies the superclass's
     * DOWNLOAD_ONLY_OPTIONS, so its result is the fetched data as a File rather than a decoded
     * image.
     */
    @CheckResult
    @NonNull
    protected GlideRequest<File> asFile() {
        return new GlideRequest<File>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // If getMutableOptions() is already a GlideRequestOptions, the with-method applies
        // directly; otherwise this.requestOptions is first folded into a new GlideRequestOptions
        // through withApply so the typed with-method and its cast can be used. Every setter below
        // follows this pattern.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            // The with-method's result must be stored in this.requestOptions; calling it without
            // assigning would drop the change whenever it returns a copy.
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withDiskCacheStrategy(diskCacheStrategy);
        } else {
            // Example: if this.requestOptions is a plain RequestOptions carrying placeholder P,
            // withApply copies P into the fresh GlideRequestOptions and the disk strategy is then
            // set on it, so the stored result holds both.
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withDiskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }

    /**
     * displayResized passes Priority.LOW here.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withPriority(priority);
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withPriority(priority);
        }
        return this;
    }

    /**
     * When this is called after applyOptions, as in displayResized, this later write is the
     * placeholder that remains.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withPlaceholder(placeholderId);
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withPlaceholder(placeholderId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int errorId) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withError(errorId);
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withError(errorId);
        }
        return this;
    }

    /**
     * false, the value displayResized passes, allows fetching from the source; true would limit
     * the load to what the caches already hold.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions =
                    ((GlideRequestOptions) getMutableOptions()).withOnlyRetrieveFromCache(onlyRetrieveFromCache);
        } else {
            this.requestOptions =
                    (new GlideRequestOptions().withApply(this.requestOptions)).withOnlyRetrieveFromCache(onlyRetrieveFromCache);
        }
        return this;
    }

    /**
     * Width and height go unchanged to GlideRequestOptions.withOverrideSize.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withOverrideSize(width, height);
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withOverrideSize(width, height);
        }
        return this;
    }

    /**
     * value must match the option's T; GlideImageLoader passes 16 * 1000, boxed to Integer for its
     * Option<Integer>.
     */
    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> option(@NonNull Option<T> option, @NonNull T value) {
        // A later call with an equal option replaces the earlier value instead of adding a second
        // entry.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withOption(option, value);
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withOption(option, value);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withCenterInside();
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withCenterInside();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withCenterCrop();
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withCenterCrop();
        }
        return this;
    }

    /**
     * This sets circle cropping as an option; displayCircle gets the same kind of crop by passing
     * a CircleCrop to transform instead.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withCircleCrop();
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withCircleCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withDontAnimate();
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withDontAnimate();
        }
        return this;
    }

    /**
     * displayCircle passes a MultiTransformation holding one CircleCrop, which satisfies
     * Transformation<Bitmap> here.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withTransform(transformation);
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withTransform(transformation);
        }
        return this;
    }

    /**
     * display uses this so the image keeps its decoded form whatever scale type the view has.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).withDontTransform();
        } else {
            this.requestOptions = (new GlideRequestOptions().withApply(this.requestOptions)).withDontTransform();
        }
        return this;
    }

    /**
     * Unlike the option setters, this merges a whole RequestOptions through super.apply;
     * displayResized uses it with RequestOptions.placeholderOf(errorResId) before its own
     * placeholder call.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyOptions(@NonNull RequestOptions options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    /**
     * GlideImageLoader passes one cross-fade instance, built once per loader, from both display
     * and displayCircle.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transitionOptions(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Also loads the same model at sizeMultiplier times the target size and shows it until the
     * full image arrives; with 0.1f on a 400-pixel-wide view, the thumbnail is requested at 40
     * pixels.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Any model type is accepted; how it is fetched depends on the loaders Glide has registered
     * for its class.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadObject(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadString(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadResourceIdOf(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * super.clone copies this builder, and Object.clone keeps the runtime class, so the copy is a
     * GlideRequest and the cast holds.
     */
    @SuppressWarnings("CheckResult")
    @CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}

/*
 * A Matisse picker filter that rejects GIF items whose pixel width, pixel height or byte size
 * exceed the limits given at construction; returning null lets an item through.
 */
package com.lorlaza.footballmatch.utils;

import android.content.Context;
import android.graphics.Point;

import com.lorlaza.footballmatch.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends Filter {
    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    public GifSizeFilter(int maxWidth, int maxHeight, int maxSizeInBytes) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {

        // Anonymous HashSet subclass whose initializer adds GIF, so GIF is the only type this
        // filter constrains.
        return new HashSet<MimeType>() {

            { add(MimeType.GIF); }

        };
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items for which needFiltering is false are accepted without measuring.
        if (!needFiltering(context, item)) {
            return null;
        }
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Exceeding any one limit rejects the item, e.g. with limits 320, 320 and 5 MB, a 400×200
        // GIF of 1 MB fails on width alone.
        if (size.x > maxWidth || size.y > maxHeight || item.size > maxSize) {
            return new IncapableCause(1, context.getString(R.string.error_gif,
                    maxWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
        }
        return null;
    }
}

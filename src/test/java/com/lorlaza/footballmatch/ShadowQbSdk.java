package com.lorlaza.footballmatch;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The X5 web core comes from its maker's servers, a host these machines lack. Under Robolectric its set-up starts
 * nothing: its background threads outlive one test's Application and can dead-lock the next one's start. X5WebView
 * then uses the system WebView, as it does on a device until the core is ready.
 */
@Implements(QbSdk.class)
public class ShadowQbSdk {

    @Implementation
    protected static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
    }
}

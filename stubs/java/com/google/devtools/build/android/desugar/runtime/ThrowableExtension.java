/*
 * Stand-in for the desugar runtime's ThrowableExtension, which the Android build injects into an APK
 * and no registry serves. Only the member the app calls.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}

/*
 * Static cache of pre-inflated views, one per layout id, shared by all callers.
 * asyncPreloadLayouts fills it on a thread supplied by ThreadManager. getAndPrepareLayout takes a
 * cached view out and at once schedules a replacement, so each view is handed out once.
 */
package com.tordarel.waterbottle.init;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tordarel.seed.manager.ThreadManager;

import java.util.HashMap;

public class LayoutPreLoader {
    private static final HashMap<Integer, View> layouts = new HashMap<>();

    public static void asyncPreloadLayouts(final Context context, final int... layoutIds) {
        if (layoutIds == null || layoutIds.length == 0) {
            return;
        }
        ThreadManager.getInstance().executeRunnableOnThread(new Runnable() {
            @Override
            public void run() {
                // Uses the application context and a null parent, so the view keeps no activity
                // reference and can be attached later.
                LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
                for (int layoutId : layoutIds) {
                    if (!layouts.containsKey(layoutId)) {
                        View view = null;
                        try {
                            view = inflater.inflate(layoutId, null);
                        } catch (Exception e) {
                            // A layout that fails to inflate is logged and skipped, and the
                            // remaining ids still load.
                            e.printStackTrace();
                        }
                        if (view != null) {
                            synchronized (layouts) {
                                // Checked again under the lock because another preload run may
                                // have stored this id since the first check; the first stored view
                                // is kept.
                                if (!layouts.containsKey(layoutId)) {
                                    layouts.put(layoutId, view);
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    public static View getAndPrepareLayout(Context context, int layoutId) {
        View retValue;
        synchronized (layouts) {
            // Removing instead of reading means no view is returned twice; the result is null when
            // no preload has finished yet, and the caller must then inflate it itself.
            retValue = layouts.remove(layoutId);
        }
        asyncPreloadLayouts(context, layoutId);
        return retValue;
    }
}

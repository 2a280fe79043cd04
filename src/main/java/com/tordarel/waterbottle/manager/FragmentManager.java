/*
 * Singleton wrapper over the activity's platform FragmentManager that adds or replaces a fragment
 * in a container view. The three-argument forms call the four-argument ones with addBackstack
 * true, so the back key undoes the change unless the caller opts out. Both methods commit with
 * commitAllowingStateLoss, so they run even after the activity has saved its state. Such a late
 * change is not kept if the activity is later restored from that saved state.
 */
package com.tordarel.waterbottle.manager;

import android.app.FragmentTransaction;

import com.tordarel.waterbottle.base.BaseFragment;
import com.tordarel.waterbottle.base.BaseFragmentActivity;

/**
 * Fragment 管理工具
 */
public class FragmentManager {
    private volatile static FragmentManager sharedInstance;

    private FragmentManager() {
    }

    public static FragmentManager getInstance() {
        if (sharedInstance == null) {
            // Locks on ActivityManager.class, the same monitor that ActivityManager.getInstance
            // uses.
            synchronized (ActivityManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new FragmentManager();
                    sharedInstance.initInstance();
                }
            }
        }
        return sharedInstance;
    }

    public void initInstance() {

    }


    public void addFragment(BaseFragmentActivity baseFragmentActivity, int id,
                            BaseFragment fragment) {
        this.addFragment(baseFragmentActivity, id, fragment, true);
    }

    public void addFragment(BaseFragmentActivity baseFragmentActivity, int id,
                            BaseFragment fragment, boolean addBackstack) {
        android.app.FragmentManager manager = baseFragmentActivity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(id, fragment);
        // The entry is named by the fragment's simple class name. With addBackstack false,
        // no back stack entry is recorded.
        if (addBackstack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    public void replaceFragment(BaseFragmentActivity baseFragmentActivity, int id,
                                BaseFragment fragment) {
        this.replaceFragment(baseFragmentActivity, id, fragment, true);
    }

    public void replaceFragment(BaseFragmentActivity baseFragmentActivity, int id,
                                BaseFragment fragment, boolean addBackstack) {
        android.app.FragmentManager manager = baseFragmentActivity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes every fragment currently in the container id before adding the new one;
        // add places the new one on top of them.
        transaction.replace(id, fragment);
        if (addBackstack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }


}

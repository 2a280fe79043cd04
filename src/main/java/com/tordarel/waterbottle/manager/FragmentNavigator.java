/*
 * Lazily created singleton that adds or replaces a fragment in an activity's container view. Each
 * call builds a FragmentTransaction and commits it with commitAllowingStateLoss. When addBack is
 * true, it first pushes the transaction onto the back stack under the fragment's simple class
 * name.
 */
package com.tordarel.waterbottle.manager;

import android.app.FragmentTransaction;

import com.tordarel.waterbottle.base.BaseFragment;
import com.tordarel.waterbottle.base.BaseFragmentActivity;

/**
 * 
 * Fragment 管理器，完成Fragment 切换功能
 *
 */
public class FragmentNavigator {
	
	/**
	 * Must be volatile so that the unlocked null check in getInstance sees a fully constructed
	 * instance.
	 */
	private static volatile FragmentNavigator instance;

    private FragmentNavigator() {
    }

    public static FragmentNavigator getInstance() {
        if (instance == null) {
            // This is double-checked locking: the second null test under the lock stops two
            // threads from creating two instances. The lock object is AppManager.class.
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new FragmentNavigator();
                    instance.init();
                }
            }
        }
        return instance;
    }
    
    public void addFragment(BaseFragmentActivity activity, int resId, BaseFragment fragment, boolean addBack) {
    	FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
    	transaction.add(resId, fragment);
    	// 加入回退栈，可以根据Fragment 的class name 一直返回
    	if (addBack) {
    		transaction.addToBackStack(fragment.getClass().getSimpleName());
    	}
    	// Allows the commit after the activity has saved its state; the change may then be lost if
    	// that state is restored.
    	transaction.commitAllowingStateLoss();
    }
    
    public void replaceFragment(BaseFragmentActivity activity, int resId, BaseFragment fragment, boolean addBack) {
    	FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
    	// replace removes the fragments currently in resId before adding this one.
    	transaction.replace(resId, fragment);
    	// The transaction goes on the back stack, named by the fragment's simple class name, only
    	// when addBack is true.
    	if (addBack) {
    		transaction.addToBackStack(fragment.getClass().getSimpleName());
    	}
    	transaction.commitAllowingStateLoss();
    }

    public void init() {
    	
    }

}

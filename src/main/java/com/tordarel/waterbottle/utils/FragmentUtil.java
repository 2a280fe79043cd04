/*
 * Hosts support-library fragments. setContentView gives an activity a full-screen container with a
 * generated id, and addFragment stacks fragments into that container while hiding the previous
 * one. removeTopFragment or a synthetic back press takes the top fragment off again. Transactions
 * commit while allowing state loss, so they do not throw after state is saved but may be lost on
 * restore.
 */
package com.tordarel.waterbottle.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.tordarel.seed.utils.NumberUtil;
import com.tordarel.waterbottle.R;

public class FragmentUtil {

    public static int setContentView(Activity activity) {
        // Keeps the low 24 bits of the class-name hash and sets bit 20, so the id is positive,
        // nonzero and has a zero top byte, unlike app resource ids, which start at 0x7f. The same
        // activity class always gets the same id.
        int dynamicviewid = (activity.getClass().getName().hashCode() & 0x00FFFFFF) | 0x00100000;
        FrameLayout mainlayout = new FrameLayout(activity);
        mainlayout.setId(dynamicviewid);
        activity.setContentView(mainlayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return dynamicviewid;
    }

    /**
     * 弹出fragmentManager栈顶的fragment
     */
    public static void removeTopFragment(FragmentActivity fragmentActivity) {
        FragmentManager fragmentmanager = fragmentActivity.getSupportFragmentManager();
        // Popping is skipped on an empty back stack; popBackStackImmediate pops synchronously, and
        // any exception it throws is only printed.
        if (fragmentmanager.getBackStackEntryCount() != 0) {
            try {
                fragmentmanager.popBackStackImmediate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void doBackKeyPress(Activity activity) {
        // A synthetic ACTION_DOWN and a matching key-up are dispatched through the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    public static void doBackKeyPress(Fragment fragment) {
        // The fragment must be attached, since getActivity returns null otherwise.
        doBackKeyPress(fragment.getActivity());
    }

    public static void initFragmentWithAnim(FragmentManager mFragmentManager, Fragment displayFragment, String tag, int contentId,
                                            int try_in, int try_out, int close_in, int close_out) {
        // Adds without hiding the current fragment or using the back stack, so a back press does
        // not undo it.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.setCustomAnimations(try_in, try_out, close_in, close_out);
        ft.add(contentId, displayFragment, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Negative animation ids are clamped to 0, meaning no animation. The fragment already in
     * container id is hidden rather than removed, so it keeps its views and state, and the
     * back-stack entry named tag lets a pop bring it back.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int id, String tag, int in, int out, int enter,
                                   int exit) {
        in = in < 0 ? 0 : in;
        out = out < 0 ? 0 : out;
        enter = enter < 0 ? 0 : enter;
        exit = exit < 0 ? 0 : exit;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(in, out, enter, exit);
        Fragment preFragment = fragmentManager.findFragmentById(id);
        if (preFragment != null) {
            // A hidden fragment that implements OnBackStackChangedListener is registered, so it
            // hears stack changes such as the new fragment being popped.
            if (preFragment instanceof FragmentManager.OnBackStackChangedListener) {
                fragmentManager.addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) preFragment);
            }
            ft.hide(preFragment);
        }
        ft.add(id, fragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

}

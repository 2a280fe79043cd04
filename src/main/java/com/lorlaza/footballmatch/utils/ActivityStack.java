/*
 * Keeps a process-wide list of Activity instances that callers add and remove themselves, so other
 * code can ask whether any screen is currently registered.
 */
package com.lorlaza.footballmatch.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity act){
        if(activities == null){
            activities = new ArrayList<>();
        }
        activities.add(act);
    }

    public static int getActivityCount(){
        if(activities != null){
            return activities.size();
        }else{
            return 0;
        }
    }

    public static void removeActivity(Activity act){
        if(act != null){
            // List.remove drops only the first matching entry, so an activity added twice is still
            // counted once after one removal.
            activities.remove(act);
        }
    }

}

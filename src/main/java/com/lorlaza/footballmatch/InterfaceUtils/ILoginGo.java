/*
 * Contract with one method that is given the current Activity.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

import android.app.Activity;

public interface ILoginGo  {
   void GologinActivity(Activity context);
}

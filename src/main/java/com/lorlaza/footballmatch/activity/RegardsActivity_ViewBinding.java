/*
 * Binds RegardsActivity's nine views by id from the source view into the activity's fields, and
 * clears them on unbind. No listeners are attached here, because the activity sets back's click
 * listener itself.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class RegardsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private RegardsActivity target;

  @UiThread
  public RegardsActivity_ViewBinding(RegardsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.regardsIcon = Utils.findRequiredViewAsType(source, R.id.regards_icon, "field 'regardsIcon'", ImageView.class);
    target.regardsVersion = Utils.findRequiredViewAsType(source, R.id.regards_version, "field 'regardsVersion'", TextView.class);
    target.regardsCoutent = Utils.findRequiredViewAsType(source, R.id.regards_coutent, "field 'regardsCoutent'", TextView.class);
    // regards_webview is where RegardsActivity renders the about-us HTML.
    target.regardsWebview = Utils.findRequiredViewAsType(source, R.id.regards_webview, "field 'regardsWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegardsActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to views of the old layout.
    target.back = null;
    target.tooblarTitle = null;
    target.toolbarRight = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.regardsIcon = null;
    target.regardsVersion = null;
    target.regardsCoutent = null;
    target.regardsWebview = null;
  }
}

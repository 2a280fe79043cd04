/*
 * Binds the three view fields of WebviewActivity1 by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity's decor view as that root. unbind works
 * only once, because it clears the stored target and a second call then throws.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class WebviewActivity1_ViewBinding implements Unbinder {
  private WebviewActivity1 target;

  @UiThread
  public WebviewActivity1_ViewBinding(WebviewActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity1_ViewBinding(WebviewActivity1 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}

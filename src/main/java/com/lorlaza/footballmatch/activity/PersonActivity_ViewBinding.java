/*
 * Connects PersonActivity's annotated fields to the views of its layout and sends clicks on the
 * six tappable rows to onViewClicked. The constructor looks up each id in the source view, casts
 * it to the field's type and stores it in the target. unbind reverses this: it clears the target's
 * fields and removes each click listener it set.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonActivity target;

  /**
   * The clickable views are kept here as plain Views so unbind can remove their listeners after
   * the target's fields have already been cleared.
   */
  private View backView;

  private View personHeadllView;

  private View personNickllView;

  private View personSexllView;

  private View personSigenllView;

  private View personPhonellView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found in the source. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and reports the field name if it is
    // not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.person_headll, "field 'personHeadll' and method 'onViewClicked'");
    target.personHeadll = Utils.castView(view, R.id.person_headll, "field 'personHeadll'", LinearLayout.class);
    personHeadllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_nickll, "field 'personNickll' and method 'onViewClicked'");
    target.personNickll = Utils.castView(view, R.id.person_nickll, "field 'personNickll'", LinearLayout.class);
    personNickllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_sexll, "field 'personSexll' and method 'onViewClicked'");
    target.personSexll = Utils.castView(view, R.id.person_sexll, "field 'personSexll'", LinearLayout.class);
    personSexllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_sigenll, "field 'personSigenll' and method 'onViewClicked'");
    target.personSigenll = Utils.castView(view, R.id.person_sigenll, "field 'personSigenll'", LinearLayout.class);
    personSigenllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toolbarRight is bound but gets no listener, so taps on it do nothing through this binding.
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.myUserSign = Utils.findRequiredViewAsType(source, R.id.my_userSign, "field 'myUserSign'", TextView.class);
    target.mySex = Utils.findRequiredViewAsType(source, R.id.my_sex, "field 'mySex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_phonell, "field 'personPhonell' and method 'onViewClicked'");
    target.personPhonell = Utils.castView(view, R.id.person_phonell, "field 'personPhonell'", LinearLayout.class);
    personPhonellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from the old layout.
    target.back = null;
    target.tooblarTitle = null;
    target.head = null;
    target.personHeadll = null;
    target.personName = null;
    target.personNickll = null;
    target.personSexll = null;
    target.personSigenll = null;
    target.toolbarRight = null;
    target.myUserSign = null;
    target.mySex = null;
    target.personPhonell = null;

    // Listeners are removed before the stored references are dropped; otherwise the views would
    // keep pointing back at the activity.
    backView.setOnClickListener(null);
    backView = null;
    personHeadllView.setOnClickListener(null);
    personHeadllView = null;
    personNickllView.setOnClickListener(null);
    personNickllView = null;
    personSexllView.setOnClickListener(null);
    personSexllView = null;
    personSigenllView.setOnClickListener(null);
    personSigenllView = null;
    personPhonellView.setOnClickListener(null);
    personPhonellView = null;
  }
}

/*
 * Binds AboutFragment's view fields by looking up each id in the given root view and casting it to
 * the field's type, and clears the fields again on unbind. A missing or wrongly typed view makes
 * the constructor throw, and the message names the field.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivex.calculator.solarpanelscalculator.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.layoutTypes = Utils.findRequiredViewAsType(source, R.id.constrLay_about_types, "field 'layoutTypes'", ConstraintLayout.class);
    target.layoutPrinc = Utils.findRequiredViewAsType(source, R.id.constrLay_about_princ, "field 'layoutPrinc'", ConstraintLayout.class);
    target.layoutUse = Utils.findRequiredViewAsType(source, R.id.constrLay_about_use, "field 'layoutUse'", ConstraintLayout.class);
    target.layoutSyst = Utils.findRequiredViewAsType(source, R.id.constrLay_about_syst, "field 'layoutSyst'", ConstraintLayout.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.constrLay_about_service, "field 'layoutService'", ConstraintLayout.class);
    target.requestButton = Utils.findRequiredViewAsType(source, R.id.button_about_piet, "field 'requestButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_about, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Works once per binding. The target reference is dropped first, so a second unbind throws
   * IllegalStateException instead of clearing the fields twice; nulling the fields releases the
   * views to the garbage collector.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTypes = null;
    target.layoutPrinc = null;
    target.layoutUse = null;
    target.layoutSyst = null;
    target.layoutService = null;
    target.requestButton = null;
    target.scrollView = null;
  }
}

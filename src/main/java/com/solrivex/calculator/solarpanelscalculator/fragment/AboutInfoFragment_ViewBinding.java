/*
 * Binds the back icon, title and body views of AboutInfoFragment from the root view and nulls them
 * on unbind. A missing view throws with the field name, and unbinding twice throws
 * IllegalStateException because the target is cleared first.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivex.calculator.solarpanelscalculator.R;

public class AboutInfoFragment_ViewBinding implements Unbinder {
  private AboutInfoFragment target;

  @UiThread
  public AboutInfoFragment_ViewBinding(AboutInfoFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.imageView_info_back, "field 'back'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.textView_info_fragment_label, "field 'label'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.textView_info_text, "field 'info'", TextView.class);
  }

  /**
   * The target is read and cleared before the fields, so any later call fails at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.label = null;
    target.info = null;
  }
}

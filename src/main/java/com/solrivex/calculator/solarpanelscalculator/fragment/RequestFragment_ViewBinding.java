/*
 * Butter Knife binding for RequestFragment: the constructor assigns the six annotated views from
 * the layout to the fragment's fields, and unbind nulls them.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivex.calculator.solarpanelscalculator.R;

public class RequestFragment_ViewBinding implements Unbinder {
  private RequestFragment target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is absent from source or its view
   * has the wrong type.
   */
  @UiThread
  public RequestFragment_ViewBinding(RequestFragment target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.textView_request_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.textView_request_email, "field 'userEmail'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.textView_request_phone, "field 'userPhone'", TextView.class);
    target.userSecondname = Utils.findRequiredViewAsType(source, R.id.textView_request_secondname, "field 'userSecondname'", TextView.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.button_req_piet, "field 'accept'", Button.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.contrLayout_req, "field 'layout'", ConstraintLayout.class);
  }

  /**
   * A second call throws IllegalStateException, since target was already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    RequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userEmail = null;
    target.userPhone = null;
    target.userSecondname = null;
    target.accept = null;
    target.layout = null;
  }
}

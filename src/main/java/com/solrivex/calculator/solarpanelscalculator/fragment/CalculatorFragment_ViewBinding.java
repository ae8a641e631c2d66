/*
 * Butter Knife binding for CalculatorFragment: the constructor looks up each of the twelve
 * annotated views by id in the inflated layout and assigns it to the fragment's field, and unbind
 * clears them again.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jjoe64.graphview.GraphView;
import com.solrivex.calculator.solarpanelscalculator.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class CalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private CalculatorFragment target;

  /**
   * Runs on the UI thread with the fragment's root view as source. findRequiredViewAsType throws
   * an exception naming the field if an id is absent or its view has another type.
   */
  @UiThread
  public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
    this.target = target;

    target.calcR = Utils.findRequiredViewAsType(source, R.id.textView_calculator_r, "field 'calcR'", AutoCompleteTextView.class);
    target.calcH = Utils.findRequiredViewAsType(source, R.id.textView_calculator_H, "field 'calcH'", AutoCompleteTextView.class);
    target.calcPR = Utils.findRequiredViewAsType(source, R.id.textView_calculator_pr, "field 'calcPR'", AutoCompleteTextView.class);
    target.calcS = Utils.findRequiredViewAsType(source, R.id.textInput_kopiga_s, "field 'calcS'", TextInputEditText.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.seekBar2, "field 'seekBar2'", CircularSeekBar.class);
    target.textViewS = Utils.findRequiredViewAsType(source, R.id.textView_S, "field 'textViewS'", TextView.class);
    target.textViewE = Utils.findRequiredViewAsType(source, R.id.textView_e_kWh, "field 'textViewE'", TextView.class);
    target.textViewKopS = Utils.findRequiredViewAsType(source, R.id.textView_kopiga_s, "field 'textViewKopS'", TextView.class);
    target.graphView = Utils.findRequiredViewAsType(source, R.id.graph, "field 'graphView'", GraphView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.imageView_calc_h_info, "field 'info'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayot_calc, "field 'linearLayout'", LinearLayout.class);
    target.requestButton = Utils.findRequiredViewAsType(source, R.id.button_calc_piet, "field 'requestButton'", Button.class);
  }

  /**
   * Nulls this.target first, so a second call throws, then drops each view reference from the
   * fragment so the views can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calcR = null;
    target.calcH = null;
    target.calcPR = null;
    target.calcS = null;
    target.seekBar2 = null;
    target.textViewS = null;
    target.textViewE = null;
    target.textViewKopS = null;
    target.graphView = null;
    target.info = null;
    target.linearLayout = null;
    target.requestButton = null;
  }
}

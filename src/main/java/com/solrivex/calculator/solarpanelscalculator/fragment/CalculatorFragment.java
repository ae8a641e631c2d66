/*
 * Lets the user size a solar panel setup and shows an estimate e with a monthly graph. Four inputs
 * feed shared fields: s comes from the circular seek bar or from the typed value in calcS, r from
 * calcR, h from calcH and pr from calcPR. Each change ends in calculateE, which shows e =
 * s·r·h·pr/100 and redraws the graph through setSeriesForGraph. The seekEdit flag records which of
 * the two s controls the user touched last, so each can update the other without feeding back. The
 * request button passes control to the host activity through ChangeToPage, which onAttach
 * requires.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.solrivex.calculator.solarpanelscalculator.R;
import com.solrivex.calculator.solarpanelscalculator.data.ChangeToPage;

import java.util.Locale;
import java.util.Random;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Suppresses the lint warning for the touch listeners on seekBar2 and calcS, which return false
 * without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class CalculatorFragment extends SolPanCalcFragment {

    /**
     * Its progress runs opposite to s, as progress = MAX − s, so the default s of 80 sits at
     * progress 320.
     */
    @BindView(R.id.seekBar2) CircularSeekBar seekBar2;
    @BindView(R.id.textView_calculator_r) AutoCompleteTextView calcR;
    @BindView(R.id.textView_calculator_H) AutoCompleteTextView calcH;
    @BindView(R.id.textView_calculator_pr) AutoCompleteTextView calcPR;
    @BindView(R.id.textView_S) TextView textViewS;
    @BindView(R.id.textView_e_kWh) TextView textViewE;
    @BindView(R.id.textView_kopiga_s) TextView textViewKopS;
    /**
     * Holds s·r/100 with two decimals; typing here sets s back by dividing by r/100.
     */
    @BindView(R.id.textInput_kopiga_s) TextInputEditText calcS;
    @BindView(R.id.graph) GraphView graphView;
    @BindView(R.id.imageView_calc_h_info) ImageView info;
    @BindView(R.id.linearLayot_calc) LinearLayout linearLayout;
    @BindView(R.id.button_calc_piet) Button requestButton;

    final float MAX = 400;  // maximum of the seek bar and of s
    int s = 80; //  this var describes square m of solar panel
    int r = 15; // efficient rate of sol panel
    int h = 1109; // this var describes sun activity in year
    float pr = 0.75f; // efficient of panel

    /**
     * True while the seek bar is the source of s (set on touching it), false after the user
     * touches calcS. calculateE rewrites calcS only while true, and the calcS watcher acts only
     * while false, so neither control's update loops back.
     */
    boolean seekEdit = true;

    /**
     * Set in onAttach from the host activity and used by the request button.
     */
    ChangeToPage requestListener;

    public CalculatorFragment() {
        super(R.string.title_fragment_calculator);
    }

    /**
     * Back presses do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection for this fragment runs in onCreate, before onViewCreated wires the views.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calculator, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Seeds the views from the field defaults before any listener below is added, so those
        // first setText calls trigger no watcher.
        initUtils();

        requestButton.setOnClickListener(v -> {
            requestListener.changeToRequest();
        });
        linearLayout.setOnClickListener(v -> hideKeyboard(getActivity()));

        info.setOnClickListener(v -> showDialog());

        // Touching the seek bar hands control of s back to it; returning false still lets the bar
        // handle the touch.
        seekBar2.setOnTouchListener((v, motionEvent) -> {
            seekEdit = true;
            return false;
        });

        seekBar2.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                if (seekEdit) {
                    // Maps progress back to s, e.g. progress 320 gives |400 − 320| = 80; the cast
                    // drops any fraction.
                    s = (int) Math.abs(MAX - progress);
                    textViewS.setText(s + "");
                    calculateE();
                }
                // Runs even while seekEdit is false, when calcS moved the bar, so the graph
                // follows without s being overwritten from the bar's progress.
                setSeriesForGraph();
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        calcR.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field sets r to 0 with no error. Only whole numbers from 0 to 100 are
                // kept; anything else, including text Integer.parseInt rejects such as a lone "-",
                // shows the error, takes focus and leaves r at 0.
                if (!s.toString().equals("")) {
                    try {
                        r = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        r = Integer.MAX_VALUE; // too long for int, so over 100 as well
                    }
                    if (r > 100 || r < 0) {
                        calcR.setError(getString(R.string.calc_error_r));
                        calcR.requestFocus();
                        r = 0;
                    }
                } else {
                    r = 0;
                }
                calculateE();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        calcH.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // h has no range check. An empty field, or a number too long for int, counts as 0.
                if (!s.toString().equals("")) {
                    try {
                        h = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        h = 0;
                    }

                } else {
                    h = 0;
                }
                calculateE();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Touching the typed field makes it the source of s, so calculateE stops rewriting it
        // while the user types.
        calcS.setOnTouchListener((v, motionEvent) -> {
            seekEdit = false;
            return false;
        });

        calcS.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text that calculateE writes while the seek bar leads arrives here with seekEdit
                // true and is ignored.
                if (!seekEdit) {

                    if (!s.toString().equals("")) {
                        // A lone "." counts as 0 and stays, so the user can go on to type ".5".
                        double S = s.toString().equals(".") ? 0 : Double.parseDouble(s.toString());
                        // Turns the typed value back into s, e.g. 12 with r = 15 gives (int)(1200
                        // / 15) = 80.
                        CalculatorFragment.this.s = (int) (S * 100 / r);
                    } else {
                        CalculatorFragment.this.s = 0;
                        // Setting the text re-enters this watcher with "0", which again gives s =
                        // 0.
                        calcS.setText("0");
                    }
                    // Caps s at 400 and rewrites the field to match, e.g. r = 15 gives 400·15/100
                    // = "60.00"; that setText re-enters this watcher, which parses it back to
                    // exactly 400.
                    if (CalculatorFragment.this.s > MAX) {
                        CalculatorFragment.this.s = (int) MAX;

                        calcS.setText(String.format(Locale.ROOT, "%.2f", CalculatorFragment.this.s * r / 100f));
                    }

                    // The bar is set to MAX − s; its listener then sees seekEdit false and only
                    // redraws the graph.
                    seekBar2.setProgress(MAX - CalculatorFragment.this.s);
                    textViewS.setText(CalculatorFragment.this.s + "");
                    calculateE();
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        calcPR.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a lone "." sets pr to 0 with no error. Values outside 0.5 to 0.9
                // show the error, take focus and also zero pr, so e drops to 0.
                if (!s.toString().equals("") && !s.toString().equals(".")) {
                    pr = Float.parseFloat(s.toString());
                    if (pr > 0.9f || pr < 0.5f) {
                        calcPR.setError(getString(R.string.calc_error_PR));
                        calcPR.requestFocus();
                        pr = 0f;
                    }
                } else {
                    pr = 0f;
                }
                calculateE();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The defaults give 80·15·1109 = 1,330,800, times 0.75 = 998,100, over 100 = 9981; the shown
     * value is truncated toward zero. It then redraws the graph and, only while the seek bar
     * leads, writes s·r/100 to calcS (80·15/100 = "12.00"), using Locale.ROOT so the decimal point
     * is always "." as Double.parseDouble in the calcS watcher expects.
     */
    @SuppressLint("SetTextI18n")
    private void calculateE() {
        // s * r * h is multiplied as long, so a large h cannot overflow, before pr turns the
        // product into float.
        float e = (long) s * r * h * pr / 100;
        textViewE.setText(((long) e) + "");
        setSeriesForGraph();
        if (seekEdit) {
            calcS.setText(String.format(Locale.ROOT, "%.2f", s * r / 100f));
        }
    }

    /**
     * Sets the widgets from the field defaults, then styles the graph with twelve month labels on
     * an x range fixed from 0 to 11 and a y range starting at 0, whose top setSeriesForGraph sets
     * on each redraw.
     */
    @SuppressLint("SetTextI18n")
    private void initUtils() {
        // The maximum is set before the progress so 320 lies within the bar's range.
        seekBar2.setMax(MAX);
        seekBar2.setProgress(Math.abs(MAX - s));
        calcR.setText(r + "");
        calcH.setText(h + "");
        calcPR.setText(pr + "");
        // Reads s back from the bar, giving 80 for the default progress of 320.
        textViewS.setText(Math.round(Math.abs(MAX - seekBar2.getProgress())) + "");
        // calcS is still untouched, so seekEdit is true and calculateE fills calcS with "12.00".
        calculateE();
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(getResources().getStringArray(R.array.months));
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        graphView.getViewport().setMinX(0);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxX(11);
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setXAxisBoundsManual(true);
        int color = getResources().getColor(R.color.materialLight2);
        graphView.getGridLabelRenderer().setGridColor(color);
        graphView.getGridLabelRenderer().setHighlightZeroLines(false);
        graphView.getGridLabelRenderer().setVerticalLabelsColor(color);
        graphView.getGridLabelRenderer().setHorizontalLabelsColor(color);
        graphView.getGridLabelRenderer().reloadStyles();
        // Redraws once more after the styles are reloaded.
        setSeriesForGraph();
    }

    /**
     * Spreads e over twelve months by fixed shares that add up to 1.00, peaking at index 6 with
     * 0.22. With the defaults E = 9981, so index 6 plots about 2196 and index 11 about 100.
     */
    private void setSeriesForGraph() {
        final float E = (long) s * r * h * pr / 100;
        // The y axis top is E itself, above the largest point of 0.22·E.
        graphView.getViewport().setMaxY(E);
        // Old series are dropped so only the current line is shown.
        graphView.removeAllSeries();

        double[][] monthlyShares = new double[][]{
                {0.02d, 0.04d, 0.05d, 0.09d, 0.11d, 0.18d,
                        0.22d, 0.12d, 0.08d, 0.05d, 0.03d,
                        0.01d}};

        // monthlyShares has one row, so nextInt(1) always picks row 0.
        int sharesRow = new Random().nextInt(monthlyShares.length);

        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(0, monthlyShares[sharesRow][0] * E),
                new DataPoint(1, monthlyShares[sharesRow][1] * E),
                new DataPoint(2, monthlyShares[sharesRow][2] * E),
                new DataPoint(3, monthlyShares[sharesRow][3] * E),
                new DataPoint(4, monthlyShares[sharesRow][4] * E),
                new DataPoint(5, monthlyShares[sharesRow][5] * E),
                new DataPoint(6, monthlyShares[sharesRow][6] * E),
                new DataPoint(7, monthlyShares[sharesRow][7] * E),
                new DataPoint(8, monthlyShares[sharesRow][8] * E),
                new DataPoint(9, monthlyShares[sharesRow][9] * E),
                new DataPoint(10, monthlyShares[sharesRow][10] * E),
                new DataPoint(11, monthlyShares[sharesRow][11] * E)
        });

        series.setColor(getResources().getColor(R.color.gradient3));
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(8);
        series.setThickness(6);

        graphView.addSeries(series);


    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view, a new
     * unattached view supplies the token instead.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the info layout in a titleless dialog that its close text dismisses.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        TextView close = dialog.findViewById(R.id.textView_dialog_close);
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Requires the host to implement ChangeToPage and throws at attach time otherwise, so
     * requestListener is set before the request button can be clicked.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeToPage) {
            requestListener = (ChangeToPage) context;
        } else throw new RuntimeException(context.toString() + " must implement ChangeToPage");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}

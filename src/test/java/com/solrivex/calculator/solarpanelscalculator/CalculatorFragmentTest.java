/*
 * Checks the calculator page through its views. The circular bar sets S, the fields r, H and PR
 * feed the output e, the kopiga_s field shows S × r%, and a 12-point graph follows e. The expected
 * numbers fit e = S × r% × H × PR. A field outside its range shows an error and makes e 0.
 */
package com.solrivex.calculator.solarpanelscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.solrivex.calculator.solarpanelscalculator.activity.MainActivity;

import java.util.Iterator;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TextView view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /**
     * Reads the graph's first series for x 0 to 11 and expects 12 points whose y values sum to e
     * within 1, which leaves room for rounding per point.
     */
    private void assertShows(String s, String e, String totalS) {
        assertEquals(s, text(R.id.textView_S));
        assertEquals(e, text(R.id.textView_e_kWh));
        assertEquals(totalS, text(R.id.textInput_kopiga_s));
        GraphView graph = main.findViewById(R.id.graph);
        Iterator<DataPointInterface> points = graph.getSeries().get(0).getValues(0, 11);
        double sum = 0;
        int count = 0;
        while (points.hasNext()) {
            sum += points.next().getY();
            count++;
        }
        assertEquals(12, count);
        assertEquals(Double.parseDouble(e), sum, 1);
    }

    @Test
    public void barAndFieldsRecomputeOutputAndGraph() {
        // Start state: S 80 with r 15 gives 80 × 0.15 = 12.00, and e 9981 is 12 × 831.75, the H ×
        // PR product the defaults imply.
        assertShows("80", "9981", "12.00");
        ((CircularSeekBar) main.findViewById(R.id.seekBar2)).setProgress(200);
        assertShows("200", "24952", "30.00");
        view(R.id.textView_calculator_r).setText("20");
        assertShows("200", "33270", "40.00");
        view(R.id.textView_calculator_H).setText("1000");
        view(R.id.textView_calculator_pr).setText("0.5");
        // 200 × 0.20 = 40, then 40 × 1000 × 0.5 = 20000.
        assertShows("200", "20000", "40.00");
    }

    @Test
    public void totalSMovesTheBarAndIsCutBackToTheCap() {
        TextView totalS = view(R.id.textInput_kopiga_s);
        // After this touch the typed text is expected to stay as typed, as the "." and "30" cases
        // show; a lone "." reads as 0.
        totalS.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        totalS.setText(".");
        assertShows("0", "0", ".");
        totalS.setText("30");
        // 30 ÷ 0.15 = 200, so the bar moves to 200.
        assertShows("200", "24952", "30");
        assertEquals(200, ((CircularSeekBar) main.findViewById(R.id.seekBar2)).getProgress(), 0.01);
        totalS.setText("90");
        // 90 would need S 600, but S stops at 400, so the field is rewritten to 400 × 0.15 = 60.00
        // and e becomes 60 × 831.75 = 49905.
        assertShows("400", "49905", "60.00");
    }

    @Test
    public void outOfRangeRAndPrShowTheirErrorsAndCountAsZero() {
        view(R.id.textView_calculator_r).setText("101");
        assertEquals(main.getString(R.string.calc_error_r), view(R.id.textView_calculator_r).getError().toString());
        // A rejected field counts as 0, so e drops to 0; a valid value brings it back.
        assertEquals("0", text(R.id.textView_e_kWh));
        view(R.id.textView_calculator_r).setText("15");
        assertEquals("9981", text(R.id.textView_e_kWh));
        view(R.id.textView_calculator_pr).setText("0.95");
        assertEquals(main.getString(R.string.calc_error_PR), view(R.id.textView_calculator_pr).getError().toString());
        assertEquals("0", text(R.id.textView_e_kWh));
    }

    @Test
    public void infoIconOpensTheDialogAndItsCloseTextClosesIt() {
        // ShadowDialog keeps the last dialog shown, which is how the test reaches it.
        main.findViewById(R.id.imageView_calc_h_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textView_dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }
}

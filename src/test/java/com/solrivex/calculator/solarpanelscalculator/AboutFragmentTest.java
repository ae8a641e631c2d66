/*
 * Drives the about page of a freshly set up MainActivity. Each of five tiles must open an info
 * page whose label and text come from the same index of two string arrays, and back must return to
 * the tiles. The request button must switch the pager to page 2.
 */
package com.solrivex.calculator.solarpanelscalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.solrivex.calculator.solarpanelscalculator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void click(int id) {
        main.findViewById(id).performClick();
        // Runs the main looper so work the click posted is done before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTileOpensItsPageAndBackBringsTheTilesAgain() {
        int[] tiles = {R.id.constrLay_about_types, R.id.constrLay_about_princ, R.id.constrLay_about_use,
                R.id.constrLay_about_syst, R.id.constrLay_about_service};
        String[] titles = main.getResources().getStringArray(R.array.info_titles_array);
        String[] texts = main.getResources().getStringArray(R.array.info_text_array);
        for (int i = 0; i < tiles.length; i++) {
            click(tiles[i]);
            assertEquals(titles[i], ((TextView) main.findViewById(R.id.textView_info_fragment_label)).getText().toString());
            assertEquals(texts[i], ((TextView) main.findViewById(R.id.textView_info_text)).getText().toString());
            // Back must restore the tiles, or the next loop's click has no tile to find.
            click(R.id.imageView_info_back);
        }
    }

    @Test
    public void requestButtonShowsTheRequestTab() {
        click(R.id.button_about_piet);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }
}

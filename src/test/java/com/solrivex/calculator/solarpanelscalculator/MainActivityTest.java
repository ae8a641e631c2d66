/*
 * Covers MainActivity end to end. A launch through the splash must show three tabs with only the
 * selected one highlighted, and the calculator's request button must switch to page 2.
 * SolPanCalcFragment.subscribe must deliver values, pass errors both to the caller and to the
 * activity's toast, and stop when the view goes. The Retrofit provider must keep the given
 * OkHttpClient.
 */
package com.solrivex.calculator.solarpanelscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivex.calculator.solarpanelscalculator.activity.MainActivity;
import com.solrivex.calculator.solarpanelscalculator.core.module.ApiModule;
import com.solrivex.calculator.solarpanelscalculator.core.module.ApiModule_ProvidesRetrofitFactory;
import com.solrivex.calculator.solarpanelscalculator.fragment.SolPanCalcFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainWithThreeTabsAndOnlyTheSelectedHighlighted() throws Exception {
        // Goes through the launcher intent and the splash, so the manifest's launcher entry and
        // the hand-off from the splash are covered too.
        MainActivity main = (MainActivity) StartApp.launchMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        int[] titles = {R.string.menu_calculator, R.string.menu_about, R.string.menu_request};
        assertEquals(3, tabs.getTabCount());
        // Nothing is done for 0, the start state; each later step moves on from the previous one.
        for (int selected : new int[]{0, 1, 2}) {
            // Tapping a tab and swiping the pager must both move the other one.
            if (selected == 1) tabs.getTabAt(1).select();
            if (selected == 2) pager.setCurrentItem(2);
            assertEquals(selected, pager.getCurrentItem());
            assertEquals(selected, tabs.getSelectedTabPosition());
            for (int i = 0; i < 3; i++) {
                // The tab as drawn, so that a stale custom view left in it is seen.
                View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
                TextView title = tab.findViewById(R.id.textView_customTab);
                assertEquals(main.getString(titles[i]), title.getText().toString());
                // The selected tab uses text_color and the white icon set; every other tab uses
                // text_color_native and the grey set, both indexed by tab position.
                int color = i == selected ? R.color.text_color : R.color.text_color_native;
                assertEquals(main.getResources().getColor(color), title.getCurrentTextColor());
                TypedArray icons = main.getResources()
                        .obtainTypedArray(i == selected ? R.array.icons_white : R.array.icons_grey);
                ImageView icon = tab.findViewById(R.id.imageView_customView);
                // The shadow records which drawable resource the icon was loaded from, so the
                // check is by id, not by pixels.
                assertEquals(icons.getResourceId(i, 0), shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void calculatorRequestButtonShowsTheRequestTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_calc_piet).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void subscribeDeliversResultsHandsErrorsOnAndEndsWithTheView() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first fragment the manager holds is the calculator page.
        SolPanCalcFragment fragment = (SolPanCalcFragment) main.getSupportFragmentManager().getFragments().get(0);
        List<Object> seen = new ArrayList<>();
        IOException offline = new IOException("offline");
        fragment.subscribe(Observable.just("result"), seen::add);
        // This call has its own error handler, yet the toast check below still expects the
        // message, so errors reach the activity's toast as well.
        fragment.subscribe(Observable.error(offline), seen::add, seen::add);
        // Delivery is not immediate: the loop sleeps and runs the main looper for up to 500 × 10
        // ms = 5 s, stopping once both values are in.
        for (int i = 0; i < 500 && seen.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(seen.contains("result"));
        assertTrue(seen.contains(offline));
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        // Turning the device destroys the calculator's view; its running work must stop.
        Disposable running = fragment.subscribe(Observable.never(), seen::add);
        // recreate destroys and rebuilds the activity, and with it the fragment's view.
        controller.recreate();
        assertTrue(running.isDisposed());
    }

    @Test
    public void retrofitFactoryBuildsOnTheGivenClient() {
        OkHttpClient client = new OkHttpClient();
        // build() needs a base URL; any will do since no call is made.
        Retrofit retrofit = ApiModule_ProvidesRetrofitFactory.create(new ApiModule(), () -> client).get()
                .baseUrl("http://localhost/").build();
        // callFactory() returns what client() was given, so the same instance shows the builder
        // was set up with the injected client.
        assertSame(client, retrofit.callFactory());
    }
}

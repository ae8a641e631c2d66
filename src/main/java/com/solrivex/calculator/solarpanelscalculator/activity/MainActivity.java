/*
 * Hosts the three pages of PageAdapter in a ViewPager tied to a TabLayout. Every tab's custom view
 * is rebuilt whenever the selection changes, so only the selected tab looks active. Through
 * ChangeToPage a page can jump to the request page. The options menu opens LanguageDialog, and a
 * confirmed choice recreates the activity, whose base class then applies the kept language.
 */
package com.solrivex.calculator.solarpanelscalculator.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.solrivex.calculator.solarpanelscalculator.R;
import com.solrivex.calculator.solarpanelscalculator.builder.dialog.LanguageDialog;
import com.solrivex.calculator.solarpanelscalculator.data.ChangeToPage;
import com.solrivex.calculator.solarpanelscalculator.model.PageAdapter;

/**
 * Three tabs over a ViewPager: calculator, about and request. Only the selected tab is
 * highlighted.
 */
public class MainActivity extends SolPanCalcActivity implements ChangeToPage {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private PageAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        pageAdapter = new PageAdapter(this, getSupportFragmentManager(), 3);
        viewPager.setAdapter(pageAdapter);
        // Creates one tab per adapter page and keeps pager and tabs in step both ways, so a swipe
        // also selects the tab and fires onTabSelected.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                drawTabs();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added after setupWithViewPager has already selected the first tab, so
        // that selection never reached it; without this call the tabs would start without their
        // custom views.
        drawTabs();
    }

    private void drawTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // TabLayout keeps an old custom view unless it is cleared first.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pageAdapter.getTabView(i, tabLayout.getSelectedTabPosition()));
        }
    }

    @Override
    public void changeToRequest() {
        // Index 2 is the third page, the request page in the calculator, about, request order.
        viewPager.setCurrentItem(2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_language) {
            LanguageDialog.show(this, getLayoutInflater(), language -> recreate());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

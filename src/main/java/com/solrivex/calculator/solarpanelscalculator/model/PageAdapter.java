/*
 * Pager adapter for three tabs (calculator, about and request). It creates the fragment for each
 * position and builds custom tab views whose title and icon colours depend on whether the tab is
 * the selected one. The caller supplies the tab count, but only positions 0 to 2 have a fragment
 * and a title.
 */
package com.solrivex.calculator.solarpanelscalculator.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivex.calculator.solarpanelscalculator.R;
import com.solrivex.calculator.solarpanelscalculator.fragment.AboutMainFragment;
import com.solrivex.calculator.solarpanelscalculator.fragment.CalculatorFragment;
import com.solrivex.calculator.solarpanelscalculator.fragment.RequestFragment;

public class PageAdapter extends FragmentStatePagerAdapter {

    Context context;
    /**
     * getCount reports this value directly; a count above 3 makes getItem return null for the
     * extra positions.
     */
    int mNumOfTabs;

    public PageAdapter(Context context, FragmentManager fm, int numOfTabs) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment instance is returned on each call, and FragmentStatePagerAdapter calls
        // this whenever it needs a page it has not kept.
        switch (position) {
            case 0:
                return new CalculatorFragment();
            case 1:
                return new AboutMainFragment();
            case 2:
                return new RequestFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    public View getTabView(int position, int selectedPosition) {


        // Both icon arrays are indexed by tab position and are recycled before returning, so they
        // are obtained again on every call.
        TypedArray greyIcons = context.getResources().obtainTypedArray(R.array.icons_grey);
        TypedArray whiteIcons = context.getResources().obtainTypedArray(R.array.icons_white);


        View tabView = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tabTitle = tabView.findViewById(R.id.textView_customTab);
        ImageView tabIcon = tabView.findViewById(R.id.imageView_customView);
        // Clearing the title first leaves it empty for any position outside 0 to 2.
        tabTitle.setText("");
        switch (position) {
            case  0:
                tabTitle.setText(getSpannedText(context.getResources().getString(R.string.menu_calculator)));
                break;
            case  1:
                tabTitle.setText(getSpannedText(context.getResources().getString(R.string.menu_about)));
                break;
            case 2:
                tabTitle.setText(getSpannedText(context.getResources().getString(R.string.menu_request)));
                break;
        }

        // For example, with position 1 and selectedPosition 1, the tab gets text_color and the
        // white icon at index 1. For any other tab, it gets text_color_native and the grey icon.
        // getResourceId returns 0 when the array has no entry at that index.
        if (position == selectedPosition) {
            tabTitle.setTextColor(context.getResources().getColor(R.color.text_color));
            tabIcon.setImageResource(whiteIcons.getResourceId(position, 0));
        } else {
            tabTitle.setTextColor(context.getResources().getColor(R.color.text_color_native));
            tabIcon.setImageResource(greyIcons.getResourceId(position, 0));
        }
        greyIcons.recycle();
        whiteIcons.recycle();
        return tabView;
    }

    @SuppressWarnings("deprecation")
    private Spanned getSpannedText(String text) {
        // The two-argument fromHtml exists only from API 24 (N). Older devices use the deprecated
        // single-argument form, which the SuppressWarnings annotation covers.
        // FROM_HTML_MODE_LEGACY keeps the same parsing on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

}

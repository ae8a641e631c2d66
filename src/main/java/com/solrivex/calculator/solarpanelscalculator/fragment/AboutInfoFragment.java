/*
 * Shows one about topic. The title and body come from two string arrays at the index
 * AboutInfoGetSet holds, and both are rendered as HTML. The back icon clears AboutFragment's
 * isInfo flag and replaces the about container with a new AboutFragment, so the tiles accept taps
 * again.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrivex.calculator.solarpanelscalculator.R;
import com.solrivex.calculator.solarpanelscalculator.model.AboutInfoGetSet;

public class AboutInfoFragment extends SolPanCalcFragment {

    @BindView(R.id.textView_info_fragment_label)
    TextView label;

    @BindView(R.id.textView_info_text)
    TextView info;

    @BindView(R.id.imageView_info_back)
    ImageView back;

    public AboutInfoFragment() {
        super(R.string.title_fragment_recommendations);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The stored index must lie within both arrays, or the lookup throws
        // ArrayIndexOutOfBoundsException; index 3, for example, shows the fourth title and the
        // fourth text.
        label.setText(getSpannedText(getContext()
                .getResources()
                .getStringArray(R.array.info_titles_array)[AboutInfoGetSet.getNum()]));

        info.setText(getSpannedText(getContext()
                .getResources()
                .getStringArray(R.array.info_text_array)[AboutInfoGetSet.getNum()]));

        back.setOnClickListener((v) -> back());

    }

    /**
     * The flag is cleared before the swap, so the new AboutFragment's tiles respond at once; this
     * transaction adds no back stack entry.
     */
    private void back() {
        AboutFragment.setIsInfo(false);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_about,new AboutFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {

    }
    /**
     * Uses the flag-taking fromHtml on API 24 (N) and later, and the older single-argument form
     * below it, so the code runs on both.
     */
    private Spanned getSpannedText(String htmlString) {
        //noinspection deprecation
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ? Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(htmlString);
    }
}

/*
 * Shows the about page as five tappable tiles, each opening an AboutInfoFragment on a different
 * topic, plus a button that asks the host activity for the request page. A static isInfo flag is
 * shared with AboutInfoFragment: opening a topic sets it and stores the topic index in
 * AboutInfoGetSet, and the info page clears it when it goes back. While the flag is set, further
 * tile taps and the request button do nothing. onAttach checks that the host implements
 * ChangeToPage.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;

import com.solrivex.calculator.solarpanelscalculator.R;
import com.solrivex.calculator.solarpanelscalculator.data.ChangeToPage;
import com.solrivex.calculator.solarpanelscalculator.model.AboutInfoGetSet;

public class AboutFragment extends SolPanCalcFragment {
    /**
     * True while an info page is open. Because it is static, it outlives fragment instances, and
     * AboutInfoFragment resets it through setIsInfo.
     */
    private static boolean isInfo;

    @BindView(R.id.constrLay_about_types)
    ConstraintLayout layoutTypes;

    @BindView(R.id.constrLay_about_princ)
    ConstraintLayout layoutPrinc;

    @BindView(R.id.constrLay_about_use)
    ConstraintLayout layoutUse;

    @BindView(R.id.constrLay_about_syst)
    ConstraintLayout layoutSyst;

    @BindView(R.id.constrLay_about_service)
    ConstraintLayout layoutService;

    @BindView(R.id.scrollView_about)
    ScrollView scrollView;

    @BindView(R.id.button_about_piet)
    Button requestButton;

    ChangeToPage changeToPage;

    public AboutFragment() {
        super(R.string.title_fragment_about);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tiles are made silent. Each tile passes a topic index from 0 to 4, which
        // AboutInfoFragment uses to pick entries from its title and text arrays.
        setTileSoundsEnabled(false);
        layoutTypes.setOnClickListener((v)->changeFragment(new AboutInfoFragment(),0));
        layoutPrinc.setOnClickListener((v)->changeFragment(new AboutInfoFragment(),1));
        layoutUse.setOnClickListener((v)->changeFragment(new AboutInfoFragment(),2));
        layoutSyst.setOnClickListener((v)->changeFragment(new AboutInfoFragment(),3));
        layoutService.setOnClickListener((v)->changeFragment(new AboutInfoFragment(),4));
        requestButton.setOnClickListener((v)->{
            if (!isInfo)
                changeToPage.changeToRequest();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so the request button never runs with a null callback.
        if (context instanceof ChangeToPage){
            changeToPage = (ChangeToPage)context;
        }else {
            throw new RuntimeException(context.toString() + " must implement ChangeToPage");
        }
    }


    /**
     * Ignores the call while an info page is already open, so quick repeated taps open only one
     * page. Example: tapping the use tile stores 2, sets isInfo, and swaps the about container to
     * the info page with a back stack entry. commitAllowingStateLoss lets the swap go through even
     * after state has been saved.
     */
    private void changeFragment(SolPanCalcFragment fragment, int i) {
        if (!isInfo) {
            isInfo = true;
            AboutInfoGetSet.setNum(i);
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_about, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    public static void setIsInfo(boolean isInfoNew) {
        isInfo = isInfoNew;
    }

    public static boolean getInfo() {
        return isInfo;
    }

    public void setTileSoundsEnabled(boolean enabled) {
        layoutTypes.setSoundEffectsEnabled(enabled);
        layoutPrinc.setSoundEffectsEnabled(enabled);
        layoutUse.setSoundEffectsEnabled(enabled);
        layoutSyst.setSoundEffectsEnabled(enabled);
        layoutService.setSoundEffectsEnabled(enabled);
    }
}

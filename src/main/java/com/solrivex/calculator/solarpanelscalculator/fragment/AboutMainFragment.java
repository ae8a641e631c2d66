/*
 * Outer container for the about section. Once its view exists, it places a new AboutFragment in
 * the about container, where AboutFragment and AboutInfoFragment later swap each other in and out.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrivex.calculator.solarpanelscalculator.R;

public class AboutMainFragment extends SolPanCalcFragment {
    public AboutMainFragment() {
        super(R.string.title_fragment_recommendations);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a recreated view starts from the tile list.
        // Unlike the other transactions here it uses commit, which throws IllegalStateException if
        // the state has already been saved.
        getFragmentManager().beginTransaction().replace(R.id.fragment_about,new AboutFragment()).commit();

    }

    @Override
    public void onBackPressed() {

    }
}

/*
 * Holds one int and one fragment reference in static fields shared across the process; each setter
 * overwrites the single value, and the getters return 0 or null until something is set.
 */
package com.solrivex.calculator.solarpanelscalculator.model;

import com.solrivex.calculator.solarpanelscalculator.fragment.SolPanCalcFragment;

public class AboutInfoGetSet {

    private static int num;

    public static int getNum() {
        return num;
    }

    public static void setNum(int num) {
        AboutInfoGetSet.num = num;
    }

    private static SolPanCalcFragment fragment;

    public static SolPanCalcFragment getFragment() {
        return fragment;
    }

    public static void setFragment(SolPanCalcFragment fragment) {
        AboutInfoGetSet.fragment = fragment;
    }
}

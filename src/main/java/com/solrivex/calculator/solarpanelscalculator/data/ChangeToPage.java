package com.solrivex.calculator.solarpanelscalculator.data;

/**
 * Host activities must implement this, or AboutFragment.onAttach throws.
 */
public interface ChangeToPage {
    void changeToRequest();
}

/*
 * Empty interface with no members, so it declares nothing for callers to implement.
 */
package com.solrivex.calculator.solarpanelscalculator.api;

public interface SolPanCalcApi {
}

package com.solrivex.calculator.solarpanelscalculator.data.repository;

/**
 * Source of the e-mail address shown for the user.
 */
public interface UserRepository {

    String getDisplayEmail();
}

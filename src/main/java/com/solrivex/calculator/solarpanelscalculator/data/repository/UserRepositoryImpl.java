package com.solrivex.calculator.solarpanelscalculator.data.repository;

public class UserRepositoryImpl implements UserRepository {

    /**
     * Starts non-null and is package-private, so same-package code can assign it.
     */
    String email = "";

    @Override
    public String getDisplayEmail() {
        return email;
    }

}

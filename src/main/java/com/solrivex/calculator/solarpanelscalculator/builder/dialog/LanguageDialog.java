/*
 * Shows a two-choice language picker in an alert dialog and applies the pick only when it is
 * confirmed. The radio buttons write a language code into a static field, and the current locale
 * from LocaleHelper decides which button starts checked. The Done button saves the code through
 * LocaleHelper, then hands it to the caller's callback. Cancel, or dismissing the dialog, discards
 * the pick.
 */
package com.solrivex.calculator.solarpanelscalculator.builder.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.solrivex.calculator.solarpanelscalculator.LocaleHelper;
import com.solrivex.calculator.solarpanelscalculator.R;

public class LanguageDialog {
    /**
     * Pending choice, written by the radio listeners and read only when Done is pressed; it is
     * static, so every dialog shown shares it.
     */
    private static String language;
    public interface OnLanguageSwitch{
        void changeLanguage(String language);
    }
    public static void show(final Context context, LayoutInflater inflater, OnLanguageSwitch onLanguageSwitch){
        View view = inflater.inflate(R.layout.language_switcher_dialog,null);
        RadioButton latRadioButton = view.findViewById(R.id.radioButton_lat);
        RadioButton engRadioButton = view.findViewById(R.id.radioButton_eng);

        latRadioButton.setOnClickListener((v)->language = "lv");
        engRadioButton.setOnClickListener((v)->language = "en");

        // Seeds both the checked button and the pending code, so pressing Done without touching a
        // button keeps the current language; any code other than lv or en falls back to lv.
        switch (LocaleHelper.getLanguage(context)){
            case "lv":
                latRadioButton.setChecked(true);
                language = "lv";
                break;
            case "en":
                engRadioButton.setChecked(true);
                language = "en";
                break;
            default:
                latRadioButton.setChecked(true);
                language = "lv";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setView(view);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.lang_cancel, (dialog, which) -> dialog.dismiss());
        // The locale is saved before the callback runs, so the callback already sees the new
        // setting.
        builder.setPositiveButton(R.string.lang_done, (dialog, which) -> {
            LocaleHelper.setLocale(context,language);
            dialog.dismiss();
            onLanguageSwitch.changeLanguage(language);
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}

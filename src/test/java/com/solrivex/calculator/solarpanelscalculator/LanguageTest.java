/*
 * Switches the language through the options-menu dialog and reads the tab titles back. A confirmed
 * choice must show at once and survive a new start, even when the device language differs. Cancel
 * must leave both the screen and the kept code alone.
 */
package com.solrivex.calculator.solarpanelscalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.solrivex.calculator.solarpanelscalculator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * Clicks the menu item, picks a radio button in the newest dialog and presses the given dialog
     * button. It then runs the main looper so anything the choice posted is done before titles are
     * read.
     */
    private void choose(int radioButton, int dialogButton) {
        shadowOf(controller.get()).clickMenuItem(R.id.action_language);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(radioButton).performClick();
        dialog.getButton(dialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the text of each tab's custom view with single spaces, so three tabs give one string
     * to compare.
     */
    private static String tabTitles(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textView_customTab)).getText()).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void chosenLanguageComesBackAtOnceAndOnANewStart() {
        choose(R.id.radioButton_lat, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Kalkulators Informācija Pieteikums", tabTitles(controller.get()));
        choose(R.id.radioButton_eng, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Calculator About Request", tabTitles(controller.get()));
        // A new start on a device set to Latvian keeps the chosen English.
        RuntimeEnvironment.setQualifiers("lv");
        assertEquals("Calculator About Request",
                tabTitles(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void cancelChangesNothing() {
        choose(R.id.radioButton_lat, DialogInterface.BUTTON_POSITIVE);
        choose(R.id.radioButton_eng, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Kalkulators Informācija Pieteikums", tabTitles(controller.get()));
        // The kept code is still "lv", so the negative button stored nothing.
        assertEquals("lv", LocaleHelper.getLanguage(controller.get()));
    }
}

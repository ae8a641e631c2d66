/*
 * Fills and submits the request form. A complete form must start a chooser around a mailto SENDTO
 * intent whose subject carries both names and whose text carries phone and e-mail. Empty fields
 * must get their own error messages, focus must land on the last bad field and nothing must start.
 */
package com.solrivex.calculator.solarpanelscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solrivex.calculator.solarpanelscalculator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestFragmentTest {

    /**
     * A fresh activity per test, since JUnit builds a new instance for each test method.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void submit(String name, String secondname, String phone, String email) {
        main.changeToRequest();
        // Runs the main looper so the pager has moved to the request page before its fields are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) main.findViewById(R.id.textView_request_name)).setText(name);
        ((TextView) main.findViewById(R.id.textView_request_secondname)).setText(secondname);
        ((TextView) main.findViewById(R.id.textView_request_phone)).setText(phone);
        ((TextView) main.findViewById(R.id.textView_request_email)).setText(email);
        main.findViewById(R.id.button_req_piet).performClick();
    }

    @Test
    public void filledFormHandsAPrefilledMailToAChooser() {
        submit("Anna", "Ozola", "+371 20000000", "anna@example.lv");
        // Robolectric records started intents instead of running them, so the chooser can be read
        // back.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("requests@solarcalc.example", mail.getData().getSchemeSpecificPart());
        String subject = mail.getStringExtra(Intent.EXTRA_SUBJECT);
        assertTrue(subject.contains("Anna") && subject.contains("Ozola"));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("+371 20000000") && text.contains("anna@example.lv"));
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndTheLastTakesFocusWithNothingSent() {
        submit("", "Ozola", "", "anna@example.lv");
        TextView name = main.findViewById(R.id.textView_request_name);
        TextView phone = main.findViewById(R.id.textView_request_phone);
        assertEquals(main.getString(R.string.input_error_name), name.getError().toString());
        assertEquals(main.getString(R.string.input_error_phone), phone.getError().toString());
        assertNull(((TextView) main.findViewById(R.id.textView_request_email)).getError());
        // Of the two bad fields, phone comes last in form order, and it is the one holding focus.
        assertTrue(phone.isFocused());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

/*
 * Collects a name, second name, phone and email and, when all pass the checks in attemptSubmit,
 * starts an email chooser with them. onViewCreated wires the submit button to attemptSubmit and a
 * tap on the layout background to hiding the keyboard.
 */
package com.solrivex.calculator.solarpanelscalculator.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solrivex.calculator.solarpanelscalculator.R;

public class RequestFragment extends SolPanCalcFragment {

    @BindView(R.id.button_req_piet) Button accept;
    @BindView(R.id.textView_request_name) TextView userName;
    @BindView(R.id.textView_request_email) TextView userEmail;
    @BindView(R.id.textView_request_phone) TextView userPhone;
    @BindView(R.id.textView_request_secondname) TextView userSecondname;
    @BindView(R.id.contrLayout_req) ConstraintLayout layout;

    public RequestFragment() {
        super(R.string.title_fragment_request);
    }

    /**
     * Back presses do nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accept.setOnClickListener(v -> attemptSubmit());

        layout.setOnClickListener(v -> hideKeyboard(getActivity()));
    }

    /**
     * Clears old errors, reads the four fields and checks each one. Every failing field gets its
     * error, and focus goes to the last failing one in check order (name, second name, phone,
     * email), so with name and email both empty, email takes focus.
     */
    private void attemptSubmit() {
        boolean cancel = false;
        View focusView = null;
        userName.setError(null);
        userEmail.setError(null);
        userPhone.setError(null);
        userSecondname.setError(null);
        String fname = userName.getText().toString();
        String email = userEmail.getText().toString();
        String phone = userPhone.getText().toString();
        String secondname = userSecondname.getText().toString();

        if (TextUtils.isEmpty(fname) || fname.contains("[a-zA-Z]+")) {
            userName.setError(getString(R.string.input_error_name));
            focusView = userName;
            cancel = true;
        }

        if (TextUtils.isEmpty(secondname) || secondname.contains("[a-zA-Z]+")) {
            userSecondname.setError(getString(R.string.input_error_secondname));
            focusView = userSecondname;
            cancel = true;
        }

        // Phone and email are checked only for being empty.
        if (TextUtils.isEmpty(phone)) {
            userPhone.setError(getString(R.string.input_error_phone));
            focusView = userPhone;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            userEmail.setError(getString(R.string.input_error_email));
            focusView = userEmail;
            cancel = true;
        }

        // focusView is non-null whenever cancel is true, because each check sets both.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // ACTION_SENDTO with a mailto URI targets email apps; the recipient is fixed and the
            // user's data goes into the subject and body.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "requests@solarcalc.example", null));
            // The subject joins the localized name label, the first name, the second-name label
            // and the second name with " : " and spaces.
            intent.putExtra(Intent.EXTRA_SUBJECT, getContext().getResources().getString(R.string.user_name)
                    + " : " + fname + " "
                    + getContext().getResources().getString(R.string.user_secondname)
                    + " : " + secondname);
            intent.putExtra(Intent.EXTRA_TEXT, "Tel. num : " + phone + "\n"
                    + " Email : " + email + " \n"
                    + getContext().getResources().getString(R.string.email_txt));
            startActivity(Intent.createChooser(intent, getContext().getResources().getString(R.string.email_txt)));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the focused view's window token, or one from a new view when nothing has focus, to hide
     * the soft keyboard.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}

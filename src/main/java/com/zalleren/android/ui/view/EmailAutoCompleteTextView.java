/*
 * Provides an email field with domain suggestions. After every edit, a text watcher builds a new
 * ArrayAdapter from suggestionsFor, which completes the typed address with each listed domain that
 * starts with what follows the "@". The threshold of 1 lets the dropdown appear from the first
 * character. replaceText puts the cursor at the end of the chosen address.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Email field that, once "@" is typed, proposes the address completed with the common mail
 * domains matching what follows the "@".
 */
public class EmailAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Suggestions appear in this order.
     */
    private static final String[] DOMAINS = {
            "gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "aol.com", "icloud.com", "live.com", "mail.ru"
    };

    public EmailAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                List<String> suggestions = suggestionsFor(s.toString());
                // The adapter is replaced on every change. Text without a usable "@" gives an
                // empty list and therefore no dropdown rows.
                setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
            }
        });
    }

    /** The address completed with each known domain that starts with the typed domain part. */
    static List<String> suggestionsFor(String text) {
        List<String> result = new ArrayList<>();
        int at = text.indexOf('@');
        // -1 means there is no "@", and 0 means nothing comes before it. Both cases return an
        // empty list.
        if (at <= 0) {
            return result;
        }
        String name = text.substring(0, at);
        String typed = text.substring(at + 1).toLowerCase();
        for (String domain : DOMAINS) {
            if (domain.startsWith(typed) && !domain.equals(typed)) {
                result.add(name + "@" + domain);
            }
        }
        return result;
    }

    @Override
    protected void replaceText(CharSequence text) {
        super.replaceText(text);
        // Places the cursor after the picked address so typing can continue at its end.
        setSelection(getText().length());
    }
}

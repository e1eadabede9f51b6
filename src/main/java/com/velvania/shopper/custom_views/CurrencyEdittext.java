/*
 * Every constructor calls init, which attaches one TextWatcher. On each edit, afterTextChanged
 * rebuilds the whole text from its digits and writes it back with setText. The formatting flag
 * makes the watcher call caused by that write return at once. Other edit callbacks do nothing.
 */
package com.velvania.shopper.custom_views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amount field that fills like a cash register: the typed digits are the amount in cents, so
 * typing 1, 2, 3, 4 shows 0,01 / 0,12 / 1,23 / 12,34. Clearing every digit leaves it empty.
 */
public class CurrencyEdittext extends AppCompatEditText {

    /**
     * Turkish symbols give a dot for grouping and a comma for decimals, with exactly two decimals.
     * For example, the digits 1234567 are shown as 12.345,67.
     */
    private final DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("tr", "TR")));
    /**
     * True only while setText below writes the formatted text.
     */
    private boolean formatting = false;

    public CurrencyEdittext(@NonNull Context context) {
        super(context);
        init();
    }

    public CurrencyEdittext(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurrencyEdittext(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                // The separators the format inserted are stripped as well. So typing 5 after
                // "12,34" gives "12345", shown as 123,45. BigDecimal keeps long digit strings
                // exact.
                String digits = s.toString().replaceAll("[^0-9]", "").replaceFirst("^0+", "");
                // Leading zeros carry no value: "000123" is 1,23
                String text = digits.isEmpty() ? "" : format.format(new BigDecimal(digits).movePointLeft(2));
                // The text is written only when it differs, which also ends the chain of watcher
                // calls.
                if (!text.equals(s.toString())) {
                    formatting = true;
                    setText(text);
                    // The caret goes to the end, because separators move as digits are added.
                    setSelection(text.length());
                    formatting = false;
                }
            }
        });
    }
}

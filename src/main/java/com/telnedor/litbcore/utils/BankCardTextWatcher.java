/*
 * Reformats a card-number field as the user types, grouping digits in fours with single spaces and
 * keeping the cursor beside the same digit. beforeTextChanged snapshots the old text and cursor,
 * and onTextChanged strips the spaces, regroups the digits and writes the result back. safeSetText
 * raises a flag so the change event its own setText causes is skipped once. The length limit
 * counts the formatted text, spaces included.
 */
package com.telnedor.litbcore.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class BankCardTextWatcher implements TextWatcher  {
    private int formerSelection;
    private String formerStr;
    private boolean ignore = false;
    private final EditText editText;
    private final String splitStr;
    private final int splitNum;
    private final int limitLength;

    public BankCardTextWatcher(final EditText editText, int cardNumLimit) {
        this.editText = editText;
        this.splitNum = 4;
        this.splitStr = " ";
        this.limitLength  = cardNumLimit;
    }

    /**
     * Appends a space after every full block of four digits, then drops a trailing one: "12345678"
     * becomes "1234 5678 " and then "1234 5678".
     */
    private String getRegexStr(String target) {
        String tempStr = target.replaceAll("([0-9]{4})", "$1 ");
        //避免出现尾部出现2个空格的情况
        if (tempStr.length() > 4 && tempStr.charAt(tempStr.length() - 1) == ' ') {
            return tempStr.substring(0, tempStr.length() - 1);
        } else {
            return tempStr;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        formerStr = s.toString();
        formerSelection = editText.getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignore) {
            ignore = false;
            return;
        }

        String curString = s.toString().replace(splitStr, "");
        int curSelection = editText.getSelectionStart();
        int separatorCountBeforeSelection = getSplitCount(s.subSequence(0, curSelection).toString());
        int selectionBeforeRemoveChar = curSelection - separatorCountBeforeSelection;

        // 若为删除字符
        if (before == 1 && curString.equals(formerStr.replace(splitStr, ""))) {
            // Backspacing over a space leaves the digits unchanged, so the digit before it is
            // removed instead: from "1234 5678" with the cursor after the space, the digits become
            // "1235678" and the cursor sits at 3.
            selectionBeforeRemoveChar = selectionBeforeRemoveChar - 1;
            curString = curString.substring(0, selectionBeforeRemoveChar) + curString.substring(selectionBeforeRemoveChar + 1);
        }

        String regexStr = getRegexStr(curString);
        if (regexStr.length() > limitLength) {
            safeSetText(formerStr, formerSelection);
            return;
        }

        if (!regexStr.equals(s.toString())) {
            // Counts the spaces before the cursor in the regrouped text: a fifth typed digit gives
            // cursor 5, (5 - 1) / 4 = 1 space, so the cursor moves to 6 in "1234 5".
            int newSeparatorCountBeforeSelection = (selectionBeforeRemoveChar - 1) / splitNum;
            int newSelection = selectionBeforeRemoveChar + newSeparatorCountBeforeSelection;
            safeSetText(regexStr, newSelection);
        }
    }

    private int getSplitCount(CharSequence target) {
        int count = 0;
        for (int i = 0; i < target.length(); ++i) {
            if (splitStr.charAt(0) == target.charAt(i)) {
                count += 1;
            }
        }
        return count;
    }

    private void safeSetText(String value, int start) {
        ignore = true;
        editText.setText(value);
        editText.setSelection(start);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

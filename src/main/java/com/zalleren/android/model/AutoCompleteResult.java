package com.zalleren.android.model;

import java.util.ArrayList;

/**
 * The keywords suggested for what the user typed (AutoCompleteRequest).
 */
public class AutoCompleteResult {
    public ArrayList<String> resultList;
    public String searchWord;
}

/*
 * Holds one answer to a product question, its text, author name, formatted date and whether an
 * admin wrote it.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One answer to a product question.
 */
public class QAanswerItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String question_id;
    public String answer_text;
    public String custom_name;
    public String formated_date;
    public boolean answer_is_admin;
}

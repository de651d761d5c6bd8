package com.zalleren.android.model.Message;

import java.io.Serializable;

/**
 * A styled part of a message (its text, colour, size, alignment).
 */
public class CssBody implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String type;
    public String text;
    public String align;
    public int color;
    public int fontSize;
}

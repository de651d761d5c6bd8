package com.zalleren.android.model;

import java.io.Serializable;

/**
 * The new-customer offer of the home page.
 */
public class HomeNewUserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public int newUser;
    public String imgUrl;
    public String link;
    public String popupImgUrl;
}

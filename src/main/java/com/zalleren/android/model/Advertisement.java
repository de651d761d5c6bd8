package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The ad slots of the home and account pages.
 */
public class Advertisement implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<AdvertisementItem> main_carouselList = new ArrayList<>();
    public ArrayList<AdvertisementItem> main_banner = new ArrayList<>();
    public ArrayList<AdvertisementItem> main_slimList = new ArrayList<>();
    public String brand_banner;

    /**
     * One ad: its images, where it leads (ad_type/ad_api/adUrl) and who is shown with it.
     */
    public static class AdvertisementItem implements Serializable {
        private static final long serialVersionUID = 1L;

        public String ad_id;
        public String unique_id;
        public String ad_type;
        public String ad_api;
        public String adUrl;
        public String ad_img_url;
        public String ad_gif_url;
        public String issuesName;
        public String showUserDesc;
        public int showUser;
    }
}

package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One review or product image: its URL or its server host, path and scale.
 */
public class ItemImg implements Serializable {
    private static final long serialVersionUID = 1L;

    public String img_id;
    public String img_url;
    public String server_image_host;
    public String server_image_url;
    public String image_scale_text;
    public float image_scale;
    public int postion;
    public int width;
    public int height;
    public int photo_by;
    public int tags_id;
}

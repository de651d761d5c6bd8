/*
 * Serializable holder for one group-buy item image: its ids, URL and position.
 */
package com.zalleren.android.entity.deals;

import java.io.Serializable;

public class DealsGroupBuyItemImgsBean implements Serializable{

    /**
     * img_id : 2432891
     * position : 1
     * image_id : 1384139
     */

    public String img_id;
    public String img_url;
    public int position;
    public String image_id;
}

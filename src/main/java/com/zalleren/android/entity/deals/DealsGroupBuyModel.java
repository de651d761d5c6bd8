/*
 * Parses a deals-page JSON response into three parts: per-tab counts, the three tab item lists,
 * and page metadata. The constructor hands each sub-object to its nested bean. Each bean leaves
 * its fields at their defaults when its object is missing. While the lists are built, items whose
 * flash-sale detail matches the given cid are moved to the front of the first tab, so that sale is
 * listed first.
 */
package com.zalleren.android.entity.deals;

import com.zalleren.android.model.FlashSalesDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealsGroupBuyModel {


    //顶部tab活动信息 需要渲染三个Tab
    public FlashSalesNewTotalMapBean flashSalesNewTotalMap;
    //三个tab数据
    public FlashSalesNewBean flash_sales_new;
    //搜索引擎信息
    public MetatagBean metatag;

    /**
     * Any exception from a bean constructor is printed and swallowed, so fields assigned before it
     * keep their values and later ones stay null. The cid is only passed through to
     * FlashSalesNewBean for reordering.
     */
    public DealsGroupBuyModel(JSONObject result, int cid) {
        try {
            flashSalesNewTotalMap = new FlashSalesNewTotalMapBean(result.optJSONObject("flashSalesNewTotalMap"));
            flash_sales_new = new FlashSalesNewBean(result.optJSONObject("flash_sales_new"), cid);
            metatag = new MetatagBean(result.optJSONObject("metatag"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class MetatagBean {
        public String products_name;
        public String metatags_title;
        public String metatags_keywords;
        public String metatags_description;

        /**
         * A null object leaves all four fields null; a present object with a missing key yields an
         * empty string from optString.
         */
        public MetatagBean(JSONObject jsonObject) {
            if (jsonObject != null) {
                products_name = jsonObject.optString("products_name");
                metatags_title = jsonObject.optString("metatags_title");
                metatags_keywords = jsonObject.optString("metatags_keywords");
                metatags_description = jsonObject.optString("metatags_description");
            }
        }
    }


    public static class FlashSalesNewBean {

        public List<DealsDetailsItemModel> today_arrival;
        public List<DealsDetailsItemModel> current_sales;
        public List<DealsDetailsItemModel> ending_soon;

        /**
         * The lists are built in the order today_arrival, current_sales, ending_soon, and the
         * later two rely on that order because they prepend matching items into today_arrival. A
         * list stays null when its key is absent or not an array.
         */
        public FlashSalesNewBean(JSONObject jsonObject, int cid) {
            if (jsonObject != null) {
                //第一个tab
                JSONArray todayArrivalList = jsonObject.optJSONArray("today_arrival");
                if (todayArrivalList != null) {
                    List<DealsDetailsItemModel> list = new ArrayList<>();
                    for (int i = 0; i < todayArrivalList.length(); i++) {
                        DealsDetailsItemModel groupBuyItem = new DealsDetailsItemModel(todayArrivalList.optJSONObject(i));
                        // Matching items go to index 0, so the last match ends up first: with
                        // today_arrival [a(cid), b, c(cid)] the list becomes [a], then [a, b],
                        // then [c, a, b].
                        if (groupBuyItem.flashSalesDetail != null && groupBuyItem.flashSalesDetail.cid == cid) {
                            list.add(0, groupBuyItem);
                        } else {
                            list.add(groupBuyItem);
                        }

                    }
                    this.today_arrival = list;
                }
                //第二个tab
                JSONArray currentSalesList = jsonObject.optJSONArray("current_sales");
                if (currentSalesList != null) {
                    List<DealsDetailsItemModel> list = new ArrayList<>();
                    for (int i = 0; i < currentSalesList.length(); i++) {
                        DealsDetailsItemModel groupBuyItem = new DealsDetailsItemModel(currentSalesList.optJSONObject(i));
                        if (groupBuyItem.flashSalesDetail != null && groupBuyItem.flashSalesDetail.cid == cid) {
                            // today_arrival is null here when the first array was absent, so it is
                            // created to receive the match. A match is moved out of current_sales,
                            // not copied.
                            if (today_arrival == null) {
                                today_arrival = new ArrayList<>();
                            }
                            today_arrival.add(0, groupBuyItem);
                        } else {
                            list.add(groupBuyItem);
                        }
                    }
                    this.current_sales = list;
                }

                //第三个tab
                JSONArray endingSoonList = jsonObject.optJSONArray("ending_soon");
                if (endingSoonList != null) {
                    List<DealsDetailsItemModel> list = new ArrayList<>();
                    for (int i = 0; i < endingSoonList.length(); i++) {
                        DealsDetailsItemModel groupBuyItem = new DealsDetailsItemModel(endingSoonList.optJSONObject(i));
                        // Unlike the second tab, a match here is prepended to today_arrival and
                        // also kept in ending_soon, because the add below runs for every item.
                        if (groupBuyItem.flashSalesDetail != null && groupBuyItem.flashSalesDetail.cid == cid) {
                            if (today_arrival == null) {
                                today_arrival = new ArrayList<>();
                            }
                            today_arrival.add(0, groupBuyItem);
                        }
                        list.add(groupBuyItem);
                    }
                    this.ending_soon = list;
                }

            }
        }
    }

    public static class FlashSalesNewTotalMapBean {
        public int current_sales;
        public int today_arrival;
        public int ending_soon;

        /**
         * Each count defaults to 0 when the object or its key is missing.
         */
        public FlashSalesNewTotalMapBean(JSONObject jsonObject) {
            if (jsonObject != null) {
                current_sales = jsonObject.optInt("current_sales");
                today_arrival = jsonObject.optInt("today_arrival");
                ending_soon = jsonObject.optInt("ending_soon");
            }
        }
    }


}

/*
 * Fetches the home page icon grid layout and splits its icons into pages of rows × columns. get
 * sends no parameters. parseSuccessResult wraps the JSON object in a HomeKingKongResult, whose
 * constructor reads the layout and fills one list per page, with each icon parsed by
 * HomeKingKongItem.
 */
package com.zalleren.android.request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeKingkongRequest extends ZeusJsonObjectRequest {
    public HomeKingkongRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_HOME_KINGKONG_AREA, resultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/homepages/kingkong";
    }

    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsonObject = (JSONObject) result;
            // Returns null for a null reply or when parsing throws, so callers must check before
            // use.
            if (jsonObject != null) {
                return new HomeKingKongResult(jsonObject);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static final class HomeKingKongResult {
        public int id;
        public String templateName;
        public int rows;
        public int columns;

        /**
         * One list per page; stays null when iconList is absent or rows × columns is not positive.
         */
        public ArrayList<HomeKingKongItem>[] kingkongPageDatas;

        public HomeKingKongResult(JSONObject object) {
            if (object != null) {
                id = object.optInt("id");
                templateName = object.optString("templateName");
                rows = object.optInt("rows");
                columns = object.optInt("columns");
                JSONArray iconList = object.optJSONArray("iconList");
                if (iconList != null) {
                    int length = iconList.length();
                    int perPageIconCou = rows * columns;
                    if (perPageIconCou > 0) {
                        //多少页
                        int iconPages =
                                length > perPageIconCou ? (length / perPageIconCou + ((float) length / perPageIconCou - length / perPageIconCou > 0 ? 1 : 0)) : 1;
                        // The page count is a ceiling division with a floor of one: rows 2 and
                        // columns 5 give 10 per page, so 23 icons make 2 + 1 = 3 pages, 20 icons
                        // exactly 2, and 0 to 10 icons one page.
                        kingkongPageDatas = new ArrayList[iconPages];
                        // Every page gets an empty list first, so a page that receives no icons is
                        // empty rather than null.
                        for (int ff = 0; ff < kingkongPageDatas.length; ff++) {
                            ArrayList<HomeKingKongItem> pageDataIcons = new ArrayList<>();
                            kingkongPageDatas[ff] = pageDataIcons;
                        }
                        // currentIconPage advances each time i reaches a multiple of the page
                        // size: with 10 per page, icons 0–9 go to page 0, 10–19 to page 1 and
                        // 20–22 to page 2.
                        for (int i = 0, currentIconPage = 0; i < length; i++) {
                            //每页 rows * columns 个为一组
                            if (i >= ((currentIconPage + 1) * perPageIconCou)) {
                                currentIconPage++;
                            }
                            JSONObject object1 = iconList.optJSONObject(i);
                            // A null entry is skipped but still takes up its index, so later icons
                            // keep their original page positions.
                            if (object1 != null) {
                                HomeKingKongItem kongItem = new HomeKingKongItem(object1);
                                kingkongPageDatas[currentIconPage].add(kongItem);
                            }
                        }
                    }
                }
            }
        }

        public static final class HomeKingKongItem {
            public int iconId;
            public int templateId;
            public String iconUrl;
            public String jumpUrl;
            public String jumpCategoryId;
            public String jumpCategoryUrl;
            public int iconPosition;
            public String iconTitle;

            public HomeKingKongItem(JSONObject object) {
                if (object != null) {
                    iconId = object.optInt("iconId");
                    templateId = object.optInt("templateId");
                    iconUrl = object.optString("iconUrl");
                    jumpUrl = object.optString("jumpUrl");
                    jumpCategoryId = object.optString("jumpCategoryId");
                    jumpCategoryUrl = object.optString("jumpCategoryUrl");
                    iconPosition = object.optInt("iconPosition");
                    iconTitle = object.optString("iconTitle");
                }
            }

            /**
             * Builds an item with every field at its default, since the null check in the main
             * constructor skips all parsing.
             */
            public HomeKingKongItem() {
                this(null);
            }
        }
    }

}

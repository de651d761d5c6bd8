/*
 * Holds shared string keys as compile-time constants so that code writing a parameter and code
 * reading it use one spelling; the class has no state and no methods.
 */
package com.zalleren.android.common.router.config;

public class LitbCommonParams {
  /**
   * Same text as the extra name that TrackHooker reads from a ProductListActivity intent, so a
   * value stored under this key is the one that hook casts to ProductListParams.
   */
  public static final String PARAMS = "params";
  public static final String DEFAULT_SKU_ID_KEY = "defaultSkuId";
  public static final String DEFAULT_SKU_VALUE_KEY = "defaultSkuValueId";

  public static final String EDM_DISCOUNT_KEY = "edmdiscountkey";
  public static final String EDM_KEY = "edmKey";

  public static final String TASK_ID = "taskId";
  public static final String INDEX = "index";

  public static final String CHECK_VIP = "checkvip";

  public static final String VIDEO_URL = "videoUrl";
  public static final String IMAGE_URL = "imageUrl";

  public static final String REVIEW_ID = "reviewId";
  public static final String CATEGORY_ID = "categoryId";
    public static final String COUNTRY_ID = "countryId";
    public static final String DATA_SIZE = "dataSize";


  public static final String CALLBACK = "callback";

  public static final String PAGE = "page";

  public static final String BOOL_STATUS = "status";

  public static final String PRODUCT_ID = "productId";

  public static final String BOTTOM_TITLE = "buttonTitle";

  /**
   * H5_URL and H5_TITLE use the plain keys url and title, so they would share an entry with any
   * other generic url or title value put into the same map or bundle.
   */
  public static final String H5_URL = "url";

  public static final String H5_TITLE = "title";

  public static final String SKU = "sku";

  public static final String ID = "id";

  public static final String PRICE = "price";
  public static final String QUANTITY = "quantity";
  public static final String TYPE = "type";
  public static final String CURRENCY = "currency";

  public static final String REVENUE = "revenue";

  public static final String DELAY_ROUTE = "delayRoute";

  /**
   * From here on, the keys mix snake_case with the camelCase above. Lookups match the exact
   * string, so a key must be copied as written and not reformatted.
   */
  public static final String CATEGORY_NAME = "category_name";

  public static final String PID = "pid";

  public static final String C_ID = "cid";

  public static final String LITB_REVENUE = "litb_revenue";

  public static final String COUPON_CODE = "coupon_code";

  public static final String ORDER_ID = "order_id";
  public static final String FLASH_ID = "flashId";

  public static final String FAVORITE_HIDDEN = "favoriteHidden";

    public static final String CONTENT_ID = "content_id";

    public static final String CONTENT_TYPE = "content_type";

    public static final String TOP_PID = "top_pid";
    public static final String TAB_PARAM = "tab";
    public static final String LANG_PARAM = "lang";

    public static final String PARAMS_KEY = "params_key";
}

/*
 * Holds the app's shared compile-time constants in one object: keys for Intent extras, bundles and
 * preferences, request and result codes, list view types, status and type codes, text limits, time
 * spans and URL patterns. Nothing here runs or keeps state. Each const val is inlined into the
 * calling code at compile time, so a changed value reaches only code that is recompiled. Many
 * constants share a number or a string with others, so a value alone does not always tell which
 * constant produced it. The comments below point out these overlaps where a handler or a key
 * lookup depends on them.
 */
package com.zalleren.android.config

/**
 * As an object it needs no instance: members are read as GlobalConstants.NAME, and Java code sees
 * each const val as a static final field.
 */
object GlobalConstants {
    /**
     * Type names and property names live in separate namespaces, so within this object Any in a
     * type position still means Kotlin's built-in Any, not this string.
     */
    const val Any = "Any"
    /**
     * The remove code (2) and the show code (1) differ, so a handler can branch on the number
     * alone.
     */
    const val REMOVE_FLOATING_VIEW: Int = 2
    const val SHOW_FLOATING_VIEW: Int = 1
    const val GO_TO_TICKETS_LIST: String = "/ticket/list"
    /**
     * PAGE_TYPE_UNDEFINED is 0, the value an unset Int field holds and the usual default passed
     * when reading an int extra. A page type that was never written therefore reads as undefined,
     * not as order detail (1) or place order (2).
     */
    const val PAGE_TYPE_ORDERDETAIL: Int = 1
    const val PAGE_TYPE_PLACEORDER: Int = 2
    const val PAGE_TYPE_UNDEFINED: Int = 0
    const val WEB_COOKIES_PARAM: String = "web_cookies_param"
    const val WEB_FROM_KEY: String = "web_from_key"
    /**
     * Unlike GO_TO_TICKETS_LIST, this path ends with a slash, so a ticket id is appended directly:
     * "/ticket/detail/" + "123" gives "/ticket/detail/123".
     */
    const val GO_TO_TICKET_DETAIL: String = "/ticket/detail/"
    /**
     * host holds a full URL, scheme included, not a bare host name. It therefore cannot be passed
     * as the %s of URL_FMT or HTTPS_URL_FMT, which already supply the scheme.
     */
    const val host: String = "https://api.ipify.org"
    const val PUBLIC_IP: String = "PUBLIC_IP"

    /**
     * The millisecond units build on each other: MINUTE_OF_MS is 60 × 1000 and HOUR_OF_MS is 60 ×
     * 60000 = 3600000. All three are Int, so a product such as HOUR_OF_MS × 597 passes Int's
     * maximum of 2147483647 and wraps unless one side is converted to Long first.
     */
    const val SECONDS_OF_MS: Int = 1000
    const val MINUTE_OF_MS: Int = 60000
    const val HOUR_OF_MS: Int = 3600000

    /**
     * 86400000 is 24 × HOUR_OF_MS. Declared Long, so multiplying it by a day count stays in Long
     * arithmetic instead of overflowing.
     */
    const val TIME_24_HOURS: Long = 86400000L
    /**
     * These durations are Long, which fits APIs that take a long duration directly.
     * animationDuration further down is an Int and needs toLong(), because Kotlin never widens Int
     * to Long on its own.
     */
    const val NPS_ANIMATION_DURATION = 600L
    const val QUESTIONNAIRE_ANIMATION_DURATION = 600L

    const val SCALE: Float = 1.34f

    /**
     * This constant and EVENT_GET_IMAGE_URI_SUCCESSFULLY both hold 4097, so a handler matching on
     * 4097 takes the same branch for either. The poster event uses 4098.
     */
    const val EVENT_GET_PRODUCT_COVER_URI_SUCCESSFULLY = 4097
    const val EVENT_GET_IMAGE_URI_SUCCESSFULLY = 4097
    const val EVENT_GET_POSTER_SHARE_VIEW_URI_SUCCESSFULLY = 4098
    /**
     * Action strings are matched by exact value. Sender and receiver must use the same string, and
     * only ACTION_REFRESH_QA_ANSWER carries a package-style prefix.
     */
    const val ACTION_REFRESH_REPLY: String = "ACTION_REFRESH_REPLY"
    const val ACTION_REFRESH_RATE: String = "ACTION_REFRESH_RATE"
    const val ACTION_REFRESH_LIKE: String = "ACTION_REFRESH_LIKE"
    const val ACTION_AUTO_SCROLL_MIGHT_LIKE: String = "ACTION_AUTO_SCROLL_MIGHT_LIKE"
    const val ACTION_REFRESH_CART_DATA: String = "ACTION_REFRESH_CART_DATA"
    const val ACTION_REFRESH_QA_ANSWER: String = "com.zalleren.ACTION_REFRESH_QA_ANSWER"
    const val EXTRA_RENAME_TITLE: String = "EXTRA_LITB_WEB_VIEW_RENAME_TITLE"

    /**
     * The height is larger than the width, so this 1080 × 1920 bound describes a portrait frame.
     */
    const val IMAGE_HEIGHT: Int = 1920
    const val IMAGE_WIDTH: Int = 1080
    const val SCROP_FILE: String = "SCROP_FILE"

    /**
     * The picture source codes are CHOOSEFROMALBUM_LOGO 0, TAKE_BIG_PICTURE_LOGO 1,
     * CROP_BIG_PICTURE_LOGO 2 and REVIEW_PICTURE_FROM_CAMERA 4. All four differ, so one result
     * handler can tell them apart.
     */
    const val TAKE_BIG_PICTURE_LOGO: Int = 1

    const val CROP_BIG_PICTURE_LOGO: Int = 2

    //本地获得
    const val CHOOSEFROMALBUM_LOGO: Int = 0

    /**
     * The text limits that follow come in minimum and maximum pairs: review text 1 to 3000,
     * description 30 to 3000, title 5 to 100. For example, a 4-character title is below
     * TITLE_MIN_CHARS and a 101-character title exceeds TITLE_MAX_CHARS.
     */
    const val REVIEW_PICTURE_FROM_CAMERA: Int = 4

    //最大选择的评论图片个数(前台)
    const val MAX_SELECTED_IMG_COUNT: Int = 4

    //最少输入的评论字数
    const val MIN_REVIEW_CHARS: Int = 1

    //最大输入的评论字数
    const val MAX_REVIEW_CHARS: Int = 3000

    //最大输入的描述字数
    const val DETAIL_MAX_CHARS: Int = 3000

    //最大输入的标题字数
    const val TITLE_MAX_CHARS: Int = 100

    //最小输入的描述
    const val DETAIL_MIN_CHARS: Int = 30

    //最小输入的标题字数
    const val TITLE_MIN_CHARS: Int = 5

    const val FINISH_SETTINGS: String = "finish_settings"

    const val REQUESTCODE_COUNTRY: Int = 1

    const val REQUESTCODE_STATE: Int = 2

    /**
     * REQUESTCODE_CURRENCY below holds the same value, 3. A result handler that switches on 3
     * therefore takes a single branch for both a city and a currency result.
     */
    const val REQUESTCODE_CITY: Int = 3

    //请求货币
    const val REQUESTCODE_CURRENCY: Int = 3

    /**
     * These extra keys are plain strings. The activity that writes an extra and the one that reads
     * it must use the same constant, or the lookup returns nothing.
     */
    const val INTENT_DATA_COUNTRY: String = "intent_data_country"

    const val INTENT_DATA_CURRENT_COUNTRY: String = "intent_data_current_country"

    const val INTENT_DATA_COUNTRY_CITY_BEAN: String = "intent_data_country_city_bean"

    const val INTENT_DATA_SAVECHANGE: String = "intent_data_savechange"

    //进入语言界面
    const val INTENT_DATA_LANGUAGE: String = "intent_data_language"

    //从测边界面进入
    const val INTENT_DATA_FROMDRAWERITEM: String = "intent_data_fromdraweritem"

    const val INTENT_DATA_CURRENCY: String = "intent_data_currency"

    const val INTENT_DATA_START_CURRENCY: String = "intent_data_start_currency"

    const val INTENT_DATA_SELECT_TYPE: String = "intent_data_select_type"

    /**
     * These are values for the INTENT_DATA_SELECT_TYPE key, not keys themselves. The state and
     * city variants differ only in their last word.
     */
    const val SELECT_TYPE_STATE: String = "select_type_state"

    const val SELECT_TYPE_CITY: String = "select_type_city"

    //是否需要默认显示的城市
    const val IS_NEED_DEFAULT_CITY: String = "is_need_default_city"

    const val INTENTCATEGORY: String = "INTENTCATEGORY"
    const val INTENT_CATEGORY_MENU: String = "category_menu"
    const val INTENT_CID: String = "intent_cid"

    /**
     * The settings entries are numbered 16 for country, 17 for language and 18 for currency, which
     * is not their declaration order.
     */
    const val SETTINGS_LANGUAGE: Int = 17

    const val SETTINGS_COUNTRY: Int = 16

    const val SETTINGS_CURRENCY: Int = 18

    /**
     * HEADER_ITEM, HEADER_MORE, TWEET_DETAIL_INFO, TWEET_RECOMMEND_TITLE and TWEET_DETAIL_BANNER
     * fill 292 to 296 with no repeats. Each value is therefore distinct wherever they serve as
     * item types in one list.
     */
    const val HEADER_ITEM: Int = 292

    const val HEADER_MORE: Int = 293

    const val TWEET_RECOMMEND_TITLE: Int = 295

    const val TWEET_DETAIL_BANNER: Int = 296

    const val TWEET_DETAIL_INFO: Int = 294

    const val HOME: Int = 0

    const val DEALS: Int = 1

    const val DIALOG_ALERT: Int = 1

    //地址的常量类型
    const val ADDRESS: String = "ADDRESS"

    /**
     * The address type values are short lowercase words, "ship" and "bill", unlike the uppercase
     * ADDRESS key above them.
     */
    const val ADDRESS_TYPE_SHIP: String = "ship"

    const val ADDRESS_TYPE_BILLING: String = "bill"

    /**
     * EDIT_TYPE is the key, and EDIT_TYPE_EDIT and EDIT_TYPE_NEW are the two values stored under
     * it. EDIT_KEY is a separate key.
     */
    const val EDIT_KEY: String = "EditAddress"
    const val EDIT_TYPE: String = "EDIT_TYPE"
    const val EDIT_TYPE_EDIT: String = "EDIT_TYPE_EDIT"
    const val EDIT_TYPE_NEW: String = "EDIT_TYPE_NEW"

    const val FREE_SHIPPING: String = "free_shipping"

    const val REQUEST_LOGIN_FOR_REWARDS: Int = 2

    const val INVITE_FRIENDS: Int = 14

    const val SETTINGS: Int = 9

    //用于判断是否登录成功
    const val LOGIN_REQUEST_CODE: Int = 1223

    const val MAX_IMAGE_COUNT: Int = 9

    //图片来源，用于区分是从评论界面还是post界面的图片选择界面过来的
    const val IMAGES_FROM_TYPE: String = "images_from_type"
    /**
     * The image source codes run from 1 to 4: baby detail 1, baby review 2, post 3 and community
     * 4. They are read under the IMAGES_FROM_TYPE key.
     */
    const val IMAGES_FROM_TYPE_BABYDETAIL: Int = 1
    const val IMAGES_FROM_TYPE_BABYREVIEW: Int = 2
    //来源于Post
    const val IMAGES_FROM_TYPE_POST: Int = 3
    const val IMAGES_FROM_TYPE_COMMUNITY: Int = 4

    /**
     * TYPE_REWARDS 1, TYPE_ORDER 2 and TYPE_OTHER 4 are distinct powers of two. TYPE_CONTAINS_ALL
     * is 7, which equals 1 or 2 or 4 bitwise. TYPE_DROP also holds 7, so the two cannot be told
     * apart by value.
     */
    const val TYPE_ORDER: Int = 2
    const val TYPE_REWARDS: Int = 1
    const val TYPE_OTHER: Int = 4
    const val TYPE_DROP: Int = 7
    const val TYPE_CONTAINS_ALL: Int = 7
    /**
     * The string type values are all distinct from one another, while the Int TYPE_PROMOTION (0)
     * sits among them as a separate numeric code.
     */
    const val TYPE_REALTIME: String = "type_realtime"
    const val TYPE_ALL: String = "type_all"
    const val TYPE_POSTS: String = "type_posts"
    const val TYPE_DEAL: String = "deal_type"
    const val TYPE_REVIEWS: String = "type_reviews"
    const val TYPE_PROMOTION: Int = 0
    const val TYPE_CHECKOUT: String = "TYPE_CHECKOUT"
    const val TYPE_USER_CENTER: String = "TYPE_USER_CENTER"

    //token
    const val PAY_PAL_EC_TOKEN: String = "pay_pal_ec_token"

    //支付方式
    const val PAYNAME_CODE: String = "payname_code"
    /**
     * The stored value reads type_atropay, not the constant's name. Code that checks it must use
     * this constant or that exact text.
     */
    const val TYPE_ASTROPAY: String = "type_atropay"

    //orderid
    const val ORDER_ID: String = "order_id"
    /**
     * Both formats take one %s for the host and end with "?". Query parameters can therefore be
     * appended at once, without adding a separator first.
     */
    const val PAY_ORDER_ID: String = "pay_order_id"
    const val URL_FMT: String = "http://%s/api/rest/app_server.php?"
    const val HTTPS_URL_FMT: String = "https://%s/api/rest/app_server.php?"

    //支付方式
    const val TYPE_CYBERSOURCE: String = "type_cybersource"
    /**
     * These "from" markers are values identifying the calling screen. FROMTYPE is the key they are
     * usually stored under, and its text is fromType.
     */
    const val FROMGETREWARDS: String = "fromGetRewards"
    const val FROMPRODUCTQALIST: String = "fromQaList"
    const val FROMQASUBMIT: String = "fromQaSubmit"

    const val FROMMYREVIEWS: String = "fromMyReviews"
    const val FROMWALLET: String = "fromWallet"
    const val FROMMYCOUPONS: String = "fromMyCoupons"
    const val FROMMYPOINTS: String = "fromMyPoints"
    const val FROMINVITEFRIENDS: String = "fromInviteFriends"
    const val FROMREWARDS: String = "fromRewards"
    const val FROMTYPE: String = "fromType"

    /**
     * USRE_REVIEW and USER_REVIEW further down both hold user_review, so either name reads and
     * writes the same bundle entry.
     */
    const val USRE_REVIEW: String = "user_review"


    const val IS_FIRST_REQUEST: String = "is_first_request"

    const val IS_GROUP_BUY_ONLY: String = "is_group_buy_only"

    const val INDEX: String = "index"

    const val RECOMMEND_KEY: String = "isRecommendRelated"

    //获取积分相关
    const val TYPE_POINTS_REVIEWWITHPICTURE: Int = 101
    /**
     * Several point codes repeat. TYPE_POINTS_FROM_SHARE and TYPE_POINT_FROM_SHARE_PRODUCT are
     * both 601, and TYPE_POINT_FROM_SHARE_GROUPBUY and TYPE_SHARE_GROUPBUY are both 802. The codes
     * 105, 106 and 107 match SHARE_A_POST, SHARE_A_REVIEW_WITH_PIC and SHARE_A_REVIEW_WHITOUT_PIC.
     */
    const val TYPE_POINTS_WRITEREVIEW: Int = 103
    const val TYPE_POINTS_LIKE: Int = 104
    const val TYPE_POINTS_COMMENT: Int = 201
    const val TYPE_POINTS_NEW_USER: Int = 401
    const val TYPE_POINTS_FROM_SHARE: Int = 601
    const val TYPE_POINTS_WRITEPOST: Int = 102
    const val TYPE_POINT_FROM_SHARE_POST: Int = 105
    const val TYPE_POINT_FROM_SHARE_REVIEW_WITHPIC: Int = 106
    const val TYPE_POINT_FROM_SHARE_REVIEW_WITHOUTPIC: Int = 107
    const val TYPE_POINT_FROM_SHARE_PRODUCT: Int = 601
    const val TYPE_POINT_FROM_SHARE_GROUPBUY: Int = 802
    const val TYPE_FIRST_ORDER: Int = 502
    const val TYPE_COMPLETE_ORDER: Int = 503
    const val TYPE_COMPLETE_GROUPBUY: Int = 801
    const val TYPE_SHARE_GROUPBUY: Int = 802

    const val TYPE_PHOTO: Int = 1
    const val TYPE_DATA: String = "data"
    const val FROMCHOOSECOLECTIONS: String = "fromChooseSelections"

    /**
     * These keys hold different strings: category_type, category_id, item_id and review_id. Note
     * that TYPE_PRODUCT_ID is stored as item_id, not product_id.
     */
    const val TYPE_CATEGORY: String = "category_type"
    const val TYPE_CATEGORY_ID: String = "category_id"
    const val TYPE_PRODUCT_ID: String = "item_id"
    const val TYPE_REVIEW_ID: String = "review_id"
    const val TYPE_NEW_PRODUCTS: String = "type_new_products"
    const val FROM_HOME_POPUP: String = "from_home_popup"

    /**
     * LIGHT_PACKAGE_NAME is the same text as this object's package root. MINI_PACKAGE_NAME names a
     * different package.
     */
    const val LIGHT_PACKAGE_NAME: String = "com.zalleren.android"

    //新产品的分类id
    const val NEW_PRODUCTS_CATEGORY_ID: String = "-400"

    const val MINI_PACKAGE_NAME: String = "com.miniinthebox.android"

    /**
     * The reward claim results are -1, 2, 3 and 4. No constant here uses 0 or 1, so those values
     * match none of these states.
     */
    const val STATUS_REWARD_GET_ACTIVITY_NOT_EXIST: Int = -1

    const val STATUS_REWARD_GET_RUN_OUT: Int = 2

    // 已领取
    const val STATUS_REWARD_GET_ALREADY_GOT: Int = 3

    // 成功领取
    const val STATUS_REWARD_GET_SUCCESS: Int = 4

    /**
     * BUDLE_KEY_CPID's text keeps the budle spelling, while the two keys after it are spelled
     * bundlekey.
     */
    const val BUDLE_KEY_CPID: String = "budle_key_cpid"
    const val BUNDLEKEY_GET_REWARD_RESULT: String = "bundlekey_get_reward_result"
    const val BUNDLEKEY_GET_REWARD_SUCCESS: String = "bundlekey_get_reward_success"

    /**
     * The pending preorder status is -1, negative like STATUS_REWARD_GET_ACTIVITY_NOT_EXIST but
     * meant for a different set of codes.
     */
    const val STATUS_PREORDER_PENDING: Int = -1

    /**
     * UN_PREORDER_ID and UNIQUE_PREORDER_ID hold the same string, so they address one bundle
     * entry.
     */
    const val UN_PREORDER_ID: String = "unique_preorder_id"
    const val UNIQUE_PREORDER_ID: String = "unique_preorder_id"
    const val PREORDER: String = "preorder"
    const val PREORDER_ID: String = "preorder_id"
    const val PCHECKOUT: String = "partialcheckout"
    const val PACKAGE_ID: String = "package_id"
    /**
     * These four-letter uppercase codes are matched as exact strings, case included. AGGR, OTHR,
     * TICK, DROP and PROM further down follow the same form.
     */
    const val ORDR: String = "ORDR"
    const val REWD: String = "REWD"
    const val REVW: String = "REVW"
    /**
     * The prefix is joined in front of a cookie name to build a storage key: "cookie_" + "sid"
     * gives "cookie_sid".
     */
    const val COOKIE_NAME_PREFIX: String = "cookie_"
    const val URL: String = "url"
    const val TITLE: String = "title"
    const val CATEGORY: String = "category"
    const val CATEGORY_EN: String = "categoryEn"
    const val HEIGHT: String = "height"
    const val CURRENCY: String = "currency"
    const val REVIEW_COUNT: String = "review_count"
    const val CHECK_IN_PAGE_NAME: String = "checkin"
    const val MY_LITB: Int = 7
    const val MY_TICKETS: Int = 15

    // 全局保存的默认货币符号的位置
    const val defaultCurrencySymbolPlace: Int = 2
    /**
     * PRODUCT_ID (product_id) and PRODUCTID (productId) are different keys, so an extra written
     * under one is not found under the other. PID further down repeats product_id.
     */
    const val PRODUCT_ID: String = "product_id"
    const val PRODUCTID: String = "productId"
    const val PRODUCTIDS_LIST: String = "productIdsList"
    const val REVIEW_RATE: String = "review_rate"
    const val COMBINECART: String = "combine_cart"
    const val FORCE_FINISH: String = "force_finish"
    const val SHOPPING_CART: Int = 5
    const val NOTIFICATION: Int = 4
    const val IMAGE_COUNT: String = "image_count"
    const val PRODUCT_HAS_VIDEO: String = "product_has_video"
    const val PRODUCT_SHARE_DATA: String = "product_share_data"
    const val PRODUCT_PHOTO_LIST: String = "product_photo_list"
    const val PRODUCT_REVIEW_INDEX: String = "product_review_index"
    const val PRODUCT_PHOTO_LIST_INDEX: String = "product_photo_list_index"
    const val SUCCESS_ADD_TIPS_MODE: String = "success_add_tips_mode"
    const val EXTRA_TITLE_BG_COLOR: String = "extra_title_bg_color"
    const val EXTRA_STATUS_DARK: String = "extra_status_dark"
    const val FOMR_TITLE_NAME: String = "from_title_name"

    /*cart coupon*/
    const val CARTCOUPON_TYPE_HEADER: Int = 0
    /**
     * Together with CARTCOUPON_TYPE_HEADER (0) above, the coupon row types run from 0 to 3 without
     * gaps.
     */
    const val CARTCOUPON_TYPE_CASH: Int = 1
    const val CARTCOUPON_TYPE_DISCOUNT: Int = 2
    const val CARTCOUPON_TYPE_SHIPPING: Int = 3
    /**
     * The value 10086 is shared with ACTIVIRT_CODE_FROME_PHOTO, REQUEST_CODE,
     * PAYMENT_WEB_REQUEST_CODE, PERMISSION_REQUEST_CALENDAR and FROM_TYPE_COMPELETEMAIL_SUCCESS. A
     * handler matching on the number alone cannot tell these apart.
     */
    const val FROM_TYPE_REGISTER_SUCCESS: Int = 10086
    const val AID: String = "AID"
    /**
     * The node statuses are numbered happening 0, to happen 1 and happened 2. The Long EVENT_*
     * constants further down use 3, 2 and 1 for the same three words, so values from the two sets
     * are not interchangeable.
     */
    const val NODE_STATUS_HAPPENING: Int = 0
    const val NODE_STATUS_TO_HAPPEN: Int = 1
    const val NODE_STATUS_HAPPENED: Int = 2
    /**
     * The two codes differ by one: 10087 for changing the user name and 10086 for the photo.
     */
    const val ACTIVIRT_CODE_FROME_CHANGE_USER_NAME: Int = 10087
    const val ACTIVIRT_CODE_FROME_PHOTO: Int = 10086
    const val AGGR: String = "AGGR"
    const val OTHR: String = "OTHR"
    const val FROMCREDIT: String = "fromCredit"
    /**
     * These form field types are hyphenated lowercase strings. The constant name does not spell
     * out the value, for example TYPE_SELECT_THEN_INPUT holds input-picker.
     */
    const val TYPE_INPUT_SELECT: String = "input-select"
    const val TYPE_SELECT_THEN_INPUT: String = "input-picker"
    const val TYPE_SINGLE_LINE_SELECT: String = "select"
    const val TYPE_MUlTI_LINE_INPUT: String = "multiline-input"
    const val TYPE_SINGLE_LINE_INPUT: String = "input"
    const val TYPE_NOTE_INPUT: String = "note-input"
    const val TYPE_WARNING: String = "warning"
    const val EXTRA_CATEGORY_ID: String = "cid"
    const val TICK: String = "TICK"
    const val DROP: String = "DROP"
    const val PROM: String = "PROM"
    const val NEWSORT: String = "5d"
    const val POPULARSORT: String = "6d"
    const val SALES: String = "7d"
    /**
     * MAIL is 1000, one below PHONE (1001) further down.
     */
    const val MAIL: Int = 1000
    const val PRICEUPSORT: String = "4a"
    const val PRICEDOWNSORT: String = "4d"
    const val FROMLITBLOGIN: String = "fromLitbLogin"
    const val LOGIN_REGISTER_FROMTYPE: String = "login_register_fromtype"
    const val FROM_TOPLIST: String = "fromToplist"
    const val FROMPRODUCTDETAIL: String = "fromProductDetail"
    const val FROMPRODUCT: String = "product_detail"

    const val ROOT: String = "root"
    const val FROMORDERDETAIL: String = "fromOrderDetail"

    const val PID: String = "product_id"
    const val FROM_TYPE: String = "from_type"
    /**
     * The return list item types are 1, 3, 4 and 6, which are not contiguous.
     */
    const val RETURN_PROGRESS_TITLE: Int = 6
    const val RETURN_WITH_PROGRESS_ITEM_TYPE: Int = 3
    const val TO_RETURN_ITEM_TYPE: Int = 1
    const val RETURN_HISTORY_ITEM_TYPE: Int = 4
    /**
     * ORIGH_TYPE and TYPE further down both hold "type", so they share one key.
     */
    const val ORIGH_TYPE: String = "type"
    const val REVIEW_SUCCESS: String = "review_success"
    const val CUSTOM_SKU_SELECTED_NEW_RESULT: String = "custom_sku_selected_NEW_result"
    /**
     * The pattern has five alternatives, each starting with .*: a /c/ segment followed by .html?;
     * a /c/ segment ending in optional .html; a /c/ segment with a slash and optional .html; and
     * the same two endings for a /list/ segment. Because each \d* may match no digits and .*
     * absorbs any text, a URL such as .../c/shoes.html?x=1 matches the first alternative.
     */
    const val CATEGORY_PATTERN: String = ".*\\/c\\/.*\\d*\\.html\\?.*|.*\\/c\\/.*\\d*(\\.html)*$|.*\\/c\\/.*\\d*\\/\\d*(\\.html)*$|.*\\/list\\/.*\\d*(\\.html)*$|.*\\/list\\/.*\\d*\\/\\d*(\\.html)*$"
    /**
     * Leading and trailing .* let this pattern match any URL containing /flash-sales, whether the
     * matcher tests the whole string or searches within it.
     */
    const val DEALS_PATTERN: String = ".*\\/flash-sales.*"

    /**
     * The narrow types are numbered category 1, normal 2 and tag 3.
     */
    const val NARROW_TYPE_CATEGORY: Int = 1
    const val NARROW_TYPE_NORMAL: Int = 2
    const val NARROW_TYPE_TAG: Int = 3
    const val HITCATEGORY: String = "HITCATEGORY"
    const val TYPE_AGG: String = "agg"
    /**
     * TYPE_AGGA is an Int (6), while TYPE_AGG is the string agg. They are different constants for
     * different comparisons.
     */
    const val TYPE_AGGA: Int = 6
    const val CLIENT_IP_KEY: String = "clientip"
    const val FROM_CART: String = "FROM_CART"
    const val FROM_FAV: String = "FROM_FAV"
    const val FROM_HELP: String = "FROM_HELP"
    const val FROMROOTORDERS: String = "fromRootOrders"
    const val FROMPREPARINGORDERS: String = "fromPreparingOrders"
    const val FROMSHIPPEDORDERS: String = "fromShippedOrders"
    const val FROMUNPAIDORDERS: String = "fromUnpaidOrders"
    const val FROMORDERS: String = "fromOrders"

    const val FROMHELPCENTER: String = "fromHelpCenter"
    const val CART: String = "cart"
    const val FROMPADDRESS: String = "fromAddress"
    const val FROM_CATEGORY: String = "fromCategory"
    const val FROM_PRODUCT_DETAILS: String = "fromProductDetails"
    const val FROM_CATEGORY_COUPON: String = "from_category_coupon"
    const val FROM_CART_COUPON: String = "from_cart_coupon"

    const val FROM_MINE_FAVOURITE: String = "from_mine_favourite"
    const val FROM_NEW_FAVOURITE: String = "from_new_favourite"
    const val FROM_SOURCE: String = "from_source"
    /**
     * In this date pattern, MM is the month and lowercase mm would mean minutes. It produces a
     * four-digit year, then a two-digit month and a two-digit day joined by hyphens.
     */
    const val DATE_PATTERN: String = "yyyy-MM-dd"
    const val PRICE_SALE: String = "sale_price"
    const val PRICE_ORIGINOL: String = "orignal_price"
    const val PRICE_SAVE: String = "save_price"
    const val RESULT_DATA: String = "result_price"

    const val POPUP_NOTIFICATION_KEY: String = "popup_notification_key"
    const val POPUP_REWARD_KEY: String = "popup_reward_key"

    const val FAVIROTE_TIME: String = "favorite_time"

    const val LAST_POPUP_TS: String = "lastPopupTsKey"
    /**
     * 2592000000 is 30 × TIME_24_HOURS. The value exceeds Int's maximum of 2147483647, so it must
     * stay a Long.
     */
    const val OFFSET_TIME: Long = 2592000000L
    /**
     * {2}? is the reluctant form of "exactly two", not an optional group. The URL therefore needs
     * a two-letter lowercase segment before /reward/, and after /reward/ only letters and digits
     * may follow, up to the end of the string.
     */
    const val GET_REWARDS_PATTERN: String = ".*\\/[a-z]{2}?\\/reward\\/[0-9A-Za-z]*$"
    const val TIGHTS_PAGE_NAME: String = "tights"
    /**
     * The dot before html is unescaped, so it matches any single character there. Both patterns
     * also allow anything after html.
     */
    const val TIGHTS_PATTERN: String = ".*\\/active\\/.*\\/.*.html.*"
    const val TIGHTS_PATTERN_2: String = ".*\\/promotions\\/.*.html.*"
    const val FLASH_SALE_CATEGORY_ID: String = "6829"

    /**
     * The three flash sale category values share the ANDROID suffix and differ only in their
     * prefix.
     */
    const val FLASH_SALE_CHANNEL_CATEGORY: String = "flashsalechannelANDROID"
    const val FLASH_SALE_LISTING_CATEGORY: String = "flashitemonlistingANDROID"
    const val FLASH_SALE_DETAIL_CATEGORY: String = "flashitemdetailANDROID"

    const val FC_PAGE_NAME: String = "fc"
    /**
     * FC_PATTERN has no regex metacharacters. It behaves the same whether it is used as a
     * substring check or searched as a pattern.
     */
    const val FC_PATTERN: String = "/fc/"
    const val ITEM_STATUS: String = "item_status"
    /**
     * FLASHID (flashId) and FLASH_ID (flash_id) are distinct keys.
     */
    const val FLASHID: String = "flashId"
    const val FLASH_ID: String = "flash_id"
    const val FLASH_CATE_ID: String = "FLASH_CATE_ID"
    const val USER_POINTS: String = "user_points"

    const val TYPE_TICKET: Int = 5
    const val TICKET_ID: String = "ticket_id"

    const val USER_NICK_NAME: String = "nick_name"

    /**
     * These share codes equal TYPE_POINT_FROM_SHARE_POST (105),
     * TYPE_POINT_FROM_SHARE_REVIEW_WITHPIC (106) and TYPE_POINT_FROM_SHARE_REVIEW_WITHOUTPIC
     * (107), so either set can be compared with the other.
     */
    const val SHARE_A_POST: Int = 105
    const val SHARE_A_REVIEW_WHITOUT_PIC: Int = 107
    const val SHARE_A_REVIEW_WITH_PIC: Int = 106

    /**
     * Two page sizes exist, 10 and 18. A loader and its paging check must use the same one to
     * decide when the last page is reached.
     */
    const val PAGE_SIZE: Int = 10

    const val PAGE_SIZE_INT: Int = 18

    /**
     * Both names hold 10086 and appear in the group of shared codes listed at
     * FROM_TYPE_REGISTER_SUCCESS.
     */
    const val REQUEST_CODE: Int = 10086
    const val PAYMENT_WEB_REQUEST_CODE: Int = 10086
    const val REVIEW_ID: String = "review_id"

    const val COUPON_POPUP: Int = 3
    const val LINK_POPUP: Int = 2
    /**
     * The return flow nodes run from 1 to 4 in the order of their names, from filling in return
     * info to a refund succeeding.
     */
    const val NODE_FILL_RETURN_INFO: Int = 1
    const val NODE_PACKAGE_ARRIVAL: Int = 2
    const val NODE_ISSUING_REFUND: Int = 3
    const val NODE_REFUND_SUCCESSFULLY: Int = 4

    /**
     * The reason ids are 1 to 6, then 8, 30 and 2106. They cannot be walked as a range, and 7
     * matches no reason.
     */
    const val REASON_TRACK_MY_PACKAGE: Int = 1
    const val REASON_CHANGING_SHIPPING_ADDRESS: Int = 2
    const val REASON_RESOLVE_A_PAYPENT_ISSUE: Int = 3
    const val REASON_ASK_ABOUT_CUSTOMS_DUTIES: Int = 4
    const val REASON_RETURN_AND_REFUNDS: Int = 5
    const val REASON_INCORRECT_PACKAGE_RECIEVED: Int = 6
    const val REASON_CANCEL_THIS_ORDER: Int = 8
    const val REASON_CHECK_YOUR_ORDER_PROGRESS: Int = 30
    const val REASON_CHECK_REFUND_PROGRESS: Int = 2106

    const val CUSTOMER_TYPE_INSIDER: Int = 1
    const val CUSTOMER_TYPE_OFFICIAL: Int = 2

    const val ADD_LINK_INDEX: String = "add_link_index"
    const val REVIVE: String = "revive"

    /**
     * CREATE_TICKET is 0, RETURN is 1 and EXCHANGE is 2.
     */
    const val CREATE_TICKET: Int = 0

    const val RETURN: Int = 1
    const val EXCHANGE: Int = 2

    const val COUNT: String = "count"
    const val FROM_COMMUNITY_RECOMMEND: String = "fromCommunityRecommend"
    const val FROM_COMMUNITY_EXPLORE: String = "fromCommunityExplore"

    /**
     * The order statuses rise in listed flow order: PROCESSING 2, PACKAGING 3, SHIPPED 4 and
     * DELIVERED 5.
     */
    const val DELIVERED: Int = 5
    const val PROCESSING: Int = 2
    const val PACKAGING: Int = 3
    const val SHIPPED: Int = 4

    const val UPDATE_BUY_TOGETHERLIST_PRODUCT_INFO: String = "buy_together_update_product_info"
    const val UPDATE: String = "update"
    const val FROMREVIEWS: String = "fromReviews"
    /**
     * EXTRA_DEALS_TITLE, EXTRA_TITLE and TITLE all hold "title", so they address one extra.
     */
    const val EXTRA_DEALS_TITLE: String = "title"
    const val EXTRA_TITLE: String = "title"
    const val EXTRA_CATEGORYS_ID: String = "extra_category_id"
    const val EXTRA_CATEGORY_NAME: String = "extra_category_name"
    const val EXTRA_CURRENT_GROUP_ID: String = "extra_current_group_id"
    const val EXTRA_FILTER_DATA: String = "extra_filter_data"
    const val EXTRA_KEY_SETRESULT_FINISH: String = "extra_key_setresult_finish"
    const val EXTRA_MSG_ID: String = "msg_id"
    const val EXTRA_MSG_MEDIA: String = "msg_media"
    const val EXTRA_SPECIFICATIONS_NEW: String = "extra_specifications_new"

    // buy together
    const val BUY_TOGETHER_PRODUCT_ID: String = "buy_together_product_id"
    const val BUY_TOGETHER_MAIN_PRODUCT: String = "buy_together_main_product"
    const val BUY_TOGETHER_MAIN_PRODUCT_SIZECHART: String = "buy_together_main_product_sizechart"
    const val BUY_TOGETHER_ITEMS: String = "buy_together_items"
    /**
     * These extra keys use another app's namespace. Their text must match what the receiving app
     * reads exactly, or the extras are ignored.
     */
    const val EXTRA_PROTOCOL_VERSION: String = "com.facebook.orca.extra.PROTOCOL_VERSION"
    const val PROTOCOL_VERSION: Int = 20150314
    const val EXTRA_APP_ID: String = "com.facebook.orca.extra.APPLICATION_ID"
    const val FILTERID_REVIEW: String = "REVIEW_SCORE_FILTER_2"
    /**
     * SKU value type 2 marks a size chart value and type 1 a normal value.
     */
    const val SKU_VALUE_TYPE_SIZECHART: Int = 2
    const val SKU_VALUE_TYPE_NORMAL: Int = 1

    const val MODE_SELECT: String = "select"
    const val MULTIBANCO: String = "MULTIBANCO"

    const val PHONE: Int = 1001

    /**
     * NONE_DISPLAY_RELATED_WORDS and FEW_COUNT_START_RELATED_WORDS both hold 1, so a check against
     * 1 matches both.
     */
    const val NONE_DISPLAY_RELATED_WORDS: Int = 1
    const val FEW_COUNT_START_RELATED_WORDS: Int = 1
    const val FEW_COUNT_END_RELATED_WORDS: Int = 2

    /**
     * This is a carriage return followed by a line feed, two characters in all, not a single \n.
     */
    const val NEW_LINE: String = "\r\n"
    /**
     * These type codes overlap. TYPE_NORMAL and TYPE_REPLY are both 3, and TYPE_VIDEO and
     * TYPE_THREE_IMAGE are both 2, so the codes only work within the set a given comparison uses.
     */
    const val TYPE_NORMAL: Int = 3
    const val TYPE_NORMAL_INT: Int = 0
    const val TYPE_VIDEO: Int = 2
    const val TYPE_REPLY: Int = 3
    const val TYPE_ONE_IMAGE: Int = 1
    const val TYPE_THREE_IMAGE: Int = 2
    const val IS_HIDE_COLOR_NAME: String = "IS_HIDE_COLOR_NAME"

    const val shapeRectangle: String = "rectangle"
    const val MSITE_FEATURE_VALUE: String = "m_site_feature_value"

    const val ADDRESS_TYPE: String = "AddressType"
    /**
     * The edit modes are normal 0, different country 1 and new user 2.
     */
    const val EDIT_MODE_NORMAL: Int = 0
    const val EDIT_MODE_DIFFERENT_COUNTRY: Int = 1
    const val EDIT_MODE_NEW_USER: Int = 2

    /**
     * ADDRESSINT equals REQUEST_CODE_SHIPPING_ADDRESS (100).
     */
    const val ADDRESSINT: Int = 100
    const val INTENT_ORTHER: Int = 21
    /**
     * Request codes routed through androidx Fragment must fit in the lower 16 bits, so at most
     * 65535. 60001 is within that limit.
     */
    const val REQUEST_FOR_EDIT_REVIEW: Int = 60001
    const val SKU_SHOW_APPROVE: String = "sku_show_approve"

    const val ISSHOWTITLE: String = "is_show_title"
    /**
     * The shipping, billing and incomplete address request codes are consecutive: 100, 101 and
     * 102.
     */
    const val REQUEST_CODE_SHIPPING_ADDRESS: Int = 100
    const val REQUEST_CODE_BILLING_ADDRESS: Int = 101
    const val REQUEST_CODE_INCOMPLETE_ADDRESS: Int = 102

    const val TYPE: String = "type"
    const val SELECT_RETURN_REASON: Int = 2

    const val IMAGE_DIR_PATH: String = ""
    const val PICTURE_PATH_KEY: String = "picture_path_key"

    /**
     * These are preference keys. SP_KEY_FEATURE_PREFIX is joined with other text rather than used
     * on its own.
     */
    const val SP_SIGN_IN_TYPE_KEY: String = "signInTypeKey"
    const val SP_KEY_FEATURE_PREFIX: String = "_Object"

    // google bind request code
    const val GOOGLE_BIND: Int = 10
    const val FACEBOOK_NOEMAIL_ERROR: String = "1016012"
    //缓存路径
    const val APP_CACAHE_DIRNAME: String = "/data/data/package_name/cache/webviewCache"

    /**
     * The upload states run from 1 (not started) to 4 (failed). None of them is 0.
     */
    const val STATUS_UPLOAD_NOT_START: Int = 1
    const val STATUS_UPLOAD_RUNNING: Int = 2
    const val STATUS_UPLOAD_COMPLETE: Int = 3
    const val STATUS_UPLOAD_FAILED: Int = 4

    /**
     * 9527 is followed by the login-to-reply result codes 9528 to 9530 further down, so the values
     * do not collide.
     */
    const val RESULT_FOR_REPLY: Int = 9527

    const val TOP_CATEGORY_ID: String = "top_category_id"

    //物流埋点使用的key
    const val LogisticsKey: String = "LogisticsKey"

    //云推送
    const val MSG_DATA_KEY_FCM_TITLE: String = "com.urbanairship.title"
    /**
     * These keys read fields from an incoming push message's data map.
     * MSG_DATA_KEY_FCM_ACTIONS_DEEPLINK is a literal key of two characters, "^" and "d", not a
     * regex anchor.
     */
    const val MSG_DATA_KEY_FCM_CONTENT: String = "com.urbanairship.push.ALERT"
    const val MSG_DATA_KEY_FCM_ACTIONS: String = "com.urbanairship.actions"
    const val MSG_DATA_KEY_FCM_ACTIONS_DEEPLINK: String = "^d"
    /**
     * 0x0001 is simply 1 written in hex.
     */
    const val MSG_SHOW_TOAST: Int = 0x0001

    const val MSG_DATA_KEY_FCM_STYLE: String = "com.urbanairship.style"
    const val MSG_DATA_KEY_FCM_STYLE_BIGPIC: String = "big_picture"

    const val DEFAULT_STATUS_BAR_ALPHA: Int = 0

    const val PR_TYPE_CR: Int = 3

    /**
     * The price display modes are not shown 0, original 1 and custom set 2.
     */
    const val TYPE_PRICE_SHOW_ORIGINAL: Int = 1
    const val TYPE_PRICE_SHOW_CUSTOM_SET: Int = 2
    const val TYPE_PRICE_NOT_SHOW: Int = 0

    const val CATE_SCALE: Float = 1.35f
    const val INTERNAL_TIME: Long = 1000

    const val CATEGORY_TREE_BEEN: String = "category_tree_been"
    const val CATEGORY_ROOT_TYPE: Int = 3
    /**
     * RESULT_FOR_LOGIN and RESULT_FOR_LOGIN_TO_REPLY_INT further down both hold 555.
     */
    const val RESULT_FOR_LOGIN: Int = 555
    const val litb_from: String = "litb_from"

    const val ROOT_TYPE: Int =1

    /**
     * This is a media type string only. The boundary parameter that multipart bodies need is not
     * part of this value.
     */
    const val MULTIPART_FORM_DATA: String = "multipart/form-data"

    // add new billing address
    const val BILLING_ADDRESS_ID: String = "billing_address_id"
    const val ADDRESS_ID: String = "address_id"

    // facebook 绑定检查认证方式
    const val FACEBOOK_ROVIDER: String = "FACEBOOK"
    /**
     * The provider names are uppercase, and string comparison against them is case-sensitive.
     */
    const val GOOGLE_POVIDER: String = "GOOGLE"
    const val LOCAL_ROVIDER: String = "LOCAL"

    /**
     * The scroll positions are numbered start 1, middle 2 and end 3.
     */
    const val SCROLL_LOCATION_START: Int = 1
    const val SCROLL_LOCATION_MIDDLE: Int = 2
    const val SCROLL_LOCATION_END: Int = 3

    /**
     * ADD_ON_PAGE_PATTERN is a plain word with no regex metacharacters. The coupon and discount
     * ids are keys read alongside it.
     */
    const val ADD_ON_PAGE_NAME: String = "addonpage"
    const val ADD_ON_PAGE_PATTERN: String = "add_items"
    const val ADD_ON_PAGE_COUPON_ID: String = "coupon_id"
    const val ADD_ON_PAGE_DISCOUNT_ID: String = "discount_id"

    /**
     * BASE_FORM, BACT_TO_ORDER_PAGE, JUPITER_ACCOUNT_FLAG and GLOBAL_COLLECT are path fragments
     * that start with a slash and have no host.
     */
    const val BASE_FORM: String = "/checkout"
    const val CHECKOUT_OPTION: String = "set_checkout_option"
   const val FROMEMAILSUBSCRIPTION: String = "fromemailsubscription"
    const val CHECKOUT: String = "checkout"
    const val COOKIE_PREFS: String = "CookiePrefsFile"
    /**
     * Permission request codes must not be negative and, with androidx Fragment, must fit in 16
     * bits. 10086 satisfies both, and it is also shared with the other 10086 codes.
     */
    const val PERMISSION_REQUEST_CALENDAR: Int = 10086
    const val BACT_TO_ORDER_PAGE: String = "/order"
    const val CUSTOM_SKU: String = "custom_sku"
    const val CUSTOM_SKU_TYPE: String = "custom_sku_type"
    const val CUSTOM_SKU_NAME: String = "custom_sku_name"
    const val CUSTOM_SKU_PROMOTIONAL_PRICE: String = "custom_sku_promotioanl_price"
    const val CUSTOM_SKU_PRICE : String = "custom_sku_price"
    /**
     * The add-to-cart outcomes are done 1 and pop view 2.
     */
    const val ADD_TO_CART_TYPE_POP_VIEW: Int = 2
    const val ADD_TO_CART_TYPE_DONE  : Int = 1

    /**
     * CLICK_WAIT_TIME is a Long, so it can be compared with timestamp differences without
     * conversion.
     */
    const val CLICK_WAIT_TIME : Long = 800
    /**
     * The event states are happened 1, to happen 2 and happening 3. This is not the same numbering
     * as the NODE_STATUS_* constants.
     */
    const val EVENT_TO_HAPPEN: Long = 2

    const val EVENT_HAPPENED: Long = 1
    const val EVENT_HAPPENING: Long = 3

    /**
     * These attribute ids are Strings, so they must be compared as text, not parsed numbers.
     */
    const val CURTAIN_CUSTOMER_ATTRIBUTES_ID = "404"
    const val SHADES_CUSTOMER_ATTRIBUTES_ID = "576"
    const val CUSTOMER_CLOTHING_ATTRIBUTES_ID = "39"
    const val MAX_FAVORITE_REMOVE_CNT : Int = 100
    const val CUSTOMER_NAME: String = "user_name"
    const val FROM_PAGE_NAME: String = "from_page_name"
    const val FROM_FIND_SIMILAR: String = "from_find_similar"
    const val SHOULD_FINISH_CURRENT_PAGE : String = "shoul_close_current_page"
    const val FROM_TWEET_DETAIL = "fromTweetDetail"
    const val FROM_VIDEO_DETAIL = "fromVideoDetail"
    /**
     * The recommendation types run from 1 to 5 in declaration order.
     */
    const val RECOMMEND_REVIEW : Int = 1
    const val RECOMMEND_EXPLORE : Int = 2
    const val RECOMMEND_VIDEO : Int = 3
    const val RECOMMEND_TWEET : Int = 4
    const val RECOMMEND_TOPIC : Int = 5


    const val FROMTICKETDETAIL: String =  "fromTicketDetail"
    const val FROMTICKETS: String =  "fromTickets"
    const val FROMJUPTERWEB: String =  "fromJupiterWeb"
    /**
     * The from-type result codes run from 10084 (email sign-in) through 10085 (email register) to
     * 10086 (complete mail). 10086 is again the shared value.
     */
    const val FROM_TYPE_COMPELETEMAIL_SUCCESS: Int = 10086
    const val JUPITER_ACCOUNT_FLAG : String = "/account"
    const val FROM_TYPE_EMAILSIGNIN_SUCCESS: Int = 10084
    const val FROM_TYPE_EMAILREGIST_SUCCESS: Int = 10085

    const val FROM_FAVOURITE: String =  "favourite"
    const val PRODUCT_ID_LIST: String =  "product_id_list"
    const val PRODUCT_NAME: String =  "product_name"
    const val SUPPLIER_ID: String =  "supplier_id"
    const val SHOP_NAME: String = "shop_name"
    const val FROMMYQAS: String =  "fromMyQas"
    const val FROMMYPOSTS: String =  "fromMyPosts"
    const val FROMMYACCOUNT: String =  "fromMyAccount"
    const val FROMHOME: String =  "homefragment"


    /**
     * A password of 4 characters falls below this minimum of 5.
     */
    const val MIN_PASSWD_LEN: Int = 5

    const val REQUEST_REPLY : Int = 2
    /**
     * 0x1 and 0x7 are 1 and 7. RESULT_CHECK_IN_LOGIN is 10001.
     */
    const val REQUEST_LOGIN_FOR_FAVORATE: Int = 0x1
    const val REQUEST_LOGIN_FOR_QA: Int = 0x7
    const val REQUEST_LOGIN_FOR_WRITE_REVIEW: Int = 6003
    const val RESULT_FOR_LOGIN_TO_REPLY: Int = 9528
    const val RESULT_FOR_LOGIN_TO_COMMENT_REPLY: Int = 9529
    const val RESULT_FOR_LOGIN_TO_LIKE_REPLY: Int = 9530
    const val RESULT_CHECK_IN_LOGIN: Int = 10001

    const val GROUP_ID: String =  "groupId"

    const val RESULT_FOR_LOGIN_TO_REPLY_INT: Int = 555
    /**
     * 0x13 is 19 in decimal.
     */
    const val FAQ: Int = 0x13

    const val IMAGE_REVIEW_ITEM: String =  "image_review_item"
    const val USER_REVIEW: String =  "user_review"
    const val CUSTOMER_ID: String =  "customer_id"
    const val ORDER_PLACED:Int = 1

    const val CUSTOM_SKU_SELECTED_RESULT: String = "custom_sku_selected_result"
    const val CUSTOM_SKU_GROUP_BUYING_PRICE: String = "custom_sku_group_buying_price"
    /**
     * The share forms are distinct powers of two, 1, 2 and 4. Any combination of them sums to a
     * unique value from 1 to 7.
     */
    const val TYPE_SHARE_FORM_LINK: Int = 1
    const val TYPE_SHARE_FORM_PIC: Int = 2
    const val TYPE_SHARE_FORM_DIS: Int = 4

    const val CURRENT_REQUEST_ITEM_TYPE: Int = 2
    /**
     * 0x123 is 291, one below HEADER_ITEM's 292.
     */
    const val EXPLORE: Int = 0x123
    /**
     * These are fully qualified class names kept as strings. Renaming or moving either activity
     * leaves these values out of date until they are edited by hand.
     */
    const val WRITE_REVIEW_ACTIVITY_V2: String = "com.zalleren.android.ui.activity.WriteReviewActivityV2"
    const val WRITE_REVIEW_ACTIVITY: String = "com.zalleren.android.ui.activity.WriteReviewActivity"
    /**
     * These hints and labels are fixed English text, not resources, so they do not change with the
     * device language.
     */
    const val INPUT_PRODUCT_ID_HINT: String = "Enter Product ID"
    const val LABEL_PRODUCT_ID: String = "Product ID"
    const val INPUT_REVIEW_ID_HINT: String = "Enter Review ID"
    const val LABEL_REVIEW_ID: String = "Review ID"
    const val INPUT_CATEGORY_ID_HINT: String = "Enter Category ID"
    const val LABEL_CATEGORY_ID: String = "Category ID"
    const val RATING_SELECTION_HINT_TEXT: String = "Enter Rating Level"
    const val DEFAULT_CACHE_DIR: String = "volley"
    /**
     * 8 × 1024 × 1024 = 8388608 bytes of disk for the cache directory named just above.
     */
    const val DEFAULT_DISK_USAGE_BYTES: Int = 8 * 1024 * 1024

    /**
     * The window is a Long count of seconds, 50.
     */
    const val DEFAULT_DETECT_WINDOW_SECONDS: Long = 50
    /**
     * The button status codes are 1 for clickable and -1 for unclickable. The approve status is
     * three-valued: approved 1, unapproved 0 and no action -1.
     */
    const val SKU_BUTTON_STATUS_CLICKABLE: Int = 1
    const val SKU_BUTTON_STATUS_UNCLICKABLE: Int = -1
    const val TYPE_APPROVE_STATUS_APPROVED: Int = 1
    const val TYPE_APPROVE_STATUS_UNAPPROVED: Int = 0
    const val TYPE_APPROVE_STATUS_NOACTION: Int = -1
    const val animationDuration: Int = 500
    const val EXTRA_POSTER_SHARE_IMAGES_COLLAGE: String = "extra_poster_share_images_collage"
    const val GLOBAL_COLLECT : String = "/globalcollect"
    /**
     * 0x439 is 1081, one below INTENT_WEB's 1082.
     */
    const val WRONE_QR: Int = 0x439
    const val FROMRPORT: String = "fromReport"
    const val PASSWORD_CHANGE_REQUEST_CODE: Int = 10010

    const val INTENT_WEB : Int = 1082
    const val MONGO_TYPE_FLASH_ID : String = "mongo_type_flash_id"
    const val ACTION_NO_PRODUCTS : String = "ACTION_NO_PRODUCTS"

    const val EXPAND_POSITION: String = "expand_position"

    const val CHILD_TYPE  : Int= 2

    const val SHARE_TO_MESSENGER_REQUEST_CODE : Int= 1

    /**
     * The two file chooser result codes are 1 and 2.
     */
    const val FILECHOOSER_RESULTCODE: Int = 1
    const val L_FILECHOOSER_RESULTCODE: Int = 2

    // 是否发帖
    const val BUNDLE_KEY_IS_POST : String = "bundle_key_is_post"

    const val BUNDLE_KEY_GROUPINFO = "group_buy_info"
    const val BUNDLE_KEY_CATEGORYID = "bundle_key_categoryid"
    const val BUNDLE_KEY_CATEGORYNAME = "bundle_key_categoryname"
    const val BUNDLE_KEY_MAX_COUNT = "bundle_key_max_count"
    const val BUNDLE_KEY_POSITION = "bundle_key_position"
    const val BUNDLE_KEY_PRODUCTINFO = "bundle_key_productinfo"
    const val BUNDLE_EXTRA_KEY_TYPE = "bundle_extra_key_type"
    /**
     * TYPE_HEADER is 1 and TYPE_FOOTER is 2, declared here in reverse order.
     */
    const val TYPE_FOOTER = 2
    const val TYPE_HEADER = 1
    const val BUNDLE_KEY_ENDDATE = "bundle_key_enddate"
    const val BUNDLE_KEY_STARTDATE = "bundle_key_startdate"
    const val BRAND_ID = "brand_id"
    const val BRAND_NAME = "brand_name"
    /**
     * The two channel ids are Int, 42 and 131.
     */
    const val ImpactChannelId: Int = 42
    const val admitadChannelId : Int = 131

   const val TYPE_SEARCH : String = "search"
    const val TYPE_SEARCH_FLASH_SALES = 3
   /**
    * This is an SQL sort clause: rows are ordered by date_added from newest to oldest, and limit 1
    * keeps only the first, newest row.
    */
   const val SORT_ORDER = "date_added desc limit 1"
    /**
     * The two scale values are paired with the type names "rectangle" and "square" and the size
     * texts just below. The square scale is 1.0 and its text has equal sides.
     */
    const val PALACE_SCALE_RECTANGLE = 1.351351f
    const val PALACE_SCALE_SQUARE = 1.0f

    const val PALACE_SCALE_TYPE_RECTANGLE = "rectangle"
    const val PALACE_SCALE_TYPE_SQUARE = "square"


    const val PALACE_SCALE_TEXT_RECTANGLE = "296x396"
    const val PALACE_SCALE_TEXT_SQUARE = "296x296"

    /**
     * The layout types are the words two, three and four, not numbers.
     */
    const val LAYOUT_TYPE_TWO_IMAGES = "two"
    const val LAYOUT_TYPE_THREE_IMAGES = "three"
    const val LAYOUT_TYPE_FOUR_IMAGES = "four"

    const val CATEGORIES = 3
   const val MY_ORDERS : Int= 6

    const val REQUEST_WRITE_REVIEW: Int = 1

    /**
     * The screen name contains a space and is lowercase, so it must be compared exactly as
     * written.
     */
    const val SCREEN_NAME = "package review"

    /**
     * The filter labels are capitalized English words and are compared as exact text.
     */
    const val Notification: String = "Notification"

    const val CategoryFilter: String = "Category"

    const val PriceFilter: String = "Price"


    const val ViewFilter: String = "View"


    const val GA_PAGE_KEY: String = "myaccount"

    const val PARAMS_KEY: String = "params_key"
    const val TABINDEX: String = "tabIndex"
    const val SELECTED_TAG_IDS: String = "selected_tag_ids"
    const val END_STRING: String = "end_string"
    const val BOTTOM_VIEW_ALL_TYPE: Int = 5
    const val REWARDS: String = "rewards"
    const val RESULT_SUCCESS: String = "success"
    const val RESULT_DATA_MORE_ITEMS: String = "result_data_more_items"
    const val RESULT_DATA_MORE_MONTHS: String = "result_data_more_months"
    const val RESULT_DATA_MORE_WEEKS: String = "result_data_more_weeks"

    /**
     * The check-in path has no regex metacharacters, so substring and pattern checks agree on it.
     */
    const val CHECK_IN_PATTERN : String = "/app/checkin_new"

    const val FROM_CHECK_IN = "from-check-in"
    const val UAT_ADDRESS_IS_MODIFY: String = "uat_address_is_modify"

    const val ACTION_REFRESH_USER_REVIEW: String = "ACTION_REFRESH_USER_REVIEW"
    const val CID: String = "CID"

    /**
     * enhanced holds a bare host name without a scheme, unlike host at the top of the object,
     * which is a full URL.
     */
    const val enhanced: String = "tm.cybersource.com"

}

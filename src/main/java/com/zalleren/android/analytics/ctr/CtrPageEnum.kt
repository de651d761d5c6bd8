/*
 * Gathers page names as compile-time string constants; matching on them is exact, so the case,
 * underscores and spelling of each value must stay as written.
 */
package com.zalleren.android.analytics.ctr

object CtrPageEnum {
     const val SEARCH_RESULT="advanced_search_result"
     const val PRODUCT_DETAIL="product_info"
     /**
      * A separate value from PRODUCT_DETAIL; the two never compare equal.
      */
     const val PRODUCT_DETAIL2="product_detail"//商品详情页面

     const val NEW_INVITE="newinvite"
    const val RECOMMEND_RESULT="recommend_result"
     const val CATEGORY_LIST="category_list"
     const val CATEGORY_GRID="category_grid"
     /**
      * Differs from CATEGORY_PRODUCTS only by the _new suffix.
      */
     const val CATEGORY_HOME="products_category_new"//分类聚合页
     const val HOME_PAGE_PARAM= "index"
     /**
      * Same value as NOTIFICATION, so the two constants are interchangeable wherever only the
      * value is compared.
      */
     const val APP_INBOX= "app_inbox"

     const val TAB_CATEGORY="tab_category"
     const val CATEGORY_TREE="product_category_list"
     const val ORDER_TRACK="order_track"
     const val REVIEW_LIST="review_list"
     const val COMMUNITY="community"
     const val COMMUNITY_EXPLORE="community_explore"
     const val COMMUNITY_RECOMMEND="community_recommend"
     const val COMMUNITY_RCMD_VIDEO="community_recommend_video"
     const val COMMUNITY_RCMD_TWEETS="community_recommend_tweets"
     const val PLACE_HOLDER="place_order"
     const val WRITE_REVIEW="write_review"
     const val MY_FAVORITE="my_favorites"
     /**
      * Distinct from MY_ACCOUNT, whose value keeps the underscore.
      */
     const val ACCOUNT_ZONE="myaccount"
     const val CATEGORY_PRODUCTS="products_category"
     const val MY_ACCOUNT="my_account"
     const val LOGIN="login"
     const val REVIEW_SUCCESS="reviewsuccess"
     const val ORDER_LIST="order_list"
     const val ORDER_DETAIL="order_detail"
     const val FORCE_UPDATE="forced_updating_popup"
     const val CART="shopping_cart"
     const val FIND_SIMILAR="findsimilar"
     const val YOU_MAY_ALSO_LIKE = "youmayalsolike"
     const val NORROW_SEARCH="narrow_search"
     const val FAST_CART="fastcart"
     const val PAY_SUCCESS="paysuccess"
     const val REVIEW_PICTURE="review_picture_mode"
     const val SHOPPING_SURVEY="shoppingsurvey"
     /**
      * Equal to APP_INBOX, but editing one constant does not change the other.
      */
     const val NOTIFICATION="app_inbox"
     /**
      * The mixed case is part of the value.
      */
     const val GOLD_MEMBER_PAGE="Gold_member_payPage"
     /**
      * Differs from FLASH_SALE_2 in spelling and case, so the two never compare equal.
      */
     const val FLASH_SALE="Falsh_Sale"
     const val FLASH_SALE_2="flash_sale"
     const val SETTING="setting"

}

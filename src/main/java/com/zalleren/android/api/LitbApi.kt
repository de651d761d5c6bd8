/*
 * Gathers request identifiers for the API layer as constants in one object, so callers share a
 * single spelling of each. Most values take one of two forms: a dotted method name such as
 * vela.item.get, or a path starting with a slash. QUERY_CATEGORY and QUERY_TOP_CATEGORY carry a %s
 * that must be filled, for example with String.format, before use. Only TICKETS_DETAIL_PATH is a
 * plain val built from runtime values, and only PAYMENT_EBANX_POLICY is a full absolute URL.
 */
package com.zalleren.android.api

import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil

/**
 * Because the members are const strings, each one is inlined at its use site at compile time;
 * TICKETS_DETAIL_PATH is the only member computed when the object is initialized.
 */
object LitbApi {

    /**
     * This entry and the two below share the vela.user.favorite prefix and differ only in their
     * last segment.
     */
    const val PRODUCT_DETAILS_IS_FAVORITE = "vela.user.favorite.isMy"
    /**
     * 加入收藏
     */
    const val PRODUCT_DETAILS_FAVORITE_ADD = "vela.user.favorite.add"

    /**
     * 取消收藏
     */
    const val PRODUCT_DETAILS_FAVORITE_REMOVE = "vela.user.favorite.remove"



    /**
     * 比价接口
     */
    const val PRODUCT_ITEM_PRICE = "/price/itemPrice/get"

    /**
     * 获取商品评论
     */
    const val PRODUCT_ITEM_REVIEWS = "/review/itemReviews"

    /**
     * 购物车热销商品弹出数据结果
     */
    const val PRODUCT_WHAT_HOT = "vela.cate.top.recommend.get"

    /**
     * 相关分类
     */
    const val PRODUCT_RELEATED_CATEGORIES = "/categories/ReleatedCategories"

    /**
     * 商品详情字段
     */
    const val PRODUCT_DETAILS = "/product/getProductDetails"

    /**
     * 搭配推荐 (OutfitList)
     */
    const val PRODUCT_MAKE_UP = "/items/makeUp/list"

    /**
     * 组合商品列表
     */
    const val COMBINATION_LIST = "/items/combination/list"

    /**
     * 商品列表页
     */
    const val PRODUCT_LIST_FRONT_SEARCH_ITEM_LIST = "/frontSearch/itemList"

    /**
     * 根据商品ID获取类目
     */
    const val QUERY_CATEGORY = "/categories/getCategoriesByProductId/%s"

    /**
     * 获取Top类目 _Path
     */
    const val QUERY_TOP_CATEGORY = "/categories/%s/path"

    /**
     * 海外仓SKU
     */
    const val PRODUCT_ZEUS_OVERSEA_SKU = "/items/getOverseaSku"

    /**
     * 商品搭配推荐
     */
    const val GET_PRODUCT_MATCH_RECOMMEND = "/bi/recommend/getProductMatchRecommend"

    /**
     * 猜你喜欢商品推荐
     */
    const val PRODUCT_VELA_MIGHT_ALSO_LIKE = "vela.item.ultimatelybuy.get"

    /**
     * 添加用户的discount信息
     */
    const val PRODUCT_ADD_DISCOUNT_KEY = "vela.item.set.discountkey"

    /**
     * 加入购物车
     */
    const val PRODUCT_ADD_CART = "vela.shoppingcart.add"

    /**
     * 热门商品列表
     */
    const val HOME_PAGES_PRODUCT = "/items/popular/list"

    /**
     * 货到付款信息
     */
    const val PRODUCT_SUPPORT_COD_INFO = "/payment/getCodInfo"

    /**
     * 加入购物车推荐
     */
    const val CART_RECOMMEND = "/homepages/getShoppingCartRecommend"

    /**
     * 滚动消息
     */
    const val PRODUCT_FLIP_MSG = "/items/scroll/list"

    /**
     * 商品详情的Tab
     */
    const val PRODUCT_TAB_LIST = "/bi/recommend/productDetail/tabs"

    /**
     * 查询包裹是否签收
     */
    const val QUERY_PACKAGE_RECEIVED = "/orders/isPackageReceived"

    /**
     * vela.item.get
     */
    const val PRODUCT_VELA_ITEM_GET = "vela.item.get"

    /**
     * 批量返回各ID对应的Namespace
     */
    const val BATCH_NAME_SPACE = "/namespace/getNameSpacesBatchInfo"

    /**
     * 更新购物车
     */
    const val CART_UPDATE = "vela.shoppingcart.update"
    /**
     * 获取购物车
     */
    const val CART_STORE_INFO = "/cartstore/get"

    /**
     * 激活购物车
     */
    const val CART_STORE_ACTIVE = "/cartstore/active"

    /**
     * 批量更新商品
     */
    const val PURCHASE_LIMIT_UPDATE = "/cartstore/batchUpdate"

    /**
     * 删除商品
     */
    const val CART_ITEM_DELETE = "/cartstore/items/delete"

    /**
     * This is the fifth entry under the /cartstore prefix, and like the rest of that group it is a
     * slash path, not a dotted name.
     */
    const val PURCHASE_LIMIT_CHECK = "/cartstore/checkPurchaseLimit"

    /**
     * 获取优惠券的信息
     */
    const val SHOPPING_COUPON_CART_INFO = "/coupons/shoppingCart/get"

    /**
     * 首页新用户优惠券
     */
    const val HOME_PAGE_COUPON = "/coupons/queryHomePageNewUserCouponForApp"

    /**
     *  详情页新用户优惠券
     */
    const val PRODUCT_DETAIL_COUPON = "/coupons/queryDetailPageNewUserCouponForApp"

    /**
     * 首页个性化推荐商品
     */
    const val HOME_JUST_FOR_YOU = "/homepages/personalRecommend/items"

    /**
     * 分类tab
     */
    const val CATEGORY_TABS = "/categories/tab/list"

    /**
     * 分类child
     */
    const val CHILD_CATEGORIES = "/categories/tab/categoryChildren"

    /**
     * RECOMMEND_TAB and RECOMMEND_LIST both sit under /bi/recommend, along with several other
     * entries in this object such as PRODUCT_TAB_LIST and COMMUNITY_RECOMMEND.
     */
    const val RECOMMEND_TAB = "/bi/recommend/getRecommendTabList"

    const val RECOMMEND_LIST = "/bi/recommend/getRecommendIdListByTabId"

    /**
     * 采集用户喜好の分类和分组
     */
    const val COLLECT_USER_LIKES = "/homepages/likeCatesAndGroups"

    /**
     * 搜索推荐
     */
    const val TOP_KEY_WORDS_V2 = "/topKeywords/recommendV2"

    /**
     * 搜索关键词自动补全
     */
    const val KEY_WORDS_AUTO_COMPLETE = "vela.keywords.autocomplete.get"

    /**
     * 社区推荐的
     */
    const val COMMUNITY_RECOMMEND = "/bi/recommend/recommendReviews"

    /**
     * 探索社区推荐的
     */
    const val COMMUNITY_EXPLORE = "/bi/recommend/recommendOrders"

    /**
     * 闪购商品
     */
    const val HOME_FLASH = "/flashChannel/nearestFlashProductList"

    /**
     *  trackings/checkoutSuccessTag
     */
    const val TRACKINGS_CHECKOUTSUCCESSTAG = "/trackings/checkoutSuccessTag"

    /**
     *  homepages/tab/list
     */
    const val HOME_PAGES_TAB = "/homepages/tab/list"

    /**
     *  homepages/tab/get
     */
    const val HOME_PAGES_FLOORS = "/homepages/tab/get"

    const val PRODUCT_FAST_DELIVERY = "/items/fastDelivery"

    const val TYPE_ACTIVITY_IFCHECKIN  = "/activities/ifCheckIn"

    const val FIND_SIMILAR = "/homepages/similarRecommend"


    const val GET_COLLECTION = "/items/collection"

    const val CANCEL_ORDER_TIPS = "/ticket/getTicketReasonsByCancelOrder"
    
    //校验取消订单并获取子原因
    const val CHECK_CANCEL_ORDER = "/ticket/checkAndGetTicketSubReason"

    const val PERSONAL_CENTER_NOTIFICATION = "/users/getPersonalCenterMessageList"

    const val LOGISTICS_ENTRANCE = "/ticket/getRoeEntranceInfo"
    
    const val RELATED_SEARCH_LIST = "/bi/recommend/relatedQuery"

    /**
     * Its name parallels PAYMENT_LOG_PAYMENT_INFO further down, which uses the slash path form
     * instead; the two values are distinct strings and cannot be swapped for each other.
     */
    const val CHECKOUT_LOG_PAYMENT_INFO = "vela.checkout.log.payment.info"

    const val CART_TOP_TIPS = "/carts/getCartTopTips"
    
    const val GET_TICKET_REASON = "/ticket/getTicketSubReason"
    
    const val GET_REFUND_INFO = "/ticket/getRoePlayModeTips"

    const val PAYMENT_LOG_PAYMENT_INFO = "/payment/logPaymentInfo"

    /**
     * This is a val rather than a const because it calls into MatchInterfaceFactory and FileUtil.
     * It is evaluated once, when the object is first initialized, so a later change to the host or
     * to the stored pref_language value does not update it. Reading a const member does not
     * trigger that initialization, since constants are inlined. For host H and stored language L,
     * the result is H/L/ticket/detail/, ending in a slash.
     */
    val TICKETS_DETAIL_PATH = MatchInterfaceFactory.getMatchInterface().jupiterHost +"/"+ FileUtil.loadString("pref_language")+"/ticket/detail/"

    const val PRE_CHECK_TICKETS = "/ticket/checkOrderByRoe"

    const val ROE_PROGRESS_LIST = "/ticket/getRoeProgressList"

    const val CREATE_TICKET = "/ticket/createTicket"

    const val TICKET_SYSTEM_REPLY = "/ticket/system/reply"

    const val GET_ROE_TICKETS_LIST = "/ticket/getRoeByOrder"

    const val CLAIM_REWARDS = "/ticket/claimRewards"

    const val ADVERTISEMENT_POPUP = "/advertisement/popup/get"

    const val CREATE_RETURN_INFO = "/ticket/createReturnLogisticsInfo"

    const val GET_RETURN_INFO = "/ticket/getReturnLogisticsInfo"

    const val ADVERTISEMENT_POPUP_REWARDS = "/rewardcredits/promotion/getCouponAndRewards"

    const val ADVERTISEMENT_POPUP_RECORD = "/advertisement/popup/record"

    /**
     * This dotted method name sits among ticket and payment paths; the order of constants in this
     * object has no effect on their values.
     */
    const val ORDER_LIST = "vela.orders.get"

    //支付记录
    const val PAYMENT_ACTION_RECORD = "/orders/action/record"
    /**
     * The neighbouring payment entries mix an /orders path and an /sms path, both written in the
     * slash form.
     */
    const val PAYMENT_GROSSPROFIT = "/orders/grossprofit"
    const val PAYMENT_VERIFICATION_CODE = "/sms/verifyCode/send"
    /**
     * Unlike every other entry, this is an absolute https URL rather than a relative path or a
     * dotted method name.
     */
    const val PAYMENT_EBANX_POLICY = "https://www.ebanx.com/br/termos/"

    const val USER_FEED_BACK_V2 = "/review/add/appReviewv2"

    const val EDIT_REVIEW = "/review/editReviewByCusService"

    const val REVIEW_LIKE = "vela.item.review.like"

    const val GET_TIP_BY_REASON = "/ticket/getTipByReason"

    const val ADDRESS_POST_CODE = "/checkout/postcode"

    const val PAYPAL_STAND_START = "vela.paypal.stand.start"

    const val PAYPAL_EXPRESS_START = "vela.paypalexpress.start"

    const val PAYPAL_EXPRESS_DETAIL_GET = "vela.paypalexpress.detail.get"
    /**
     * Its name pairs it with PAYPAL_EXPRESS_DETAIL_GET, yet its value lies under vela.checkout
     * rather than vela.paypalexpress.
     */
    const val PAYPAL_EXPRESS_DETAIL_SUCCESS_GET = "vela.checkout.success.online.detail.get"

    const val PAYPAL_USER_INFO = "/payment/doPaypal"

    const val SHOW_INVITE_TIP = "/inviteNewUser/getInviteRegisterBeforeTip"
}

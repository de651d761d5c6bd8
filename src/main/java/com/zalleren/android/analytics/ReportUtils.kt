/*
 * Builds click-through-rate log events for many screens and sends them through CTRLogUtil. Most
 * methods are factories that return a CTRLogBean. Each one fixes the page (mp), entity and area
 * strings for one spot in the app and copies in the product, category and position IDs it is
 * given. A bean built here is sent by passing it with an ECtrLogAction to the first
 * sendReportEvent. That method flattens the bean into a string-keyed map and drops optional fields
 * that are null or empty. Plain map events, such as the one from createFreeShipping, go through
 * the second sendReportEvent. The object keeps no state apart from its two constants, so calls can
 * be made in any order.
 */
package com.zalleren.android.analytics

import app.text.PathStringHelpers
import android.text.TextUtils
import com.facebook.ViewLogHelpers
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.util.CTRLogUtil
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmOverloads

object ReportUtils {
    const val SHOW = "show"
    const val CLICK = "click"

    /**
     * Turns a bean into the flat map CTRLogUtil sends. The action's param string goes under
     * "action", next to the bean's own fields. Nothing is returned, so the only effect is the call
     * to sendCTRLog.
     */
    fun sendReportEvent(event: CTRLogBean, action: ECtrLogAction) {
        val logBean = event
        // ConcurrentHashMap throws on null keys or values, which is why the optional fields below
        // go through a null check before being put.
        val map = ConcurrentHashMap<String, Any>()
        map["action"] = action.param
        // mp and area are put with no check, so they must be non-null when the bean reaches here.
        // Unlike the fields below, an empty area is still sent, as an empty string.
        map["mp"] = logBean.mp
        map["area"] = logBean.area
        // optional fields are only sent when they hold a value
        val handleBlock: (String, String?) -> Unit = { key, value ->
            if (!value.isNullOrEmpty()) {
                // isNullOrEmpty treats "" the same as null. The many factory parameters that
                // default to "" therefore produce events with that key left out, exactly as if
                // null had been passed.
                map[key] = value
            }
        }
        // Each key is distinct, so the order of these calls does not change the map's content. The
        // map gives no iteration order in any case.
        handleBlock("entity", logBean.entity)
        handleBlock("pid", logBean.pid)
        handleBlock("pids", logBean.pids)
        handleBlock("cid", logBean.cid)
        handleBlock("cids", logBean.cids)
        handleBlock("pos", logBean.pos)
        handleBlock("query", logBean.query)
        handleBlock("cpid", logBean.cpid)
        handleBlock("ccid", logBean.ccid)
        handleBlock("key", logBean.key)
        handleBlock("ccids_adv", logBean.ccids_adv)
        handleBlock("cids_adv", logBean.cids_adv)
        handleBlock("pids_adv", logBean.pids_adv)
        handleBlock("uuid", logBean.uuid)
        handleBlock("groupType", logBean.groupType)
        handleBlock("abtest", logBean.abtest)
        // A new map is built on every call, so nothing sent here is shared with a later event.
        CTRLogUtil.getInstance().sendCTRLog(map)
    }

    /**
     * An event kept as a plain map (the old cart keeps it on a view's click tag): sent as it is,
     * with the action added when withAction is set.
     */
    fun sendReportEvent(event: HashMap<String, String>, action: String, withAction: Boolean) {
        // The copy constructor gives a separate map. Adding "action" below never writes into the
        // caller's HashMap, which can then be sent again.
        val map = ConcurrentHashMap<String, Any>(event)
        // With withAction false, any "action" entry already in the event is sent unchanged. With
        // true, it is replaced by the action argument.
        if (withAction) {
            map["action"] = action
        }
        CTRLogUtil.getInstance().sendCTRLog(map)
    }

    /** The old cart's free-shipping tip ("buy more" line) as a map event. */
    fun createFreeShipping(entity: String): HashMap<String, String> =
        hashMapOf("mp" to "shopping_cart", "area" to "free_shipping", "entity" to entity)

    /**
     * Generates Java overloads that drop the defaulted trailing parameters in order, so Java
     * callers can pass pos alone, pos and pids, and so on.
     */
    @JvmOverloads
    fun createSearchResult(pos: String, pids: String? = "", cpid: String? = "", entity: String? = "", query: String? = "", area: String = "product_list", ccid: String? = ""): CTRLogBean{
        // A null entity becomes "" for the constructor. The other nullable IDs are stored as given
        // and are only dropped later, when sendReportEvent skips null or empty values.
        return CTRLogBean("advanced_search_result", entity ?: "", area).apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.query = query
            this.ccid = ccid
        }
    }

    /**
     * entity is passed through even when null. The other four IDs overwrite the bean's fields,
     * including with null.
     */
    fun createCategoryEvent(area: String, entity: String?, pos: String?, cids: String?, cid: String?, ccid: String?): CTRLogBean {
        return CTRLogBean("tab_category", entity, area).apply {
            this.pos = pos
            this.cids = cids
            this.cid = cid
            this.ccid = ccid
        }
    }

    /**
     * Both defaults are "", so calling it with no arguments sends an event without entity or pos.
     */
    fun createSearchKeyWordEvent(entity: String? = "", pos: String? = ""): CTRLogBean{
        return CTRLogBean("narrow_search", entity ?: "", "search_recommend").apply {
            this.pos = pos
        }
    }

    /**
     * The type argument fills the area slot. With the Java overload that omits entity, the entity
     * is "".
     */
    @JvmOverloads
    fun createSettingEvent(type:String, entity:String = ""): CTRLogBean{
        return CTRLogBean("setting", entity, type)
    }

    /**
     * clickItemId goes to cpid, itemId to pid and actionName to key. A null actionName leaves key
     * out of the sent map.
     */
    fun createBuyTogether(pos:String,pids:String = "",clickItemId:String = "", itemId:String= "",actionName:String? = null,entity:String? = null): CTRLogBean {
        return CTRLogBean("shopping_cart", entity ?: "", "Buy_Together").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = clickItemId
            this.pid = itemId
            this.key = actionName
        }
    }

    /**
     * productId is the only required ID and goes to pid, while aoqProductId goes to cpid. The
     * entity is fixed as "".
     */
    fun createAOQ(pos: String? = "", productId: String, pids: String? = "", aoqProductId: String? = ""): CTRLogBean {
        return CTRLogBean("product_info", "", "aoq_module").apply {
            this.pos = pos
            this.pid = productId
            this.pids = pids
            this.cpid = aoqProductId
            this.type = "public"
        }
    }

    /**
     * The four "secondrow" factories that follow give fixed positions 1 to 4: favorite, coupon,
     * viewed and Support.
     */
    fun createHelperFavoriteEvent(): CTRLogBean {
        return CTRLogBean("myaccount", "favorite", "secondrow").apply { pos = "1" }
    }

    fun createCouponEvent(): CTRLogBean {
        return CTRLogBean("myaccount", "coupon", "secondrow").apply { pos = "2" }
    }

    fun createViewedEvent(): CTRLogBean {
        return CTRLogBean("myaccount", "viewed", "secondrow").apply { pos = "3" }
    }

    fun createHelpcenterEvent(): CTRLogBean {
        return CTRLogBean("myaccount", "Support", "secondrow").apply { pos = "4" }
    }

    /**
     * Uses area "myorder" with pos "5", which is different from the secondrow factories above.
     */
    fun createTopayEvent(): CTRLogBean {
        return CTRLogBean("myaccount", "to pay", "myorder").apply { pos = "5" }
    }

    /**
     * The area is "", and because sendReportEvent never filters area, the sent event carries an
     * empty "area" value.
     */
    fun createMyAccountEvent(entity: String?): CTRLogBean {
        return CTRLogBean("myaccount", entity, "")
    }

    /**
     * Every ID defaults to null, so with only area given the event holds just mp, area and an
     * empty entity.
     */
    fun creatNewFavouriteEvent(area : String, pos: String? = null, pid: String? = null, cpid: String? = null): CTRLogBean {
        return CTRLogBean("my_favorites", "", area).apply {
            this.pid = pid
            this.cpid = cpid
            this.pos = pos
        }
    }

    /**
     * Same myaccount "firstrow" area as createAccountChainClickEvent, which uses pos "1" for
     * checkin. Here notification takes pos "2".
     */
    fun createNotivicationEvent(): CTRLogBean {
        return CTRLogBean("myaccount", "notification", "firstrow").apply { pos = "2" }
    }

    /**
     * Same entity, area and pos as createAccountChainClickEvent, but with mp "index" instead of
     * "myaccount".
     */
    fun createHomeChainClickEvent(): CTRLogBean {
        return CTRLogBean("index", "checkin", "firstrow").apply {
            pos = "1"
        }
    }

    /**
     * For example, templateSort 3, templateId 12, tabIndex 1, categoryName "Home" and moduleType 2
     * give entity "3_12" and area "tab1_Home_floor_banner2".
     */
    fun createBannerEvent(moduleType: Int, categoryName: String, tabIndex: Int, moduleIndex: String,
                          templateSort: Int, templateId: Int): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabIndex}_${categoryName}_floor_banner${moduleType}"
        return CTRLogBean("index", entity, area).apply {
            pos = moduleIndex
        }
    }

    /**
     * Same entity and area as createBannerEvent, plus ccids_adv built as "count_pos". For example,
     * totalBadge 4 and badge 1 give "4_1".
     */
    fun createBannerClickEvent(moduleType: Int, categoryName: String, tabIndex: Int, moduleIndex: String,
                               templateSort: Int, templateId: Int, totalBadge: Int, badge: Int): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabIndex}_${categoryName}_floor_banner${moduleType}"
        val cidsAdv = "${totalBadge}_$badge"
        return CTRLogBean("index", entity, area).apply {
            pos = moduleIndex
            ccids_adv = cidsAdv
        }
    }

    /**
     * Inside apply, the name entity refers to the parameter, not the bean property. A null
     * argument therefore leaves the "" passed to the constructor.
     */
    fun createJust4You(pos:String,pids: String? = "",cpid: String? = "",entity: String? = null):CTRLogBean{
        return CTRLogBean("index","","Just_For_You").apply {
            entity?.let {
                this.entity = entity
            }
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    /**
     * The mp is "order_list", and cpid defaults to "", which sendReportEvent drops.
     */
    fun createOrderListEvent(pos:String,pids: String? = "",cpid: String = "") :CTRLogBean{
        return CTRLogBean("order_list","product_addtocart","youmayalsolike").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    /**
     * Despite the method name, the mp is "order_detail" with area "flash_sale". All the IDs
     * default to "".
     */
    fun createOrderListFlashEvent(pos:String,pids: String = "",cpid: String = ""):CTRLogBean{
        return CTRLogBean("order_detail","","flash_sale").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    /**
     * Shares entity and area with createOrderListEvent, but uses mp "order_detail" and also sets
     * pid.
     */
    fun createOrderDetailEvent(pos:String,pid: String = "",pids: String = "",cpid: String = ""):CTRLogBean{
        return CTRLogBean("order_detail","product_addtocart","youmayalsolike").apply {
            this.pid = pid
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    fun createAccountChainClickEvent(): CTRLogBean {
        return CTRLogBean("myaccount", "checkin", "firstrow").apply { pos = "1" }
    }

    /**
     * For example, tabPosition 2 gives area "recommends_down_tab2". No pos is set here.
     */
    fun createProductInfoRecommendEvent(tabPosition: Int, entity: String? = null, pid: String? = "", pids: String? = "", cpid: String? = ""):CTRLogBean{
        return CTRLogBean("product_info",entity,"recommends_down_tab$tabPosition").apply {
            this.cpid=cpid
            this.pid=pid
            this.pids=pids
        }
    }

    /**
     * tabId becomes the entity, position becomes pos and pidsAdv goes to pids_adv. Both the area
     * and the mp match createProductInfoRecommendEvent.
     */
    fun createProductDetailRecommendEvent(tabPosition: Int, tabId: String, position: String?,cid:String? = "", uuid: String?="", cpid: String?="",pidsAdv: String?="",pid:String = "", pids: String?=""):CTRLogBean{
        return CTRLogBean("product_info",tabId,"recommends_down_tab$tabPosition").apply {
            this.pos=position
            this.cid=cid
            this.uuid=uuid
            this.cpid=cpid
            this.pids_adv=pidsAdv
            this.pid=pid
            this.pids=pids
        }
    }

    /**
     * Same shape as createHotEvent, and only the area differs ("you_might_also_like" here).
     */
    fun createAlsoLikeEvent(pos: String, pid: String, pids: String? = "", cpid: String? = ""):CTRLogBean{
        return CTRLogBean("product_info","product_list","you_might_also_like").apply {
            this.pos =pos
            this.pid =pid
            this.pids =pids
            this.cpid =cpid
        }
    }

    /**
     * The arguments are taken as (mp, area, entity) but passed to the constructor as (mp, entity,
     * area). createCopEvent and createRoeEvent follow the same reordering.
     */
    fun createCancelOrderEvent(mp: String, area: String, entity:String? = ""):CTRLogBean{
        return CTRLogBean(mp,entity,area)
    }

    fun createGoldMemberPay(entity: String? = ""):CTRLogBean{
        return CTRLogBean("Gold_member_payPage",entity,"payment_page")
    }

    /**
     * abtest and the IDs all default to "", so each one that is left out is dropped when sent.
     */
    fun createTrackDetailEvent(pos:String,abtest: String = "",pid: String = "",pids: String = "",cpid: String = ""):CTRLogBean{
        return CTRLogBean("order_track","product_addtocart","youmayalsolike").apply {
            this.abtest = abtest
            this.pid = pid
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    /**
     * The entity "add_cart" and area "Buy_Together" match createBuyTogether's area, but the mp
     * "shopping_cart" entity is fixed here instead of passed in.
     */
    fun createAddToCart(pos:String,pids: String = "",cpid: String = "", pid:String= ""):CTRLogBean{
        return CTRLogBean("shopping_cart","add_cart","Buy_Together").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.pid = pid
        }
    }

    /**
     * The entity is built as "templateSort_templateId", and the area as "tab", the tab position,
     * "_", the category name and a suffix. The new-user factories below share this pattern.
     */
    fun createNewUserBannerEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabPosition}_${categoryName}_newuserbanner"
        return CTRLogBean("index", entity, area)
    }

    /**
     * The single pid argument is written to pids, not pid.
     */
    fun createNewUserProductEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int,pid:String = ""): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabPosition}_${categoryName}_newuserproductfloor"
        return CTRLogBean("index", entity, area).apply {
            this.pids = pid
        }
    }

    fun createNewUserCouponEvent(categoryName: String, tabPosition: Int, templateSort: Int, templateId: Int): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabPosition}_${categoryName}_newusercoupon"
        return CTRLogBean("index", entity, area)
    }

    /**
     * entity is required and passed as is, while cid may be null.
     */
    fun createMostPopular(pos:String,pids: String? = "",cpid: String? = "", cid:String?,entity:String):CTRLogBean{
        return CTRLogBean("index",entity,"Most_Popular").apply {
            this.pos=pos
            this.pids=pids
            this.cpid=cpid
            this.cid=cid
        }
    }

    fun createHotEvent(pos: String, pid: String, pids: String? = "", cpid: String? = ""):CTRLogBean{
        return CTRLogBean("product_info", "product_list", "whats_hot").apply {
            this.pos =pos
            this.pid =pid
            this.pids =pids
            this.cpid =cpid
        }
    }

    /**
     * Same argument reordering as createCancelOrderEvent, plus cpid and pids that default to "".
     */
    fun createRemoveSoldV2(mp: String, area: String, entity:String?, cpid: String = "", pids: String = ""):CTRLogBean{
        return CTRLogBean(mp,entity,area).apply {
            this.cpid =cpid
            this.pids =pids
        }
    }

    /**
     * entity may be null and is passed to the constructor unchanged.
     */
    fun createPayResultEvent(entity: String?, pos: String,pid: String? = "", cpid: String? = "",pids: String? = ""): CTRLogBean {
        return CTRLogBean("paysuccess", entity, "recommendation").apply {
            this.pos = pos
            this.pid = pid
            this.cpid = cpid
            this.pids = pids
        }
    }

    /**
     * The mp is "reviewsuccess", and cpid, pids and pid default to null, so each one that is left
     * out is not sent.
     */
    fun createReviewSuccessRecommendEvent(key: String? = "", entity: String? = "", pos: String, cpid: String? = null, pids: String? = null, pid: String? = null): CTRLogBean {
        return CTRLogBean("reviewsuccess", entity, "recommend_goods").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.pid = pid
        }
    }

    /**
     * The area ends with the tab string, for example tab "2" gives "complete_the_look_2". position
     * goes to pos.
     */
    fun createProductCombineEvent(position: String, pid: String? = null, cpid: String = "", entity: String, pids: String? = null, cids: String? = null, tab: String? = null): CTRLogBean {
        return CTRLogBean("product_detail", entity, "complete_the_look_$tab").apply {
            this.pos = position
            this.cpid = cpid
            this.pid = pid
            this.pids = pids
            this.cids = cids
        }
    }

    /**
     * Identical to createSearchAttributesValueEvent except for the entity, which is "attributes"
     * here.
     */
    fun createSearchAttributesEvent(area: String, position: String, cids: String? = null, ccid: String? = null, query: String?): CTRLogBean {
        return CTRLogBean("advanced_search_result", "attributes", area).apply {
            this.pos = position
            this.cids = cids
            this.ccid = ccid
            this.query = query
        }
    }

    fun createSearchAttributesValueEvent(area: String, position: String, cids: String? = null, ccid: String? = null, query: String?): CTRLogBean {
        return CTRLogBean("advanced_search_result", "attributes_value", area).apply {
            this.pos = position
            this.cids = cids
            this.ccid = ccid
            this.query = query
        }
    }

    /**
     * A fixed bean with no IDs set.
     */
    fun createSizeChartEvent(): CTRLogBean {
        return CTRLogBean("详情页size_guide链接","", "size_guide_link")
    }

    fun createProductVipExposureEvent(area: String, entity: String): CTRLogBean {
        return CTRLogBean("product_info", entity, area)
    }

    /**
     * The entity is fixed as "", and pid and cpid default to null.
     */
    fun createNewUserPriceEvent(area: String, pid: String? = null, cpid: String? = null): CTRLogBean {
        return CTRLogBean("product_info", "", area).apply {
            this.pid = pid
            this.cpid = cpid
        }
    }

    fun createCopEvent(mp: String, area: String, entity: String? = ""):CTRLogBean{
        return CTRLogBean(mp,entity,area)
    }

    /**
     * The fields are reused for other values: key_area_index goes to pos, showWord to cids and
     * word to ccid.
     */
    fun createRelatedSearchWordEvent(key_area_index: String, showWord: String? = null, word: String? = null):CTRLogBean{
        return CTRLogBean("advanced_search_result","","related_search").apply {
            this.pos = key_area_index
            this.cids = showWord
            this.ccid = word
        }
    }

    /**
     * checkedCtrLogBean receives the area value and the string "area" ahead of mp, entity and
     * area. pos is assigned only when TextUtils.isEmpty is false, that is, when it is neither null
     * nor "".
     */
    fun createCategoryHomeEvent(area: String, entity: String? = null , pos: String? = null):CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","products_category_new",entity,area).apply {
            if (!TextUtils.isEmpty(pos)){
                this.pos = pos
            }
        }
    }

    /**
     * Same pattern as createCategoryHomeEvent, but the optional value is ccid instead of pos.
     */
    fun createCategoryTreeEvent(area: String, entity: String? = null , ccid: String? = null):CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","product_category_list",entity,area).apply {
            if (!TextUtils.isEmpty(ccid)){
                this.ccid = ccid
            }
        }
    }


    /**
     * productId goes to cpid, and pid and pids are copied as given.
     */
    fun creatMineFavouriteEvent(pos: String? = null, entity: String?, pid: String? = null, pids: String? = null, productId: String? = null): CTRLogBean{
        return CTRLogBean("myaccount", entity,"myfavorite").apply {
            this.pos = pos
            this.pid = pid
            this.cpid = productId
            this.pids = pids
        }
    }

    /**
     * area is required and pos may be null. Both are passed through.
     */
    fun createMineCenterEvent(entity: String? = null, area: String,pos:String?): CTRLogBean{
        return CTRLogBean("myaccount", entity, area).apply {
            this.pos = pos
        }
    }

    /**
     * A null entity becomes "".
     */
    fun createProductReviewEvent(entity: String?, pid: String? = null, cpid: String? = null): CTRLogBean {
        return CTRLogBean("product_info", entity ?: "", "product_review").apply {
            this.pid = pid
            this.cpid = cpid
        }
    }

    /**
     * trackFilter is written to ccid.
     */
    fun createProductsCategory(pos: String, pids: String? = "", cid: String? = "", cpid: String? = "", entity: String? = "", trackFilter: String? = null): CTRLogBean {
        return CTRLogBean("products_category", entity ?: "", "product_list").apply {
            this.pos = pos
            this.pids = pids
            this.cid = cid
            this.cpid = cpid
            this.ccid = trackFilter
        }
    }

    /**
     * A null entity becomes "". pos is required.
     */
    fun createFavoriteEvent(area: String, entity: String? = null, pos: String, pids: String? = null, cpid: String? = null): CTRLogBean {
        return CTRLogBean("my_favorites", entity ?: "", area).apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    /**
     * file_key goes to pids and browse_date to cpid.
     */
    fun createPersonalCenterViewed(position: String, file_key: String? = "", browse_date: String? = ""): CTRLogBean {
        return CTRLogBean("myaccount", "", "viewed").apply {
            this.pos = position
            this.pids = file_key
            this.cpid = browse_date
        }
    }

    fun createPersonalCenterRecommended(pos: String, pids: String? = "", cpid: String = ""): CTRLogBean {
        return CTRLogBean("myaccount", "", "recommendation").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    /**
     * type is passed as the value with its name "type" and is also used as the entity. The area is
     * fixed as "goldmember".
     */
    fun createAccountMember(type:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(type,"type","myaccount",type,"goldmember")
    }

    /**
     * area is both the checked value and the area, and the entity is "".
     */
    fun createAccountSearch(area:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","myaccount","",area)
    }

    /**
     * mp serves as the checked value and as the page. id becomes the entity and the area is
     * "popup".
     */
    fun createAdPopup(mp:String,id: String?): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(mp,"mp",mp,id,"popup")
    }

    fun createCartRightActionsEvent(entity:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(entity,"entity","shopping_cart",entity,"top_button")
    }

    /**
     * Same as createAddCartIconEvent except for the area: "cart" here, "first row" there.
     */
    fun createIconCartEvent(mp:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(mp,"mp",mp,"cart","cart")
    }

    /**
     * The entity string is both the checked value and the entity, under mp "fastcart".
     */
    fun createCustomDesignForFastCart(entity:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(entity,"entity","fastcart",entity,"customprint")
    }

    fun createForceUpdateEvent(area:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","forced_updating_popup","",area)
    }

    fun createAddCartIconEvent(mp:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(mp,"mp",mp,"cart","first row")
    }

    fun createHomeSearch(area:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","index","",area)
    }

    /**
     * entity defaults to "". area is both the checked value and the area.
     */
    fun createMember(area:String, entity: String? = ""):CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","place_order",entity,area)
    }

    fun createMediaEvent(entity:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(entity,"entity","newinvite",entity,"media")
    }

    fun createMyAccount2Event(area:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","my_account","",area)
    }

    fun createNotificationTypeEvent(entity:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(entity,"entity","app_inbox",entity,"message")
    }

    /**
     * mp is both the checked value and the page, with an empty entity and area "submit".
     */
    fun createNpsOptEvent(mp:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(mp,"mp",mp,"","submit")
    }

    fun createRemindOffTOON(area:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","flash_sale","",area)
    }

    fun createReviewPictureMode(area:String): CTRLogBean{
        return ViewLogHelpers.checkedCtrLogBean(area,"area","review_picture_mode","",area)
    }

    /**
     * Each optional ID is written only when non-null, so a null leaves whatever the bean already
     * held rather than overwriting it with null.
     */
    fun createNotificationRecommend(entity: String?, area: String, pos: String? = null, pids: String? = null, cpid: String? = null, pid: String? = null): CTRLogBean {
        return ViewLogHelpers.checkedCtrLogBean(area,"area","app_inbox",entity,area).apply {
            pos?.let {
                this.pos = pos
            }
            pids?.let {
                this.pids = pids
            }
            cpid?.let {
                this.cpid = cpid
            }
            pid?.let {
                this.pid = pid
            }
        }
    }

    /**
     * The entity is fixed as "cartpopup_addtocart". pids and cpid are set only when non-null.
     */
    fun createNotificationAddCartDialogEvent(area: String, pids: String? = null, cpid: String? = null): CTRLogBean {
        return ViewLogHelpers.checkedCtrLogBean(area, "area", "app_inbox", "cartpopup_addtocart", area).apply {
            pids?.let {
                this.pids = pids
            }
            cpid?.let {
                this.cpid = cpid
            }
        }
    }

    fun createNotificationWidget(entity:String, area:String): CTRLogBean {
        return CTRLogBean("app_inbox",entity,area)
    }

    /**
     * Only mp and area vary, and the entity is "".
     */
    fun createGooglePlayReviewEvent(mp:String, area:String): CTRLogBean {
        return CTRLogBean(mp,"",area)
    }

    fun createPopupLogin(area:String, entity:String): CTRLogBean {
        return CTRLogBean("login", entity, area)
    }

    fun createProductShareEvent(): CTRLogBean {
        return CTRLogBean("product_info", "", "share")
    }

    fun createFlashSalePageEvent(): CTRLogBean {
        return CTRLogBean("flash_sale", "cart", "cart")
    }

    /**
     * Builds the same bean as createHomeFloorTwoEvent below.
     */
    fun createHomeFloorTwClickEvent(): CTRLogBean {
        return CTRLogBean("index", "more", "tab1_Home_floor_category2")
    }

    fun createHomeFloorTwoEvent(): CTRLogBean {
        return CTRLogBean("index", "more", "tab1_Home_floor_category2")
    }

    /**
     * key defaults to "", so it is dropped when sent unless a value is given.
     */
    fun createPropertyFilterEvent(entity: String?, cid: String?, key: String = ""): CTRLogBean {
        return CTRLogBean("category_list", entity ?:"", "property_tab").apply {
            this.cid = cid
            this.key = key
        }
    }

    /**
     * The caller fixes mp, area and entity. cpid and ccid default to null, the others to "".
     */
    fun createFastAddCartEvent(mp: String, area: String, entity: String, pids: String? = "", pid: String? = "", cid: String? = "", cpid: String? = null,ccid:String? = null): CTRLogBean {
        return CTRLogBean(mp, entity,area).apply {
            this.pid = pid
            this.pids = pids
            this.cid = cid
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * key is required. position goes to pos and productId to cpid.
     */
    fun createFindSimilarEvent(key: String, area: String, entity: String? = null, position: String? = null, pid: String? = null, pids: String? = null, productId: String? = null): CTRLogBean {
        return CTRLogBean("findsimilar", entity, area).apply {
            this.key = key
            this.pos = position
            this.pids = pids
            this.pid = pid
            this.cpid = productId
        }
    }

    /**
     * This overload sets area, pid and cpid. The no-argument createReviewListEvent fixes the area
     * as "review_picture".
     */
    fun createReviewListEvent(area: String, pid: String? = null, cpid: String? = null): CTRLogBean {
        return CTRLogBean("review_list", "",area).apply {
            this.pid = pid
            this.cpid = cpid
        }
    }

    /**
     * The link is used as the entity and may be null.
     */
    fun createTrackingLink(link: String?): CTRLogBean {
        return CTRLogBean("order_track", link,"official_trackingURL")
    }

    fun createRoeEvent(mp:String,area: String, entity: String? = ""): CTRLogBean {
        return CTRLogBean(mp, entity,area)
    }

    /**
     * true gives mp "product_info" and false gives "review_list". Both use area "review_picture",
     * matching createReviewPictureEvent and the no-argument createReviewListEvent.
     */
    fun createReviewClickEvent(fromProduct: Boolean): CTRLogBean {
        return CTRLogBean(if (fromProduct) "product_info" else "review_list", "", "review_picture")
    }

    /**
     * The area is "". key is passed to checkedCtrLogBean and then written again only when
     * non-empty. The two adv fields are set only when they are neither null nor "".
     */
    fun createHomeCommunityFloorEvent(key: String = "", cidsAdv: String? = "", ccidsAdv: String? = ""): CTRLogBean {
        return ViewLogHelpers.checkedCtrLogBean(key, "key", "index", "recommend_explore", "").apply {
            if (key.isNotEmpty()) {
                this.key = key
            }
            if (!cidsAdv.isNullOrEmpty()) {
                this.cids_adv = cidsAdv
            }
            if (!ccidsAdv.isNullOrEmpty()) {
                this.ccids_adv = ccidsAdv
            }
        }
    }

    /**
     * entity is required and the area is fixed as "discover". All IDs default to null.
     */
    fun createCommunityEvent(entity: String, pos: String? = null, pids: String? = null, cids: String? = null, cpid: String? = null, ccid: String? = null): CTRLogBean {
        return CTRLogBean("community", entity, "discover").apply {
            this.pos = pos
            this.pids = pids
            this.cids = cids
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * Every parameter is required but nullable, and each is assigned as given.
     */
    fun createCommunityUsers(pos: String?, pid: String?, pids: String?, cid: String?, cids: String?, cpid: String?): CTRLogBean {
        return CTRLogBean("community", "", "users").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
            this.pid = pid
            this.cid = cid
            this.cids = cids
        }
    }

    fun createCommunityInsider(pos: String?, pid: String?, pids: String?, cpid: String?): CTRLogBean {
        return CTRLogBean("community", "", "insiders").apply {
            this.pos = pos
            this.pids = pids
            this.pid = pid
            this.cpid = cpid
        }
    }

    fun createCommunityInsiderPost(pos: String?, pid: String?, cpid: String?): CTRLogBean {
        return CTRLogBean("community", "", "insiderspost").apply {
            this.pos = pos
            this.pid = pid
            this.cpid = cpid
        }
    }

    /**
     * cpid is required here, while pos and pids default to null.
     */
    fun createDiscoverRecommendEvent(entity: String?, pos: String? = null, cpid: String, pids: String? = null): CTRLogBean {
        return CTRLogBean("community_recommend", entity, "recommend_content").apply {
            this.pos = pos
            this.pids = pids
            this.cpid = cpid
        }
    }

    /**
     * The int position is turned into text, so 3 becomes "3".
     */
    fun createChoosePhotoEvent(pos: Int): CTRLogBean {
        return CTRLogBean("write_review", "productreview_picture", "productreview").apply {
            this.pos = pos.toString()
        }
    }

    fun createCustomDesignEvent(entity: String, cpid: String? = null): CTRLogBean {
        return CTRLogBean("product_info", entity, "customprint").apply {
            this.cpid = cpid
        }
    }

    fun createDetailScroll(pid: String): CTRLogBean {
        return CTRLogBean("product_info", "", "scroll").apply {
            this.pid = pid
        }
    }

    fun createDetailImageAddCart(entity: String, pid: String): CTRLogBean {
        return CTRLogBean("product_info", entity, "view_original_picture").apply {
            this.pid = pid
        }
    }

    /**
     * The suffix depends on moduleType. For example, CategoryTwo with tabIndex 1 and "Home" gives
     * "tab1_Home_floor_category2", while a type with no match gives "tab1_Home_". categoryId goes
     * to ccid, and cids and ccid are set only when non-null.
     */
    fun createHomeCategoryEvent(moduleType: Int, categoryName: String, tabIndex: Int,
                                moduleIndex: String = "", cids: String? = null, categoryId: String? = null,
                                templateSort: Int, templateId: Int): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabIndex}_${categoryName}_" + when(moduleType) {
            HomeLayoutType.CategoryOne.layoutType -> "floor_category1"
            HomeLayoutType.CategoryTwo.layoutType -> "floor_category2"
            HomeLayoutType.HotCategory.layoutType -> "subCategory"
            else -> ""
        }
        return CTRLogBean("index", entity, area).apply {
            this.pos = moduleIndex
            cids?.let {
                this.cids = it
            }
            categoryId?.let {
                this.ccid = it
            }
        }
    }

    /**
     * CollectionOne gives "floor_product1" and any other type gives "floor_product2". Here
     * categoryId goes to cids, not ccid, and productId goes to cpid.
     */
    fun createHomeProductEvent(moduleType: Int, categoryName: String, tabIndex: Int,
                               moduleIndex: String, productId: String? = null, pids: String? = null, categoryId: String? = null,
                               templateSort: Int, templateId: Int): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabIndex}_${categoryName}_floor_product${
        if (moduleType == HomeLayoutType.CollectionOne.layoutType) 1 else 2  }"
        return CTRLogBean("index", entity, area).apply {
            this.pos = moduleIndex
            productId?.let {
                this.cpid = it
            }
            pids?.let {
                this.pids = it
            }
            categoryId?.let {
                this.cids = it
            }
        }
    }

    fun createHomeFavEvent(): CTRLogBean {
        return CTRLogBean("index", "favorite","firstrow")
    }

    /**
     * The area is joined from "tab_", tabId and "_recommend" by concatThreeStrings. pos is set
     * only when non-empty, but cpid is always assigned, even when null.
     */
    fun createHomeAddCart(tabId: String, entity: String, pos: String? = null, cpid: String?): CTRLogBean {
        val area = PathStringHelpers.concatThreeStrings("tab_", tabId, "_recommend")
        return CTRLogBean("index", entity, area).apply {
            if (!TextUtils.isEmpty(pos)) {
                this.pos = pos
            }
            this.cpid = cpid
        }
    }

    /**
     * Same entity and area pattern as the new-user factories, with suffix "_presale". The next
     * three factories differ only in their suffixes.
     */
    fun createPreSaleEvent(categoryName: String, tabPosition: Int , templateSort: Int, templateId: Int,pids: String = ""): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabPosition}_${categoryName}_presale"
        return CTRLogBean("index", entity, area).apply {
            this.pids = pids
        }
    }

    fun createNewProductEvent(categoryName: String, tabPosition: Int , templateSort: Int, templateId: Int,pids: String = ""): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabPosition}_${categoryName}_newproduct"
        return CTRLogBean("index", entity, area).apply {
            this.pids = pids
        }
    }

    fun createHotSaleEvent(categoryName: String, tabPosition: Int , templateSort: Int, templateId: Int,pids: String = ""): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabPosition}_${categoryName}_hotsale"
        return CTRLogBean("index", entity, area).apply {
            this.pids = pids
        }
    }

    /**
     * Also sets pos, which defaults to "".
     */
    fun createFlashSaleEvent(categoryName: String, tabPosition: Int , templateSort: Int, templateId: Int,pids: String = "",pos: String = ""): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabPosition}_${categoryName}_flashsale"
        return CTRLogBean("index", entity, area).apply {
            this.pids = pids
            this.pos = pos
        }
    }

    /**
     * Unlike the other tab areas, this one joins with a hyphen, so pageType 2 and pageEn "today"
     * give "tab2-today". preferName is used as the entity.
     */
    fun createFlashSalePageEvent(
        pageType: Int,
        pageEn: String,
        preferName: String,
        location: String? = null,
        productId: String? = null,
        relatedId: String? = null,
        pid: String? = null
    ): CTRLogBean {
        val area = "tab${pageType}-${pageEn}"
        return CTRLogBean("flash_sale", preferName, area).apply {
            location?.let { this.pos = it }
            // A non-null productId is written to both pids and key. A null leaves both untouched.
            productId?.let { this.pids = it; this.key = it }
            relatedId?.let { this.cpid = it }
            pid?.let { this.pid = it }
        }
    }

    /**
     * A null entity becomes "". pos and cpid are required.
     */
    fun createAggsClickEvent(area: String, entity: String?, pos: String, cpid: String, ccid: String?): CTRLogBean {
        return CTRLogBean("index", entity ?: "", area).apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * The exposure counterpart of createAggsClickEvent. It sets pids and cids instead of cpid and
     * ccid.
     */
    fun createAggsShowEvent(area: String, entity: String?, pids: String, cids: String?, pos: String?): CTRLogBean {
        return CTRLogBean("index", entity ?: "", area).apply {
            this.pids = pids
            this.cids = cids
            this.pos = pos
        }
    }

    /**
     * Both a null entity and a null area become "" under mp "recommend_result".
     */
    fun createAggsListClickEvent(
        entity: String?,
        pos: String,
        cpid: String,
        ccid: String?,
        area: String?
    ): CTRLogBean {
        return CTRLogBean("recommend_result", entity ?: "", area ?: "").apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    fun createAggsListShowEvent(
        entity: String?,
        pos: String?,
        pids: String,
        cids: String?,
        area: String?
    ): CTRLogBean {
        return CTRLogBean("recommend_result", entity ?: "", area ?: "").apply {
            this.pids = pids
            this.cids = cids
            this.pos = pos
        }
    }

    /**
     * key defaults to "", which is dropped when sent. pos is required.
     */
    fun createCommunityTweetDetailEvent(
        key: String = "",
        pos: String,
        pids: String? = null,
        cid: String? = null,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_recommend_tweets", "", "tweets_product_list").apply {
            this.pos = pos
            this.key = key
            this.pids = pids
            this.cid = cid
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * The mp and area match createCommunityTweetDetailEvent, with the "_fav" area variant.
     */
    fun createCommunityTweetProductFavoriteEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_recommend_tweets", "", "tweets_product_list_fav").apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    fun createCommunityTweetRecommendReviewFavoriteEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_recommend_tweets", "product_review", "recommend_list_fav").apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * Carries the adv fields and groupType. Each one left null is omitted from the sent map.
     */
    fun createTweetsRecommendEvent(
        key: String = "",
        pos: String,
        pids: String? = null,
        cpid: String? = null,
        cidsAdv: String? = null,
        ccidsAdv: String? = null,
        groupType: String? = null
    ): CTRLogBean {
        return CTRLogBean(
            "community_recommend_tweets",
            "product_review",
            "recommend_list"
        ).apply {
            this.pos = pos
            this.key = key
            this.pids = pids
            this.cpid = cpid
            this.cids_adv = cidsAdv
            this.ccids_adv = ccidsAdv
            this.groupType = groupType
        }
    }

    /**
     * Same mp and area as createTweetsRecommendEvent, but the entity is given by the caller.
     */
    fun createRecommendTweetes(
        entity: String?,
        pids: String?,
        pos: String?,
        cpid: String?
    ): CTRLogBean {
        return CTRLogBean(
            "community_recommend_tweets",
            entity,
            "recommend_list"
        ).apply {
            this.pids = pids
            this.pos = pos
            this.cpid = cpid
        }
    }

    /**
     * orientation is used as the entity.
     */
    fun createCommunityVideoDetailEvent(
        key: String = "",
        pos: String,
        orientation: String,
        cpid: String? = null,
        ccid: String? = null,
        pids: String? = null,
        cid: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_recommend_video", orientation, "video_product_list").apply {
            this.pos = pos
            this.key = key
            this.pids = pids
            this.ccid = ccid
            this.cpid = cpid
            this.cid = cid
        }
    }

    fun createCommunityVideoProductFavoriteEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_recommend_video", "", "video_product_list_fav").apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * Only ccid is set, and it may be null.
     */
    fun createCommunityVideoDetailViewAllProductsClickEvent(
        ccid: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_recommend_video", "", "view_all_products").apply {
            this.ccid = ccid
        }
    }

    /**
     * key, cidsAdv and ccidsAdv default to "", so with no arguments only mp, entity and area reach
     * the sent map.
     */
    fun createCommunityExploreEvent(
        key: String = "",
        cidsAdv: String? = "",
        ccidsAdv: String? = "",
        pos: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_explore", "", "explore_order").apply {
            this.key = key
            this.pos = pos
            this.cids_adv = cidsAdv
            this.ccids_adv = ccidsAdv
        }
    }

    fun createCommunityExploreFavoriteClickEvent(
        ccidsAdv: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_explore", "product_review", "explore_order_fav").apply {
            this.ccids_adv = ccidsAdv
        }
    }

    /**
     * The widest community factory: every ID except pos is optional and assigned even when null.
     */
    fun createCommunityRecommendContentEvent(
        key: String = "",
        pos: String,
        pids: String? = null,
        cpid: String? = null,
        cids: String? = null,
        ccid: String? = null,
        cidsAdv: String? = null,
        ccidsAdv: String? = null,
        groupType: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_recommend", "product_review", "recommend_content").apply {
            this.pos = pos
            this.key = key
            this.pids = pids
            this.cpid = cpid
            this.cids = cids
            this.ccid = ccid
            this.cids_adv = cidsAdv
            this.ccids_adv = ccidsAdv
            this.groupType = groupType
        }
    }

    fun createCommunityRecommendFavoriteClickEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean {
        return CTRLogBean("community_recommend", "product_review", "recommend_content_fav").apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * The adv defaults are "", which sendReportEvent drops.
     */
    fun createCommunityRecommendContentExploreEvent(
        key: String = "",
        cidsAdv: String? = "",
        ccidsAdv: String? = ""
    ): CTRLogBean {
        return CTRLogBean("community_recommend", "", "content_explore").apply {
            this.key = key
            this.cids_adv = cidsAdv
            this.ccids_adv = ccidsAdv
        }
    }

    fun createCategorylistFavoriteClickEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean {
        return CTRLogBean("category_list", "", "category_list_fav").apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * clickProductId is written to cpid.
     */
    fun createSearchRecommendEvent(
        key: String,
        pos: String,
        pids: String? = null,
        clickProductId: String? = null
    ): CTRLogBean {
        return CTRLogBean("advanced_search_result", "", "related_product").apply {
            this.key = key
            this.pos = pos
            this.pids = pids
            this.cpid = clickProductId
        }
    }

    fun createAddCollectEntry(): CTRLogBean {
        return CTRLogBean("product_info", "", "shop_items")
    }

    /**
     * A null cartArea gives area "" and a null ctrEntity gives entity "". productId goes to cpid
     * and cateId to ccid.
     */
    fun createAggFlash(cartArea: String? = null, ctrEntity: String? = null, pos: String = "", pids: String = "", cids: String = "", productId: String = "", cateId: String? = ""): CTRLogBean {
        return CTRLogBean("index", ctrEntity ?: "", cartArea ?: "").apply {
            this.pos = pos
            this.cpid = productId
            this.ccid = cateId
            this.pids = pids
            this.cids = cids
        }
    }

    /**
     * Only pids is set, under area "max_coupon".
     */
    fun createCartCouponsEvent(pids: String): CTRLogBean {
        return CTRLogBean("shopping_cart", "", "max_coupon").apply {
            this.pids = pids
        }
    }

    fun createCategoryGridFavoriteClickEvent(
        pos: String,
        cpid: String? = null,
        ccid: String? = null
    ): CTRLogBean {
        return CTRLogBean("category_grid", "", "category_grid_fav").apply {
            this.pos = pos
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    /**
     * A fixed bean with no IDs set.
     */
    fun createInviteCouponPopup(): CTRLogBean {
        return CTRLogBean("index", "invite", "popup")
    }

    /**
     * Same pattern as createHomeAddCart, with area "myfavorite" under mp "myaccount".
     */
    fun createMineFavAddCart(entity: String, pos: String? = null, cpid: String?): CTRLogBean {
        return ViewLogHelpers.checkedCtrLogBean(entity, "entity", "myaccount", entity, "myfavorite").apply {
            if (!TextUtils.isEmpty(pos)) {
                this.pos = pos
            }
            this.cpid = cpid
        }
    }

    /**
     * Identical to createMineFavAddCart except that the area is "viewed".
     */
    fun createMineViewedAddCart(entity: String, pos: String? = null, cpid: String?): CTRLogBean {
        return ViewLogHelpers.checkedCtrLogBean(entity, "entity", "myaccount", entity, "viewed").apply {
            if (!TextUtils.isEmpty(pos)) {
                this.pos = pos
            }
            this.cpid = cpid
        }
    }

    /**
     * activityId becomes the entity, activityParam goes to pos, showId to pids, productId to pid
     * and clickId to cpid.
     */
    fun createMineViewedEvent(key: String? = null, activityId: String? = null, activityParam: String? = null, productId: String? = null, showId: String? = null, clickId: String? = null): CTRLogBean {
        return CTRLogBean("myaccount", activityId, "viewed").apply {
            this.key = key
            this.pos = activityParam
            this.pids = showId
            this.pid = productId
            this.cpid = clickId
        }
    }

    /**
     * A literal null is passed as the entity.
     */
    fun createNarrowSearch(pos: String, pids: String? = "", cid: String? = "", cpid: String? = "", ccid: String? = ""): CTRLogBean {
        return CTRLogBean("narrow_search", null, "product_list").apply {
            this.pos = pos
            this.pids = pids
            this.cid = cid
            this.cpid = cpid
            this.ccid = ccid
        }
    }

    fun createPaypalLegalize(entity: String? = ""): CTRLogBean {
        return CTRLogBean("shopping_cart", entity, "pp_express_agree")
    }

    /**
     * A null id becomes an empty entity.
     */
    fun createPersonalBannerEvent(id: String? = null, pos: String? = null): CTRLogBean {
        return CTRLogBean("myaccount", id ?: "", "newsbanner").apply {
            this.pos = pos
        }
    }

    fun createPersonalNotificationEvent(id: String? = null): CTRLogBean {
        return CTRLogBean("myaccount", id ?: "", "newsarea")
    }

    /**
     * The entity and area follow the tab pattern, with suffix "_floor_category3". position
     * defaults to "".
     */
    fun createQuickArea(categoryName: String, tabPosition: Int, position: String = "", templateSort: Int, templateId: Int): CTRLogBean {
        val entity = "${templateSort}_${templateId}"
        val area = "tab${tabPosition}_${categoryName}_floor_category3"
        return CTRLogBean("index", entity, area).apply {
            this.pos = position
        }
    }

    fun createReviewListEvent(): CTRLogBean {
        return CTRLogBean("review_list", "", "review_picture")
    }

    fun createReviewPictureEvent(): CTRLogBean {
        return CTRLogBean("product_info", "", "review_picture")
    }

    /**
     * Same mp as createSearchKeyWordEvent, but the area is "search_recommend_list".
     */
    fun createTopSearchEvent(entity: String? = "", pos: String? = ""): CTRLogBean {
        return CTRLogBean("narrow_search", entity ?: "", "search_recommend_list").apply {
            this.pos = pos
        }
    }

    /**
     * pos is always "1", and only the area varies.
     */
    fun createUserLikesEvent(area: String): CTRLogBean {
        return CTRLogBean("shoppingsurvey", "", area).apply {
            pos = "1"
        }
    }
}

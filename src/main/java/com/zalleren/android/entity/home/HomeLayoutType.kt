/*
 * Lists the home list's layout types, each pairing an integer view type with a param string.
 * Entries given no param get "recommendation".
 */
package com.zalleren.android.entity.home

enum class HomeLayoutType(val layoutType: Int, val param: String = "recommendation") {
    Other(0, "other"),
    BannerOne(1, "banner1"),
    BannerTwo(2, "banner2"),
    BannerThree(3, "banner3"),
    BannerFour(4, "banner4"),
    CollectionOne(5, "productfloor1"),
    CollectionTwo(6, "productfloor2"),
    CategoryOne(7, "categoryfloor1"),
    CategoryTwo(8, "categoryfloor2"),
    NewCoupon(9),
    FlashDeal(10, "flashsale"),
    AdvanceSale(11),
    HotProducts(12),
    NewProducts(13),
    HotCategory(14, "categoryfloorsystem"),
    MostPopular(15),
    NewUserBanner(16, "newuserzonebanner"),
    NewUser(17, "newuserzoneproduct"),
    COMMUNITY_SECOND_TAB(18),
    Product(1000, "recommendation"),
    JustForYou(1001),
    Category4(1002),
    Product4(1003),
    Product1And3(1004),
    Product1And2(1005),
    TopList(1006),
    /**
     * Codes don't follow declaration order: EvenlyBanner (19) and later entries sit after the
     * 1000-range ones. Lookups therefore go by layoutType, never by ordinal.
     */
    EvenlyBanner(19, "banner6"),
    Quick(20, "circle"),
    AutoPlayRatioBanner(21, "banner7"),
    FlashP3(1007, "recommendation"),
    FlashP1And2(1008, "recommendation");

    companion object {
        /**
         * Scans values() for a matching layoutType. Codes are unique, so at most one entry
         * matches, and an unknown code returns the fallback instead of throwing.
         */
        fun findParamByType(layoutType: Int): String =
            values().find { it.layoutType == layoutType }?.param ?: ""
    }
}

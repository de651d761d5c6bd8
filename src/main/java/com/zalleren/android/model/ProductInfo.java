/*
 * Turns server JSON, or a compact :: separated string, into ProductInfo objects that hold a
 * product's text, prices, images, SKUs and promotion state. parseItem is the full path: it reads
 * plain fields, builds the unavailable-SKU set before parsing SKUs against it, picks one corner
 * icon by a fixed precedence and a running priority score, and snaps the main image's height/width
 * ratio to one of six preset scales. parseItemReachable, parseSearchFlashSale and parseSimpleItem
 * fill smaller subsets, and the list helpers turn JSON arrays into images, gifts, links and SKUs.
 * The preset ratio table and the icon and priority maps are static and shared by every instance;
 * the ratio table is filled by the constructor, so image matching needs a ProductInfo created
 * first. Equality and hashing use item_id alone.
 */
package com.zalleren.android.model;

import android.text.TextUtils;

import com.telnedor.litbcore.utils.typebuilder.TypeToken;
import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.business.productitem.NewProductTagInfo;
import com.zalleren.android.business.productitem.ShowTip;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.android.entity.product.ProductItemEntity;
import com.zalleren.android.entity.product.ProductRecommendEntity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.extendlistview.IExtendItem;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.EndTime;
import com.zalleren.util.GsonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every product field is public and written directly by the static parsers, so a field a screen
 * needs must be read in each parser meant to supply it; the parsers differ in which fields they
 * fill. The object is also round-tripped through Gson by toString(Gson) and parseString.
 */
public class ProductInfo implements IType, IExtendItem, Serializable {
    private static final ILogger logger = LoggerFactory.getLogger("ProductInfo");
    /**
     * Six preset height/width ratios, largest first, shared by every instance and set by the
     * constructor when still null or empty. The matching loops take the first entry not above the
     * measured ratio and may then step to the next larger one, so the table must stay descending
     * and in step with the bands in makeProductImgScale and makeWaterfallImgScale.
     */
    public static float[] itemImageRatio;
    /**
     * Pairs each preset scale with the 500-wide size text that makeProductImgScale assigns for it,
     * e.g. 1.25f with 500x625.
     */
    public static HashMap<Float, String> mScaleTextMap = new HashMap<>();
    /**
     * Maps a corner-icon type to the icon key under which parseItem stores that icon's URL in
     * specialPromotionIconsMap; getSpecialTopLeftIconUrl reads the two maps in that order.
     */
    public static HashMap<PromotionType, String> specialTopLeftIconMap = new HashMap<>();
    public String item_name;
    public String item_id;
    public String display_id;
    public String explain;
    public String recommend_id;
    public String item_url;
    public String products_url;
    public String item_url_pc;
    public String template_id;
    public String productTip;
    public String desc_url;
    /* 商品所属品牌ID */
    public int brand_id;
    /* 商品所属品牌名称 */
    public String brand_name;
    /* 商品所属品牌LOGO */
    public String brand_logo_url;
    /* 商品所属商铺名称 */
    public String shop_name;
    public String cid;
    public int engineID;
    public boolean is_third_product;
    /**
     * 是否是群组打折
     */
    public boolean groupbuy_status;
    /**
     * 组团人数
     */
    public int groupbuy_member_num;
    /**
     * 团id
     */
    public int groupbuy_id;
    /**
     * 团型： 1再便宜点 2 0 元商品
     */
    public int group_type = 0;
    public String short_desc;
    public String display_text;
    public String video_url;
    public boolean is_promotions;
    public boolean is_specials;
    public boolean is_recommended;
    public boolean is_price_reduction;
    public boolean is_discount;
    public boolean has_freegifts;
    public boolean is_sale;
    public boolean is_freeshipping;
    public boolean is_cash_on_delivery;
    public boolean is_duty_tax_covered;
    public boolean is_selected;
    public boolean is_show_name;
    public boolean is_show_thiry_day_icon;
    public boolean is_show_important_links;
    public boolean is_show_new_icon;
    public boolean is_show_clearance_icon;
    public boolean isShowLightningSaleIcon;
    public boolean isSuperSaleIcon;
    public boolean is_show_multi_color_icon;
    public boolean is_show_overseas_icon;
    public boolean is_show_newYearSupericon_icon;
    public boolean isBlackFridayIcon;
    public boolean isChristmasIcon;
    public boolean isThanksGivingIcon;
    public boolean isShowDouble11Icon;
    public boolean is_show_fire_icon;
    public boolean is_made_to_order;
    /**
     * 预售
     */
    public boolean is_pre_sale;
    public boolean is_show_ship_in_24_hrs_icon;
    public boolean is_virtual;
    public boolean is_favorited;
    /** How many users have this product in their favourites; the favourite answers carry it. */
    public int favorite_times;
    public boolean auto_post;
    public boolean is_pay_zero;
    public boolean is_group_buying;
    public boolean reachable_china;
    public boolean reachable_local;
    public int review_count;
    public int review_rating;
    public int salesCountFake = 0;
    public String item_status;
    public String stuff_status;
    public int qty_order_min;
    public int qty_order_max;
    public int qty_min_unit;
    public int[] item_icons;
    public double sale_price = 0;
    public double original_price = 0;
    public double save_price = 0;
    public String currency = "";
    public boolean isFlashSale = false;
    public int tabSelectedIndex = -1;
    public boolean isPlaceHolderView = false;
    public int itemHeight = 0;
    public int mCategoryId;
    public String mFromCategoryId;
    public int mCategoryPosition;
    public String mCategoryName;
    public String mCategoryUrl;
    public int category_tag_id = -1;
    public int mMasterCategoryId;
    /**
     * Highest corner-icon priority reached so far while parsing; it starts at -1 so even an icon
     * scoring 0 can win, and it carries over from the first icon array to the second.
     */
    public int mTagPriority = -1;
    public boolean mIsSearchFlashSale = false;
    public boolean mIsDiscountPromotion = false;
    public ProductFlashInfoEntity mFlashInfoEntity;
    public String shipping_time_max;
    public String shipping_time_min;
    public String shipping_time_type;
    public String shipping_method_title;
    public String cod_effect_velue;
    public String detail_desc;
    public String discount_end_timestamp;
    public String edm_price;
    public String block_notes;
    public ArrayList<ItemImg> item_imgs_small;
    public ArrayList<FreeGift> free_gifts;
    public ArrayList<Sku> skus;
    public int discount;
    public String sales_promotion_title;
    public String sales_promotion_end_date;
    public String sales_type;
    public ArrayList<ItemImg> item_imgs;
    public int mPum;
    public String main_img_name;
    public String item_img_shape;
    public String main_img_url;
    public String thumbnail_img_url;
    public String small_image_url;
    public boolean hasSimpleVideo;
    public boolean hasVideoInfo;
    public String video_snapshot_url;
    public String image_scale_text;
    public String server_image_url;
    public String server_image_host;
    /**
     * Preset scale of the main image, written by makeWaterfallImgScale or the default branches of
     * parseItem and parseSearchFlashSale; -1 means no scale has been set.
     */
    public float image_scale = -1;
    public String cate_item_img_shape;
    public int lightningSaleRuleId;
    public int lightningSaleRemain;
    public int lightningSaleBought;
    public int lightningSaleVersion;
    public String lightningSaleStartTime;
    public String lightningSaleEndTime;
    /**
     * Discount rules read by parseItemReachable, each built from an entry's type and limitQty.
     */
    public ArrayList<CartEntity.ItemDiscountInfo> discounts = new ArrayList<>();
    public PromotionInfor promotionInfor;
    public double reward_effect_value;
    public ArrayList<ImportantLinks> mImportantLinksList;
    /**
     * Icon key to app_icon_url, filled while parseItem scans the icon arrays. URLs of product_icon
     * and promotion_icon blocks are also stored under those literal keys, which is what
     * getSpecialTopLeftIconUrl looks up.
     */
    public HashMap<String, String> specialPromotionIconsMap = new HashMap<>();
    /**
     * The single corner icon chosen for this product; each later assignment in parseItem replaces
     * the earlier one, so the last branch taken wins.
     */
    public PromotionType specialPromotionIconType;
    /**
     * Block type key (product_icon or promotion_icon) to the icon type chosen when that block was
     * seen; an entry here overrides the type passed to getSpecialTopLeftIconUrl.
     */
    public HashMap<String, PromotionType> mBlockTypeKeys = new HashMap<>();
    public ArrayList<ProductBuyTogetherItem> buyTogetherItems;
    public long presellTime;
    public ArrayList<PreSellProductDetail> newPresellDiscount = new ArrayList<>();
    public long newPresellEndTimestamp;
    public String warehouse_group_id_oversea;
    /**
     * Unavailable SKU value combinations with double quotes stripped; parseValue marks a value
     * unavailable when this set holds its sku_id and value_id joined by an underscore, so the set
     * must be filled before SKUs are parsed.
     */
    public HashSet<String> distribute_unavailble_skus = new HashSet<>();
    /**
     * Raw JSON text of the stock_available_skus array, kept unparsed.
     */
    public String stock_availble_skus;
    /**
     * Category display images keyed by list, grid and gallery, each with a square and a rectangle
     * URL; parseString fills the same keys by position.
     */
    public HashMap<String, CateShapImg> cateShapeImgs = new HashMap<>(3);
    public String sku_combinations;
    /**
     * Up to three category image URLs; parseItem fills the slots with 0, 1 and 2 as text when a
     * category recommendation has no image list.
     */
    public String[] mCategoryImage = new String[3];
    public Double group_buying_price = 0d;
    public String groupbuy_effective_time;
    public String groupbuy_end_time;
    public int manufacturers_id;
    public String mCurselectedSkus;
    public ProductRecommendEntity.ItemImagesInfo item_images_info;
    public DealsDetailsItemModel dealsFlashSale;
    /**
     * 标签列表（手风琴列表显示用）
     */
    public List<NewProductTagInfo> productTags = new ArrayList<>();
    /**
     * 标签列表（列表使用）
     */
    public List<NewProductTagInfo> productTagsV2 = new ArrayList<>();
    private boolean isShowFindSimilar;
    public int item_icon;

    public ProductRecommendEntity.ImageUrlDto imageUrlDto;
    public boolean mIsFromSkuEdit = false;
    public double reviewAvgRating = 5;
    public ShowTip showTip = null;

    @Override
    public int getRefreshCode() {
        // Folds the fields a row shows into one hash, so a change to currency, name, favourite
        // state, id, category name, height or placeholder flag gives a new code; null strings join
        // as the text null.
        return (currency + item_name + is_favorited + item_id + mCategoryName + itemHeight + isPlaceHolderView).hashCode();
    }

    /**
     * 比较两个对象是否相同
     *
     * @param o :
     * @return :
     */
    @Override
    public boolean equals(Object o) {
        // Products compare by item_id. If the other object's item_id is null or empty, the result
        // is true only when this item_id is null or empty too.
        if (!(o instanceof ProductInfo)) {
            return false;
        } else {
            ProductInfo info = (ProductInfo) o;
            if (TextUtils.isEmpty(info.item_id)) {
                return TextUtils.isEmpty(item_id);
            } else {
                return info.item_id.equals(item_id);
            }
        }
    }

    @Override
    public int hashCode() {
        // Null and empty ids both hash to 0, matching equals, which treats two products without an
        // id as equal; otherwise the id's own hash is used, so equal products share a code.
        return TextUtils.isEmpty(item_id) ? 0 : item_id.hashCode();
    }

    /**
     * Snaps a ratio to one of the six presets by threshold bands and writes the scale with its
     * 500-wide size text to an ItemImg. Example: 1.3 lies in the 1.25 band and gets 1.25 with
     * 500x625; any ratio below 1.0, e.g. 0.5, gets 0.833333 with 500x416; 2.0 gets 1.785714 with
     * 500x890.
     */
    private static void makeProductImgScale(
            ItemImg itemImg, float imageRadio) {

        if (imageRadio >= 1.785714f) {
            itemImg.image_scale = 1.785714f;
            itemImg.image_scale_text = "500x890";
        } else if (imageRadio < 1.785714 && imageRadio >= 1.666667f) {
            itemImg.image_scale = 1.666667f;
            itemImg.image_scale_text = "500x830";
        } else if (imageRadio < 1.666667 && imageRadio >= 1.351351f) {
            itemImg.image_scale = 1.351351f;
            itemImg.image_scale_text = "500x675";
        } else if (imageRadio < 1.351351 && imageRadio >= 1.25f) {
            itemImg.image_scale = 1.25f;
            itemImg.image_scale_text = "500x625";
        } else if (imageRadio < 1.25 && imageRadio >= 1.0f) {
            itemImg.image_scale = 1.0f;
            itemImg.image_scale_text = "500x500";
        } else if (imageRadio < 1.0) {
            itemImg.image_scale = 0.833333f;
            itemImg.image_scale_text = "500x416";
        }
    }

    /**
     * Priority of an icon by its block_type_key or, failing that, its icon key; parseItem keeps
     * only the highest-priority icon. Keys not in this map score 0, which still beats the starting
     * mTagPriority of -1.
     */
    public static HashMap<String, Integer> mTagPriorityMap = new HashMap<>();

    /**
     * 角标权重：iconlightningsale > product_icon > promotion_icon
     */
    static {
        // With these numbers a lightning-sale icon (10) beats a product_icon block (8), which
        // beats a promotion_icon block (6); among equal scores the first one seen stays, because
        // the test is strictly greater.
        mTagPriorityMap.put("iconlightningsale", 10);
        mTagPriorityMap.put("product_icon", 8);
        mTagPriorityMap.put("promotion_icon", 6);
    }

    static {
        // Key strings here must match the icon keys parseItem receives and stores, exactly as
        // spelled; product_icon and promotion_icon are the literal keys parseItem adds for
        // block-typed icons.
        specialTopLeftIconMap.put(PromotionType.CATCHINGFIRESUPERICON, "iconfire");
        specialTopLeftIconMap.put(PromotionType.LIGHTNINGSALESUPERICON, "iconlightningsale");
        specialTopLeftIconMap.put(PromotionType.SUPERSALESUPERICON, "supersalesupericon");
        specialTopLeftIconMap.put(PromotionType.NEWYEARSUPERICON, "newyearsupericon");
        specialTopLeftIconMap.put(PromotionType.ICONNEW, "iconnew");
        specialTopLeftIconMap.put(PromotionType.CHRISTMASSUPERICON, "chritmassupericon");//容易拼错
        specialTopLeftIconMap.put(PromotionType.CYBERMONDAYSUPERICON, "cybermondaysupericon");
        specialTopLeftIconMap.put(PromotionType.BLACKFRIDAYSUPERICON, "blackfridaysupericon");
        specialTopLeftIconMap.put(PromotionType.THANKSGIVINGSUPERICON, "thanksgivingsupericon");
        specialTopLeftIconMap.put(PromotionType.PRODUCTICON, "product_icon");
        specialTopLeftIconMap.put(PromotionType.PROMOTIONICON, "promotion_icon");
    }

    static {
        mScaleTextMap.put(1.785714f, "500x890");
        mScaleTextMap.put(1.666667f, "500x830");
        mScaleTextMap.put(1.351351f, "500x675");
        mScaleTextMap.put(1.25f, "500x625");
        mScaleTextMap.put(1.0f, "500x500");
        mScaleTextMap.put(0.833333f, "500x416");
    }

    /**
     * 初始化预定义的图片比例
     */
    public ProductInfo() {
        // Fills the shared ratio table on first use; later constructions see it set and leave it.
        // The static parsers create a ProductInfo before running the ratio loop, while parseImage
        // reads the table without creating one.
        if (itemImageRatio == null || itemImageRatio.length == 0) {
            // 预定义一些图片比例做对比用
            itemImageRatio = new float[]{
                    1.785714f, // 500*890 w:h
                    1.666667f, // 500*830
                    1.351351f, // 500*675
                    1.25f,     // 500*625
                    1.0f,      // 500*500
                    0.833333f  // 500*416
            };
        }
    }

    private ProductItemEntity.CustomDesignInfo design = null;

    public ProductItemEntity.CustomDesignInfo getDesign() {
        return design;
    }

    public void setDesign(ProductItemEntity.CustomDesignInfo design) {
        this.design = design;
    }

    /**
     * 解析图片信息
     *
     * @param object    :json
     * @param cateImage true - 矩形图（rectangle）
     *                  false - 非矩形图
     * @return :
     */
    public static ItemImg parseImage(JSONObject object, boolean cateImage) {
        // Builds an ItemImg from one image entry: tag info, then size and ratio snapping, then ids
        // and position. The ratio is height over width rounded half-up to two decimals, so 500
        // wide by 700 high gives 1.40.
        ItemImg image = new ItemImg();
        JSONObject imageInfo = object.optJSONObject("images_to_images_tags_info");
        if (imageInfo != null) {
            image.photo_by = imageInfo.optInt("photo_by");
            image.tags_id = imageInfo.optInt("tags_id");
        }
        imageInfo = object.optJSONObject("item_images_info");
        if (imageInfo != null) {
            image.width = imageInfo.optInt("width");
            image.height = imageInfo.optInt("height");
            // Width must be positive to divide; with width 0 or missing, no ratio or server URL is
            // set and only the default below applies.
            if (image.width > 0) {
                BigDecimal bigDecimal = new BigDecimal((float) image.height / (float) image.width);
                float imageRadio = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                // Example: a rectangle image 500 by 500 has ratio 1.00, under 1.351351, so it gets
                // 1.351351 with 500x675 rather than the 1.0 a normal match would give.
                if (cateImage && (imageRadio < 1.351351f)) {
                    image.image_scale = 1.351351f;
                    image.image_scale_text = "500x675";
                } else {
                    int matchedRatioIndex = -1;
                    // Walks the descending table to the first preset not above the ratio. For 1.40
                    // the hit is 1.351351 at index 2; the gap to the larger 1.666667 is 0.2667
                    // against 0.0486, so index 2 stays. For 1.64 the hit is again index 2, but the
                    // gap to 1.666667 is 0.0267, smaller than 0.2886 and below 1.666667 × 0.1 ×
                    // 1.64 ≈ 0.273, so index 1 wins. A ratio under 0.833333 matches nothing and
                    // leaves -1.
                    for (int i = 0; i < itemImageRatio.length; i++) {
                        if (itemImageRatio[i] <= imageRadio) {
                            matchedRatioIndex = i;
                            if (i > 0) {
                                float biggerRatio = itemImageRatio[i - 1];
                                float biggerRatioGap = biggerRatio - imageRadio;
                                // 原始比例与两个预允许比例差值比评估，如果其中一个接近再选为预允许
                                // 比例, 这参数可以调整两值权重
                                if ((Math.abs(biggerRatioGap) < Math.abs(itemImageRatio[i] - imageRadio)
                                        && Math.abs(biggerRatioGap) < biggerRatio * 0.1 * imageRadio)
                                        || Math.abs(Math.abs(biggerRatioGap) - Math.abs(itemImageRatio[i] - imageRadio)) < 0.05) {
                                    // The second test prefers the larger preset when the two gaps
                                    // differ by less than 0.05: for 1.30 the gaps to 1.351351 and
                                    // 1.25 are 0.0514 and 0.05, so 1.351351 is chosen.
                                    matchedRatioIndex = i - 1;
                                }
                            }
                            break;
                        }
                    }
                    // 替换图片比例
                    makeProductImgScale(image, matchedRatioIndex != -1 ? itemImageRatio[matchedRatioIndex] : imageRadio);
                }
                // Server URL parts are stored only when the width was positive.
                String imageUrlPre = imageInfo.optString("images_url_pre");
                String imageUrlId = imageInfo.optString("images_url");
                image.server_image_url = imageUrlId;
                image.server_image_host = imageUrlPre;
            }
        }
        // Any scale at or below zero at this point becomes the default, 1.351351 for rectangle
        // images and 1.0 otherwise, so the image can still be sized without size info.
        if (image.image_scale <= 0) {
            image.image_scale = cateImage ? 1.351351f : 1.0f;
        }

        image.img_id = object.optString("img_id");
        image.img_url = object.optString("img_url");
        image.postion = object.optInt("position");

        return image;
    }

    /**
     * Copies a gift entry field by field; prices and discount stay strings as sent. A null entry
     * throws, which the parseItem catch turns into a null product.
     */
    public static FreeGift parserGift(JSONObject object) {
        FreeGift gift = new FreeGift();
        gift.discount = object.optString("discount");
        gift.is_discount = object.optString("is_discount");
        gift.item_id = object.optString("item_id");
        gift.item_name = object.optString("item_name");
        gift.item_url = object.optString("item_url");
        gift.main_img_url = object.optString("main_img_url");
        gift.original_price = object.optString("original_price");
        gift.sale_price = object.optString("sale_price");

        return gift;
    }

    /**
     * Builds one SKU option with its values and custom children. sku_type and the curtain price
     * bounds are copied only when their keys exist, so an absent key leaves the field's initial
     * value rather than an empty string.
     */
    public static Sku parseSku(JSONObject object, HashSet<String> unavailbleSkus) {
        Sku sku = new Sku();
        sku.sku_id = object.optString("sku_id");
        sku.parent_id = object.optString("parent_id");
        sku.name = object.optString("name");
        sku.title = object.optString("title");
        sku.mode = object.optString("mode");
        sku.mode_key = object.optString("mode_key");
        sku.allow_blank = object.optString("allow_blank");
        sku.sizeSuggestion = object.optString("sizeSuggestion");
        if (object.has("sku_type")) {
            sku.sku_type = object.optString("sku_type");
        }
        if (object.has("curtain_price_least")) {
            sku.curtain_price_least = object.optString("curtain_price_least");
        }
        if (object.has("curtain_price_most")) {
            sku.curtain_price_most = object.optString("curtain_price_most");
        }
        ArrayList<Value> values = new ArrayList<>();

        JSONArray values_array = object.optJSONArray("values");
        // Each value is checked against unavailbleSkus as it is parsed; a missing values array
        // gives an empty list, not null.
        for (int i = 0; values_array != null && i < values_array.length(); i++) {
            values.add(parseValue(values_array.optJSONObject(i), unavailbleSkus));
        }
        sku.values = values;
        ArrayList<Sku.CustomSku> customSkus = new ArrayList<>();

        JSONArray customSkus_array = object.optJSONArray("child");
        object.optString("child");
        // Custom child options go through Sku.parseCustomSku; with no child array the list stays
        // empty.
        for (int i = 0; customSkus_array != null && i < customSkus_array.length(); i++) {
            customSkus.add(Sku.parseCustomSku(customSkus_array.optJSONObject(i)));
        }
        sku.child = customSkus;
        sku.custom_name = object.optString("custom_name");
        sku.custom_price = object.optString("custom_price");
        sku.custom_text = object.optString("custom_text");
        // custom_img is always a new CustomImag, even when the key is absent and optJSONObject
        // gives null, so sku.custom_img is never null after this method.
        sku.custom_img = new Sku.CustomImag(object.optJSONObject("custom_img"));
        return sku;
    }

    /**
     * Copies one SKU value and flags it unavailable when its combination key is in the set; a null
     * or empty set skips the check.
     */
    public static Value parseValue(JSONObject object, HashSet<String> unavailableSkus) {
        Value value = new Value();
        value.value_id = object.optString("value_id");
        value.sku_id = object.optString("sku_id");
        value.sku_img = object.optString("sku_img");
        value.name = object.optString("name");
        value.title = object.optString("title");
        value.price = object.optString("price");
        value.quantity = object.optString("quantity");
        value.image_position = object.optInt("image_position");
        // 根据不可用的值，设置不可用
        if (unavailableSkus != null && unavailableSkus.size() > 0) {
            // Example: sku_id 12 and value_id 3 give the key 12_3; if the set holds 12_3,
            // unavailable becomes the string true, otherwise it keeps its initial value.
            String sku_value = value.sku_id + "_" + value.value_id;
            if (unavailableSkus.contains(sku_value)) {
                value.unavailable = "true";
            }
        }
        return value;
    }

    /**
     * A null array gives null, not an empty list, so readers of free_gifts must handle null.
     */
    public static ArrayList<FreeGift> parserGiftList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<FreeGift> result = new ArrayList<FreeGift>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            result.add(parserGift(object));
        }
        return result;
    }

    /**
     * Each entry's title, classInfo, url and img are copied as strings; null input gives null.
     * parseItem appends the result to mImportantLinksList, so links from several notes accumulate.
     */
    public static ArrayList<ImportantLinks> parserImportantLinksList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<ImportantLinks> result = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ImportantLinks importantLinks = new ImportantLinks();

            JSONObject object = jsonArray.optJSONObject(i);
            importantLinks.title = object.optString("title");
            importantLinks.classInfo = object.optString("classInfo");
            importantLinks.url = object.optString("url");
            importantLinks.img = object.optString("img");
            result.add(importantLinks);
        }
        return result;
    }

    /**
     * Parses every entry with the same cateImage flag; null in, null out.
     */
    public static ArrayList<ItemImg> parserImageList(
            JSONArray jsonArray, boolean cateImage) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<ItemImg> result = new ArrayList<ItemImg>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            result.add(parseImage(object, cateImage));
        }

        return result;
    }

    /**
     * Parses every SKU against the same unavailable set; null in, null out.
     */
    public static ArrayList<Sku> parserSkuList(
            JSONArray jsonArray, HashSet<String> unavailbleSkus) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<Sku> result = new ArrayList<Sku>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            result.add(parseSku(object, unavailbleSkus));
        }
        return result;
    }

    /**
     * Item parse without the category-recommendation rules.
     */
    public static ProductInfo parseItem(JSONObject json) {
        return parseItem(json, false);
    }

    /**
     * Fills the delivery, price, group-buy, presale, image, promotion and SKU fields from one JSON
     * object and returns null only for null input. It reads no name, id or icon data, and its
     * inner failures are caught locally, so a bad discount or unavailable-SKU entry loses only
     * that part.
     */
    public static ProductInfo parseItemReachable(JSONObject json) {
        if (json == null) {
            return null;
        }
        ProductInfo product = new ProductInfo();
        product.template_id = json.optString("template_id");
        if (json.has("reachable_china")) {
            product.reachable_china = json.optBoolean("reachable_china");
        }
        // getJSONArray throws when discounts is absent and getInt throws on an entry without type
        // or limitQty; the catch then leaves discounts holding the entries added before the
        // failure, possibly none.
        try {
            JSONArray discountsArray = json.getJSONArray("discounts");
            for (int i = 0; i < discountsArray.length(); i++) {
                JSONObject discountJson = discountsArray.getJSONObject(i);
                if (discountJson != null) {
                    CartEntity.ItemDiscountInfo discountInfo = new CartEntity.ItemDiscountInfo(
                            discountJson.getInt("type"), discountJson.getInt("limitQty"));
                    product.discounts.add(discountInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two spellings of the group-buy flag are accepted; is_groupbuying wins when present, else
        // is_group_buying, which reads false when absent too.
        if (json.has("is_groupbuying")) {
            product.is_group_buying = json.optBoolean("is_groupbuying");
        } else {
            product.is_group_buying = json.optBoolean("is_group_buying");
        }
        if (json.has("reachable_local")) {
            product.reachable_local = json.optBoolean("reachable_local");
        }
        if (json.has("shipping_method_title")) {
            product.shipping_method_title = json.optString("shipping_method_title");
        }
        product.shipping_time_max = json.optString("shipping_time_max");
        product.shipping_time_min = json.optString("shipping_time_min");
        product.shipping_time_type = json.optString("shipping_time_type");
        if (json.has("is_cash_on_delivery")) {
            product.is_cash_on_delivery = json.optBoolean("is_cash_on_delivery");
        }
        product.is_cash_on_delivery = product.is_cash_on_delivery;
        if (json.has("cod_effect_velue")) {
            product.cod_effect_velue = json.optString("cod_effect_velue");
        } else if (json.has("cod_effect_value")) {
            product.cod_effect_velue = json.optString("cod_effect_value");
        }
        if (json.has("is_duty_tax_covered")) {
            product.is_duty_tax_covered = json.optBoolean("is_duty_tax_covered");
        }
        if (json.has("block_notes")) {
            product.block_notes = json.optString("block_notes");
        }
        // sale_price is overwritten only when sent, so it otherwise keeps the field default of 0.
        if (json.has("sale_price")) {
            product.sale_price = json.optDouble("sale_price");
        }
        // optDouble gives NaN, not 0, when neither price key is present.
        if (json.has("groupbuying_price")) {
            product.group_buying_price = json.optDouble("groupbuying_price");
        } else {
            product.group_buying_price = json.optDouble("group_buying_price");
        }
        // An empty groupbuy_effective_time falls back to groupbuy_effect_time; the end time
        // prefers groupbuy_promotion_end_timestamp over groupbuy_end_time.
        product.groupbuy_effective_time = json.optString("groupbuy_effective_time");
        if (TextUtils.isEmpty(product.groupbuy_effective_time)) {
            product.groupbuy_effective_time = json.optString("groupbuy_effect_time");
        }
        if (json.has("groupbuy_promotion_end_timestamp")) {
            product.groupbuy_end_time = json.optString("groupbuy_promotion_end_timestamp");
        } else {
            product.groupbuy_end_time = json.optString("groupbuy_end_time");
        }
        if (json.has("group_type")) {
            product.group_type = json.optInt("group_type");
        }
        product.groupbuy_status = json.optBoolean("groupbuy_status");
        product.groupbuy_member_num = json.optInt("groupbuy_member_num");
        product.groupbuy_id = json.optInt("groupbuy_id");
        // The category shape also becomes item_img_shape and decides below whether images use the
        // rectangle rule.
        if (json.has("cate_item_img_shape")) {
            product.cate_item_img_shape = json.optString("cate_item_img_shape");
            product.item_img_shape = product.cate_item_img_shape;
        }

        // Existing shape images are cleared only when cate_show_imgs is present; each of list,
        // grid and gallery is stored only if its object exists.
        JSONObject cateJson = json.optJSONObject("cate_show_imgs");
        if (cateJson != null) {
            product.cateShapeImgs.clear();
            JSONObject listJson = cateJson.optJSONObject("list");
            if (listJson != null) {
                product.cateShapeImgs.put("list", new CateShapImg(listJson.optString("square"),
                        listJson.optString("rectangle")));
            }
            JSONObject gridJson = cateJson.optJSONObject("grid");
            if (gridJson != null) {
                product.cateShapeImgs.put("grid", new CateShapImg(gridJson.optString("square"),
                        gridJson.optString("rectangle")));
            }
            JSONObject galleryJson = cateJson.optJSONObject("gallery");
            if (galleryJson != null) {
                product.cateShapeImgs.put("gallery", new CateShapImg(galleryJson.optString("square"),
                        galleryJson.optString("rectangle")));
            }
        }

        JSONArray available_sku_arr = json.optJSONArray("stock_available_skus");
        if (available_sku_arr != null) {
            product.stock_availble_skus = available_sku_arr.toString();
        }

        // Only the exact text rectangle turns on the rectangle rule in parseImage.
        boolean cateImage = TextUtils.equals("rectangle", product.cate_item_img_shape);
        product.item_imgs_small = parserImageList(json.optJSONArray("item_imgs_small"), cateImage);
        product.item_imgs = parserImageList(json.optJSONArray("item_imgs"), cateImage);

        // A true presellProduct sets the PRESALE icon type; the discount stages keep
        // priceDiscount, progress and price in JSON order.
        if (json.has("product_presell_info")) {
            JSONObject jsonPresell = json.optJSONObject("product_presell_info");
            if (jsonPresell != null) {
                if (jsonPresell.has("presellProduct")) {
                    product.is_pre_sale = jsonPresell.optBoolean("presellProduct");
                    if (product.is_pre_sale) {
                        // 预售标签
                        product.specialPromotionIconType = PromotionType.PRESALE;
                    }
                }
                if (jsonPresell.has("presellTime")) {
                    product.presellTime = jsonPresell.optLong("presellTime");
                }
                // getJSONObject throws on a stage that is not an object; the catch keeps the
                // stages already added and skips newPresellEndTimestamp.
                try {
                    if (jsonPresell.has("newPresellDiscount")) {
                        JSONArray newPresellDiscountJsonArray = jsonPresell.optJSONArray("newPresellDiscount");
                        if (newPresellDiscountJsonArray != null) {
                            for (int i = 0; i < newPresellDiscountJsonArray.length(); i++) {
                                PreSellProductDetail discountDetail = new PreSellProductDetail();
                                discountDetail.priceDiscount = newPresellDiscountJsonArray.getJSONObject(i).optDouble("priceDiscount");
                                discountDetail.progress = newPresellDiscountJsonArray.getJSONObject(i).optString("progress");
                                discountDetail.price = newPresellDiscountJsonArray.getJSONObject(i).optDouble("price");
                                product.newPresellDiscount.add(discountDetail);
                            }
                        }
                    }
                    if (jsonPresell.has("newPresellEndTimestamp")) {
                        product.newPresellEndTimestamp = jsonPresell.optLong("newPresellEndTimestamp");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        product.desc_url = json.optString("desc_url");
        product.is_promotions = json.optBoolean("is_promotions");
        product.cid = json.optString("cid");
        product.item_imgs_small = parserImageList(json.optJSONArray("item_imgs_small"), false);
        product.currency = json.optString("currency");

        // The four-argument PromotionInfor, which also gets currency and the COD value, is used
        // only when promotion_info exists, the COD value is non-empty and not the text null, and
        // cash on delivery is on; any other present promotion_info uses the two-argument form.
        JSONObject promotionObj = json.optJSONObject("promotion_info");
        if ((promotionObj != null) && (!TextUtils.isEmpty(product.cod_effect_velue)) && !"null".equalsIgnoreCase(product.cod_effect_velue) && product.is_cash_on_delivery) {
            product.promotionInfor = new PromotionInfor(promotionObj, product.reward_effect_value, product.currency, product.cod_effect_velue);
        } else if (promotionObj != null) {
            product.promotionInfor = new PromotionInfor(promotionObj, product.reward_effect_value);
        }

        // 不可用的组合
        try {
            // Each entry is an array of combination strings; quotes are stripped before storing.
            // An entry that is not an array throws, and the catch keeps what was collected so far.
            JSONArray unavailable_skus = json.optJSONArray("distribute_unavailable_skus");
            if (unavailable_skus != null) {
                for (int i = 0; i < unavailable_skus.length(); i++) {
                    JSONArray array = unavailable_skus.optJSONArray(i);
                    for (int j = 0; j < array.length(); j++) {
                        // 去除特殊字符
                        String value = array.getString(j).replace("\"", "");
                        product.distribute_unavailble_skus.add(value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        product.sales_type = json.optString("sales_type");
        product.discount_end_timestamp = json.optString("discount_end_timestamp");
        product.is_discount = json.optBoolean("is_discount");
        product.discount = json.optInt("discount");
        product.edm_price = json.optString("edm_price");
        product.original_price = json.optDouble("original_price");
        // SKUs are parsed after the unavailable set is built, since parseValue reads that set.
        product.skus = parserSkuList(json.optJSONArray("skus"), product.distribute_unavailble_skus);
        // Gson returns null for the empty string optString gives when item_images_info is absent,
        // so the field is then null.
        product.item_images_info = GsonUtils.getGsonInstance().fromJson(
                json.optString("item_images_info"),
                ProductRecommendEntity.ItemImagesInfo.class);
        product.salesCountFake = json.optInt("salesCountFake");
        // design is parsed with Gson from the object's text only when the value is a JSON object.
        JSONObject designJson = json.optJSONObject("design");
        if (designJson != null) {
            String designString = designJson.toString();
            product.design = GsonUtils.getGsonInstance().fromJson(designString, ProductItemEntity.CustomDesignInfo.class);
        }
        return product;
    }

    /**
     * Full item parse, returning null for null input, for a category recommendation with count 0,
     * or when any step throws. A non-zero category_id makes this a category card: only category
     * fields and productTip are read, and the item fields keep their defaults. Otherwise item
     * fields are read, the corner icon is chosen, the main image ratio is snapped and flash-sale,
     * favourite and tag data are added.
     */
    public static ProductInfo parseItem(JSONObject json, boolean isCategoryRecommend) {
        if (json == null) {
            return null;
        }
        ProductInfo product = new ProductInfo();
        try {
            // Every occurrence of the text null is removed, so a tip sent as null becomes empty.
            product.productTip = json.optString("productTip").replace("null", "");
            // A category_id of 0 or an absent one selects the item branch.
            if (json.optInt("category_id", 0) != 0) {
                product.mCategoryId = json.optInt("category_id");
                // Images are read only when category_img1 exists, then all of category_img1 to
                // category_img3, missing ones as empty strings.
                if (json.has("category_img1")) {
                    for (int i = 0; i < 3; i++) {
                        product.mCategoryImage[i] = json.optString("category_img" + (i + 1));
                    }
                }
                product.mCategoryName = json.optString("category_name");
                product.mCategoryPosition = json.optInt("category_position");
                product.mCategoryUrl = json.optString("category_url");
            } else {
                product.salesCountFake = json.optInt("salesCountFake");
                // Category recommendations use the keys categoryId and categoryName and may carry
                // images in category_muti_images; entries beyond three are ignored.
                if (isCategoryRecommend) {
                    product.mCategoryId = json.optInt("categoryId");

                    // An explicit count of 0 drops the whole entry; an absent count does not.
                    if (json.has("count") && json.optInt("count") == 0) {
                        return null;
                    }
                    if (json.has("category_muti_images")) {
                        JSONArray cateImages = json.getJSONArray("category_muti_images");
                        int length = cateImages.length() > 3 ? 3 : cateImages.length();
                        for (int i = 0; i < length; i++) {
                            product.mCategoryImage[i] = cateImages.getString(i);
                        }
                    } else {
                        // Without an image list the slots get 0, 1 and 2 as text.
                        for (int i = 0; i < 3; i++) {
                            product.mCategoryImage[i] = i + "";
                        }
                    }
                    product.mCategoryName = json.optString("categoryName");
                }
                product.item_id = json.optString("item_id");
                product.display_id = json.optString("display_id");
                if (json.has("explain")) {
                    product.explain = json.optString("explain");
                }
                if (json.has("masterCategoryId")) {
                    product.mMasterCategoryId = json.optInt("masterCategoryId");
                }
                if (json.has("reachable_china")) {
                    product.reachable_china = json.optBoolean("reachable_china");
                }
                if (json.has("reachable_local")) {
                    product.reachable_local = json.optBoolean("reachable_local");
                }

                product.brand_id = json.optInt("brand_id");
                product.brand_name = json.optString("brand_name");
                product.brand_logo_url = json.optString("brand_logo");
                product.manufacturers_id = json.optInt("manufacturers_id");
                // desc_shop_name is preferred; if it is empty or the text null, shop_name from the
                // same object is used.
                JSONObject jsonShopName = json.optJSONObject("theme_info");
                if (jsonShopName != null) {
                    product.shop_name = jsonShopName.optString("desc_shop_name");
                    if (TextUtils.isEmpty(product.shop_name) || "null".equalsIgnoreCase(product.shop_name)) {
                        product.shop_name = jsonShopName.optString("shop_name");
                    }
                }

                product.engineID = json.optInt("engineID");
                product.recommend_id = json.optString("recommendID");
                product.is_third_product = json.optBoolean("is_third_product");

                product.item_name = json.optString("item_name");
                product.display_text = json.optString("display_text");

                product.item_url = json.optString("item_url");
                product.item_url_pc = json.optString("item_url_pc");
                product.template_id = json.optString("template_id");
                product.cid = json.optString("cid");
                product.qty_order_min = json.optInt("qty_order_min");
                product.qty_order_max = json.optInt("qty_order_max");
                product.qty_min_unit = json.optInt("qty_min_unit");
                product.original_price = json.optDouble("original_price");
                if (json.has("products_url")) {
                    product.products_url = json.optString("products_url");
                }
                // Same fallback keys as in parseItemReachable; with neither present the price is
                // NaN.
                if (json.has("groupbuying_price")) {
                    product.group_buying_price = json.optDouble("groupbuying_price");
                } else {
                    product.group_buying_price = json.optDouble("group_buying_price");
                }
                product.groupbuy_effective_time = json.optString("groupbuy_effective_time");
                if (TextUtils.isEmpty(product.groupbuy_effective_time)) {
                    product.groupbuy_effective_time = json.optString("groupbuy_effect_time");
                }
                if (json.has("groupbuy_promotion_end_timestamp")) {
                    product.groupbuy_end_time = json.optString("groupbuy_promotion_end_timestamp");
                } else {
                    product.groupbuy_end_time = json.optString("groupbuy_end_time");
                }
                if (json.has("is_groupbuying")) {
                    product.is_group_buying = json.optBoolean("is_groupbuying");
                } else {
                    product.is_group_buying = json.optBoolean("is_group_buying");
                }
                // Presell data is read only when the key holds an object; a true presellProduct
                // sets PRESALE here, and the icon choice below keeps it.
                JSONObject jsonPresell = json.optJSONObject("product_presell_info");
                if (json.has("product_presell_info") && jsonPresell != null) {
                    if (jsonPresell.has("presellProduct")) {
                        product.is_pre_sale = jsonPresell.optBoolean("presellProduct");
                        if (product.is_pre_sale) {
                            // 预售标签
                            product.specialPromotionIconType = PromotionType.PRESALE;
                        }
                    }
                    if (jsonPresell.has("presellTime")) {
                        product.presellTime = jsonPresell.optLong("presellTime");
                    }
                    if (jsonPresell.has("newPresellDiscount")) {
                        JSONArray newPresellDiscountJsonArray = jsonPresell.optJSONArray("newPresellDiscount");
                        if (newPresellDiscountJsonArray != null) {
                            for (int i = 0; i < newPresellDiscountJsonArray.length(); i++) {
                                PreSellProductDetail discountDetail = new PreSellProductDetail();
                                discountDetail.priceDiscount = newPresellDiscountJsonArray.getJSONObject(i).optDouble("priceDiscount");
                                discountDetail.progress = newPresellDiscountJsonArray.getJSONObject(i).optString("progress");
                                discountDetail.price = newPresellDiscountJsonArray.getJSONObject(i).optDouble("price");
                                product.newPresellDiscount.add(discountDetail);
                            }
                        }
                    }

                    if (jsonPresell.has("newPresellEndTimestamp")) {
                        product.newPresellEndTimestamp = jsonPresell.optLong("newPresellEndTimestamp");
                    }
                }

                if (json.has("group_type")) {
                    product.group_type = json.optInt("group_type");
                }
                // group_type 2 marks a zero-pay product; group_type stays 0 when absent, so
                // is_pay_zero is then false.
                product.is_pay_zero = (product.group_type == 2);

                product.groupbuy_status = json.optBoolean("groupbuy_status");
                product.groupbuy_member_num = json.optInt("groupbuy_member_num");
                product.groupbuy_id = json.optInt("groupbuy_id");

                product.sale_price = json.optDouble("sale_price");
                product.save_price = json.optDouble("save_price");
                product.edm_price = json.optString("edm_price");
                product.warehouse_group_id_oversea = json.optString("warehouse_group_id_oversea");
                product.currency = json.optString("currency");

                product.main_img_name = json.optString("main_img_name");
                product.item_img_shape = json.optString("item_img_shape");
                product.thumbnail_img_url = json.optString("thumbnail_img_url");
                product.main_img_url = json.optString("main_img_url");

                if (json.has("has_simple_video")) {
                    product.hasSimpleVideo = json.optBoolean("has_simple_video");
                }

                // Both URLs are copied whenever simple_video exists, but hasVideoInfo is set only
                // when BabyTextUtil.isEmptyOrEqualsNull is false for both.
                JSONObject videoJson = json.optJSONObject("simple_video");
                if (videoJson != null) {
                    product.video_snapshot_url = videoJson.optString("snapshot_url");
                    product.video_url = videoJson.optString("video_url");
                    if (!BabyTextUtil.isEmptyOrEqualsNull(product.video_snapshot_url) && !BabyTextUtil.isEmptyOrEqualsNull(product.video_url)) {
                        product.hasVideoInfo = true;
                    }
                }

                // imageUrlDto is stored even when null; the small image URL is taken from it only
                // when it parsed.
                ProductRecommendEntity.ImageUrlDto imageUrlDto = GsonUtils.getGsonInstance().fromJson(
                        json.optString("imageUrlDto"),
                        ProductRecommendEntity.ImageUrlDto.class);
                if (imageUrlDto != null) {
                    product.small_image_url = imageUrlDto.getSmallImageUrl();
                }
                product.imageUrlDto = imageUrlDto;

                // Same list, grid and gallery handling as in parseItemReachable.
                JSONObject cateJson = json.optJSONObject("cate_show_imgs");
                if (cateJson != null) {
                    product.cateShapeImgs.clear();
                    JSONObject listJson = cateJson.optJSONObject("list");
                    if (listJson != null) {
                        product.cateShapeImgs.put("list", new CateShapImg(listJson.optString("square"),
                                listJson.optString("rectangle")));
                    }
                    JSONObject gridJson = cateJson.optJSONObject("grid");
                    if (gridJson != null) {
                        product.cateShapeImgs.put("grid", new CateShapImg(gridJson.optString("square"),
                                gridJson.optString("rectangle")));
                    }
                    JSONObject galleryJson = cateJson.optJSONObject("gallery");
                    if (galleryJson != null) {
                        product.cateShapeImgs.put("gallery", new CateShapImg(galleryJson.optString("square"),
                                galleryJson.optString("rectangle")));
                    }
                }

                // 不可用的组合
                JSONArray unavailable_skus = json.optJSONArray("distribute_unavailable_skus");
                // Built before the SKU list below because parseValue checks each value against
                // this set. Here a non-array entry throws to the outer catch, and the whole
                // product becomes null.
                if (unavailable_skus != null) {
                    for (int i = 0; i < unavailable_skus.length(); i++) {
                        JSONArray array = unavailable_skus.optJSONArray(i);
                        for (int j = 0; j < array.length(); j++) {
                            String value = array.getString(j);
                            // 去除特殊字符
                            value = value.replace("\"", "");

                            product.distribute_unavailble_skus.add(value);
                        }
                    }
                }

                product.desc_url = json.optString("desc_url");
                product.detail_desc = json.optString("detail_desc");
                product.discount_end_timestamp = json.optString("discount_end_timestamp");
                product.short_desc = json.optString("short_desc");
                product.stuff_status = json.optString("stuff_status");
                product.skus = parserSkuList(json.optJSONArray("skus"), product.distribute_unavailble_skus);
                product.is_discount = json.optBoolean("is_discount");
                product.discount = json.optInt("discount");
                product.sales_promotion_title = json.optString("sales_promotion_title");
                product.sales_promotion_end_date = json.optString("sales_promotion_end_date");
                product.is_specials = json.optBoolean("is_specials");
                product.is_recommended = json.optBoolean("is_recommended");
                product.is_promotions = json.optBoolean("is_promotions");
                product.is_price_reduction = json.optBoolean("is_price_reduction");
                product.is_sale = json.optBoolean("is_sale");
                product.is_show_name = json.optBoolean("is_show_name");
                product.item_icon = json.optInt("item_icon");
                product.is_freeshipping = json.optBoolean("is_freeshipping");
                if (json.has("is_cash_on_delivery")) {
                    product.is_cash_on_delivery = json.optBoolean("is_cash_on_delivery");
                }
                product.is_cash_on_delivery = product.is_cash_on_delivery;
                if (json.has("is_duty_tax_covered")) {
                    product.is_duty_tax_covered = json.optBoolean("is_duty_tax_covered");
                }
                if (json.has("block_notes")) {
                    product.block_notes = json.optString("block_notes");
                }
                product.has_freegifts = json.optBoolean("has_freegifts");
                product.auto_post = json.optBoolean("auto_post");
                product.is_virtual = json.optBoolean("is_virtual");
                product.review_count = json.optInt("review_count");
                product.review_rating = json.optInt("review_rating");
                // Passing the current value as fallback keeps the default 5 when reviewAvgRating
                // is absent.
                product.reviewAvgRating = json.optDouble("reviewAvgRating", product.reviewAvgRating);

                product.salesCountFake = json.optInt("salesCountFake");
                product.item_status = json.optString("item_status");

                product.sales_type = json.optString("sales_type");

                // Stored as raw JSON text, only when the value is an array.
                JSONArray combinations_arr = json.optJSONArray("sku_combinations");
                if (combinations_arr != null) {
                    product.sku_combinations = combinations_arr.toString();
                }

                JSONArray available_sku_arr = json.optJSONArray("stock_available_skus");
                if (available_sku_arr != null) {
                    product.stock_availble_skus = available_sku_arr.toString();
                }

                product.shipping_time_max = json.optString("shipping_time_max");
                product.shipping_time_min = json.optString("shipping_time_min");
                product.shipping_time_type = json.optString("shipping_time_type");

                if (json.has("shipping_method_title")) {
                    product.shipping_method_title = json.optString("shipping_method_title");
                }

                // Read before promotion_info below, which passes it to PromotionInfor; optDouble
                // gives NaN when absent.
                product.reward_effect_value = json.optDouble("reward_effect_value");

                /** 定制商品 */
                product.is_made_to_order = json.optBoolean("is_made_to_order");

                // 超级抢购
                product.lightningSaleVersion = 0;
                // lightningSaleVersion is reset to 0 first, so it is 0 unless super_sale is an
                // object; the other lightning-sale fields then keep their defaults.
                JSONObject jsonSuperSales = json.optJSONObject("super_sale");
                if (jsonSuperSales != null) {
                    product.lightningSaleRuleId = jsonSuperSales.optInt("rule_id");
                    product.lightningSaleBought = jsonSuperSales.optInt("bought");
                    product.lightningSaleRemain = jsonSuperSales.optInt("remain");
                    product.lightningSaleStartTime = jsonSuperSales.optString("start_time");
                    product.lightningSaleEndTime = jsonSuperSales.optString("end_time");
                    product.lightningSaleVersion = jsonSuperSales.optInt("version");
                }

                // Here the shape comes from item_img_shape and is copied into cate_item_img_shape,
                // which the image-ratio step below also checks.
                boolean cateImage = TextUtils.equals("rectangle", product.item_img_shape);

                product.cate_item_img_shape = product.item_img_shape;

                product.item_imgs_small = parserImageList(json.optJSONArray("item_imgs_small"), cateImage);

                product.free_gifts = parserGiftList(json.optJSONArray("free_gifts"));

                product.item_imgs = parserImageList(json.optJSONArray("item_imgs"), cateImage);

                // cod_effect_velue is preferred over cod_effect_value; with neither, the field
                // stays null and the two-argument PromotionInfor is used.
                if (json.has("cod_effect_velue")) {
                    product.cod_effect_velue = json.optString("cod_effect_velue");
                } else if (json.has("cod_effect_value")) {
                    product.cod_effect_velue = json.optString("cod_effect_value");
                }

                JSONObject promotionObj = json.optJSONObject("promotion_info");
                if ((promotionObj != null) && (!TextUtils.isEmpty(product.cod_effect_velue)) && !"null".equalsIgnoreCase(product.cod_effect_velue) && product.is_cash_on_delivery) {
                    product.promotionInfor = new PromotionInfor(promotionObj, product.reward_effect_value, product.currency, product.cod_effect_velue);
                } else if (promotionObj != null) {
                    product.promotionInfor = new PromotionInfor(promotionObj, product.reward_effect_value);
                }

                // Important links from every note are appended in order. block_type_key
                // product_return_30 and Important_links, compared case-insensitively, turn on
                // their flags.
                JSONArray notesArray = json.optJSONArray("product_note");
                if (notesArray != null) {
                    for (int i = 0; i < notesArray.length(); i++) {
                        JSONObject noteOjb = notesArray.optJSONObject(i);
                        if (noteOjb.has("important_links_desc")) {
                            if (!AppUtil.isEmptyString(noteOjb.optString("important_links_desc"))) {
                                ArrayList<ImportantLinks> importantLinks = parserImportantLinksList(noteOjb.getJSONArray("important_links_desc"));
                                if (product.mImportantLinksList == null) {
                                    product.mImportantLinksList = importantLinks;
                                } else {
                                    product.mImportantLinksList.addAll(importantLinks);
                                }
                            }
                        }
                        if (noteOjb.has("block_type_key")) {
                            String noteBlockKey = noteOjb.optString("block_type_key");
                            if ("product_return_30".equalsIgnoreCase(noteBlockKey)) {
                                product.is_show_thiry_day_icon = true;
                            } else if ("Important_links".equalsIgnoreCase(noteBlockKey)) {
                                product.is_show_important_links = true;
                            }
                        }
                    }
                }

                // Position icon 1 equal to iconpresale or we-presale marks the product presale,
                // which takes first place in the choice below.
                JSONObject positionJson = json.optJSONObject("positionIcons");
                if (positionJson != null) {
                    if (positionJson.has("1")) {
                        String positionIconKey = positionJson.optString("1");
                        if ("iconpresale".equalsIgnoreCase(positionIconKey) || "we-presale".equalsIgnoreCase(positionIconKey)) {
                            product.is_pre_sale = true;
                            product.specialPromotionIconType = PromotionType.PRESALE;
                        }
                    }
                }
                // Fixed precedence: presale, then zero-pay, then group buying; only when none
                // holds are the icon arrays scanned. Example: a group-buy product with a
                // lightning-sale icon key gets GROUPBUYING and its icon arrays are never read.
                if (product.is_pre_sale) {
                    product.specialPromotionIconType = PromotionType.PRESALE;
                } else if (product.is_pay_zero) {
                    product.specialPromotionIconType = PromotionType.PAYZERO;
                } else if (product.is_group_buying) {
                    product.specialPromotionIconType = PromotionType.GROUPBUYING;
                } else {
                    // First icon array. Each key either ends the scan as presale, is skipped
                    // without a usable URL, or competes by priority.
                    JSONArray keysArray = json.optJSONArray("specialPromotionIcons");
                    if (keysArray != null && keysArray.length() > 0) {
                        // presaleKey comes from app config and is matched case-insensitively
                        // alongside the literal presale.
                        String presaleKey = AppConfigUtil.getInstance().getPresaleString(AppUtil.getAppContext());
                        for (int i = 0; i < keysArray.length(); i++) {
                            String iconKey = keysArray.getString(i);
                            // A presale key sets PRESALE and stops this array; the second array
                            // below is still scanned and may replace the type.
                            if ("presale".equalsIgnoreCase(iconKey) || presaleKey.equalsIgnoreCase(iconKey)) {
                                product.is_pre_sale = true;
                                product.specialPromotionIconType = PromotionType.PRESALE;
                                break;
                            }
                            String typeKey = null;
                            String iconUrl = null;
                            // A non-empty key needs an entry in specialPromotionIconsUrl with a
                            // non-empty app_icon_url, or it is skipped and cannot win; an empty
                            // key skips the lookup and scores 0.
                            if (!TextUtils.isEmpty(iconKey)) {
                                JSONObject urls = json.optJSONObject("specialPromotionIconsUrl");
                                if (urls == null) continue;

                                JSONObject iconUrlJSONObject = urls.optJSONObject(iconKey);

                                if (iconUrlJSONObject == null) continue;

                                iconUrl = iconUrlJSONObject.optString("app_icon_url");

                                if (AppUtil.isEmptyString(iconUrl)) continue;

                                product.specialPromotionIconsMap.put(iconKey, iconUrl);
                                typeKey = iconUrlJSONObject.optString("block_type_key");
                            }

                            // typeKey is checked before iconKey, so a product_icon block scores 8
                            // even when its icon key has its own entry.
                            int priority = 0;
                            if (mTagPriorityMap.containsKey(typeKey)) {
                                priority = mTagPriorityMap.get(typeKey);
                            } else if (mTagPriorityMap.containsKey(iconKey)) {
                                priority = mTagPriorityMap.get(iconKey);
                            }

                            // 权重值判定,角标权重最大的那一类,才显示,否者不显示
                            if (priority > product.mTagPriority) {
                                // Example, each key with a URL entry: morecoloricon (unmapped, 0)
                                // wins first, then a key whose block_type_key is promotion_icon
                                // (6), then iconlightningsale (10), each raising mTagPriority; a
                                // second unmapped key after morecoloricon scores 0, not above 0,
                                // and changes nothing.
                                product.mTagPriority = priority;
                                // Set from whichever key currently holds the top priority; any key
                                // containing the text off marks a discount promotion.
                                product.mIsDiscountPromotion = iconKey.contains("off");
                                if ("iconlightningsale".equalsIgnoreCase(iconKey)) {//超级抢购
                                    product.isShowLightningSaleIcon = true;
                                    product.specialPromotionIconType = PromotionType.LIGHTNINGSALESUPERICON;
                                    // Lightning sale has the top score, so nothing after it could
                                    // win; the break ends this array.
                                    break;
                                } else if ("morecoloricon".equalsIgnoreCase(iconKey)) {
                                    product.is_show_multi_color_icon = true;
                                } else if ("fastdelivery".equalsIgnoreCase(iconKey) || "24hrs".equalsIgnoreCase(iconKey)) {
                                    product.is_show_ship_in_24_hrs_icon = true;
                                } else if ("local".equalsIgnoreCase(iconKey)) {
                                    product.is_show_overseas_icon = true;
                                } else if ("newyearsupericon".equalsIgnoreCase(iconKey)) {
                                    product.is_show_newYearSupericon_icon = true;
                                    product.specialPromotionIconType = PromotionType.NEWYEARSUPERICON;
                                } else if ("iconnew".equalsIgnoreCase(iconKey)) {
                                    product.is_show_new_icon = true;
                                    product.specialPromotionIconType = PromotionType.ICONNEW;
                                } else if ("iconclearance".equalsIgnoreCase(iconKey) ||
                                        "Clearance".equalsIgnoreCase(iconKey) ||
                                        AppUtil.getAppContext().getString(R.string.Clearance).equalsIgnoreCase(iconKey)) {
                                    product.is_show_clearance_icon = true;
                                    product.specialPromotionIconType = PromotionType.ICONCLEARANCE;
                                } else if ("iconfire".equalsIgnoreCase(iconKey)) {
                                    product.is_show_fire_icon = true;
                                    product.specialPromotionIconType = PromotionType.CATCHINGFIRESUPERICON;
                                } else if ("cybermondaysupericon".equalsIgnoreCase(iconKey)) {
                                    product.isShowDouble11Icon = true; //cybermonday分会场的左上角超级icon
                                    product.specialPromotionIconType = PromotionType.CYBERMONDAYSUPERICON;
                                } else if ("chritmassupericon".equalsIgnoreCase(iconKey)) {
                                    product.isChristmasIcon = true;//圣诞分会场超级标
                                    product.specialPromotionIconType = PromotionType.CHRISTMASSUPERICON;
                                } else if ("blackfridaysupericon".equalsIgnoreCase(iconKey)) {
                                    product.isBlackFridayIcon = true;//黑五分会场超级标
                                    product.specialPromotionIconType = PromotionType.BLACKFRIDAYSUPERICON;
                                } else if ("thanksgivingsupericon".equalsIgnoreCase(iconKey)) {
                                    product.isThanksGivingIcon = true;//感恩节分会场超级标
                                    product.specialPromotionIconType = PromotionType.THANKSGIVINGSUPERICON;
                                } else if ("supersalesupericon".equalsIgnoreCase(iconKey)) {
                                    product.isSuperSaleIcon = true;//supersales分会场超级标
                                    product.specialPromotionIconType = PromotionType.SUPERSALESUPERICON;
                                }
                                // For a block-typed icon the type becomes PRODUCTICON or
                                // PROMOTIONICON and its URL is also stored under the block key,
                                // which getSpecialTopLeftIconUrl prefers. The type is recorded in
                                // mBlockTypeKeys under typeKey.
                                if (!AppUtil.isEmptyString(typeKey) && !AppUtil.isEmptyString(iconUrl)) {
                                    if ("product_icon".equalsIgnoreCase(typeKey)) {
                                        product.specialPromotionIconType = PromotionType.PRODUCTICON;
                                        product.specialPromotionIconsMap.put("product_icon", iconUrl);
                                        if (!product.is_pre_sale && !product.is_group_buying && !product.is_pay_zero && !product.isShowLightningSaleIcon) {
                                            product.mBlockTypeKeys.put(typeKey, product.specialPromotionIconType);
                                        }
                                    } else if ("promotion_icon".equalsIgnoreCase(typeKey)) {
                                        product.specialPromotionIconType = PromotionType.PROMOTIONICON;
                                        product.specialPromotionIconsMap.put("promotion_icon", iconUrl);
                                        if (!product.is_pre_sale && !product.is_group_buying && !product.is_pay_zero && !product.isShowLightningSaleIcon) {
                                            product.mBlockTypeKeys.put(typeKey, product.specialPromotionIconType);
                                        }
                                    }
                                    product.mBlockTypeKeys.put(typeKey, product.specialPromotionIconType);
                                }
                            }
                        }
                    }

                    // Second icon array with the same rules, competing against the priority
                    // already reached by the first array, since mTagPriority is not reset.
                    JSONArray jsonArray = json.optJSONArray("special_promotion_icons");
                    //新icon判定
                    if (jsonArray != null) {

                        String presaleKey = AppConfigUtil.getInstance().getPresaleString(AppUtil.getAppContext());

                        for (int j = 0; j < jsonArray.length(); j++) {
                            String iconKey = jsonArray.getString(j);
                            if ("presale".equalsIgnoreCase(iconKey) || presaleKey.equalsIgnoreCase(iconKey)) {
                                product.is_pre_sale = true;
                                product.specialPromotionIconType = PromotionType.PRESALE;
                                break;
                            }
                            // New, fire, clearance and lightning-sale keys skip the URL lookup, so
                            // here they can win without any URL entry; their typeKey stays null
                            // and their priority comes from the icon key.
                            String typeKey = null;
                            String iconUrl = null;
                            // 新品、火爆、清仓、超级抢购不取角标链接
                            if (!("iconnew".equalsIgnoreCase(iconKey) ||
                                    "iconfire".equalsIgnoreCase(iconKey) ||
                                    "iconclearance".equalsIgnoreCase(iconKey) ||
                                    "Clearance".equalsIgnoreCase(iconKey) ||
                                    AppUtil.getAppContext().getString(R.string.Clearance).equalsIgnoreCase(iconKey) ||
                                    "iconlightningsale".equalsIgnoreCase(iconKey))) {
                                JSONObject urls = json.optJSONObject("specialPromotionIconsUrl");
                                if (urls == null) continue;

                                JSONObject iconUrlJSONObject = urls.optJSONObject(iconKey);

                                if (iconUrlJSONObject == null) continue;

                                iconUrl = iconUrlJSONObject.optString("app_icon_url");

                                if (AppUtil.isEmptyString(iconUrl)) continue;

                                product.specialPromotionIconsMap.put(iconKey, iconUrl);
                                typeKey = iconUrlJSONObject.optString("block_type_key");
                            }

                            int priority = 0;
                            if (mTagPriorityMap.containsKey(typeKey)) {
                                priority = mTagPriorityMap.get(typeKey);
                            } else if (mTagPriorityMap.containsKey(iconKey)) {
                                priority = mTagPriorityMap.get(iconKey);
                            }

                            // 权重值判定,角标权重最大的那一类,才显示,否者不显示
                            if (priority > product.mTagPriority) {
                                product.mTagPriority = priority;
                                if ("iconlightningsale".equalsIgnoreCase(iconKey)) {//超级抢购
                                    product.isShowLightningSaleIcon = true;
                                    product.specialPromotionIconType = PromotionType.LIGHTNINGSALESUPERICON;
                                    break;
                                } else if ("morecoloricon".equalsIgnoreCase(iconKey)) {
                                    product.is_show_multi_color_icon = true;
                                } else if ("fastdelivery".equalsIgnoreCase(iconKey) || "24hrs".equalsIgnoreCase(iconKey)) {
                                    product.is_show_ship_in_24_hrs_icon = true;
                                } else if ("local".equalsIgnoreCase(iconKey)) {
                                    product.is_show_overseas_icon = true;
                                } else if ("newyearsupericon".equalsIgnoreCase(iconKey)) {
                                    product.is_show_newYearSupericon_icon = true;
                                    product.specialPromotionIconType = PromotionType.NEWYEARSUPERICON;
                                } else if ("iconnew".equalsIgnoreCase(iconKey)) {
                                    product.is_show_new_icon = true;
                                    product.specialPromotionIconType = PromotionType.ICONNEW;
                                } else if ("iconclearance".equalsIgnoreCase(iconKey) ||
                                        "Clearance".equalsIgnoreCase(iconKey) ||
                                        AppUtil.getAppContext().getString(R.string.Clearance).equalsIgnoreCase(iconKey)) {
                                    product.is_show_clearance_icon = true;
                                    product.specialPromotionIconType = PromotionType.ICONCLEARANCE;
                                } else if ("iconfire".equalsIgnoreCase(iconKey)) {
                                    product.is_show_fire_icon = true;
                                    product.specialPromotionIconType = PromotionType.CATCHINGFIRESUPERICON;
                                } else if ("cybermondaysupericon".equalsIgnoreCase(iconKey)) {
                                    product.isShowDouble11Icon = true; //cybermonday分会场的左上角超级icon
                                    product.specialPromotionIconType = PromotionType.CYBERMONDAYSUPERICON;
                                } else if ("chritmassupericon".equalsIgnoreCase(iconKey)) {
                                    product.isChristmasIcon = true;//圣诞分会场超级标
                                    product.specialPromotionIconType = PromotionType.CHRISTMASSUPERICON;
                                } else if ("blackfridaysupericon".equalsIgnoreCase(iconKey)) {
                                    product.isBlackFridayIcon = true;//黑五分会场超级标
                                    product.specialPromotionIconType = PromotionType.BLACKFRIDAYSUPERICON;
                                } else if ("thanksgivingsupericon".equalsIgnoreCase(iconKey)) {
                                    product.isThanksGivingIcon = true;//感恩节分会场超级标
                                    product.specialPromotionIconType = PromotionType.THANKSGIVINGSUPERICON;
                                } else if ("supersalesupericon".equalsIgnoreCase(iconKey)) {
                                    product.isSuperSaleIcon = true;//supersales分会场超级标
                                    product.specialPromotionIconType = PromotionType.SUPERSALESUPERICON;
                                }
                                if (!AppUtil.isEmptyString(typeKey) && !AppUtil.isEmptyString(iconUrl)) {

                                    if ("product_icon".equalsIgnoreCase(typeKey)) {
                                        product.specialPromotionIconType = PromotionType.PRODUCTICON;
                                        product.specialPromotionIconsMap.put("product_icon", iconUrl);
                                        if (!product.is_pre_sale && !product.is_group_buying && !product.is_pay_zero && !product.isShowLightningSaleIcon) {
                                            product.mBlockTypeKeys.put(typeKey, product.specialPromotionIconType);
                                        }
                                    } else if ("promotion_icon".equalsIgnoreCase(typeKey)) {
                                        product.specialPromotionIconType = PromotionType.PROMOTIONICON;
                                        product.specialPromotionIconsMap.put("promotion_icon", iconUrl);
                                        if (!product.is_pre_sale && !product.is_group_buying && !product.is_pay_zero && !product.isShowLightningSaleIcon) {
                                            product.mBlockTypeKeys.put(typeKey, product.specialPromotionIconType);
                                        }
                                    }
                                    product.mBlockTypeKeys.put(typeKey, product.specialPromotionIconType);
                                }
                            }
                        }
                    }
                }

                // Snaps the main image ratio as parseImage does, but writes to the product with
                // 296-wide texts; rectangle products under 1.351351 get 1.351351 with 296x396.
                // Example: 300 wide by 500 high gives 1.67, which matches 1.666667 and gets
                // 296x494.
                JSONObject imagesInfo = json.optJSONObject("item_images_info");
                if (imagesInfo != null) {
                    int height = imagesInfo.optInt("height");
                    int width = imagesInfo.optInt("width");
                    if (width > 0) {
                        BigDecimal bigDecimal = new BigDecimal((float) height / (float) width);
                        float imageRadio = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        int matchedRatioIndex = -1;
                        if (TextUtils.equals("rectangle", product.cate_item_img_shape) && (imageRadio < 1.351351f)) {
                            product.image_scale = 1.351351f;
                            product.image_scale_text = "296x396";
                        } else {
                            for (int i = 0; i < itemImageRatio.length; i++) {
                                if (itemImageRatio[i] <= imageRadio) {
                                    matchedRatioIndex = i;
                                    if (i > 0) {
                                        float biggerRatio = itemImageRatio[i - 1];
                                        float biggerRatioGap = biggerRatio - imageRadio;
                                        // 原始比例与两个预允许比例差值比评估，如果其中一个接近再选为预允许
                                        // 比例, 这参数可以调整两值权重
                                        if ((Math.abs(biggerRatioGap) < Math.abs(itemImageRatio[i] - imageRadio)
                                                && Math.abs(biggerRatioGap) < biggerRatio * 0.1 * imageRadio)
                                                || Math.abs(Math.abs(biggerRatioGap) - Math.abs(itemImageRatio[i] - imageRadio)) < 0.05) {
                                            matchedRatioIndex = i - 1;
                                        }
                                    }
                                    break;
                                }
                            }
                            // 替换图片比例
                            makeWaterfallImgScale(product, matchedRatioIndex != -1 ? itemImageRatio[matchedRatioIndex] : imageRadio);
                        }
                        // Server URL parts are stored only for a positive width.
                        String imageUrlPre = imagesInfo.optString("images_url_pre");
                        String imageUrlId = imagesInfo.optString("images_url");
                        product.server_image_url = imageUrlId;
                        product.server_image_host = imageUrlPre;
                    }
                } else {
                    // Without item_images_info the scale falls back to 1.351351 for rectangle and
                    // 1.0 otherwise; with info but zero width nothing is set and image_scale stays
                    // -1.
                    product.image_scale = TextUtils.equals("rectangle", product.cate_item_img_shape) ? 1.351351f : 1.0f;
                }
                // Parsed again with Gson whatever branch ran above; null when the key is absent.
                product.item_images_info = GsonUtils.getGsonInstance().fromJson(
                        json.optString("item_images_info"),
                        ProductRecommendEntity.ItemImagesInfo.class);

                // newFlashSaleInfoRef is preferred and newProductFlashInfoRef read otherwise;
                // times and countdowns are read as ints.
                JSONObject flashSaleInfoJson = json.optJSONObject("newFlashSaleInfoRef");
                if (flashSaleInfoJson == null) {//兼容以前的接口
                    flashSaleInfoJson = json.optJSONObject("newProductFlashInfoRef");
                }
                if (flashSaleInfoJson != null) {
                    // 有闪购信息，直接解析
                    ProductFlashInfoEntity flashInfoEntity = new ProductFlashInfoEntity();
                    flashInfoEntity.setProductId(flashSaleInfoJson.optInt("productId"));
                    flashInfoEntity.setActivityId(flashSaleInfoJson.optInt("activityId"));
                    flashInfoEntity.setStartTime(flashSaleInfoJson.optInt("startTime"));
                    flashInfoEntity.setCountdownToStart(flashSaleInfoJson.optInt("countdownToStart"));
                    flashInfoEntity.setEndTime(flashSaleInfoJson.optInt("endTime"));
                    flashInfoEntity.setCountdownToEnd(flashSaleInfoJson.optInt("countdownToEnd"));
                    flashInfoEntity.setActivityType(flashSaleInfoJson.optInt("activityType"));
                    flashInfoEntity.setDiscountNum(flashSaleInfoJson.optDouble("discountNum"));
                    flashInfoEntity.setLeftStock(flashSaleInfoJson.optInt("leftStock"));
                    flashInfoEntity.setTagUrl(flashSaleInfoJson.optString("tagUrl"));
                    flashInfoEntity.setIconUrl(flashSaleInfoJson.optString("iconUrl"));
                    flashInfoEntity.setActivityPrice(flashSaleInfoJson.optString("activityPrice"));
                    flashInfoEntity.setMediumIconUrl(flashSaleInfoJson.optString("mediumIconUrl"));
                    product.mFlashInfoEntity = flashInfoEntity;
                }
                //是否收藏
                if (json.has("isFavorite")) {
                    // is_favorited changes only when isFavorite is sent.
                    product.is_favorited = json.optBoolean("isFavorite");
                }
                // showTip and the two tag lists are parsed with Gson only when their keys exist;
                // otherwise showTip stays null and the tag lists stay empty.
                if (json.has("showTip")) {
                    product.showTip = GsonUtils.getGsonInstance().fromJson(json.optString("showTip"), ShowTip.class);
                }
                if (json.has("productTags")) {//标签显示
                    product.productTags = GsonUtils.getGsonInstance().fromJson(json.optString("productTags"), new TypeToken<ArrayList<NewProductTagInfo>>() {
                    }.getType());
                }
                if (json.has("productTagsV2")) {//标签显示
                    product.productTagsV2 = GsonUtils.getGsonInstance().fromJson(json.optString("productTagsV2"), new TypeToken<ArrayList<NewProductTagInfo>>() {
                    }.getType());
                }

            }
        } catch (Exception e) {
            // Any exception in either branch is logged and the whole product is dropped as null,
            // so one malformed field loses the entry.
            logger.v(e + "");
            e.printStackTrace();
            return null;
        }
        return product;
    }

    /**
     * 瀑布流的图片比例评估替换
     *
     * @param product    :
     * @param imageRadio :
     */
    private static void makeWaterfallImgScale(ProductInfo product, float imageRadio) {
        // Same bands as makeProductImgScale, writing the product's own scale with 296-wide texts,
        // e.g. 1.25 gives 296x370 and any ratio below 1.0 gives 0.833333 with 296x246.
        if (imageRadio >= 1.785714f) {
            product.image_scale = 1.785714f;
            product.image_scale_text = "296x528"; // 重写图片比例
        } else if (imageRadio < 1.785714 && imageRadio >= 1.666667f) {
            product.image_scale = 1.666667f;
            product.image_scale_text = "296x494";
        } else if (imageRadio < 1.666667 && imageRadio >= 1.351351f) {
            product.image_scale = 1.351351f;
            product.image_scale_text = "296x396";
        } else if (imageRadio < 1.351351 && imageRadio >= 1.25f) {
            product.image_scale = 1.25f;
            product.image_scale_text = "296x370";
        } else if (imageRadio < 1.25 && imageRadio >= 1.0f) {
            product.image_scale = 1.0f;
            product.image_scale_text = "296x296";
        } else if (imageRadio < 1.0) {
            product.image_scale = 0.833333f;
            product.image_scale_text = "296x246";
        }
    }

    /**
     * Rebuilds a product from text that is either Gson JSON or a :: separated record; empty text
     * gives null. The split runs first, so the part count alone decides the format.
     */
    public static ProductInfo parseString(Gson gson, String productString) {
        ProductInfo product = null;
        if (TextUtils.isEmpty(productString)) {
            return null;
        }
        String[] items = productString.split("::");
        // Fewer than 11 parts means JSON; a Gson failure returns null.
        if (items.length < 11) { // 低于11条数据不解析
            try {
                product = gson.fromJson(productString, ProductInfo.class);
            } catch (Exception e) {
                return null;
            }
        } else {
            // Parts 0 to 10 hold name, id, original, sale and save price, review count, rating,
            // free shipping at 8, status and currency; part 7 is not read. The number parses sit
            // outside the try, so a malformed number throws to the caller.
            product = new ProductInfo();
            product.item_name = items[0];
            product.item_id = items[1];
            product.original_price = Double.valueOf(items[2]);
            product.sale_price = Double.valueOf(items[3]);
            product.save_price = Double.valueOf(items[4]);
            product.review_count = Integer.parseInt(items[5]);
            product.review_rating = Integer.parseInt(items[6]);
            product.is_freeshipping = Boolean.parseBoolean(items[8]);
            product.item_status = items[9];
            product.currency = items[10];
            try {
                // Odd lengths have no trailing name flag: is_show_name is true and 13, 15 or 17
                // parts add one, two or three square/rectangle pairs for list, grid and gallery.
                // Example: 15 parts fill list from 11 and 12 and grid from 13 and 14; 11 parts set
                // only the flag.
                if (items.length % 2 == 1) {
                    product.is_show_name = true;
                    if (items.length == 17) {
                        product.cateShapeImgs.put("list", new CateShapImg(items[11], items[12]));
                        product.cateShapeImgs.put("grid", new CateShapImg(items[13], items[14]));
                        product.cateShapeImgs.put("gallery", new CateShapImg(items[15], items[16]));
                    } else if (items.length == 15) {
                        product.cateShapeImgs.put("list", new CateShapImg(items[11], items[12]));
                        product.cateShapeImgs.put("grid", new CateShapImg(items[13], items[14]));
                    } else if (items.length == 13) {
                        product.cateShapeImgs.put("list", new CateShapImg(items[11], items[12]));
                    }
                } else {
                    // Even lengths end with the is_show_name flag after the image pairs: 18, 16
                    // and 14 parts carry three, two and one pairs; any other even length, such as
                    // 12, reads the flag from part 11.
                    if (items.length == 18) {
                        product.cateShapeImgs.put("list", new CateShapImg(items[11], items[12]));
                        product.cateShapeImgs.put("grid", new CateShapImg(items[13], items[14]));
                        product.cateShapeImgs.put("gallery", new CateShapImg(items[15], items[16]));
                        product.is_show_name = Boolean.parseBoolean(items[17]);
                    } else if (items.length == 16) {
                        product.cateShapeImgs.put("list", new CateShapImg(items[11], items[12]));
                        product.cateShapeImgs.put("grid", new CateShapImg(items[13], items[14]));
                        product.is_show_name = Boolean.parseBoolean(items[15]);
                    } else if (items.length == 14) {
                        product.cateShapeImgs.put("list", new CateShapImg(items[11], items[12]));
                        product.is_show_name = Boolean.parseBoolean(items[13]);
                    } else {
                        product.is_show_name = Boolean.parseBoolean(items[11]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return product;
    }

    /**
     * Serializes the whole object with the given Gson; any failure gives an empty string, which
     * parseString turns back into null.
     */
    public String toString(Gson gson) {
        try {
            return gson.toJson(this);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns the URL of the corner icon to draw. A product_icon block, or else a promotion_icon
     * block, recorded in mBlockTypeKeys replaces the type passed in; the type is then mapped to
     * its key by specialTopLeftIconMap and the key to a URL by specialPromotionIconsMap. Types
     * with no key there, such as PRESALE or GROUPBUYING, give null.
     */
    public String getSpecialTopLeftIconUrl(PromotionType specialPromotionIconType) {
        if (mBlockTypeKeys.get("product_icon") != null) {
            specialPromotionIconType = mBlockTypeKeys.get("product_icon");
        } else if (mBlockTypeKeys.get("promotion_icon") != null) {
            specialPromotionIconType = mBlockTypeKeys.get("promotion_icon");
        }

        String specialPromotionIconKey = specialTopLeftIconMap.get(specialPromotionIconType);//获取type对应的key
        return specialPromotionIconsMap.get(specialPromotionIconKey);//获取key对应的app_icon_url。
    }

    /**
     * 用来判断是否显示 查找相似
     *
     * @return
     */
    public boolean isShowFindSimilar() {
        return isShowFindSimilar;
    }

    /**
     * 用来判断 该商品是否处于正在进行的闪购活动中
     *
     * @return
     */
    public boolean isShowProductInfo() {
        // True only when both lightning-sale times are non-empty, the lightning icon won in
        // parseItem, and EndTime.isLightningOngoing reports the window as current.
        return !AppUtil.isEmptyString(lightningSaleStartTime)
                && !AppUtil.isEmptyString(lightningSaleEndTime)
                && isShowLightningSaleIcon && EndTime.isLightningOngoing(lightningSaleStartTime, lightningSaleEndTime);
    }

    public void setShowFindSimilar(boolean isShowFindSimilar) {
        this.isShowFindSimilar = isShowFindSimilar;
    }

    /**
     * Corner-icon kinds. parseItem assigns some of them to specialPromotionIconType; those listed
     * in specialTopLeftIconMap can be turned into an icon URL.
     */
    public enum PromotionType {
        CATCHINGFIRESUPERICON,
        LIGHTNINGSALESUPERICON,
        SUPERSALESUPERICON,
        NEWYEARSUPERICON,
        CHRISTMASSUPERICON,
        CYBERMONDAYSUPERICON,
        BLACKFRIDAYSUPERICON,
        THANKSGIVINGSUPERICON,
        ICONCLEARANCE,
        ICONNEW,
        FASTDELIVERY,
        LOCALDELIVERY,
        FREESHIPPING,
        OUTOFSTOCK,
        ELITE,
        MORECOLORICON,
        ICONVIDEODEMO,
        ICONPERSONALIZE,
        GROUPBUYING,
        PAYZERO,
        ICONTHIRTYDAY,
        PRESALE,//预售
        PRODUCTICON,
        PROMOTIONICON
    }

    /**
     * Builds a category card for a search flash sale: shape, category id and name, up to three
     * category images, and the scale and server URL from image size info. cate_item_img_shape is
     * read with getString, so a missing key throws and the method returns null; an empty value
     * falls back to cateShapeImg.
     */
    public static ProductInfo parseSearchFlashSale(String cateShapeImg, JSONObject object) {
        if (object == null) {
            return null;
        }
        ProductInfo product = new ProductInfo();
        try {
            String cateItemImgShape = object.getString("cate_item_img_shape");
            product.cate_item_img_shape = AppUtil.isEmptyString(cateItemImgShape) ? cateShapeImg : cateItemImgShape;
            product.mIsSearchFlashSale = true;
            product.mCategoryId = object.optInt("cid");
            product.mCategoryName = object.optString("categories_name");

            // Each category image is an object whose image_url fills its slot; entries beyond
            // three are ignored.
            if (object.has("category_muti_images")) {
                JSONArray cateImages = object.getJSONArray("category_muti_images");
                int length = cateImages.length() > 3 ? 3 : cateImages.length();
                for (int i = 0; i < length; i++) {
                    JSONObject cateImage = cateImages.getJSONObject(i);
                    product.mCategoryImage[i] = cateImage.optString("image_url");

                    // 图加载一张即可
                    if (TextUtils.isEmpty(product.server_image_url)) {
                        // Size info is read only while server_image_url is still empty, so a later
                        // image is used only when earlier ones gave no size info, a zero width or
                        // an empty images_url.
                        JSONObject imagesInfo = cateImage.optJSONObject("item_images_info");
                        if (imagesInfo != null) {
                            int height = imagesInfo.optInt("height");
                            int width = imagesInfo.optInt("width");
                            if (width > 0) {
                                BigDecimal bigDecimal = new BigDecimal((float) height / (float) width);
                                float imageRadio = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                int matchedRatioIndex = -1;
                                if (TextUtils.equals("rectangle", product.cate_item_img_shape) && (imageRadio < 1.351351f)) {
                                    product.image_scale = 1.351351f;
                                    product.image_scale_text = "296x396";
                                } else {
                                    for (int j = 0; j < itemImageRatio.length; j++) {
                                        if (itemImageRatio[j] <= imageRadio) {
                                            matchedRatioIndex = j;
                                            if (j > 0) {
                                                float biggerRatio = itemImageRatio[j - 1];
                                                float biggerRatioGap = biggerRatio - imageRadio;
                                                // 原始比例与两个预允许比例差值比评估，如果其中一个接近再选为预允许
                                                // 比例, 这参数可以调整两值权重
                                                if ((Math.abs(biggerRatioGap) < Math.abs(itemImageRatio[j] - imageRadio)
                                                        && Math.abs(biggerRatioGap) < biggerRatio * 0.1 * imageRadio)
                                                        || Math.abs(Math.abs(biggerRatioGap) - Math.abs(itemImageRatio[j] - imageRadio)) < 0.05) {
                                                    matchedRatioIndex = j - 1;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // 替换图片比例
                                    makeWaterfallImgScale(product, matchedRatioIndex != -1 ? itemImageRatio[matchedRatioIndex] : imageRadio);
                                }
                                String imageUrlPre = imagesInfo.optString("images_url_pre");
                                String imageUrlId = imagesInfo.optString("images_url");
                                product.server_image_url = imageUrlId;
                                product.server_image_host = imageUrlPre;
                            }
                        } else {
                            // An image without size info sets the default scale, and the next
                            // image may still supply one since the URL stays empty.
                            product.image_scale = TextUtils.equals("rectangle", product.cate_item_img_shape) ? 1.351351f : 1.0f;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return product;
    }

    /**
     * Minimal parse of id, name, currency and sale price, with the small image URL read straight
     * from imageUrlDto rather than through Gson. Returns null for null input or on any exception.
     */
    public static ProductInfo parseSimpleItem(JSONObject json) {
        if (json == null) {
            return null;
        }
        ProductInfo product = new ProductInfo();
        try {
            product.item_id = json.optString("item_id");
            product.item_name = json.optString("item_name");
            product.currency = json.optString("currency");
            product.sale_price = json.optDouble("sale_price");
            JSONObject jsonObject = json.optJSONObject("imageUrlDto");
            if (jsonObject != null) {
                product.small_image_url = jsonObject.optString("smallImageUrl");
            }
            return product;
        } catch (Exception e) {
            logger.v(e + "");
            return null;
        }
    }

}

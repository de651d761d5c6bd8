/*
 * Builds item listing and search requests from listener-bound parameters, sends them, and parses
 * the JSON reply into a NarrowSearchResult holding filter sections, products, an optional
 * big-words category and a total. Each send method records the page number before sending, and
 * parseSuccessResult reads it to build filter sections only for page 1. Filter sections come in a
 * fixed order (tags, categories, attribute groups). makeNarrowCategories merges them with the
 * selections given through setSelectedNarrowCategoies, then clears those selections. Selections,
 * current categories and extra parameters must therefore be set before the send call.
 */
package com.zalleren.android.request.item;

import android.util.Log;

import com.zalleren.android.R;
import com.zalleren.android.model.BigWords;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductTag;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemQueryRequest extends VelaJsonObjectRequest
{
    /**
     * Copies the counts of the returned categories onto the current narrow categories.
     */
    private ArrayList<NarrowCategory> updateCurrentCount(ArrayList<NarrowCategory> newCategorys){
        // Matches are found by comparing every current entry with every returned entry by key, and
        // then their children the same way. Entries with a null key or no match keep their old
        // count. The stored current list is changed in place and returned, so the caller's list
        // object receives the new counts.
        if (mCurrentNarrowCategories != null && mCurrentNarrowCategories.size() > 0){
            for (NarrowCategory category: mCurrentNarrowCategories){
                for (NarrowCategory current: newCategorys){
                    if (category.key != null  && category.key.equals(current.key) ){
                       category.count = current.count;
                        for (NarrowCategory category1: category.subItemList){
                            for(NarrowCategory current2 : current.subItemList){
                                if (category1.key != null && category1.key.equals(current2.key)){
                                    category1.count = current2.count;
                                }
                            }
                        }
                    }
                }
            }
            return mCurrentNarrowCategories;
        }else{
            // With no current categories there is nothing to update, so the fresh list is used as
            // is.
            return newCategorys;
        }


    }

    /**
     * Caps how many items one reply is parsed into, whatever page_size was sent.
     */
    private static final int PAGE_COUNT = 20;

    /**
     * Set by every send method; parseSuccessResult builds filter sections only when it equals 1.
     */
    private int mPageNo;


    private boolean mHasSearchFlashSale = false;
    private boolean mShowSearchFlashSale = false;

    // selected narrow -- ArrayList[Tag, Category, AttributeGroup]
    private ArrayList<NarrowCategory>[] mSelectedNarrowCategories;
    /**
     * Read only by updateCurrentCount, which runs only when mEnableA04944 is true.
     */
    private ArrayList<NarrowCategory> mCurrentNarrowCategories;

    private final boolean mEnableA04944;

    public ItemQueryRequest(RequestResultListener resultListener)
    {
        // The session id and customer type are added here, so every request variant sent by this
        // object carries them.
        super(RequestType.TYPE_ITEMS_GET, resultListener);
        setSid();
        setUserType();
        mEnableA04944 = false;
    }

    @Override
    public String getRequestMethod()
    {
        // API method name sent with every request built by this class.
        return "vela.items.get";
    }

    @Override
    public Object parseSuccessResult(Object result)
    {
        // Filled step by step; any exception below discards it and null is returned instead.
        NarrowSearchResult searchResult = new NarrowSearchResult();
        try
        {
            JSONObject jo = (JSONObject)result;
            // The bigWords block is optional; optString fills missing fields with an empty string,
            // and a missing level becomes 0.
            JSONObject bigWordsObject = jo.optJSONObject("bigWords");
            if(null != bigWordsObject)
            {
                BigWords bigWords = new BigWords();
                bigWords.categoryID = bigWordsObject.optString("categoryId");
                bigWords.categoryName = bigWordsObject.optString("categoryName");
                bigWords.categoryUrl = bigWordsObject.optString("categoryUrl");
                bigWords.categoryLevel = bigWordsObject.optInt("level");
                searchResult.bigWords = bigWords;
            }

            // Later pages leave resultList empty, so the caller keeps the filter panel from page
            // 1.
            if(1 == mPageNo)
            {

                ArrayList<NarrowCategory> list = new ArrayList<NarrowCategory>();


                // add narrow Filter: recommend category
                boolean needBrandCategory = false;
                boolean needTag = false;

                // Tag sections use type 3 and identify children by tag_id rather than key, which
                // is why the merge compares tag_id for tags.
                JSONArray tagsArray = jo.optJSONArray("tagsInfo");
                if(tagsArray != null && tagsArray.length() > 0)
                {
                    NarrowCategory narrowCategory = new NarrowCategory();
                    narrowCategory.setType(3);
                    narrowCategory.is_tag = true;
                    narrowCategory.display_text = "Tags";
                    narrowCategory.is_selected = false;
                    int tagsSize = tagsArray.length();
                    for(int i = 0; i < tagsSize; i++)
                    {
                        ProductTag productTag = ProductTag.parseItem(tagsArray.optJSONObject(i));
                        searchResult.tagsInfo.add(productTag);
                        NarrowCategory subNarrowCategory = new NarrowCategory();
                        subNarrowCategory.setType(3);
                        subNarrowCategory.is_tag = true;
                        subNarrowCategory.tag_id = productTag.getTagId();
                        subNarrowCategory.display_text = productTag.getTagName();

                        narrowCategory.subItemList.add(subNarrowCategory);
                    }
                    // The tag section is added first, so makeNarrowCategories can take it from
                    // index 0.
                    list.add(narrowCategory);
                    needTag = true;
                }

                // Category sections use type 1; a missing cid or count becomes "0" because optInt
                // defaults to 0 before the string conversion.
                JSONArray narrowCategoryArray = jo.optJSONArray("second_cates");
                if(narrowCategoryArray != null && narrowCategoryArray.length() > 0)
                {
                    NarrowCategory narrowCategory = new NarrowCategory();
                    narrowCategory.setType(1);
                    narrowCategory.display_text = AppUtil.getAppContext().getResources().getString(R.string.AllCategory);;
                    narrowCategory.is_selected = false;
                    int narrowCategorySize = narrowCategoryArray.length();
                    for(int i = 0; i < narrowCategorySize; i++)
                    {
                        JSONObject subNarrowCategoryObject = narrowCategoryArray.optJSONObject(i);
                        NarrowCategory subNarrowCategory = new NarrowCategory();
                        subNarrowCategory.setType(1);
                        subNarrowCategory.key = subNarrowCategoryObject.optInt("cid") + "";
                        subNarrowCategory.display_text = subNarrowCategoryObject.optString("category_name");
                        subNarrowCategory.count = subNarrowCategoryObject.optInt("count") + "";
                        narrowCategory.subItemList.add(subNarrowCategory);
                    }
                    // Added after the optional tag section, so it sits at index 1 with tags and at
                    // index 0 without them.
                    list.add(narrowCategory);
                    needBrandCategory = true;
                }

                int attributeGroupSize = 0;
                boolean needAttributeGroup = false;

                // Each key of attributeGroup becomes one type 2 section, in the order the JSON
                // object's key iterator yields them.
                JSONObject attributeGroup = jo.optJSONObject("attributeGroup");
                Iterator<?> keys = null;

                if (attributeGroup != null) {
                    needAttributeGroup = true;

                    keys = attributeGroup.keys();
                    while( keys.hasNext() )
                    {
                        // Counts the attribute groups read; the total is passed on to
                        // makeNarrowCategories.
                        attributeGroupSize++;
                        String key = (String)keys.next();
                        JSONObject obj = attributeGroup.optJSONObject(key);
                        NarrowCategory narrowCategory = new NarrowCategory();

                        narrowCategory.key = obj.optInt("attributesId",0) + "";
                        narrowCategory.group = obj.optInt("group",0) + "";
                        narrowCategory.display_text = obj.optString("attributesTitle","");
                        narrowCategory.setType(2);
                        // optJSONArray gives null when the field is missing, so the group is kept
                        // without values.
                        JSONArray jsonArr = obj.optJSONArray("attributesValuesList");
                        if( jsonArr != null )
                        {
                            int size = jsonArr.length();
                            for(int i=0; i<size; i++)
                            {
                                JSONObject jtmp = (JSONObject)jsonArr.get(i);
                                NarrowCategory subNarrow = new NarrowCategory();

                                subNarrow.group = jtmp.optString("group","");
                                subNarrow.key = jtmp.optInt("attributesValuesId",0) + "";
                                subNarrow.display_text = jtmp.optString("attributesValuesTitle","");
                                subNarrow.count = jtmp.optInt("count",0) + "";
                                subNarrow.setType(2);

                                narrowCategory.subItemList.add(subNarrow);
                            }
                        }

                        list.add(narrowCategory);

                    }
                }
                // If the merge throws, the unmerged list is used so the filter panel still gets
                // the response's sections.
                try
                {
                    // With the flag false, as the constructor sets it, the selection merge is the
                    // path taken.
                    if(mEnableA04944){
                        searchResult.resultList.addAll(updateCurrentCount(list));
                    }else {
                        searchResult.resultList.addAll(makeNarrowCategories(list,needTag,needBrandCategory,needAttributeGroup,attributeGroupSize));
                    }
                    
                }
                catch(Exception e){
                    e.printStackTrace();
                    searchResult.resultList.addAll(list);
                }

            }

            JSONArray itemJsonArray = jo.optJSONArray("items");
            // A reply without an items array yields null, discarding any filter sections already
            // built.
            if(itemJsonArray == null)
                return null;
            else
            {
                int count = 0;
                int listSize = itemJsonArray.length();
                // Example: 25 items parse 20, while 12 items parse all 12.
                if(listSize < PAGE_COUNT)
                    count = itemJsonArray.length();
                else
                    count = PAGE_COUNT;

                int j = 0;
                for(int i = 0; i < count; i++)
                {
                    ProductInfo productInfo = ProductInfo.parseItem(itemJsonArray.optJSONObject(i));
                    // Nude or out-of-stock products are skipped, so productItems can hold fewer
                    // than count entries; j counts the skipped ones for the log.
                    if(!(AppUtil.isNudityProduct(productInfo)) && !AppUtil.isOutofStockOrSoldOut(productInfo)) searchResult.productItems.add(productInfo);
                    else{
                        Log.d("RemoveCount", "ItemQueryRequest------------ j = " + (++j));
                    }
                }
            }

            JSONArray flashSaleArray = null;
            // Flash sale items are parsed only when the reply names no big-words category.
            if(searchResult.bigWords == null || AppUtil.isEmptyString(searchResult.bigWords.categoryID))
            {
                flashSaleArray = jo.optJSONArray("flashSaleDetails");
                if(flashSaleArray != null)
                {
                    String shape = jo.optString("cate_item_img_shape");
                    ArrayList<ProductInfo> flashSaleProductInfo = new ArrayList<ProductInfo>();
                    int flashSaleItemCount = 0;
                    int flashSaleSize = flashSaleArray.length();
                    // At most three flash sale entries are read; for example, 5 entries give 3 and
                    // 2 entries give 2.
                    if(flashSaleSize > 3)
                        flashSaleItemCount = 3;
                    else
                        flashSaleItemCount = flashSaleSize;
                    for(int i = 0; i < flashSaleItemCount; i++)
                    {
                        ProductInfo flashSaleItemInfo = ProductInfo.parseSearchFlashSale(shape, flashSaleArray.optJSONObject(i));
                        // Entries that parseSearchFlashSale cannot turn into a product are
                        // dropped.
                        if(flashSaleItemInfo != null)
                            flashSaleProductInfo.add(flashSaleItemInfo);
                    }
                }
            }
            // The total is kept as the raw string from the reply, or an empty string if it is
            // absent.
            searchResult.total = jo.optString("total_results");
            return searchResult;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Reached only after an exception during parsing.
        return null;

    }

    /**
     * @param needTag
     * @param hasBrandCategory
     * @param hasAttributeGroup
     * @param attributeGroupSize
     * mSelectedNarrowCategories -- ArrayList[Tag,Category,Attribute]
     */
    private
    ArrayList<NarrowCategory> makeNarrowCategories(ArrayList<NarrowCategory> list, boolean needTag, boolean hasBrandCategory, boolean hasAttributeGroup, int attributeGroupSize)
    {
        // Collects sections in display order: tag, category, then attribute groups.
        ArrayList<NarrowCategory> tmpList = new ArrayList<NarrowCategory>();
        // With no stored selections, the response list is returned unchanged.
        if (mSelectedNarrowCategories != null)
        {
            ArrayList<NarrowCategory> selectTagArray = mSelectedNarrowCategories[0];
            ArrayList<NarrowCategory> selectBrandCateArray = mSelectedNarrowCategories[1];
            ArrayList<NarrowCategory> selectAttrGroupArray = mSelectedNarrowCategories[2];

            NarrowCategory tempTagCategory = null;
            NarrowCategory tempBrandCategory = null;

            if (needTag)
            {
                // Step 1 : retract selected tag
                tempTagCategory = list.get(0);
                // Only children marked selected in the previous tag section are carried into the
                // new one.
                if (selectTagArray != null && !selectTagArray.isEmpty())
                {
                    NarrowCategory selectTagCategory = selectTagArray.get(0);
                    for (NarrowCategory br:selectTagCategory.subItemList){
                        if (!br.is_selected)
                            continue;
                        boolean exits = false;
                        ArrayList<NarrowCategory> sublist = tempTagCategory.subItemList;
                        for (NarrowCategory subLong:sublist){
                            // A matching tag in the new response is marked selected instead of
                            // being added a second time.
                            if (subLong.tag_id == br.tag_id){
                                subLong.is_selected = true;
                                exits = true;
                            }
                        }
                        if (!exits){
                            // A selected tag missing from the new response is put at the front so
                            // the user's choice stays visible.
                            tempTagCategory.subItemList.add(0, br);
                            Log.d("items.get","filter data --> insert selected tag : "+br.display_text);
                        }
                    }
                    // The section is expanded whenever a previous tag selection exists, even if no
                    // child was selected.
                    tempTagCategory.is_selected = true;
                    tempTagCategory.is_expanded = true;
                }

                tmpList.add(tempTagCategory);
            }
            else
            {
                // The response has no tags, but the previous tag section is kept as is so the
                // selection can still be seen.
                if (selectTagArray != null && !selectTagArray.isEmpty())
                {
                    tempTagCategory = selectTagArray.get(0);
                    tmpList.add(tempTagCategory);
                }
            }

            if (hasBrandCategory)
            {
                // Step2: retract selected Category
                tempBrandCategory = list.get(needTag ? 1 : 0);
                if (selectBrandCateArray != null && !selectBrandCateArray.isEmpty())
                {
                    NarrowCategory selectCateCategory = selectBrandCateArray.get(0);
                    for (NarrowCategory ca :selectCateCategory.subItemList){
                        if (!ca.is_selected)
                            continue;
                        boolean exits = false;
                        ArrayList<NarrowCategory> sublist = tempBrandCategory.subItemList;
                        for (NarrowCategory subLong:sublist){
                            // Category children are matched by key; a selected category absent
                            // from the response is put at the front below.
                            if (subLong.key.equals(ca.key)){
                                subLong.is_selected = true;
                                exits = true;
                            }
                        }
                        if (!exits){
                            tempBrandCategory.subItemList.add(0, ca);
                            Log.d("items.get","filter data --> insert selected category : "+ca.display_text);
                        }
                    }
                    tempBrandCategory.is_selected = true;
                    tempBrandCategory.is_expanded = true;
                }

                tmpList.add(tempBrandCategory);
            }
            else
            {
                // The response has no categories, so the previous category section is reused
                // unchanged.
                if (selectBrandCateArray != null && !selectBrandCateArray.isEmpty())
                {
                    tempBrandCategory = selectBrandCateArray.get(0);
                    tmpList.add(tempBrandCategory);
                }
            }

            // Number of leading tag and category entries in list; attribute groups start at this
            // index. Example: tags and categories both present give 2.
            int count = 0;
            if(hasBrandCategory)
                count++;
            if(needTag)
                count++;

            if(hasAttributeGroup)
            {
                if (selectAttrGroupArray != null && !selectAttrGroupArray.isEmpty())
                {
                    // Selected groups missing from the response are inserted from this index, one
                    // after another, keeping their previous order.
                    int pos = count;
                    for (NarrowCategory group:selectAttrGroupArray){
                        boolean isSelect = false;
                        //判断当前选中group 在过滤数据中是否存在
                        for (NarrowCategory nowGroup : list){
                            //属性中 key为选中attributeGroupID
                            // 判断 is_normal 确保只在属性group中查找 而非 特殊Category和Tag
                            if (nowGroup.isNormal() && nowGroup.key.equals(group.key) ){
                                nowGroup.is_selected = true;
                                nowGroup.is_expanded = true;

                                //Group中包含当前选中的 subGroup
                                for (NarrowCategory brand:group.subItemList){
                                    if (!brand.is_selected)
                                        continue;
                                    boolean exits = false;
                                    ArrayList<NarrowCategory> sublist = nowGroup.subItemList;
                                    for (NarrowCategory subLong:sublist){
                                        if (subLong.key.equals(brand.key)){
                                            subLong.is_selected = true;
                                            exits = true;
                                        }
                                    }

                                    //当前已选择的 subGroup 不存在于过滤数据中 重新添加
                                    if (!exits){
                                        nowGroup.subItemList.add(0, brand);
                                        Log.d("items.get","filter data --> insert selected attribute child : "+brand.display_text);
                                    }
                                }
                                isSelect = true;
                            }
                        }

                        //当前选中group 在过滤数据中不存在  重新添加
                        if (!isSelect){
                            // Inserting into list rather than tmpList lets the subList below pick
                            // up restored groups along with the response's groups.
                            list.add(pos, group);
                            pos++;
                            Log.d("items.get","filter data --> insert selected attribute group : "+group.display_text);
                        }
                    }

                }
                
                // The view skips the tag and category entries already added to tmpList; with count
                // 2 and 5 entries it takes indices 2 to 4.
                List<NarrowCategory> finallist = list.subList(count, list.size());
                tmpList.addAll(finallist);
            }
            else
            {
                // The response has no attribute groups, so every previously selected group is
                // kept.
                if (selectAttrGroupArray != null && !selectAttrGroupArray.isEmpty()){
                    tmpList.addAll(selectAttrGroupArray);
                }
            }
        list = tmpList;
            

        }

        // Selections are cleared after one use, so a later parse by this object does not merge
        // them again.
        this.setSelectedNarrowCategoies(null);
        return list;
        
    }

    private void setUserType()
    {
        // Customers for whom isOldDriver is true are sent as 0, all others as 1.
        int userType = AppUtil.isOldDriver() ? 0 : 1;
        addRequiredParam("is_new_customer", userType);
    }

    /**
     * Requests the items of a category.
     *
     * @param cid - Category ID
     * @param pageNo - page index
     * @param pageSize - count per page
     * @param sortBy - sorting type
     * @param fields - fields to return, may be null
     */
    public void get(String cid, int pageNo, int pageSize, String sortBy, String fields)
    {
        // Recorded before sending so the parse of this reply knows whether to build filter
        // sections.
        mPageNo = pageNo;
        addRequiredParam("cid", cid);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("sort_by", sortBy);
        // Adds extra parameters only when sortBy is "6d".
        addPopularSortParams(sortBy);
        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);

        // fields is optional here and is omitted when null.
        if(fields != null)
            addRequiredParam("fields", fields);
        addVisitList();
        // Sends the request; parameters added after this call are not part of it.
        HttpManager.getInstance().get(this);
    }

    private void addVisitList() {
        // Adds isRecommendRelated to every request, since each send method calls this before
        // sending.
        addRequiredParam("isRecommendRelated",true);
    }

    public void getHotSelection(String cid, int pageNo, int pageSize, String sortBy)
    {
        // The hot-selection variant sends no isModule or is_groupbuy flag.
        mPageNo = pageNo;
        addRequiredParam("cid", cid);

        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);

        addRequiredParam("hotSelection", true);

        addRequiredParam("sort_by", sortBy);
        addPopularSortParams(sortBy);

        addVisitList();
        HttpManager.getInstance().get(this);
    }

    /**
     * Lists the items of one tag within a category; sets no sort order.
     */
    public void get(String cid, int tagId, int pageNo, int pageSize)
    {
        mPageNo = pageNo;
        addRequiredParam("cid", cid);
        addRequiredParam("tags", tagId);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);
        addVisitList();
        HttpManager.getInstance().get(this);
    }

    /**
     * Lists a brand's items without a category id, with big-words data requested.
     */
    public void get(int brandId, int pageNo, int pageSize)
    {
        mPageNo = pageNo;
        addRequiredParam("brand_id", brandId);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("is_big_words", true);
        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);
        addVisitList();
        HttpManager.getInstance().get(this);
    }

    /**
     * Get product list from Search Query
     */
    public void query(String query, String cid, int pageNo, int pageSize, String minPrice, String maxPrice,
            String sortBy, String fields)
    {
        mPageNo = pageNo;
        addRequiredParam("query", query);
        addRequiredParam("cid", cid);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("min_price", minPrice);
        addRequiredParam("max_price", maxPrice);
        addRequiredParam("sort_by", sortBy);
        addPopularSortParams(sortBy);
        // Unlike get, fields is added here even when null.
        addRequiredParam("fields", fields);
        addRequiredParam("is_big_words", true);
        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);

        addVisitList();
        HttpManager.getInstance().get(this);
    }

    /**
     * Get product list from Search Query
     */
    public void query(String query, String cid, int pageNo, int pageSize, String minPrice, String maxPrice,
            String sortBy, String fields, String selectAttributes,boolean clear)
    {
        mPageNo = pageNo;
        addRequiredParam("query", query);
        addRequiredParam("cid", cid);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("min_price", minPrice);
        addRequiredParam("max_price", maxPrice);
        addRequiredParam("sort_by", sortBy);
        addPopularSortParams(sortBy);
        addRequiredParam("fields", fields);
        // When clear is true, is_big_words is omitted from the request.
        if(!clear)
            addRequiredParam("is_big_words", true);
        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);

        // select_attributes is sent only when given; is_need_ns is always added in this variant.
        if(selectAttributes != null)
        {
            addRequiredParam("select_attributes", selectAttributes);
        }
        addRequiredParam("is_need_ns", true);
        addVisitList();
        HttpManager.getInstance().get(this);
    }

    /**
     * Get product list from Search Query
     */
    public void query(String query, String cid, int pageNo, int pageSize, String minPrice, String maxPrice,
            String sortBy, String fields, String filterAttributes)
    {
        mPageNo = pageNo;
        addRequiredParam("query", query);
        addRequiredParam("cid", cid);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addRequiredParam("min_price", minPrice);
        addRequiredParam("max_price", maxPrice);
        addRequiredParam("sort_by", sortBy);
        addPopularSortParams(sortBy);
        addRequiredParam("fields", fields);
        addRequiredParam("is_big_words", true);
        addRequiredParam("isModule", false);
        addRequiredParam("is_groupbuy", true);

        // filter_attributes is sent only when given.
        if(filterAttributes != null)
            addRequiredParam("filter_attributes", filterAttributes);

        addRequiredParam("is_need_ns", true);

        addVisitList();
        HttpManager.getInstance().get(this);
    }



    /**
     * @param hasFlashSale
     */
    public void hasSearchFlashSale(boolean hasFlashSale)
    {
        // Stores the flag only; no code in this class reads it.
        mHasSearchFlashSale = hasFlashSale;
    }

    /**
     * @param needFlashSale :true if wants to show flashsale item, otherwise false
     */
    public void showSearchFlashSale(boolean needFlashSale)
    {
        // Stores the flag only; no code in this class reads it.
        mShowSearchFlashSale = needFlashSale;
    }


    /**
     * 预留   没什么用
     *
     * @param supplierId
     */
    public void setSupplierId(String supplierId)
    {

    }

    public void setBrandId(int brandId)
    {
        // Adds the parameter directly, so it must be called before a send method.
        addRequiredParam("brand_id", brandId);
    }

    public void setSelectedNarrowCategoies(ArrayList<NarrowCategory>[] categoies)
    {
        // Index 0 holds tag selections, 1 category selections and 2 attribute groups; consumed by
        // the next page-1 parse.
        mSelectedNarrowCategories = categoies;
    }

    public void setCurrentNarrowCategories(ArrayList<NarrowCategory> narrowCategory)
    {
        // Read by updateCurrentCount to receive fresh counts.
        mCurrentNarrowCategories = narrowCategory;
    }

    public void setTag(String tag)
    {
        // Adds the tags parameter directly; it must be called before a send method.
        addRequiredParam("tags", tag);
    }

    public void needNarrowPanel(boolean needNarrow){
        // Like the other setters, this must be called before sending to take effect.
        addRequiredParam("needNarrowPanel",needNarrow);
    }

    public void addPopularSortParams(String sortBy){
        if("6d".equals(sortBy)){
            // The stored visit status defaults to 1 when unset.
            int isNewCustomer = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS,1);
            // Statuses 0 and 1 add feature_country_solr, status 2 adds v15743, and any other value
            // adds nothing.
            if (isNewCustomer == 0 || isNewCustomer == 1){
                addRequiredParam("feature_country_solr","A");
            }else if(isNewCustomer == 2){
                addRequiredParam("v15743","A");

            }
        }
    }

}

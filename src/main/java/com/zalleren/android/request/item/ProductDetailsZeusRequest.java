/*
 * Fetches one product's details by pid and turns the response's info object into a ProductDetails
 * model. Both request methods send the request through the shared HttpManager, and
 * getNewProductDetails also asks for the specification feature. Parsing fills the specification,
 * key features, big images, size chart and detail blocks. It also sets a has…Info flag for each
 * optional section the server returned, so callers can tell which sections exist. Any exception
 * during parsing is printed and yields null rather than a partial model.
 */
package com.zalleren.android.request.item;

import com.google.gson.Gson;
import com.zalleren.android.model.ProductDetailBigImg;
import com.zalleren.android.model.ProductDetailBlock;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情信息.
 * <p/>
 */
public class ProductDetailsZeusRequest extends ZeusJsonObjectRequest {

	/**
	 * One Gson instance per request, used only to map each product_imgs entry onto
	 * ProductDetailBigImg.
	 */
	private final Gson mGson;

	public ProductDetailsZeusRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ITEMS_PRODUCT_DETAILS, listener);
		mGson = new Gson();
	}

	/**
	 * Always sends feature_pc_sizechart=true alongside the product id.
	 */
	public void get(String pid) {
		addRequiredParam("pid", pid);
		addRequiredParam("feature_pc_sizechart", true);
		HttpManager.getInstance().get(this);
	}
	
	/**
	 * Same as get plus feature_pc_specification="1". The parsing below is the same whichever of
	 * the two methods was called.
	 */
	public void getNewProductDetails(String pid) {
		addRequiredParam("pid", pid);
		addRequiredParam("feature_pc_sizechart", true);
		addRequiredParam("feature_pc_specification", "1");
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object response) {
		try {
			JSONObject jsonObject = (JSONObject) response;
			// A null response returns null before any model is built.
			if (jsonObject == null) {
				return null;
			}
			
			// optJSONObject yields null when info is missing or not an object. The next access
			// then throws NullPointerException, which the catch turns into a null result.
			JSONObject infoJsonObj = jsonObject.optJSONObject("info");
			ProductDetails productDetails = new ProductDetails();
			
			//specification
			SpecificationNew specification = new SpecificationNew();
			// Specification and key features use the same SpecificationNew parser and differ only
			// in the source array.
			specification.specificationItemList = specification.parserSpecificationItemList(infoJsonObj.optJSONArray("specification"));
			productDetails.specification = specification;
			
			//keyfeature
			SpecificationNew keyfeature = new SpecificationNew();
			keyfeature.specificationItemList = keyfeature.parserSpecificationItemList(infoJsonObj.optJSONArray("product_key_features"));
			productDetails.keyfeature = keyfeature;
			
			JSONArray imgsJsonArray = infoJsonObj.optJSONArray("product_imgs"); //大图			
			// productImageList is assigned only for a non-empty array; otherwise it keeps the
			// model's default.
			if (imgsJsonArray != null && imgsJsonArray.length() > 0) {
				ArrayList<ProductDetailBigImg> bigImgList = new ArrayList<ProductDetailBigImg>();
				for (int i = 0; i < imgsJsonArray.length(); i++) {
					// Each entry is turned back into JSON text and re-parsed by Gson. A null entry
					// throws here, and the whole result becomes null.
					String bigImgJsonString = imgsJsonArray.opt(i).toString();
					ProductDetailBigImg productDetailBigImg = mGson.fromJson(bigImgJsonString, ProductDetailBigImg.class);
					bigImgList.add(productDetailBigImg);
				}
				productDetails.productImageList = bigImgList;
			}
			
			SizeChart sizeChart = new SizeChart();
			sizeChart.items = sizeChart.parserSizeChart(infoJsonObj.optJSONArray("product_size_chart"));
			productDetails.sizeChart = sizeChart;

			// Any payment object, even an empty one, sets hasPaymentInfo. block_desc becomes an
			// empty string when absent, because optString falls back to "".
			JSONObject payJsonObj = infoJsonObj.optJSONObject("payment");
			if (payJsonObj != null) {
				productDetails.payment_block_desc = payJsonObj.optString("block_desc");
				productDetails.hasPaymentInfo = true;
			}
			
			JSONObject faqJsonObj = infoJsonObj.optJSONObject("faq");
			if(faqJsonObj != null){
				productDetails.hasFaqInfo = true;
			}
			if(!AppUtil.isEmptyString(infoJsonObj.optString("highlight"))){
				productDetails.hasHighlightInfo = true;
			}

			// product cloud fitting room video
			if (!AppUtil.isEmptyString(infoJsonObj.optString("product_cloud_fitting_room"))) {
				productDetails.hasProductCloudFittingRoomInfo = true;
			}
			
			JSONObject productCloudFittingRoomJsonObj = infoJsonObj.optJSONObject("product_cloud_fitting_room");
			if (productCloudFittingRoomJsonObj != null) {
				productDetails.hasProductCloudFittingRoomInfo = true;
			}
				
			JSONArray productCloudFittingRoomJsonArray = infoJsonObj.optJSONArray("product_cloud_fitting_room");
			if (productCloudFittingRoomJsonArray != null && productCloudFittingRoomJsonArray.length() > 0) {
				productDetails.hasProductCloudFittingRoomInfo = true;
			}

			JSONObject noteJsonObj = infoJsonObj.optJSONObject("product_detail_notes");
			// Without notes, all five note flags are forced false. With notes, each flag is only
			// set true when its sub-object exists; otherwise the model's default stands.
			if(noteJsonObj == null){
				productDetails.hasHowToMeasureInfo = false;
				productDetails.hasBasicFactsInfo = false;
				productDetails.hasSatisfactionGuaranteeInfo = false;
				productDetails.hasProductInfo = false;
				productDetails.hasPackageInfo = false;
			}else{
				JSONObject howToMeasureJsonObj = noteJsonObj.optJSONObject("new_how_to_measure");
				if(howToMeasureJsonObj != null){
					productDetails.hasHowToMeasureInfo = true;
				}
				
				JSONObject basicFaceJsonObj = noteJsonObj.optJSONObject("basic_facts_customized_dress");
				if(basicFaceJsonObj != null){
					productDetails.hasBasicFactsInfo = true;
				}
				
				JSONObject sgJsonObj = noteJsonObj.optJSONObject("satisfaction_guarantee");
				if(sgJsonObj != null){
					productDetails.hasSatisfactionGuaranteeInfo = true;
				}
				
				JSONObject productJsonObj = noteJsonObj.optJSONObject("production");
				if(productJsonObj != null){
					productDetails.hasProductInfo = true;
				}
				
				JSONObject packageJsonObj = noteJsonObj.optJSONObject("package");
				if(packageJsonObj != null){
					productDetails.hasPackageInfo = true;
				}

				// product cloud fitting room video
				if (!AppUtil.isEmptyString(noteJsonObj.optString("product_cloud_fitting_room"))) {
					productDetails.hasProductCloudFittingRoomInfo = true;
				}
				
				JSONObject noteProductCloudFittingRoomJsonObj = noteJsonObj.optJSONObject("product_cloud_fitting_room");
				if (noteProductCloudFittingRoomJsonObj != null) {
					productDetails.hasProductCloudFittingRoomInfo = true;
				}
				
				JSONArray noteProductCloudFittingRoomJsonArray = noteJsonObj.optJSONArray("product_cloud_fitting_room");
				if (noteProductCloudFittingRoomJsonArray != null && noteProductCloudFittingRoomJsonArray.length() > 0) {
					productDetails.hasProductCloudFittingRoomInfo = true;
				}
			}
			
			// The camel-case key wins when both spellings exist, and couponRestrict keeps its
			// default when neither does. optBoolean gives false for anything but a boolean or a
			// "true"/"false" string.
			if (infoJsonObj.has("couponRestrict")) {
				productDetails.couponRestrict = infoJsonObj.optBoolean("couponRestrict");
			} else if (infoJsonObj.has("couponrestrict")) {
				productDetails.couponRestrict = infoJsonObj.optBoolean("couponrestrict");
			}
			if (infoJsonObj.has("rewardRestrict")) {
				productDetails.rewardRestrict = infoJsonObj.optBoolean("rewardRestrict");
			}
			
			JSONObject learnMoreJsonObj = infoJsonObj.optJSONObject("learn_more");
			if(learnMoreJsonObj != null){
				productDetails.hasLearnMoreInfo = true;
			}

			JSONObject madeToOrderSkuJsonObj = infoJsonObj.optJSONObject("made_to_order_sku");
			// An empty object {} does not count as made-to-order SKU info.
			if (madeToOrderSkuJsonObj != null && madeToOrderSkuJsonObj.length() > 0) {
				productDetails.hasMadeToOrderSkuInfo = true;
			}
			
			//判断modelCard图片信息
			JSONObject jModelCard=infoJsonObj.optJSONObject("product_model_card");
			if(jModelCard!=null){
				productDetails.hasProductModelCardInfo = true;
			}
			
			
			//判断是否有大图信息
			JSONArray jProductImgs=infoJsonObj.optJSONArray("product_imgs");
			if(jProductImgs != null && jProductImgs.length()>0){
				productDetails.hasProductImgsInfo = true;
			}
			//判断是否有视频信息
			JSONArray jProductVideos=infoJsonObj.optJSONArray("product_videos");
			if(jProductVideos!=null && jProductVideos.length()>0){
				productDetails.hasProductVideosInfo = true;
			}

			//判断是否有化繁的备注 详情描述
			JSONArray jDetailBlock=infoJsonObj.optJSONArray("detail_block_desc");
			// mBlockList is created only for a non-empty array. Entries that parseItem returns as
			// null are skipped, so the list can be shorter than the array, or even empty.
			if(jDetailBlock!=null && jDetailBlock.length()>0){
				productDetails.mBlockList = new ArrayList<ProductDetailBlock>();
				for(int i=0; i<jDetailBlock.length(); i++){
					ProductDetailBlock item = ProductDetailBlock.parseItem(jDetailBlock.optJSONObject(i));
					if (item != null) {
						productDetails.mBlockList.add(item);
					}
				}
			}

			// 详情底部增加others
			if(productDetails.hasProductImgsInfo || productDetails.hasProductModelCardInfo){
				productDetails.hasOthersInfo = true;
			}
			if(productDetails.hasMadeToOrderSkuInfo){
				productDetails.hasOthersInfo = true;
			}
			if(productDetails.hasLearnMoreInfo){
				productDetails.hasOthersInfo = true;
			}
			if(productDetails.hasFaqInfo){
				productDetails.hasOthersInfo = true;
			}
			if(productDetails.hasHighlightInfo){
				productDetails.hasOthersInfo = true;
			}
			if(productDetails.hasHowToMeasureInfo){
				productDetails.hasOthersInfo = true;
			}
			if(productDetails.hasProductVideosInfo){
				productDetails.hasOthersInfo = true;
			}
			
			return productDetails;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/product/getProductDetails";
	}

}

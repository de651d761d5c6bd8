/*
 * Binds a list of UserReview items into recycled ListView rows and sends taps on those rows to
 * other screens. getView inflates a row once, caches its views in a ViewHolder and then fills the
 * author, text, rating, linked product, counters, badge and image grid. Share, edit, delete and
 * like taps go to the listener given to the constructor, with the row position stored in the
 * tapped view's tag. Other taps open activities directly. The expanded or collapsed state of each
 * row's text is kept by position through onExpand and onShrink and read back on the next bind.
 * updateReply and updateReplyLike change the matching item and redraw the list.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.PostDetailActivityV2;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.activity.ExploreReplyActivity;
import com.zalleren.android.ui.view.ApproveLayoutView;
import com.zalleren.android.ui.view.ExpandableTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.ui.widget.nineGridView.NineGridView;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewAdapter;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;

import common.support.shared.helpers.MessageBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public class MyReviewsPostsAdapter extends BaseAdapter implements
  AdapterView.OnItemClickListener, ExpandableTextView.OnExpandListener {
 public Context mContext;
 public LayoutInflater mInflater;
 /**
  * The constructor stores the caller's list object itself. Changes the caller makes to it appear
  * after notifyDataSetChanged, and the update methods below change its items in place.
  */
 public ArrayList<UserReview> mDatas;
 /**
  * Receives clicks from the share, edit, delete and like views. Each of those views has its row
  * position as its tag, which tells the listener which item in mDatas was tapped.
  */
 public View.OnClickListener mActionOnClickListener;
 /**
  * Starts at the screen width. If it is 0, getView posts a runnable that reads the text view's
  * real width after layout, and later binds use that value.
  */
 public int etvWidth;
 public static final int IMAGE_LINE_ONE = 3;
 public static final int IMAGE_LINE_TWO = 6;
 public static final int MAX_IMAGE_SIZE = 9;
 public String mProductId = "";
 /**
  * Starts at MAX_IMAGE_SIZE (9).
  */
 public int mCurrentMaxCount = MAX_IMAGE_SIZE;
 public GlideImageLoader mImageLoader;
 /**
  * Maps a list position to the expand state that MessageBuilder.saveExpandState saved. A position
  * with no entry is treated as state 0 in getView. Keys are positions, not review ids, so a saved
  * state stays with its position if the list is reordered.
  */
 public SparseArray<Integer> mPositionsAndStates = new SparseArray<Integer>();

 public MyReviewsPostsAdapter(Context context, ArrayList<UserReview> datas,
   View.OnClickListener actionOnClickListener) {
  mContext = context;
  mInflater = LayoutInflater.from(mContext);
  this.mDatas = datas;
  etvWidth = AppUtil.getScreenWidth();
  mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);

  mActionOnClickListener = actionOnClickListener;
 }

 @Override
 public int getCount() {
  // A null list is reported as zero rows.
  return null == mDatas ? 0 : mDatas.size();
 }

 @Override
 public Object getItem(int position) {
  // Returns null for a null list or an out-of-range position instead of throwing. getView and
  // onItemClick depend on this null.
  return (null == mDatas || position < 0 || position >= mDatas.size()) ? null
    : mDatas.get(position);
 }

 @Override
 public long getItemId(int position) {
  return position;
 }

 public class ViewHolder {
  public ExpandableTextView mUserReviewContent;
  public ImageView mUserCountryFlag, mUserConfirmFlag;
  public TextView mUserName, mReviewDate, mLikeCount, mReplyCount, mConfirmText;
  public CircleImageView mUserHeaderIv, mUserHeaderIvNone;
  public RatingBar mRatingBar;
  public RelativeLayout mProductLayout, mReplyLayout, mShareLayout, mLikeLayout,
    mReviewHeader, mReviewContentRl,mCountryFlagRl;
  public NineGridView mNineGridView;
  public LinearLayout mEditDeleteLayout, mEditText, mDeleteText;
  public ImageView mProductImage, mReplyIcon, mLikeIcon;
  public TextView mProductName, mProductPrice;
  public ApproveLayoutView mApproveLayoutView;
  public View mRoot, mCover;
 }

 @Override
 public View getView(final int position, View convertView, final ViewGroup parent) {
  final ViewHolder holder;
  ViewHolder holder1;
  View view;
  Integer state;
  String userImg;
  // Read from storage on every bind. When true, each row shows the approval control and can show
  // the unapproved cover.
  int approved = FileUtil.loadBoolean("reviewer_admin", false) ? 1 : 0;
  // Listeners that do not depend on the row (share, edit, delete) are attached only once, when the
  // row is inflated. On each bind only their position tags are refreshed.
  if (null == convertView) {
   view = mInflater.inflate(R.layout.community_recycler_balance_item, null);
   holder1 = new ViewHolder();
   holder1.mReviewHeader = view.findViewById(R.id.review_header);
   holder1.mReviewContentRl = view.findViewById(R.id.review_content_rl);
   holder1.mUserHeaderIv = view.findViewById(R.id.header_image);
   holder1.mUserHeaderIvNone = view.findViewById(R.id.header_image_visible);
   holder1.mUserName = view.findViewById(R.id.user_name_tv);
   holder1.mUserReviewContent = view.findViewById(R.id.review_photo_detail_content);
   holder1.mReviewDate = view.findViewById(R.id.user_review_date_tv);
   holder1.mLikeCount = view.findViewById(R.id.user_review_like_tv);
   holder1.mReplyCount = view.findViewById(R.id.user_review_reply_tv);
   holder1.mUserCountryFlag = view.findViewById(R.id.country_flag);
   holder1.mCountryFlagRl = view.findViewById(R.id.country_flag_rl);
   holder1.mUserConfirmFlag = view.findViewById(R.id.confirm_flag);
   holder1.mConfirmText = view.findViewById(R.id.confirm_text);
   holder1.mReplyIcon = view.findViewById(R.id.reply_icon);
   holder1.mLikeIcon = view.findViewById(R.id.like_icon);
   holder1.mRatingBar = view.findViewById(R.id.ratingBar);
   holder1.mNineGridView = view.findViewById(R.id.ngv_community_item);
   holder1.mLikeLayout = view.findViewById(R.id.like_rl);
   holder1.mReplyLayout = view.findViewById(R.id.reply_rl);
   holder1.mShareLayout = view.findViewById(R.id.share_rl);
   holder1.mShareLayout.setOnClickListener(mActionOnClickListener);
   holder1.mProductLayout = view.findViewById(R.id.product_rl);
   holder1.mProductImage = view.findViewById(R.id.product_pic);
   holder1.mProductName = view.findViewById(R.id.product_name);
   holder1.mProductPrice = view.findViewById(R.id.sale_price);
   holder1.mEditDeleteLayout = view.findViewById(R.id.edit_delete_layout);
   holder1.mEditText = view.findViewById(R.id.edit_text);
   holder1.mEditText.setOnClickListener(mActionOnClickListener);
   holder1.mDeleteText = view.findViewById(R.id.delete_text);
   holder1.mDeleteText.setOnClickListener(mActionOnClickListener);

   holder1.mApproveLayoutView = view.findViewById(R.id.alv_community_item_approve);
   holder1.mCover = view.findViewById(R.id.view_community_item_unapprove_cover);
   holder1.mRoot = view;


   // Stores the holder on the row so a recycled convertView can skip the findViewById calls.
   view.setTag(holder1);
  } else {
   view = convertView;
   holder1 = (ViewHolder) view.getTag();
  }
  holder = holder1;

  final UserReview review = (UserReview) getItem(position);
  // If the review is null, nothing is rebound, so a recycled row keeps its earlier content.
  if (review != null) {
   if (approved == 1) {
    holder.mApproveLayoutView.setDataId(review.reviewId + "", 1);
    holder.mApproveLayoutView.setVisibility(View.VISIBLE);
    holder.mApproveLayoutView.setUnapprovedCoverView(holder.mRoot, holder.mCover);
    holder.mApproveLayoutView.setStatus(review.approved);
   } else {
    holder.mApproveLayoutView.setVisibility(View.GONE);
    // Both views are hidden explicitly, because a recycled row may still show them from an
    // admin-mode bind.
    holder.mCover.setVisibility(View.GONE);
   }

   // The review object goes into the tag so the shared mHeaderContentOnClickListener can get it
   // back when the header or content area is tapped.
   holder.mReviewHeader.setTag(review);
   holder.mReviewHeader.setOnClickListener(mHeaderContentOnClickListener);
   holder.mReviewContentRl.setTag(review);
   holder.mReviewContentRl.setOnClickListener(mHeaderContentOnClickListener);
   // The position tag lets onExpand and onShrink know which mPositionsAndStates entry to save.
   holder.mUserReviewContent.setTag(position);
   holder.mUserReviewContent.setExpandListener(this);
   state = mPositionsAndStates.get(position);
   holder.mUserName.setText(review.customerName.trim());
   // Uses the formatted dateAdded when present, otherwise falls back to formated_date as given.
   if (!TextUtils.isEmpty(review.dateAdded)) {
    holder.mReviewDate.setText(AppUtil.getDate(review.dateAdded));
   } else {
    holder.mReviewDate.setText(review.formated_date);
   }
   holder.mUserReviewContent.requestLayout();
   // The converted text is written back onto the model, and the model's text is what is shown and
   // linked below.
   review.reviewText = AppUtil.addSchemeForUrl(review.reviewText);
   // Works out to containsValue(2) || containsValue(1). For example, a group holding only 1 gives
   // true, and a group holding only 3 gives false.
   boolean is_expert = review.customerGroup.containsValue(2) ? true :
     (!review.customerGroup.containsValue(1) ? false : true);
   // Passes the saved expand state, or 0 when this position has none, so the row reopens the way
   // the user left it.
   holder.mUserReviewContent.updateForRecyclerView(review.reviewText, etvWidth,
     state == null ? 0 : state.intValue(), is_expert);
   if (is_expert) {
    AppUtil.interceptHyperLink(holder.mUserReviewContent, mContext,
      review.reviewText);
   } else {
    AppUtil.addLinkForTextView(holder.mUserReviewContent, mContext,
      review.reviewText);
   }
   holder.mUserReviewContent.setClickable(false);
   holder.mUserReviewContent.setScroller(null);
   holder.mRatingBar.setRating(review.reviewRating);
   // reviewType 1 uses INVISIBLE, which keeps the rating bar's space in the layout. Other types
   // show the bar.
   if (review.reviewType == 1) {
    holder.mRatingBar.setVisibility(View.INVISIBLE);
   } else {
    holder.mRatingBar.setVisibility(View.VISIBLE);
   }
   // Edit and delete are always shown. Their position tags are refreshed here because their
   // listeners were attached only at inflation.
   holder.mEditDeleteLayout.setVisibility(View.VISIBLE);
   holder.mEditText.setTag(position);
   holder.mDeleteText.setTag(position);
   holder.mShareLayout.setTag(position);
   // The product block is shown only when the product id, name and image URL are all non-empty.
   // Each such bind, including rebinds while scrolling, records a display tracking event with code
   // 101.
   if (!TextUtils.isEmpty(review.pid) &&
     !TextUtils.isEmpty(review.item_name) &&
     !TextUtils.isEmpty(review.product_image_url)) {
    holder.mProductLayout.setVisibility(View.VISIBLE);
    mImageLoader.loadImage(review.product_image_url,
      holder.mProductImage);
    holder.mProductName.setText(review.item_name);
    CountryExtKt.textSymbolLeftPrice(holder.mProductPrice, review.currency, review.sale_price);
    TrackDataManager.getInstance().insertTrackData(101,
      "track_type_enhancement",
      "My Reviews",
      TrackDataManager.getInstance().generateProductTrackData("My Reviews",
        review.pid, review.item_name, null, null,
        null, position,
        "My Reviews_Product Info",
        TrackDataManager.ACTION.ACTION_DISPLAY),
      TrackDataManager.getInstance().generateProductLogData(
        review.pid, review.item_name, null,
        null,
        null, position,
        review.sale_price+"",
        TrackDataManager.ACTION.ACTION_DISPLAY));
   } else {
    holder.mProductLayout.setVisibility(View.GONE);
   }
   if (etvWidth == 0) {
    holder.mUserReviewContent.post(new Runnable() {
     @Override
     public void run() {
      etvWidth = holder.mUserReviewContent.getWidth();
     }
    });
   }

   // An approved review (approved > 0) always shows share. Otherwise share is hidden when the
   // review has images or a rating below 3. For example, approved 0, no images and rating 4 shows
   // share, while rating 2.5 hides it.
   if (review.approved > 0) {
    holder.mShareLayout.setVisibility(View.VISIBLE);
   } else if ((review.review_imgs != null && review.review_imgs.length > 0) ||
     !(review.reviewRating >= 3)) {
    holder.mShareLayout.setVisibility(View.GONE);
   } else {
    holder.mShareLayout.setVisibility(View.VISIBLE);
   }
   // reply step
   try {
    holder.mReplyCount.setText(String.valueOf(review.reply_count));
    holder.mLikeCount.setText(String.valueOf(review.review_like));
    if (!review.isLike) {
     holder.mLikeCount.setTextColor(mContext.getResources().getColor(
       R.color.placeorder_title_color));
     holder.mLikeIcon.setImageResource(R.drawable.community_like_17524);

    } else {
     holder.mLikeCount.setTextColor(mContext.getResources().getColor(
       R.color.like_color));
     holder.mLikeIcon.setImageResource(R.drawable.community_liked_17524);
    }
   } catch (Exception e) {

   }
   // headview step
   userImg = review.photo_url;
   // An empty photo_url or the literal text "null" shows the placeholder avatar. A URL that does
   // not start with "http" is first passed through MessageBuilder.toAbsoluteUrl.
   if (!TextUtils.isEmpty(userImg) && !"null".equals(userImg)) {
    if (!userImg.startsWith("http")) {
     userImg = MessageBuilder.toAbsoluteUrl(new StringBuilder(), userImg);
    }
    holder.mUserHeaderIv.setVisibility(View.VISIBLE);
    holder.mUserHeaderIvNone.setVisibility(View.INVISIBLE);
    mImageLoader.loadImage(userImg, holder.mUserHeaderIv);
   } else {
    // Clears the old drawable before setting the placeholder resource.
    holder.mUserHeaderIvNone.setImageDrawable(null);
    holder.mUserHeaderIvNone.setImageResource(R.drawable.siderbar_head_ic);
    holder.mUserHeaderIvNone.setVisibility(View.VISIBLE);
    holder.mUserHeaderIv.setVisibility(View.INVISIBLE);
   }
   // A new listener is created on each bind so it captures this row's current review and position.
   final NoDoubleClickListener replyClickListener = new NoDoubleClickListener() {
    @Override
    public void onNoDoubleClick(View v) {
     // The reply screen opens only when AppUtil.jumpLogin returns false. Both this call and the
     // startActivityForResult call cast mContext to Activity, so the adapter needs an Activity
     // context.
     if (!AppUtil.jumpLogin((Activity) mContext)) {
      Intent toReviewDetail = new Intent(mContext,
        ExploreReplyActivity.class);
      ArrayList<BabyReview.ReviewReply> reply_datas = new ArrayList();
      // A missing replies array becomes an empty list, so the extra is never null.
      int reply_size = review != null &&
        review.review_replies != null ?
        review.review_replies.length : 0;
      for (int i = 0; i < reply_size; i++) {
       reply_datas.add(review.review_replies[i]);
      }
      toReviewDetail.putExtra("review_reply", reply_datas);
      toReviewDetail.putExtra("review_id", review.reviewId);
      toReviewDetail.putExtra("item_id", review.pid);
      toReviewDetail.putExtra("index", position);
      ((Activity) mContext).startActivityForResult(toReviewDetail, 2);
     }
    }
   };
   holder.mReplyLayout.setOnClickListener(replyClickListener);
   final NoDoubleClickListener productClickListener = new NoDoubleClickListener() {
    @Override
    public void onNoDoubleClick(View arg0) {
     // Does nothing when the review has no product id.
     if (!TextUtils.isEmpty(review.pid)) {
      Intent intent = new Intent(
        mContext,
        ProductDetailWaterfallActivityV2.class);
      intent.putExtra("product_id", review.pid);
      // The prm code is built from a fixed page code string and this row's position.
      String prm_code = ProductReferenceManager
        .getInstance().getPagePrmCode(
          "-3.57.760.",
          position);
      intent.putExtra("prm_code", prm_code);
      ProductInfo productInfo = new ProductInfo();
      productInfo.item_id = review.pid;
      productInfo.item_name = review.item_name;
      productInfo.detail_desc = review.productDetail;
      // If productPrice cannot be parsed, the error is printed and original_price is left unset.
      if (!TextUtils.isEmpty(review.productPrice)) {
       try {
        productInfo.original_price = Double
          .parseDouble(review.productPrice);
       } catch (NumberFormatException e) {
        e.printStackTrace();
       }
      }
      // Sends the product with a single image built from the review's product image URL.
      ItemImg productImg = new ItemImg();
      productImg.img_url = review.product_image_url;
      ArrayList<ItemImg> imgs = new ArrayList<>();
      imgs.add(productImg);
      productInfo.item_imgs = imgs;
      intent.putExtra("bundle_key_productinfo", productInfo);
      mContext.startActivity(intent);
      ((Activity) mContext).overridePendingTransition(
        R.anim.push_left_in, R.anim.push_left_out);
      // Records a click tracking event with code 80 after the product screen is started.
      TrackDataManager.getInstance().insertTrackData(80,
        "track_type_enhancement",
        "My Reviews",
        TrackDataManager.getInstance().generateProductTrackData("My Reviews",
          productInfo.item_id, productInfo.item_name, null, null,
          null, position,
          "My Reviews_Product Info",
          TrackDataManager.ACTION.ACTION_CLICK),
        TrackDataManager.getInstance().generateProductLogData(
          productInfo.item_id, productInfo.item_name,null,
          null,
          null, position,
          productInfo.sale_price+"",
          TrackDataManager.ACTION.ACTION_CLICK)
      );
     }
    }
   };
   holder.mProductLayout.setOnClickListener(productClickListener);

   final View.OnClickListener praiseClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View arg0) {
     // Sets the tag on the tapped view itself, then hands the view to the external listener so it
     // can read the position.
     arg0.setTag(position);
     mActionOnClickListener.onClick(arg0);
     // The like animation plays on every tap, whatever the external listener does.
     Animation favoriteAlpha = AnimationUtils.loadAnimation(mContext,
       R.anim.favorite_btn_anim);
     holder.mLikeIcon.startAnimation(favoriteAlpha);
    }
   };

   holder.mLikeLayout.setOnClickListener(praiseClickListener);
   final int countryFlagId;
   // The drawable name is built from this prefix plus customer_country_img. Only a positive id
   // returned by appendAndGetDrawableId shows the flag; otherwise the flag and its container are
   // hidden.
   StringBuilder flagName = new StringBuilder().append("icon_header_country_");
   if ((countryFlagId = MessageBuilder.appendAndGetDrawableId(
     review.customer_country_img, flagName)) > 0) {
    holder.mCountryFlagRl.setVisibility(View.VISIBLE);
    holder.mUserCountryFlag.setVisibility(View.VISIBLE);
    holder.mUserCountryFlag.setBackgroundResource(countryFlagId);
   } else {
    holder.mCountryFlagRl.setVisibility(View.GONE);
    holder.mUserCountryFlag.setVisibility(View.GONE);
   }
   // confirm step
   if (review.customerGroup.containsValue(2)) {
    holder.mConfirmText.setText(R.string.OfficialAccount);
    MessageBuilder.setTextColorRes(mContext, R.color.official_account_text_color, holder.mConfirmText);
    holder.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small);
    holder.mUserConfirmFlag.setVisibility(View.VISIBLE);
    holder.mConfirmText.setVisibility(View.VISIBLE);
   } else if (review.customerGroup.containsValue(1)) {
    holder.mConfirmText.setText(R.string.InsiderPick);
    MessageBuilder.setTextColorRes(mContext, R.color.inside_pick_text_color, holder.mConfirmText);
    holder.mUserConfirmFlag.setImageResource(R.drawable.insider_pick_small);
    holder.mUserConfirmFlag.setVisibility(View.VISIBLE);
    holder.mConfirmText.setVisibility(View.VISIBLE);
   } else if (review.order > 0) {
    holder.mConfirmText.setText(R.string.VerifiedBuyer);
    MessageBuilder.setTextColorRes(mContext, R.color.verified_buyer_text_color, holder.mConfirmText);
    holder.mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small);
    holder.mUserConfirmFlag.setVisibility(View.VISIBLE);
    holder.mConfirmText.setVisibility(View.VISIBLE);
   } else {
    holder.mConfirmText.setVisibility(View.GONE);
    holder.mUserConfirmFlag.setVisibility(View.GONE);
   }
   // pic step
   if (review.review_imgs != null && review.review_imgs.length > 0) {
    ArrayList<BabyReview.ReviewImg> reviewImgs = new ArrayList<>(
      Arrays.asList(review.review_imgs));
    NineGridViewAdapter adapter = new NineGridViewAdapter(mContext,
      reviewImgs);
    holder.mNineGridView.setAdapter(adapter);
    holder.mNineGridView.setTag(position);
    holder.mNineGridView
      .setOnItemClickListener(mItemPicOnClickListener);
    holder.mNineGridView.setImageLoader(mImageLoader);
   } else {
    holder.mNineGridView.setVisibility(View.GONE);
   }
  }
  return view;
 }

 /**
  * Reads the UserReview from the tag set in getView. A null review or empty reviewId does nothing.
  * reviewType 0 opens the review detail with the product id; any other type opens the post detail.
  */
 public View.OnClickListener mHeaderContentOnClickListener = new View.OnClickListener() {
  @Override
  public void onClick(View v) {
   UserReview review = (UserReview) v.getTag();
   if (review == null) {
    return;
   } else if (!TextUtils.isEmpty(review.reviewId)) {
    if (review.reviewType == 0) {
     Intent intent = null;
     intent = new Intent(mContext,
       ReviewDetailAndWaterFallActivityV2.class);
     intent.putExtra("review_id", review.reviewId);
     intent.putExtra("product_id", review.pid);
     mContext.startActivity(intent);
    } else {
     Intent toPostDetail = new Intent(mContext,
       PostDetailActivityV2.class);
     toPostDetail.putExtra("review_id", review.reviewId);
     mContext.startActivity(toPostDetail);
    }
    if (null != mContext) {
     ((Activity) mContext).overridePendingTransition(
       R.anim.push_left_in, R.anim.push_left_out);
    }
   }
  }
 };

 /**
  * Rebuilds the gallery from every image of the review stored at the grid's position, not from the
  * list the grid passes in. index becomes the starting image, and images_from_type is set to 3.
  */
 public NineGridView.OnItemClickListener mItemPicOnClickListener = new NineGridView.OnItemClickListener() {

  @Override
  public void onItemClick(Context context, NineGridView nineGridView,
    int index,
    ArrayList<? extends IReviewImage> arrayList) {
   // The position comes from the tag set in getView's image step.
   int position = (int) nineGridView.getTag();
   UserReview review = mDatas.get(position);
   BabyReview.ReviewImg[] review_imgs = review.review_imgs;
   ArrayList<ProductPhotoItem> photo = new ArrayList<>();
   for (int i = 0; i < review_imgs.length; i++) {
    ProductPhotoItem item = new ProductPhotoItem();
    item.reviewId = review.reviewId;
    item.isUserReviewPhoto = false;
    // Fields are written into item.reviewImg, so ProductPhotoItem must create that object itself.
    ReviewImgs img = item.reviewImg;
    img.bigimage = review_imgs[i].big_img_url;
    img.price = review_imgs[i].price;
    img.product_id = review_imgs[i].product_id;
    img.product_name = review_imgs[i].product_name;
    img.product_img = review_imgs[i].product_img;
    img.currency = review_imgs[i].currency;
    // Approval is copied onto the item, while the other values go onto its reviewImg.
    item.approved = review_imgs[i].approved;
    img.imgId = review_imgs[i].img_id;
    img.video = review_imgs[i].video;
    photo.add(item);
   }
   Intent intent = new Intent(mContext,
     BabyDetailImageGalleryActivity.class);
   intent.putExtra("product_photo_list", photo);
   intent.putExtra("product_photo_list_index", index);
   intent.putExtra("product_review_index", position);
   intent.putExtra("user_review", review);
   intent.putExtra("images_from_type", 3);
   mContext.startActivity(intent);
  }
 };

 @Override
 public void onItemClick(AdapterView<?> arg0, View view, int position,
   long id) {
  // Shifts the clicked position down by one. Clicked position 1 maps to item 0, and position 0
  // calls getItem(-1), which returns null and stops the method.
  UserReview review = (UserReview) getItem(position - 1);
  if ((review == null) || (TextUtils.isEmpty(review.reviewId))) {
   return;
  }
  Intent intent = null;
  // Same routing as mHeaderContentOnClickListener: reviewType 0 opens the review detail with
  // product_id, and other types open the post detail.
  if (review.reviewType == 0) {
   intent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
   intent.putExtra("review_id", review.reviewId);
   intent.putExtra("product_id", review.pid);
  } else {
   intent = new Intent(mContext, PostDetailActivityV2.class);
   intent.putExtra("review_id", review.reviewId);
  }
  mContext.startActivity(intent);
  if (null !=mContext) {
   ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
     R.anim.push_left_out);
  }
 }

 public void setmProductId(String mProductId) {
  this.mProductId = mProductId;
 }

 /**
  * Compares each reviewId with index written as a decimal string, so index 42 matches reviewId
  * "42". Only the first match is updated, followed by a single redraw. If nothing matches, nothing
  * changes.
  */
 public void updateReply(int index, int size){
  if (mDatas == null) {
   return;
  }
  for (UserReview o : mDatas) {
   if (o.reviewId.equals(String.valueOf(index))) {
    o.reply_count = size;
    notifyDataSetChanged();
    break;
   }
  }
 }

 /**
  * The reply count only goes up: size 3 against a current 5 keeps 5, while size 7 sets 7. The like
  * count and like flag are always overwritten on the first matching item.
  */
 public void updateReplyLike(int index, int size, int like,  boolean isLiked) {
  if (mDatas == null) {
   return;
  }
  for (UserReview o : mDatas) {
   if (o.reviewId.equals(String.valueOf(index))) {
    if (size > o.reply_count) {
     o.reply_count = size;
    }
    o.review_like = like;
    o.isLike = isLiked;
    notifyDataSetChanged();
    break;
   }
  }
 }

 /**
  * Saves the state under the position tag set in getView, which reads it back through
  * mPositionsAndStates when this position is bound again.
  */
 @Override
 public void onExpand(ExpandableTextView view) {
  Object tag = view.getTag();
  if (tag != null && tag instanceof Integer) {
   MessageBuilder.saveExpandState(view, mPositionsAndStates, (Integer) tag);
  }
 }

 /**
  * Same save as onExpand, so both directions of the toggle are remembered for the position.
  */
 @Override
 public void onShrink(ExpandableTextView view) {
  Object tag = view.getTag();
  if (tag != null && tag instanceof Integer) {
   MessageBuilder.saveExpandState(view, mPositionsAndStates, (Integer) tag);
  }
 }
}

/*
 * Binds a list of the user's own reviews and posts into list rows, reusing one ViewHolder per
 * recycled row view through the view's tag. getView fills each row with author, date, expandable
 * text, rating, product card, share visibility, like and reply counts, avatar, country flag, badge
 * and image grid, and attaches listeners. Shared listeners find their target through view tags:
 * the header and content listener reads the row's UserReview, while the picture grid and the edit,
 * delete, share and like views carry the row position. onExpand and onShrink store each row's text
 * expand state by position so getView can restore it when a view is recycled. updateReply and
 * updateReplyLike change matching items in place and call notifyDataSetChanged so the rows redraw.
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
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.activity.ExploreReplyActivityV2;
import com.zalleren.android.ui.view.ApproveLayoutView;
import com.zalleren.android.ui.view.ExpandableTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewAdapter;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewV2;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the list adapter, as the list's item-click handler and as the expand/collapse listener
 * for every row's ExpandableTextView.
 */
public class MyReviewsPostsAdapterV2 extends BaseAdapter implements AdapterView.OnItemClickListener, ExpandableTextView.OnExpandListener {
    /**
     * Held by reference as passed to the constructor, so the update methods and the caller see the
     * same elements; getCount and getItem treat a null list as empty.
     */
    private final ArrayList<UserReview> mDatas;
    private final LayoutInflater mInflater;
    private final GlideImageLoader mImageLoader;
    private String mProductId = "";
    /**
     * Maps row position to the expand state last reported by onExpand or onShrink; a position with
     * no entry is bound with state 0. It is keyed by position, not review, so an entry stays with
     * its position if the list order changes.
     */
    private final SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    private final Context mContext;
    /**
     * Width passed to the text view for layout; it starts as the screen width and is replaced by
     * the measured view width only when that start value is zero.
     */
    private int etvWidth;
    private final View.OnClickListener mHeaderContentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getView sets this tag to the row's UserReview; a view with no tag does nothing.
            UserReview userReview = (UserReview) v.getTag();
            if (userReview == null) {
                return;
            }
            if (!TextUtils.isEmpty(userReview.reviewId)) {
                // reviewType 0 opens the review detail screen with review and product ids; any
                // other value opens the post detail screen with only the review id.
                if(userReview.reviewType == 0){
                    Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
                    intent.putExtra("review_id", userReview.reviewId);
                    intent.putExtra("product_id", userReview.pid);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, PostDetailActivityV2.class);
                    intent.putExtra("review_id", userReview.reviewId);
                    mContext.startActivity(intent);
                }

                // The transition call casts the context, so the adapter must be built with an
                // Activity.
                if (mContext != null) {
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    };

    /**
     * 评论图片点击监听
     */
    private final NineGridViewV2.OnItemClickListener mItemPicOnClickListener = new NineGridViewV2.OnItemClickListener() {
        @Override
        public void onItemClick(Context context, NineGridViewV2 nineGridView, int idx, ArrayList<? extends IReviewImage> imageInfo) {
            // The grid's tag is the row position set in getView, which selects the review; the
            // gallery list is then built from that review's own image array.
            int pos = (Integer) nineGridView.getTag();
            UserReview userReview = mDatas.get(pos);
            BabyReview.ReviewImg[] reviewImgs = userReview.review_imgs;
            ArrayList<ProductPhotoItem> items = new ArrayList<ProductPhotoItem>();
            // Each image is copied into a new ProductPhotoItem by filling the item's existing
            // reviewImg object, keeping array order; with three images the list has three entries
            // and idx still points at the tapped one.
            for (int i = 0; i < reviewImgs.length; i++) {
                ProductPhotoItem item = new ProductPhotoItem();
                item.reviewId = userReview.reviewId;
                item.isUserReviewPhoto = false;
                ReviewImgs photo = item.reviewImg;
                photo.bigimage = reviewImgs[i].big_img_url;
                photo.price = reviewImgs[i].price;
                photo.product_id = reviewImgs[i].product_id;
                photo.product_name = reviewImgs[i].product_name;
                photo.product_img = reviewImgs[i].product_img;
                photo.currency = reviewImgs[i].currency;
                item.approved = reviewImgs[i].approved;
                photo.imgId = reviewImgs[i].img_id;
                photo.video = reviewImgs[i].video;
                items.add(item);
            }
            // The gallery gets the whole photo list, the tapped index, the row position and the
            // full review.
            Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", items);
            intent.putExtra("product_photo_list_index", idx);
            intent.putExtra("product_review_index", pos);
            intent.putExtra("user_review", userReview);
            intent.putExtra("images_from_type", 3);
            mContext.startActivity(intent);
        }
    };

    /**
     * 分享，删除，编辑及点赞公用监听
     */
    private final View.OnClickListener mActionOnClickListener;

    /**
     * The context is later cast to Activity for transitions, login checks and
     * startActivityForResult, so it must be an Activity; actionOnClickListener receives share,
     * edit, delete and like taps with the row position as the view tag.
     */
    public MyReviewsPostsAdapterV2(Context context, ArrayList<UserReview> datas, View.OnClickListener actionOnClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        etvWidth = AppUtil.getScreenWidth();
        mImageLoader = new GlideImageLoader(context,R.drawable.cateloading);
        mActionOnClickListener = actionOnClickListener;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Any out-of-range position or null list gives null, which getView and onItemClick treat
        // as nothing to show or open.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position serves as the id, so ids are not stable across list changes.
        return position;
    }

    private final int mCurrentMaxCount = 9;

    /**
     * The admin flag is read from stored settings on every bind, so a change shows on the next
     * redraw without rebuilding the adapter.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        final boolean isAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        // Child views are looked up only for a new row; the share, edit and delete listeners do
        // not depend on the row and are attached once here, while their position tags are
        // refreshed on every bind below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.community_recycler_balance_item_v2, null);
            holder.mReviewHeader = (RelativeLayout) convertView.findViewById(R.id.review_header);
            holder.mReviewContentRl = (RelativeLayout) convertView.findViewById(R.id.review_content_rl);
            holder.mUserHeaderIv = (CircleImageView) convertView.findViewById(R.id.header_image);
            holder.mUserHeaderIvNone = (CircleImageView) convertView.findViewById(R.id.header_image_visible);
            holder.mUserName = (TextView) convertView.findViewById(R.id.user_name_tv);
            holder.mUserReviewContent = (ExpandableTextView) convertView.findViewById(R.id.review_photo_detail_content);
            holder.mReviewDate = (TextView) convertView.findViewById(R.id.user_review_date_tv);
            holder.mLikeCount = (TextView) convertView.findViewById(R.id.user_review_like_tv);
            holder.mReplyCount = (TextView) convertView.findViewById(R.id.user_review_reply_tv);
            holder.mUserCountryFlag = (ImageView) convertView.findViewById(R.id.country_flag);
            holder.mCountryFlagRl = (RelativeLayout) convertView.findViewById(R.id.country_flag_rl);
            holder.mUserConfirmFlag = (ImageView) convertView.findViewById(R.id.confirm_flag);
            holder.mConfirmText = (TextView) convertView.findViewById(R.id.confirm_text);
            holder.mReplyIcon = (ImageView) convertView.findViewById(R.id.reply_icon);
            holder.mLikeIcon = (ImageView) convertView.findViewById(R.id.like_icon);
            holder.mRatingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
            holder.mNineGridView = (NineGridViewV2) convertView.findViewById(R.id.ngv_community_item);
            holder.mLikeLayout = (RelativeLayout) convertView.findViewById(R.id.like_rl);
            holder.mReplyLayout = (RelativeLayout) convertView.findViewById(R.id.reply_rl);
            holder.mShareLayout = (RelativeLayout) convertView.findViewById(R.id.share_rl);
            holder.mShareLayout.setOnClickListener(mActionOnClickListener);
            convertView.findViewById(R.id.rl_report).setVisibility(View.GONE); // no Report on one's own review
            holder.mProductLayout = (RelativeLayout) convertView.findViewById(R.id.product_rl);
            holder.mProductImage = (ImageView) convertView.findViewById(R.id.product_pic);
            holder.mProductName = (TextView) convertView.findViewById(R.id.product_name);
            holder.mProductPrice = (TextView) convertView.findViewById(R.id.sale_price);

            holder.mEditDeleteLayout = (LinearLayout) convertView.findViewById(R.id.edit_delete_layout);
            holder.mEditText = (LinearLayout) convertView.findViewById(R.id.edit_text);
            holder.mEditText.setOnClickListener(mActionOnClickListener);
            holder.mDeleteText = (LinearLayout) convertView.findViewById(R.id.delete_text);
            holder.mDeleteText.setOnClickListener(mActionOnClickListener);
            holder.mApproveLayoutView = (ApproveLayoutView) convertView.findViewById(R.id.alv_community_item_approve);
            holder.mCover = convertView.findViewById(R.id.view_community_item_unapprove_cover);
            holder.mRoot = convertView;
            // Storing the holder on the view lets the else branch reuse it when the list recycles
            // this view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserReview userReview = (UserReview) getItem(position);
        // A null item returns the recycled view with whatever the previous row left in it.
        if (userReview != null) {

            // Admins see the approval control, which also gets the row root and cover view to
            // manage; for others both are hidden so a recycled admin row does not keep them.
            if (isAdmin) {
                //如果是管理员 显示认证信息
                holder.mApproveLayoutView.setDataId(userReview.reviewId + "", 1);
                holder.mApproveLayoutView.setVisibility(View.VISIBLE);
                holder.mApproveLayoutView.setUnapprovedCoverView(holder.mRoot, holder.mCover);
                holder.mApproveLayoutView.setStatus(userReview.approved);
            } else {
                holder.mApproveLayoutView.setVisibility(View.GONE);
                holder.mCover.setVisibility(View.GONE);
            }

            //头部内容点击
            holder.mReviewHeader.setTag(userReview);
            holder.mReviewHeader.setOnClickListener(mHeaderContentOnClickListener);

            //中间内容点击
            holder.mReviewContentRl.setTag(userReview);
            holder.mReviewContentRl.setOnClickListener(mHeaderContentOnClickListener);

            // The position tag tells onExpand and onShrink which entry in mPositionsAndStates to
            // update.
            holder.mUserReviewContent.setTag(position);
            holder.mUserReviewContent.setExpandListener(this);
            Integer state = mPositionsAndStates.get(position);
            holder.mUserName.setText(userReview.customerName.trim());
            if (!TextUtils.isEmpty(userReview.dateAdded)) {
                holder.mReviewDate.setText(AppUtil.getDate(userReview.dateAdded));
            } else {
                holder.mReviewDate.setText(userReview.formated_date);
            }
            holder.mUserReviewContent.requestLayout();
            // The link-scheme result is written back into the model, so later binds of this row
            // start from already converted text.
            userReview.reviewText = AppUtil.addSchemeForUrl(userReview.reviewText);
            // True when the customer group contains 2 or 1, the same values that choose the
            // Official Account and Insider Pick badges below; it picks interceptHyperLink over
            // addLinkForTextView and is passed to the text view.
            final boolean hasVIP = userReview.customerGroup.containsValue(2) || userReview.customerGroup.containsValue(1);
            // Restores the saved expand state, or 0 for a position never expanded or shrunk.
            holder.mUserReviewContent.updateForRecyclerView(userReview.reviewText, etvWidth,
                    state == null ? 0 : state.intValue(), hasVIP);
            if (hasVIP) {
                AppUtil.interceptHyperLink(holder.mUserReviewContent, mContext, userReview.reviewText);
            } else {
                AppUtil.addLinkForTextView(holder.mUserReviewContent, mContext, userReview.reviewText);
            }
            // Final copy of the holder so the Runnable and like listener below can reach this
            // row's views.
            final ViewHolder cachedHolder = holder;
            holder.mUserReviewContent.setClickable(false);
            holder.mUserReviewContent.setScroller(null);
            holder.mRatingBar.setRating(userReview.reviewRating);
            // reviewType 1 hides the rating with INVISIBLE, which keeps its space in the layout;
            // every other type shows it.
            if (userReview.reviewType == 1) {
                holder.mRatingBar.setVisibility(View.INVISIBLE);
            } else {
                holder.mRatingBar.setVisibility(View.VISIBLE);
            }
            holder.mEditDeleteLayout.setVisibility(View.VISIBLE);
            // Edit, delete and share views carry the position so the shared action listener can
            // find the row.
            holder.mEditText.setTag(position);
            holder.mDeleteText.setTag(position);
            holder.mShareLayout.setTag(position);
            // The product card shows only when id, name and image url are all non-empty; each bind
            // that shows it records a display tracking event with the row position, so scrolling
            // back to the row records it again.
            if (!TextUtils.isEmpty(userReview.pid) && !TextUtils.isEmpty(userReview.item_name) && !TextUtils.isEmpty(userReview.product_image_url)) {
                holder.mProductLayout.setVisibility(View.VISIBLE);
                mImageLoader.loadImage(userReview.product_image_url, holder.mProductImage);
                holder.mProductName.setText(userReview.item_name);
                CountryExtKt.textSymbolLeftPrice(holder.mProductPrice, userReview.currency, userReview.sale_price);
                TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement", "account.myreiews", 
                			TrackDataManager.getInstance().generateProductTrackData("account.myreiews", userReview.pid,
                            userReview.item_name, null, null, null, position, "account.myreiews_Product Info", TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance().generateProductLogData(userReview.pid, userReview.item_name, null, null, null, position, userReview.sale_price + "",TrackDataManager.ACTION.ACTION_DISPLAY));
            } else {
                holder.mProductLayout.setVisibility(View.GONE);
            }
            // If the starting width was zero, the measured width is stored after layout and used
            // by later binds; this bind still uses zero.
            if (etvWidth == 0) {
                holder.mUserReviewContent.post(new Runnable() {
                    @Override
                    public void run() {
                        etvWidth = cachedHolder.mUserReviewContent.getWidth();
                    }
                });
            }

            /**
             * 如果评论通过 就显示分享
             * 如果评论未通过，并且分数不低于3分，且没有图片 就显示分享
             */
            if (userReview.approved > 0) {
                holder.mShareLayout.setVisibility(View.VISIBLE);
            } else {
                BabyReview.ReviewImg[] reviewImgs = userReview.review_imgs;
                if ((reviewImgs != null && reviewImgs.length > 0) || !(userReview.reviewRating >= 3.0f)) {
                    holder.mShareLayout.setVisibility(View.GONE);
                } else {
                    holder.mShareLayout.setVisibility(View.VISIBLE);
                }
            }

            //显示回复数和点赞数
            try {
                // Any exception while setting counts, color or icon is caught, and the row keeps
                // whatever those views held before.
                holder.mReplyCount.setText(String.valueOf(userReview.reply_count));
                holder.mLikeCount.setText(String.valueOf(userReview.review_like));
                // Liked rows get the like color and filled icon; others get the title color and
                // outline icon.
                if (!userReview.isLike) {
                    holder.mLikeCount.setTextColor(mContext.getResources().getColor(R.color.placeorder_title_color));
                    holder.mLikeIcon.setImageResource(R.drawable.community_like_17524_v2);
                } else {
                    holder.mLikeCount.setTextColor(mContext.getResources().getColor(R.color.like_color));
                    holder.mLikeIcon.setImageResource(R.drawable.community_liked_17524_v2);
                }
            } catch (Exception e) {

            }

            /**
             * 头像显示
             */
            String userImageUrl = userReview.photo_url;
            // An empty url or the literal text "null" falls back to the placeholder; a url not
            // starting with "http" gets the image host prefixed, so "/a.jpg" becomes host plus
            // "/a.jpg".
            if (!TextUtils.isEmpty(userImageUrl) && !"null".equals(userImageUrl)) {
                //补全图片域名
                if (!userImageUrl.startsWith("http")) {
                    userImageUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + userImageUrl;
                }

                holder.mUserHeaderIv.setVisibility(View.VISIBLE);
                holder.mUserHeaderIvNone.setVisibility(View.INVISIBLE);
                mImageLoader.loadImage(userImageUrl, holder.mUserHeaderIv);
            } else {
                // The drawable is cleared before the placeholder resource is set.
                holder.mUserHeaderIvNone.setImageDrawable(null);
                holder.mUserHeaderIvNone.setImageResource(R.drawable.siderbar_head_ic);
                holder.mUserHeaderIvNone.setVisibility(View.VISIBLE);
                holder.mUserHeaderIv.setVisibility(View.INVISIBLE);
            }


            /**
             * 回复事件
             */
            final NoDoubleClickListener replyClickListener = new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(android.view.View v) {
                    if (!AppUtil.jumpLogin((Activity) mContext)) {
                        Intent intent = new Intent(mContext, ExploreReplyActivityV2.class);
                        ArrayList<BabyReview.ReviewReply> reviewReply = new ArrayList<BabyReview.ReviewReply>();
                        BabyReview.ReviewReply[] reviewReplys = null;
                        // A null reply array gives an empty list in the intent rather than a null
                        // extra.
                        if (userReview != null) {
                            reviewReplys = userReview.review_replies;
                        }
                        int length = reviewReplys == null ? 0 : reviewReplys.length;
                        for (int i = 0; i < length; i++) {
                            reviewReply.add(userReview.review_replies[i]);
                        }
                        intent.putExtra("review_reply", reviewReply);
                        intent.putExtra("review_id", userReview.reviewId);
                        intent.putExtra("item_id", userReview.pid);
                        // The row position and request code 2 go to the hosting Activity's result
                        // handling, which can then call updateReply or updateReplyLike.
                        intent.putExtra("index", position);
                        ((Activity) mContext).startActivityForResult(intent, 2);
                    }
                }
            };
            holder.mReplyLayout.setOnClickListener(replyClickListener);

            /**
             * 跳转商品详情页面
             */
            NoDoubleClickListener productClickListener = new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(android.view.View v) {
                    if (!TextUtils.isEmpty(userReview.pid)) {
                        NativeJumper.INSTANCE.jumpProductDetail(mContext, userReview.pid);
                        ProductInfo info = new ProductInfo();
                        info.item_id = userReview.pid;
                        info.item_name = userReview.item_name;
                        info.detail_desc = userReview.productDetail;
                        // A price that fails to parse is logged and original_price keeps its
                        // default, so tracking still runs.
                        if(!TextUtils.isEmpty(userReview.productPrice)){
                            try{
                                info.original_price = Double.parseDouble(userReview.productPrice);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }

                        }
                        ItemImg img = new ItemImg();
                        img.img_url = userReview.product_image_url;
                        ArrayList<ItemImg> imgs = new ArrayList<ItemImg>();
                        imgs.add(img);
                        info.item_imgs = imgs;
                        
                        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "account.myreiews",
                        		TrackDataManager.getInstance().generateProductTrackData("account.myreiews", info.item_id, info.item_name, 
                                null, null, null, position, "account.myreiews_Product Info", TrackDataManager.ACTION.ACTION_CLICK),
                                TrackDataManager.getInstance().generateProductLogData(info.item_id,info.item_name, null, null, null, position, info.sale_price + "",TrackDataManager.ACTION.ACTION_CLICK));
                    }

                }
            };
            holder.mProductLayout.setOnClickListener(productClickListener);


            /**
             * 喜欢事件
             */
            View.OnClickListener likeClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    v.setTag(position);
                    mActionOnClickListener.onClick(v);
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                    cachedHolder.mLikeIcon.startAnimation(anim);
                }
            };
            holder.mLikeLayout.setOnClickListener(likeClickListener);

            /**
             * 显示国旗
             */
            int resourceId = AppUtil.getResId("icon_header_country_" + userReview.customer_country_img.toLowerCase());
            if (resourceId > 0) {
                holder.mCountryFlagRl.setVisibility(View.VISIBLE);
                holder.mUserCountryFlag.setVisibility(View.VISIBLE);
                holder.mUserCountryFlag.setBackgroundResource(resourceId);
            } else {
                holder.mCountryFlagRl.setVisibility(View.GONE);
                holder.mUserCountryFlag.setVisibility(View.GONE);
            }

            /**
             * 判断是否需要显示指定客户组
             */
            if (userReview.customerGroup.containsValue(2)) {
                holder.mConfirmText.setText(R.string.OfficialAccount);
                holder.mConfirmText.setTextColor(mContext.getResources().getColor(R.color.official_account_text_color));
                holder.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small);
                holder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                holder.mConfirmText.setVisibility(View.VISIBLE);
            } else if (userReview.customerGroup.containsValue(1)) {
                holder.mConfirmText.setText(R.string.InsiderPick);
                holder.mConfirmText.setTextColor(mContext.getResources().getColor(R.color.inside_pick_text_color));
                holder.mUserConfirmFlag.setImageResource(R.drawable.insider_pick_small);
                holder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                holder.mConfirmText.setVisibility(View.VISIBLE);
            } else if (userReview.order > 0) {
                holder.mConfirmText.setText(R.string.VerifiedBuyer);
                holder.mConfirmText.setTextColor(mContext.getResources().getColor(R.color.verified_buyer_text_color));
                holder.mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small);
                holder.mUserConfirmFlag.setVisibility(View.VISIBLE);
                holder.mConfirmText.setVisibility(View.VISIBLE);
            } else {
                holder.mConfirmText.setVisibility(View.GONE);
                holder.mUserConfirmFlag.setVisibility(View.GONE);
            }

            /**
             * 用户评论上传的图片
             */

            BabyReview.ReviewImg[] imgs = userReview.review_imgs;
            // A new grid adapter is built on every bind from the review's images, and the position
            // tag lets mItemPicOnClickListener find the review when a picture is tapped.
            if (imgs != null && imgs.length > 0) {
                ArrayList<? extends IReviewImage> mListMultiImg = new ArrayList<BabyReview.ReviewImg>(Arrays.asList(userReview.review_imgs));
                NineGridViewAdapter mNineGridViewAdapter = new NineGridViewAdapter(mContext, mListMultiImg);
                holder.mNineGridView.setAdapter(mNineGridViewAdapter);
                holder.mNineGridView.setTag(position);
                holder.mNineGridView.setOnItemClickListener(mItemPicOnClickListener);
                holder.mNineGridView.setImageLoader(mImageLoader);
            } else {
                holder.mNineGridView.setVisibility(View.GONE);
            }
        }
        return convertView;

    }


    @Override
    public void onExpand(ExpandableTextView view) {
        Object obj = view.getTag();
        if ((obj != null) && (obj instanceof Integer)) {
            mPositionsAndStates.put(((Integer) obj).intValue(), view.getExpandState());
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List position is shifted by one, so list row 0 is not a data row: tapping list position
        // 3 opens mDatas[2], and position 0 asks getItem(-1), gets null and returns.
        UserReview userReview = (UserReview) getItem(position - 1);
        if (userReview == null) {
            return;
        }
        if (!TextUtils.isEmpty(userReview.reviewId)) {
            Intent intent;
            // Same routing as the header listener: reviewType 0 opens review detail with product
            // id, any other value opens post detail.
            if(userReview.reviewType == 0){
                intent = new Intent(mContext,ReviewDetailAndWaterFallActivityV2.class);
                intent.putExtra("review_id", userReview.reviewId);
                intent.putExtra("product_id", userReview.pid);
            }else{
                intent = new Intent(mContext, PostDetailActivityV2.class);
                intent.putExtra("review_id", userReview.reviewId);
            }

            mContext.startActivity(intent);
            if (mContext != null) {
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        }

    }

    @Override
    public void onShrink(ExpandableTextView view) {
        // Saves the collapsed state the same way onExpand saves the expanded one, so a recycled
        // row reopens collapsed.
        Object obj = view.getTag();
        if ((obj != null) && (obj instanceof Integer)) {
            mPositionsAndStates.put(((Integer) obj).intValue(), view.getExpandState());
        }
    }

    /**
     * Stores the product id in mProductId.
     */
    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    /**
     * Caches every child view of one row so binding avoids repeated findViewById; mRoot and mCover
     * are handed to the approval control.
     */
    public class ViewHolder {
        public RelativeLayout mReviewHeader;
        public RelativeLayout mReviewContentRl;
        public CircleImageView mUserHeaderIv;
        public CircleImageView mUserHeaderIvNone;
        public TextView mUserName;
        public TextView mReviewDate;
        public ExpandableTextView mUserReviewContent;
        public TextView mLikeCount;
        public TextView mReplyCount;
        public RatingBar mRatingBar;
        public ImageView mUserCountryFlag;
        public ImageView mUserConfirmFlag;
        public TextView mConfirmText;
        public ImageView mLikeIcon;
        public ImageView mReplyIcon;
        public RelativeLayout mCountryFlagRl;
        public NineGridViewV2 mNineGridView;
        public RelativeLayout mLikeLayout;
        public RelativeLayout mReplyLayout;
        public RelativeLayout mShareLayout;
        public RelativeLayout mProductLayout;
        public ImageView mProductImage;
        public TextView mProductName;
        public TextView mProductPrice;
        public LinearLayout mEditDeleteLayout;
        public LinearLayout mEditText, mDeleteText;
        public ApproveLayoutView mApproveLayoutView;
        public View mRoot, mCover;

        /**
         * The private constructor limits creation to the enclosing adapter.
         */
        private ViewHolder() {}
    }

    /**
     * 评论回复数量修改
     *
     * @param reviewId
     * @param reply_count
     */
    public void updateReply(int reviewId, int reply_count) {
        // The int reviewId is compared as a string against each item's id; only the first match
        // gets the new count and a redraw, and no match leaves the list unchanged.
        if (mDatas == null) {
            return;
        }
        for (UserReview data : mDatas) {
            if (data.reviewId.equals(String.valueOf(reviewId))) {
                data.reply_count = reply_count;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 评论回复数量修改,点赞数量
     *
     * @param reviewId
     * @param reply_count
     * @param review_like
     * @param isLike
     */
    public void updateReplyLike(int reviewId, int reply_count, int review_like, boolean isLike) {
        if (mDatas == null) {
            return;
        }
        // Same matching as updateReply: the first item whose id equals the number as a string is
        // updated.
        for (UserReview data : mDatas) {
            if (data.reviewId.equals(String.valueOf(reviewId))) {
                // The reply count is only raised, so a smaller value is ignored; like count and
                // liked flag are always overwritten, e.g. replies 5 with incoming 3 stays 5 while
                // likes go to the incoming value.
                if (reply_count > data.reply_count) {
                    data.reply_count = reply_count;
                }
                data.review_like = review_like;
                data.isLike = isLike;
                notifyDataSetChanged();
                break;
            }
        }
    }
}

/*
 * Binds a list of BabyReview records to recycled row views, showing each review's author, avatar,
 * date, rating, like and reply counts, badge, country flag, photo grid and an optional translate
 * toggle. getView reuses rows through a ViewHolder stored as the row's tag and rebinds every field
 * from the item at that position. Per-row click handlers capture the review and its position, then
 * open profile, detail, reply or gallery screens or forward to listeners supplied by the host.
 * Translated text, the translated flag and the like and reply counts live on the data items, and
 * the expand state lives in mPositionsAndStates; the public mutators change these and call
 * notifyDataSetChanged so visible rows rebind. mContext is cast to Activity for transitions and
 * startActivityForResult, so it has to be an Activity.
 */
package com.zalleren.android.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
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

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.review.BabyReviewActivity;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailActivity;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ProductPhotoItem;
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
import com.zalleren.android.util.TranslateUtil;

import app.common.view.helper.MessageBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public class ReviewsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, ExpandableTextView.OnExpandListener {

    public static final int IMAGE_LINE_ONE = 3;
    public static final int IMAGE_LINE_TWO = 6;
    /**
     * Image cap that the constructor assigns to mCurrentMaxCount when the adapter is hosted by
     * BabyReviewActivity.
     */
    public static final int MAX_IMAGE_SIZE = 9;
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * The caller's list, held by reference with no copy; the adapter mutates its items in place
     * (translation, counts, avatar url), and getCount reads its current size on every call.
     */
    public ArrayList<BabyReview> mDatas;
    /**
     * Host callback for every row's like area; the clicked view is tagged with the row position
     * before this is invoked, so the host can find the item.
     */
    public View.OnClickListener likeClickListener;
    /**
     * Screen width captured once at construction and passed to updateForRecyclerView as the width
     * available for laying out review text.
     */
    public int etvWidth;
    public GlideImageLoader mImageLoader;
    /**
     * The user's language preference, loaded once; each review's languageId is compared against it
     * to decide whether translation controls appear.
     */
    public String mLanguageId;
    /**
     * Empty by default; when it holds a value, detail clicks open
     * ReviewDetailAndWaterFallActivityV2 with this id, otherwise ReviewDetailActivity.
     */
    public String mProductId = "";
    /**
     * Reloaded from preferences at the start of every getView, so a change to the admin preference
     * shows on the next redraw.
     */
    public boolean isReviewAdmin;
    /**
     * Expand state per row, keyed by adapter position rather than by review, so reordering or
     * inserting items leaves saved states on the old positions; a missing key is read as state 0.
     */
    public SparseArray<Integer> mPositionsAndStates = new SparseArray<Integer>();
    /**
     * Share handler set through setShareOnClickListener; it stays null until that is called, and
     * each row's share area is tagged with its position.
     */
    public View.OnClickListener                mActionOnClickListener;

    public int mCurrentMaxCount = 4;

    /**
     * Picks the image cap from the hosting context type (9 for BabyReviewActivity, otherwise 4),
     * caches the screen width and language preference, and creates one image loader shared by all
     * rows and by the photo grids.
     */
    public ReviewsAdapter(Context context, ArrayList<BabyReview> data, View.OnClickListener listener) {
        mContext = context;
        etvWidth = AppUtil.getScreenWidth();
        if (mContext instanceof BabyReviewActivity) {
            mCurrentMaxCount = MAX_IMAGE_SIZE;
        } else {
            mCurrentMaxCount = 4;
        }
        mInflater = LayoutInflater.from(mContext);
        mDatas = data;
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        mLanguageId = FileUtil.loadString("pref_language_id");
        likeClickListener = listener;
    }

    /**
     * Stores a translation on the item without redrawing; an out-of-range position is ignored
     * through getItem's bounds check, and updateTranslateStatus is what triggers the refresh.
     */
    public void addTranslateText(String text, int position) {
        if (getItem(position) != null) {
            mDatas.get(position).destReviewText = text;
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returning null instead of throwing lets getView and the click callbacks survive a
        // position that no longer exists after the list shrinks.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay attached to a review when the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        isReviewAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        // Inflated with a null parent (hence the lint suppression); view lookups happen once here
        // and are cached in the holder kept as the row's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.community_recycler_balance_item, null);
            holder = new ViewHolder();
            holder.reviewTipLayout = (LinearLayout) convertView.findViewById(R.id.layout_litb_review_tip);
            holder.replyShareLayout = (LinearLayout) convertView.findViewById(R.id.reply_share_layout);
            holder.reviewHeader = (RelativeLayout) convertView.findViewById(R.id.review_header);
            holder.reviewContentLayout = (RelativeLayout) convertView.findViewById(R.id.review_content_rl);
            holder.headerImage = (CircleImageView) convertView.findViewById(R.id.header_image);
            //可见的图层的头像
            holder.headerImageVisible = (CircleImageView) convertView.findViewById(R.id.header_image_visible);
            holder.userInfoLayout = convertView.findViewById(R.id.rl_community_list_item_userinfo);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name_tv);
            holder.reviewContent = (ExpandableTextView) convertView.findViewById(R.id.review_photo_detail_content);
            holder.reviewDate = (TextView) convertView.findViewById(R.id.user_review_date_tv);
            holder.likeCount = (TextView) convertView.findViewById(R.id.user_review_like_tv);
            holder.replyCount = (TextView) convertView.findViewById(R.id.user_review_reply_tv);
            holder.countryFlag = (ImageView) convertView.findViewById(R.id.country_flag);
            holder.countryFlagLayout = (RelativeLayout) convertView.findViewById(R.id.country_flag_rl);
            holder.confirmFlag = (ImageView) convertView.findViewById(R.id.confirm_flag);
            holder.confirmText = (TextView) convertView.findViewById(R.id.confirm_text);
            holder.replyIcon = (ImageView) convertView.findViewById(R.id.reply_icon);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.like_icon);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
            holder.nineGridView = (NineGridView) convertView.findViewById(R.id.ngv_community_item);
            holder.likeLayout = (RelativeLayout) convertView.findViewById(R.id.like_rl);
            holder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.reply_rl);
            holder.shareLayout = (RelativeLayout) convertView.findViewById(R.id.share_rl);
            holder.translateLayout = (RelativeLayout) convertView.findViewById(R.id.translate_rl);
            holder.translateButton = (TextView) convertView.findViewById(R.id.translate_btn);
            holder.translateFrame = (ImageView) convertView.findViewById(R.id.translate_frame);
            holder.translateText = (TextView) convertView.findViewById(R.id.translate_text);
            holder.approveLayout = (ApproveLayoutView) convertView.findViewById(R.id.alv_community_item_approve);
            holder.unapproveCover = convertView.findViewById(R.id.view_community_item_unapprove_cover);
            // Kept so the approve layout can be given the whole row together with its cover view.
            holder.itemView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BabyReview babyReview = (BabyReview) getItem(position);
        // Only happens for an out-of-range position; the recycled row is returned with its
        // previous contents.
        if (babyReview == null) {
            return convertView;
        }
        holder.reviewTipLayout.setVisibility(View.GONE);
        holder.replyShareLayout.setVisibility(View.VISIBLE);
        // The review itself is the tag so mHeaderContentOnClickListener can read it back without a
        // position lookup.
        holder.reviewHeader.setTag(babyReview);
        holder.reviewHeader.setOnClickListener(mHeaderContentOnClickListener);
        holder.reviewContentLayout.setTag(babyReview);
        holder.reviewContentLayout.setOnClickListener(mHeaderContentOnClickListener);
        // customer_name is trimmed directly, so it must not be null.
        holder.userName.setText(babyReview.customer_name.trim());
        // A raw dateAdded is formatted through AppUtil.getDate; without it the preformatted
        // formated_date string is shown as is.
        if (!TextUtils.isEmpty(babyReview.dateAdded)) {
            holder.reviewDate.setText(AppUtil.getDate(babyReview.dateAdded));
        } else {
            holder.reviewDate.setText(babyReview.formated_date);
        }

        //ExpandableTextView状态改变处理
        holder.reviewContent.setTag(position);
        holder.reviewContent.setExpandListener(this);
        Integer integer = mPositionsAndStates.get(position);
        // 判断翻译显示
        if (TextUtils.isEmpty(mLanguageId) || TextUtils.isEmpty(babyReview.languageId) || mLanguageId.equals(babyReview.languageId)) {
            holder.translateLayout.setVisibility(View.GONE);
            // The url-scheme fix is written back into the item, so the stored review text itself
            // changes on each bind.
            babyReview.review_text = AppUtil.addSchemeForUrl(babyReview.review_text);
            holder.reviewContent.updateForRecyclerView(babyReview.review_text, etvWidth, integer == null ? 0 : integer, false);
            AppUtil.addLinkForTextView(holder.reviewContent, mContext, "");
        } else {
            holder.translateLayout.setVisibility(View.VISIBLE);
            holder.translateButton.setVisibility(View.VISIBLE);
            // Stops any translating animation left on a recycled row by an earlier request.
            if (holder.translateFrame != null) {
                holder.translateFrame.clearAnimation();
                holder.translateFrame.setVisibility(View.GONE);
            }
            // 显示该评论翻译后的语言类型
            if (babyReview.languageResId > 0) {
                String language = mContext.getResources().getString(babyReview.languageResId);
                if (!TextUtils.isEmpty(language)) {
                    String translatedTips = String.format(mContext.getResources().getString(R.string.TranslatedTips), language);
                    holder.translateText.setText(translatedTips);
                }
            }

            // The translation is shown only when the item is flagged as translated and has text;
            // otherwise the original is shown and the button reads as see-translation.
            if (babyReview.hasBeenTranslated && !TextUtils.isEmpty(babyReview.destReviewText)) {
                // show translation
                babyReview.destReviewText = AppUtil.addSchemeForUrl(babyReview.destReviewText);
                holder.reviewContent.updateForRecyclerView(babyReview.destReviewText, etvWidth, integer == null ? 0 : integer, false);
                if (babyReview.languageResId > 0) {
                    holder.translateText.setVisibility(View.VISIBLE);
                } else {
                    holder.translateText.setVisibility(View.GONE);
                }
                AppUtil.addLinkForTextView(holder.reviewContent, mContext, babyReview.destReviewText);
                MessageBuilder.setTextFromResource(mContext, R.string.show_original, holder.translateButton);
            } else {
                // show original text
                babyReview.review_text = AppUtil.addSchemeForUrl(babyReview.review_text);
                holder.reviewContent.updateForRecyclerView(babyReview.review_text, etvWidth, integer == null ? 0 : integer, false);
                holder.translateText.setVisibility(View.GONE);
                AppUtil.addLinkForTextView(holder.reviewContent, mContext, babyReview.review_text);
                MessageBuilder.setTextFromResource(mContext, R.string.SeeTranslation, holder.translateButton);
            }
            // Either toggles a translation already cached on the item or fetches one; the handler
            // captures this holder and position from bind time.
            holder.translateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a cached translation no request is made; the item is re-read by
                    // position and its flag flipped, and updateTranslateStatus redraws the list.
                    if (!TextUtils.isEmpty(babyReview.destReviewText)) {
                        BabyReview item = (BabyReview) getItem(position);
                        if (item != null) {
                            if (item.hasBeenTranslated) {
                                // make marker to show original text
                                updateTranslateStatus(false, position);
                            } else {
                                // make marker to show translated text
                                updateTranslateStatus(true, position);
                            }
                        }
                    } else {
                        // No cached text yet: the button and label are hidden and the animated
                        // translating frame is shown while the request runs.
                        if (holder.translateButton != null) {
                            holder.translateButton.setVisibility(View.GONE);
                            holder.translateText.setVisibility(View.GONE);
                        }
                        if (holder.translateFrame != null) {
                            holder.translateFrame.clearAnimation();
                            holder.translateFrame.setVisibility(View.VISIBLE);
                            holder.translateFrame.setImageResource(R.drawable.translating_frame);
                            ((AnimationDrawable) holder.translateFrame.getDrawable()).start();
                        }
                        // On finish the button returns and the animation stops; only when both
                        // source and result are non-empty is the text stored and the item marked
                        // translated, so an empty result leaves the row showing the original with
                        // the button available again.
                        TranslateUtil.loadTranslate(babyReview.review_text, new TranslateUtil.TranslateListener() {
                            @Override
                            public void onTranslateFinish(String data, String sourceText) {
                                holder.translateButton.setVisibility(View.VISIBLE);
                                if (holder.translateFrame != null) {
                                    holder.translateFrame.clearAnimation();
                                    holder.translateFrame.setVisibility(View.GONE);
                                }
                                if (!sourceText.equals("") && !data.equals("")) {
                                    addTranslateText(data, position);
                                    updateTranslateStatus(true, position);
                                }
                            }
                        });
                    }

                }
            });
        }

        holder.ratingBar.setRating(babyReview.review_rating);
        // Any exception while setting counts, colours or icons is printed and the rest of the bind
        // continues.
        try {
            holder.replyCount.setText(String.valueOf(babyReview.reply_count));
            holder.likeCount.setText(String.valueOf(babyReview.review_like));
            // The like flag picks both the count colour and the icon: unliked uses the neutral
            // title colour, liked uses the like colour.
            if (!babyReview.isLike) {
                holder.likeCount.setTextColor(mContext.getResources().getColor(R.color.placeorder_title_color));
                holder.likeIcon.setImageResource(R.drawable.community_like_17524);
            } else {
                holder.likeCount.setTextColor(mContext.getResources().getColor(R.color.like_color));
                holder.likeIcon.setImageResource(R.drawable.community_liked_17524);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = babyReview.photo_url;
        // An empty url or the literal string "null" shows the bundled default avatar in the second
        // image view and hides the network one.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            //显示默认头像，隐藏网络头像
            holder.headerImageVisible.setImageDrawable(null);
            holder.headerImageVisible.setImageResource(R.drawable.siderbar_head_ic);
            holder.headerImageVisible.setVisibility(View.VISIBLE);
            holder.headerImage.setVisibility(View.INVISIBLE);
        } else {
            // A url without an http prefix is treated as a path and expanded by
            // MessageBuilder.buildImageUrl.
            if (!url.startsWith("http")) {
                url = MessageBuilder.buildImageUrl(new StringBuilder(), url);
            }
            //显示网络头像，隐藏默认头像；加载失败时清空头像地址并刷新
            holder.headerImage.setVisibility(View.VISIBLE);
            holder.headerImageVisible.setVisibility(View.INVISIBLE);
            // On load failure the avatar url is cleared and the list redrawn, so the next bind of
            // this review takes the default-avatar branch; returning false leaves Glide's own
            // failure handling in place.
            mImageLoader.loadImage(url, holder.headerImage, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    babyReview.photo_url = "";
                    notifyDataSetChanged();
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }

        // The profile screen opens only for a nonzero customer_id, with the id and name as extras;
        // the avatar, its default image and the user info area share this listener.
        View.OnClickListener headerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (babyReview != null && babyReview.customer_id != 0) {
                    Intent intent = new Intent(mContext, CustomerReviewActivityV2.class);
                    intent.putExtra("customer_id", babyReview.customer_id);
                    intent.putExtra("user_name", babyReview.customer_name);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        };
        holder.headerImageVisible.setOnClickListener(headerListener);
        holder.headerImage.setOnClickListener(headerListener);
        holder.userInfoLayout.setOnClickListener(headerListener);

        //每一条评论对应的回复View
        NoDoubleClickListener replyListener = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The reply screen opens only when AppUtil.jumpLogin returns false; the reply
                // array is copied into an ArrayList for the extra, and request code 2 with the row
                // index lets the host match the result.
                if (!AppUtil.jumpLogin((Activity) mContext)) {
                    Intent intent = new Intent(mContext, ExploreReplyActivity.class);
                    //复制一份回复列表
                    @SuppressWarnings("UnnecessaryLocalVariable") ArrayList<BabyReview.ReviewReply> newArray =
                            new ArrayList<BabyReview.ReviewReply>();
                    int length = babyReview != null && babyReview.review_replies != null ? babyReview.review_replies.length : 0;
                    for (int i = 0; i < length; i++) {
                        newArray.add(babyReview.review_replies[i]);
                    }
                    intent.putExtra("review_reply", newArray);
                    intent.putExtra("review_id", babyReview.review_id);
                    intent.putExtra("item_id", babyReview.item_id);
                    intent.putExtra("index", position);
                    ((Activity) mContext).startActivityForResult(intent, 2);
                }
            }
        };
        holder.shareLayout.setTag(position);
        holder.shareLayout.setOnClickListener(mActionOnClickListener);
        // Approved reviews always show share; others hide it when they have images or a rating
        // below 3, e.g. rating 4 with no images shows it, rating 2 hides it, and rating 5 with one
        // image hides it.
        if (babyReview.approved > 0) {
            holder.shareLayout.setVisibility(View.VISIBLE);
        } else {
            //有图片或星级低于3星的评论不显示分享
            boolean withPicReviw = (babyReview.review_imgs != null && babyReview.review_imgs.length > 0) || !(babyReview.review_rating >= 3);
            if (withPicReviw) {
                holder.shareLayout.setVisibility(View.GONE);
            } else {
                holder.shareLayout.setVisibility(View.VISIBLE);
            }
        }
        holder.replyLayout.setOnClickListener(replyListener);
        // The view is tagged with the position before the host callback runs; the icon animation
        // then plays whatever the host does with the click.
        View.OnClickListener likeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(position);
                likeClickListener.onClick(v);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                holder.likeIcon.startAnimation(animation);

            }
        };
        holder.likeLayout.setOnClickListener(likeListener);

        // The flag drawable is looked up by the name prefix plus the customer's country code, and
        // a positive id means the resource exists.
        StringBuilder builder = new StringBuilder().append("icon_header_country_");
        int countryFlagId = MessageBuilder.getResourceId(babyReview.customer_country_img, builder);
        if (countryFlagId > 0) {
            holder.countryFlagLayout.setVisibility(View.VISIBLE);
            holder.countryFlag.setVisibility(View.VISIBLE);
            holder.countryFlag.setBackgroundResource(countryFlagId);
        } else {
            holder.countryFlagLayout.setVisibility(View.GONE);
            holder.countryFlag.setVisibility(View.GONE);
        }
        // Badge precedence: a customerGroup value of 2 beats a value of 1, which beats a positive
        // order count; with none of these both badge views are hidden.
        if (babyReview.customerGroup.containsValue(2)) {
            holder.confirmText.setText(R.string.OfficialAccount);
            MessageBuilder.setTextColorResource(mContext, R.color.official_account_text_color, holder.confirmText);
            holder.confirmFlag.setImageResource(R.drawable.officialaccount_small);
            holder.confirmFlag.setVisibility(View.VISIBLE);
            holder.confirmText.setVisibility(View.VISIBLE);
        } else if (babyReview.customerGroup.containsValue(1)) {
            holder.confirmText.setText(R.string.InsiderPick);
            MessageBuilder.setTextColorResource(mContext, R.color.inside_pick_text_color, holder.confirmText);
            holder.confirmFlag.setImageResource(R.drawable.insider_pick_small);
            holder.confirmFlag.setVisibility(View.VISIBLE);
            holder.confirmText.setVisibility(View.VISIBLE);
        } else if (babyReview.order > 0) {
            holder.confirmText.setText(R.string.VerifiedBuyer);
            MessageBuilder.setTextColorResource(mContext, R.color.verified_buyer_text_color, holder.confirmText);
            holder.confirmFlag.setImageResource(R.drawable.vertifiedbuyer_small);
            holder.confirmFlag.setVisibility(View.VISIBLE);
            holder.confirmText.setVisibility(View.VISIBLE);
        } else {
            holder.confirmText.setVisibility(View.GONE);
            holder.confirmFlag.setVisibility(View.GONE);
        }

        // A new grid adapter is built from a copy of the image array on each bind, and the grid is
        // tagged with the position that mItemPicOnClickListener reads back.
        if (babyReview.review_imgs != null && babyReview.review_imgs.length > 0) {
            ArrayList<BabyReview.ReviewImg> commonImageInfos = new ArrayList<BabyReview.ReviewImg>(Arrays.asList(babyReview.review_imgs));
            NineGridViewAdapter adapter = new NineGridViewAdapter(mContext, commonImageInfos);
            holder.nineGridView.setAdapter(adapter);
            holder.nineGridView.setTag(position);
            holder.nineGridView.setOnItemClickListener(mItemPicOnClickListener);
            holder.nineGridView.setImageLoader(mImageLoader);
        } else {
            holder.nineGridView.setVisibility(View.GONE);
        }

        // Admins get the approve control bound to this review id with type 1 and wired to the
        // row's unapproved cover; other users have both hidden.
        if (isReviewAdmin) {
            holder.approveLayout.setDataId(babyReview.review_id, 1);
            holder.approveLayout.setVisibility(View.VISIBLE);
            holder.approveLayout.setUnapprovedCoverView(holder.itemView, holder.unapproveCover);
            holder.approveLayout.setStatus(babyReview.approved);
        } else {
            holder.approveLayout.setVisibility(View.GONE);
            holder.unapproveCover.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 这里是用来跳转到用户评论详情页面
     */
    public View.OnClickListener mHeaderContentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BabyReview babyReview = (BabyReview) v.getTag();
            if (babyReview == null) {
                return;
            }

            if (TextUtils.isEmpty(mProductId)) {
                Intent intent = new Intent(ReviewsAdapter.this.mContext, ReviewDetailActivity.class);
                intent.putExtra("review_id", babyReview.review_id);
                ReviewsAdapter.this.mContext.startActivity(intent);
                if (mContext != null) {
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else {
                Intent intent = new Intent(ReviewsAdapter.this.mContext, ReviewDetailAndWaterFallActivityV2.class);
                intent.putExtra("review_id", babyReview.review_id);
                intent.putExtra("product_id", mProductId);
                ReviewsAdapter.this.mContext.startActivity(intent);
                if (mContext != null) {
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    };

    /**
     * Opens the photo gallery for a grid tap: the grid's position tag locates the review, every
     * image of that review is converted to a ProductPhotoItem, and a UserReview summary plus the
     * tapped index are passed along with source type 2.
     */
    public NineGridView.OnItemClickListener mItemPicOnClickListener = new NineGridView.OnItemClickListener() {
        @Override
        public void onItemClick(Context context, NineGridView nineGridView, int index, ArrayList<? extends IReviewImage> listData) {
            int position = (Integer) nineGridView.getTag();
            // No bounds check: the tagged position must still be valid in mDatas, and review_imgs
            // must be non-null, which holds because only rows with images get this listener.
            BabyReview babyReview = mDatas.get(position);
            BabyReview.ReviewImg[] reivewImg = babyReview.review_imgs;

            ArrayList<ProductPhotoItem> arrayList = new ArrayList<ProductPhotoItem>();

            int length = reivewImg.length;
            for (int i = 0; i < length; i++) {
                ProductPhotoItem item = new ProductPhotoItem();

                item.reviewId = babyReview.review_id;
                item.isUserReviewPhoto = false;
                item.reviewImg.bigimage = reivewImg[i].big_img_url;
                item.approved = reivewImg[i].approved;
                item.reviewImg.imgId = reivewImg[i].img_id;
                item.reviewImg.video = reivewImg[i].video;

                arrayList.add(item);
            }

            UserReview userReview = new UserReview();
            userReview.pid = babyReview.item_id;
            userReview.reviewId = babyReview.review_id;
            userReview.reviewRating = babyReview.review_rating;
            userReview.reviewText = babyReview.review_text;
            userReview.customerName = babyReview.customer_name;

            Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", arrayList);
            intent.putExtra("product_photo_list_index", index);
            intent.putExtra("product_review_index", position);
            intent.putExtra("user_review", userReview);
            intent.putExtra("images_from_type", 2);
            mContext.startActivity(intent);
        }
    };

    /**
     * Updates the first item whose review_id matches and redraws only on a match; item ids must be
     * non-null because equals is called on them.
     */
    public void updateReplyLike(String reviewId, int replyCount, int likeCount, boolean isLike) {
        if (mDatas == null) {
            return;
        }
        for (BabyReview item : mDatas) {
            if (item.review_id.equals(reviewId)) {
                //只在新的回复数量更大时更新
                if (replyCount > item.reply_count) {
                    item.reply_count = replyCount;
                }
                item.review_like = likeCount;
                item.isLike = isLike;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Unlike updateReplyLike, this overwrites the reply count even when the new value is smaller.
     */
    public void updateReply(String reviewId, int replyCount) {
        if (mDatas == null) {
            return;
        }
        for (BabyReview item : mDatas) {
            if (item.review_id.equals(reviewId)) {
                item.reply_count = replyCount;
                notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * An empty or null id makes detail clicks open ReviewDetailActivity, because TextUtils.isEmpty
     * treats both as empty.
     */
    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setShareOnClickListener(View.OnClickListener listener) {
        mActionOnClickListener = listener;
    }

    /**
     * Whole-row click handler for when the adapter is registered on the list; it routes exactly as
     * mHeaderContentOnClickListener does, with out-of-range positions ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BabyReview info = (BabyReview) getItem(position);
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(mProductId)) {
            Intent intent = new Intent(mContext, ReviewDetailActivity.class);
            intent.putExtra("review_id", info.review_id);
            mContext.startActivity(intent);
            if (mContext != null) {
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } else {
            Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
            intent.putExtra("review_id", info.review_id);
            intent.putExtra("product_id", mProductId);
            mContext.startActivity(intent);
            if (mContext != null) {
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        Object object = view.getTag();
        if (object == null || !(object instanceof Integer)) {
            return;
        }
        int position = (int) object;
        MessageBuilder.saveExpandState(view, mPositionsAndStates, position);
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        Object object = view.getTag();
        if (object == null || !(object instanceof Integer)) {
            return;
        }
        int position = (int) object;
        MessageBuilder.saveExpandState(view, mPositionsAndStates, position);
    }

    /**
     * 更新翻译态的状态，把原文显示出来，还是把翻译的内容显示出来
     */
    public void updateTranslateStatus(boolean hasBeenTranslated, int position) {
        if (getItem(position) != null) {
            mDatas.get(position).hasBeenTranslated = hasBeenTranslated;
            notifyDataSetChanged();
        }
    }

    /**
     * 将所有已有译文的item统一设置为显示译文或原文
     *
     * @param hasBeenTranslated 为true时显示译文，否则显示原文
     */
    public void translateAllItems(boolean hasBeenTranslated) {
        if (mDatas == null) {
            return;
        }
        for (BabyReview babyReview : mDatas) {
            // 保证数据的准确性，如果为空没法翻译
            if (!TextUtils.isEmpty(babyReview.destReviewText)) {
                babyReview.hasBeenTranslated = hasBeenTranslated;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so a recycled row is rebound without searching the layout
     * again.
     */
    public class ViewHolder {
        public CircleImageView headerImage;
        //显示默认头像的图片资源
        public CircleImageView headerImageVisible;
        public TextView userName;
        public TextView reviewDate;
        public TextView likeCount;
        public TextView replyCount;
        public ExpandableTextView reviewContent;
        public ImageView countryFlag;
        public RelativeLayout countryFlagLayout;
        public ImageView confirmFlag;
        public TextView confirmText;
        public ImageView replyIcon;
        public ImageView likeIcon;
        public ImageView translateFrame;
        public RatingBar ratingBar;
        public NineGridView nineGridView;
        public View userInfoLayout;                //用户信息的layout
        public RelativeLayout reviewHeader;
        public RelativeLayout reviewContentLayout;
        public LinearLayout replyShareLayout;
        public LinearLayout reviewTipLayout;
        public RelativeLayout likeLayout;
        public RelativeLayout replyLayout;
        public RelativeLayout shareLayout;
        public RelativeLayout translateLayout;
        public TextView       translateButton;
        public TextView       translateText;
        public ApproveLayoutView approveLayout;
        public View unapproveCover;
        public View itemView;
    }
}

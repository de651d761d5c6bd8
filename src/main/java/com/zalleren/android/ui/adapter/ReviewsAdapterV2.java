/*
 * Binds a list of product reviews to reusable row views and wires each row's taps to detail,
 * profile, reply, gallery, report, share, like and translate actions. Row views are inflated once,
 * and their child views are kept in a ViewHolder stored as the view's tag. Most row state lives on
 * the BabyReview objects themselves: text rewritten with URL schemes, fetched translations, the
 * show-translated flag, and reply and like counts. Clicks and the public update methods change
 * those fields and call notifyDataSetChanged, and getView then redraws from them. The expand or
 * collapse state of each row's text is kept apart, in a position-keyed map that the
 * ExpandableTextView callbacks fill.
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
import android.view.View.OnClickListener;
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

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ProductPhotoItem;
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
import com.zalleren.android.util.TranslateUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the list's adapter and, through onItemClick, as its item click handler, and it registers
 * itself as the expand listener of every row's ExpandableTextView.
 */
public class ReviewsAdapterV2 extends BaseAdapter implements AdapterView.OnItemClickListener, ExpandableTextView.OnExpandListener {
    /**
     * Several listeners cast this context to Activity for transitions and startActivityForResult,
     * so profile, reply and detail navigation assume an Activity was passed in.
     */
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final GlideImageLoader mImageLoader;
    /**
     * The caller's list is held by reference, so changes the caller makes appear after
     * notifyDataSetChanged; a null list gives a count of zero.
     */
    private final ArrayList<BabyReview> mDatas;
    /**
     * Read once at construction, so a later change to the stored preference is not seen by this
     * adapter; when it is empty, the translate controls stay hidden for every row.
     */
    private final String mLanguageId;
    /**
     * Reloaded from preferences on every getView call, so a change to the stored flag applies from
     * the next bound row.
     */
    private boolean isReviewAdmin;
    /**
     * Starts as an empty string and is sent as the product_id extra whenever the review detail
     * screen is opened.
     */
    private String mProductId = "";
    private IReportClickListener reportClickListener;

    /**
     * Receives the tapped like area with its tag set to the row position, so it can tell which
     * review was liked.
     */
    private final View.OnClickListener likeClickListener;
    /**
     * Set through setShareOnClickListener and attached to each row's share area, which is tagged
     * with the row position; if never set, a null listener is attached.
     */
    private OnClickListener mActionOnClickListener;

    /**
     * Maps a row position to the expand state last reported by that row's ExpandableTextView;
     * getView reads it back, and a missing entry is treated as state 0.
     */
    private final SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Screen width captured once and passed as the layout width whenever the expandable review
     * text is updated.
     */
    private final int etvWidth;
    private int mCurrentMaxCount = 4;

    /**
     * Called when a row's report area is tapped, with the row position and the review bound to it
     * at that time.
     */
    public interface IReportClickListener {
        void onClick(int position, BabyReview unit);
    }


    /**
     * Loads the language preference and creates a single Glide-based image loader with a loading
     * placeholder, shared by avatars and image grids.
     */
    public ReviewsAdapterV2(Context context, ArrayList<BabyReview> list, OnClickListener likeClickListener) {
        this.mContext = context;
        this.etvWidth = AppUtil.getScreenWidth();
        this.mCurrentMaxCount = 4;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = list;
        this.mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        this.mLanguageId = FileUtil.loadString("pref_language_id");
        this.likeClickListener = likeClickListener;
    }

    @Override
    public int getCount() {
        // Zero rows when no list was supplied.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions and a null list give null instead of throwing; getView and the
        // update methods use this as their guard before indexing mDatas.
        if ((mDatas == null) || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        isReviewAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        ViewHolder holder ;
        // On first use the row is inflated without a parent and every child view is looked up once
        // and cached in the holder; recycled rows skip this and reuse the cached holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.community_recycler_balance_item_v2, null);
            holder = new ViewHolder();
            holder.reviewTipLayout = convertView.findViewById(R.id.layout_litb_review_tip);
            holder.replyShareLayout = convertView.findViewById(R.id.reply_share_layout);
            holder.reviewHeader = convertView.findViewById(R.id.review_header);
            holder.reviewContentLayout = convertView.findViewById(R.id.review_content_rl);
            holder.headerImage = convertView.findViewById(R.id.header_image);
            holder.headerImageVisible = convertView.findViewById(R.id.header_image_visible);
            holder.userInfoLayout = convertView.findViewById(R.id.rl_community_list_item_userinfo);
            holder.userName = convertView.findViewById(R.id.user_name_tv);
            holder.reviewContent = convertView.findViewById(R.id.review_photo_detail_content);
            holder.reviewDate = convertView.findViewById(R.id.user_review_date_tv);
            holder.likeText = convertView.findViewById(R.id.user_review_like_tv);
            holder.replyText = convertView.findViewById(R.id.user_review_reply_tv);
            holder.countryFlag = convertView.findViewById(R.id.country_flag);
            holder.countryFlagLayout = convertView.findViewById(R.id.country_flag_rl);
            holder.confirmFlag = convertView.findViewById(R.id.confirm_flag);
            holder.confirmText = convertView.findViewById(R.id.confirm_text);
            holder.replyIcon = convertView.findViewById(R.id.reply_icon);
            holder.likeIcon = convertView.findViewById(R.id.like_icon);
            holder.ratingBar = convertView.findViewById(R.id.ratingBar);
            holder.imageGrid = convertView.findViewById(R.id.ngv_community_item);
            holder.likeLayout = convertView.findViewById(R.id.like_rl);
            holder.replyLayout = convertView.findViewById(R.id.reply_rl);
            holder.shareLayout = convertView.findViewById(R.id.share_rl);
            holder.translateLayout = convertView.findViewById(R.id.translate_rl);
            holder.translateButton = convertView.findViewById(R.id.translate_btn);
            holder.translateFrame = convertView.findViewById(R.id.translate_frame);
            holder.translateText = convertView.findViewById(R.id.translate_text);
            holder.approveLayout = convertView.findViewById(R.id.alv_community_item_approve);
            holder.unapproveCover = convertView.findViewById(R.id.view_community_item_unapprove_cover);
            holder.reportLayout = convertView.findViewById(R.id.rl_report);
            holder.rootView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null review, from an out-of-range position, leaves the view as it was and returns it
        // unbound.
        final BabyReview review = (BabyReview) getItem(position);
        if (review != null) {
            // Tip hidden and action bar shown on every bind, since a recycled row may have been
            // configured differently.
            holder.reviewTipLayout.setVisibility(View.GONE);
            holder.replyShareLayout.setVisibility(View.VISIBLE);
            // reportClickListener is read at tap time, so a listener set after this row was bound
            // still receives the click.
            holder.reportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != reportClickListener) {
                        reportClickListener.onClick(position, review);
                    }
                }
            });
            // The review object itself is the tag here, because mHeaderContentOnClickListener
            // reads the review back from the tapped view.
            holder.reviewHeader.setTag(review);
            holder.reviewHeader.setOnClickListener(mHeaderContentOnClickListener);
            holder.reviewContentLayout.setTag(review);
            holder.reviewContentLayout.setOnClickListener(mHeaderContentOnClickListener);
            // customer_name is trimmed directly, so it is expected to be non-null.
            holder.userName.setText(review.customer_name.trim());
            // Prefers dateAdded, formatted through AppUtil.getDate, and falls back to the
            // ready-made formated_date string when dateAdded is empty.
            if (!TextUtils.isEmpty(review.dateAdded)) {
                holder.reviewDate.setText(AppUtil.getDate(review.dateAdded));
            } else {
                holder.reviewDate.setText(review.formated_date);
            }
            // The position tag lets onExpand and onShrink record the state under the right row.
            holder.reviewContent.setTag(position);
            holder.reviewContent.setExpandListener(this);
            Integer positionInteger = mPositionsAndStates.get(position);
            // Translation is offered only when both language ids are present and differ; for
            // example app id "1" and review id "1" hide it, while app id "1" and review id "3"
            // show it.
            if (TextUtils.isEmpty(mLanguageId) || TextUtils.isEmpty(review.languageId) || mLanguageId.equals(review.languageId)) {
                holder.translateLayout.setVisibility(View.GONE);
                // The text returned by addSchemeForUrl is written back to the review, so later
                // bindings and the translation request use the same rewritten text.
                String reviewText = AppUtil.addSchemeForUrl(review.review_text);
                review.review_text = reviewText;
                holder.reviewContent.updateForRecyclerView(reviewText, etvWidth, positionInteger == null ? 0 : positionInteger, false);
                AppUtil.addLinkForTextView(holder.reviewContent, mContext, "");
            } else {
                holder.translateLayout.setVisibility(View.VISIBLE);
                holder.translateButton.setVisibility(View.VISIBLE);
                // The loading frame is stopped and hidden on every bind so a recycled row does not
                // keep the animation from a request made by an earlier row.
                if (holder.translateFrame != null) {
                    holder.translateFrame.clearAnimation();
                    holder.translateFrame.setVisibility(View.GONE);
                }
                // The "translated from" tip is filled only when the review carries a valid
                // language string resource; the language name fills the format argument of
                // TranslatedTips.
                if (review.languageResId > 0) {
                    String languageName = mContext.getResources().getString(review.languageResId);
                    if (!TextUtils.isEmpty(languageName)) {
                        String translatedTips = mContext.getResources().getString(R.string.TranslatedTips);
                        translatedTips = String.format(translatedTips, languageName);
                        holder.translateText.setText(translatedTips);

                    }
                }
                String reviewText;
                // Translated text is shown only when the flag is on and a translation was stored;
                // the button label then offers the original, otherwise it offers the translation.
                if (review.hasBeenTranslated && !TextUtils.isEmpty(review.destReviewText)) {
                    reviewText = AppUtil.addSchemeForUrl(review.destReviewText);
                    review.destReviewText = reviewText;
                    if (review.languageResId > 0) {
                        holder.translateText.setVisibility(View.VISIBLE);
                    } else {
                        holder.translateText.setVisibility(View.GONE);
                    }
                    AppUtil.addLinkForTextView(holder.reviewContent, mContext, reviewText);
                    holder.translateButton.setText(mContext.getResources().getString(R.string.show_original));
                } else {
                    reviewText = AppUtil.addSchemeForUrl(review.review_text);
                    review.review_text = reviewText;
                    holder.translateText.setVisibility(View.GONE);
                    AppUtil.addLinkForTextView(holder.reviewContent, mContext, reviewText);
                    holder.translateButton.setText(mContext.getResources().getString(R.string.SeeTranslation));
                }
                // Both branches feed the chosen text and the saved expand state for this position
                // into the same update call.
                holder.reviewContent.updateForRecyclerView(reviewText, etvWidth, positionInteger == null ? 0 : positionInteger, false);
                // The first tap fetches a translation when none is stored; once one is stored,
                // each tap toggles between original and translated text.
                holder.translateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While fetching, the button and tip are hidden and the frame plays the
                        // translating animation in their place.
                        if (TextUtils.isEmpty(review.destReviewText)) {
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
                            // The callback restores the button and hides the frame; only when both
                            // the source language and the result are non-empty is the result
                            // stored and the flag set, which redraws every row. An empty result
                            // leaves the row showing the original text with the button back.
                            TranslateUtil.loadTranslate(review.review_text, new TranslateUtil.TranslateListener() {
                                @Override
                                public void onTranslateFinish(String resultText, String from) {
                                    holder.translateButton.setVisibility(View.VISIBLE);
                                    if (holder.translateFrame != null) {
                                        holder.translateFrame.clearAnimation();
                                        holder.translateFrame.setVisibility(View.GONE);
                                    }
                                    // from and resultText are compared with equals directly, so
                                    // the callback is expected to pass non-null strings.
                                    if (!from.equals("") && !resultText.equals("")) {
                                        ReviewsAdapterV2.this.addTranslateText(resultText, position);
                                        ReviewsAdapterV2.this.updateTranslateStatus(true, position);
                                    }
                                }
                            });
                        } else {
                            // The review is fetched again by position, so the toggle flips
                            // whatever review sits at this position when the tap happens.
                            BabyReview unit = (BabyReview) ReviewsAdapterV2.this.getItem(position);
                            if (unit != null) {
                                ReviewsAdapterV2.this.updateTranslateStatus(!unit.hasBeenTranslated, position);
                            }
                        }
                    }
                });
            }
            holder.ratingBar.setRating(review.review_rating);
            // Counts, colour and icon are set inside one try block; any exception is printed and
            // binding of the remaining views continues.
            try {
                holder.replyText.setText(String.valueOf(review.reply_count));
                holder.likeText.setText(String.valueOf(review.review_like));
                // The like flag picks both the text colour and the outlined or filled like icon.
                if (!review.isLike) {
                    holder.likeText.setTextColor(mContext.getResources().getColor(R.color.placeorder_title_color));
                    holder.likeIcon.setImageResource(R.drawable.community_like_17524_v2);
                } else {
                    holder.likeText.setTextColor(mContext.getResources().getColor(R.color.like_color));
                    holder.likeIcon.setImageResource(R.drawable.community_liked_17524_v2);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty URL or the literal text "null" shows the default avatar; only one of the
            // two avatar views is visible at a time.
            String photoUrl = review.photo_url;
            if (TextUtils.isEmpty(photoUrl) || "null".equals(photoUrl)) {
                holder.headerImageVisible.setImageDrawable(null);
                holder.headerImageVisible.setImageResource(R.drawable.siderbar_head_ic);
                holder.headerImageVisible.setVisibility(View.VISIBLE);
                holder.headerImage.setVisibility(View.INVISIBLE);
            } else {
                // Relative paths get the image host prepended, for example "/u/a.jpg" becomes host
                // + "/u/a.jpg"; anything starting with "http", including "https", is used
                // unchanged.
                if (!photoUrl.startsWith("http")) {
                    photoUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + photoUrl;
                }
                holder.headerImage.setVisibility(View.VISIBLE);
                holder.headerImageVisible.setVisibility(View.INVISIBLE);
                // On a failed load the URL is cleared on the review and all rows are redrawn, so
                // the next bind takes the default-avatar branch and does not retry; returning
                // false leaves Glide's own failure handling in place.
                mImageLoader.loadImage(photoUrl, holder.headerImage, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        review.photo_url = "";
                        ReviewsAdapterV2.this.notifyDataSetChanged();
                        return false;
                    }
                });
            }
            // Opens the customer's review list only for a non-zero customer id, passing the id and
            // name as extras.
            View.OnClickListener customerClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (review != null && review.customer_id != 0) {
                        Intent intent = new Intent(mContext, CustomerReviewActivityV2.class);
                        intent.putExtra("customer_id", review.customer_id);
                        intent.putExtra("user_name", review.customer_name);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            };
            holder.headerImageVisible.setOnClickListener(customerClickListener);
            holder.headerImage.setOnClickListener(customerClickListener);
            holder.userInfoLayout.setOnClickListener(customerClickListener);

            // Guarded against rapid repeat taps; when AppUtil.jumpLogin returns true the handler
            // stops without opening the reply screen.
            NoDoubleClickListener replyClickListener = new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (AppUtil.jumpLogin((Activity) mContext)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ExploreReplyActivityV2.class);
                    ArrayList<BabyReview.ReviewReply> list = new ArrayList<>();
                    // Replies are copied from the array into an ArrayList so they can be passed as
                    // a serializable extra; a missing array gives an empty list.
                    int replyItemCount = review == null || review.review_replies == null ? 0 : review.review_replies.length;
                    for (int indexItem = 0; indexItem < replyItemCount; indexItem++) {
                        list.add(review.review_replies[indexItem]);
                    }
                    intent.putExtra("review_reply", list);
                    intent.putExtra("review_id", review.review_id);
                    intent.putExtra("item_id", review.item_id);
                    // The row index is sent along with request code 2, so the returned result can
                    // be matched to this row.
                    intent.putExtra("index", position);
                    ((Activity) mContext).startActivityForResult(intent, 2);
                }
            };

            // The share listener finds the row through this position tag.
            holder.shareLayout.setTag(position);
            holder.shareLayout.setOnClickListener(mActionOnClickListener);

            // Unapproved reviews can only be shared when they have no images and a rating of at least 3
            if (review.approved > 0) {
                holder.shareLayout.setVisibility(View.VISIBLE);
            } else {
                BabyReview.ReviewImg[] review_img = review.review_imgs;
                // For example, an unapproved review with no images and rating 3.0 shows Share,
                // while the same review rated 2.5, or with one image, hides it.
                if ((review_img == null || review_img.length <= 0) && review.review_rating >= 3.0f) {
                    holder.shareLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.shareLayout.setVisibility(View.GONE);
                }
            }

            holder.replyLayout.setOnClickListener(replyClickListener);

            final ViewHolder holder1 = holder;
            // The like area is tagged with the row position before delegating to the caller's
            // listener; only the icon animation runs here, and the count and icon change when the
            // data is updated and redrawn.
            View.OnClickListener likeAnimClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(position);
                    likeClickListener.onClick(v);
                    Animation like_anim = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                    holder1.likeIcon.startAnimation(like_anim);
                }
            };
            holder.likeLayout.setOnClickListener(likeAnimClickListener);

            // The flag drawable is looked up by name, for example country "US" gives
            // "icon_header_country_us"; a non-positive id hides the flag. customer_country_img
            // must be non-null.
            int flag = AppUtil.getResId("icon_header_country_" + review.customer_country_img.toLowerCase());
            if (flag > 0) {
                holder.countryFlagLayout.setVisibility(View.VISIBLE);
                holder.countryFlag.setVisibility(View.VISIBLE);
                holder.countryFlag.setBackgroundResource(flag);
            } else {
                holder.countryFlagLayout.setVisibility(View.GONE);
                holder.countryFlag.setVisibility(View.GONE);
            }
            // Customer group 2 is an official account, 1 an insider pick
            if (!review.customerGroup.containsValue(2) && !review.customerGroup.containsValue(1)) {
                // Ordinary customers show the verified buyer badge only when order is positive.
                // Group 2 is checked before group 1, so a customer in both shows the official
                // account badge.
                if (review.order <= 0) {
                    holder.confirmText.setVisibility(View.GONE);
                    holder.confirmFlag.setVisibility(View.GONE);
                } else {
                    holder.confirmText.setText(R.string.VerifiedBuyer);
                    ViewLogHelpers.setTextColorRes(mContext, R.color.verified_buyer_text_color_v2, holder.confirmText);
                    holder.confirmFlag.setImageResource(R.drawable.vertifiedbuyer_small_v2);
                    holder.confirmFlag.setVisibility(View.VISIBLE);
                    holder.confirmText.setVisibility(View.VISIBLE);
                }
            } else if (review.customerGroup.containsValue(2)) {
                holder.confirmText.setText(R.string.OfficialAccount);
                ViewLogHelpers.setTextColorRes(mContext, R.color.official_account_text_color, holder.confirmText);
                holder.confirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
                holder.confirmFlag.setVisibility(View.VISIBLE);
                holder.confirmText.setVisibility(View.VISIBLE);
            } else if (review.customerGroup.containsValue(1)) {
                holder.confirmText.setText(R.string.InsiderPick);
                ViewLogHelpers.setTextColorRes(mContext, R.color.inside_pick_text_color_v2, holder.confirmText);
                holder.confirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
                holder.confirmFlag.setVisibility(View.VISIBLE);
                holder.confirmText.setVisibility(View.VISIBLE);
            }

            // A new grid adapter is built on each bind; the grid is tagged with the position so
            // mItemPicOnClickListener can find the review again.
            BabyReview.ReviewImg[] imgs = review.review_imgs;
            if (imgs != null && imgs.length > 0) {
                ArrayList<BabyReview.ReviewImg> imgList = new ArrayList<>(Arrays.asList(review.review_imgs));
                NineGridViewAdapter imgAdapter = new NineGridViewAdapter(mContext, imgList);
                holder.imageGrid.setAdapter(imgAdapter);
                holder.imageGrid.setTag(position);
                holder.imageGrid.setOnItemClickListener(mItemPicOnClickListener);
                holder.imageGrid.setImageLoader(mImageLoader);
            } else {
                holder.imageGrid.setVisibility(View.GONE);
            }

            // Admins see the approve controls tied to this review id, with the row root and cover
            // view passed for the unapproved state; other users have both controls hidden.
            if (isReviewAdmin) {
                holder.approveLayout.setDataId(review.review_id, 1);
                holder.approveLayout.setVisibility(View.VISIBLE);
                holder.approveLayout.setUnapprovedCoverView(holder.rootView, holder.unapproveCover);
                holder.approveLayout.setStatus(review.approved);
            } else {
                holder.approveLayout.setVisibility(View.GONE);
                holder.unapproveCover.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        Object tag = view.getTag();
        if ((tag == null) || !(tag instanceof Integer)) {
            return;
        }
        mPositionsAndStates.put((Integer) tag, view.getExpandState());
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        Object tag = view.getTag();
        if ((tag == null) || !(tag instanceof Integer)) {
            return;
        }
        mPositionsAndStates.put((Integer) tag, view.getExpandState());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BabyReview unit = (BabyReview) getItem(position);
        if (unit == null) {
            return;
        }
        Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
        intent.putExtra("review_id", unit.review_id);
        intent.putExtra("product_id", mProductId);
        mContext.startActivity(intent);
        if (mContext != null) {
            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * One holder per inflated row, kept as the row view's tag; the private constructor means only
     * this adapter creates holders.
     */
    public class ViewHolder {
        public ApproveLayoutView approveLayout;
        public View unapproveCover;
        public LinearLayout reviewTipLayout;
        public RatingBar ratingBar;
        public TextView reviewDate;
        public TextView likeText;
        public TextView replyText;
        public NineGridViewV2 imageGrid;
        public RelativeLayout likeLayout;
        public RelativeLayout replyLayout;
        public RelativeLayout shareLayout;
        public CircleImageView headerImage;
        public CircleImageView headerImageVisible;
        public TextView userName;
        public ExpandableTextView reviewContent;
        public TextView translateButton;
        public ImageView translateFrame;
        public TextView translateText;
        public ImageView countryFlag;
        public RelativeLayout countryFlagLayout;
        public TextView confirmText;
        public ImageView likeIcon;
        public ImageView replyIcon;
        public ImageView confirmFlag;
        public LinearLayout replyShareLayout;
        public RelativeLayout translateLayout;
        public RelativeLayout reviewContentLayout;
        public RelativeLayout reviewHeader;
        public RelativeLayout reportLayout;
        public View userInfoLayout;
        public View rootView;

        private ViewHolder() {}
    }

    /**
     * Rows already bound keep the previous listener until they are bound again.
     */
    public void setShareOnClickListener(OnClickListener onClickListener) {
        this.mActionOnClickListener = onClickListener;
    }

    /**
     * Used as the product_id extra by both detail-opening paths.
     */
    public void setProductId(String itemId) {
        this.mProductId = itemId;
    }

    /**
     * Stores the translation without redrawing; the translate callback follows it with
     * updateTranslateStatus, which triggers the redraw.
     */
    public void addTranslateText(String translatedText, int position) {
        BabyReview review;
        if (getItem(position) != null) {
            review = mDatas.get(position);
            review.destReviewText = translatedText;
        }
    }

    /**
     * Only reviews that already hold a translation switch; the others keep showing their original
     * text. A single redraw follows the whole pass.
     */
    public void translateAllItems(boolean isShow) {
        if (mDatas == null) {
            return;
        }
        for (BabyReview review : mDatas) {
            if (!TextUtils.isEmpty(review.destReviewText)) {
                review.hasBeenTranslated = isShow;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Shared by header and content areas of all rows; the tapped view's tag holds the review, and
     * an untagged view is ignored.
     */
    private final OnClickListener mHeaderContentOnClickListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            Object object = view.getTag();
            if ((object == null)) {
                return;
            }
            BabyReview unit = (BabyReview) object;

            Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
            intent.putExtra("review_id", unit.review_id);
            intent.putExtra("product_id", mProductId);
            mContext.startActivity(intent);
            if (mContext != null) {
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    };
    /**
     * Reads the row position from the grid's tag, turns each review image into a gallery item
     * carrying its big image URL, id, video and approval, and opens the gallery at the tapped
     * index with a short review summary and source type 2.
     */
    private final NineGridViewV2.OnItemClickListener mItemPicOnClickListener = new NineGridViewV2.OnItemClickListener() {
        @Override
        public void onItemClick(Context context, NineGridViewV2 nineGridView, int index, ArrayList<? extends IReviewImage> imageInfo) {
            final int position = (int) nineGridView.getTag();
            final BabyReview review = mDatas.get(position);
            final BabyReview.ReviewImg[] review_imgs = review.review_imgs;
            final ArrayList<ProductPhotoItem> photoList = new ArrayList<>();
            for (int i = 0; i < review_imgs.length; i++) {
                ProductPhotoItem item = new ProductPhotoItem();
                item.reviewId = review.review_id;
                item.isUserReviewPhoto = false;
                item.reviewImg.bigimage = review_imgs[i].big_img_url;
                item.approved = review_imgs[i].approved;
                item.reviewImg.imgId = review_imgs[i].img_id;
                item.reviewImg.video = review_imgs[i].video;
                photoList.add(item);
            }
            UserReview unit = new UserReview();
            unit.pid = review.item_id;
            unit.reviewId = review.review_id;
            unit.reviewRating = review.review_rating;
            unit.reviewText = review.review_text;
            unit.customerName = review.customer_name;
            Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", photoList);
            intent.putExtra("product_photo_list_index", index);
            intent.putExtra("product_review_index", position);
            intent.putExtra("user_review", unit);
            intent.putExtra("images_from_type", 2);
            mContext.startActivity(intent);
        }
    };

    /**
     * Sets the reply count on the first review whose id matches and redraws; no match means no
     * redraw. Each review_id must be non-null.
     */
    public void updateReply(String itemReviewId, int replyCount) {
        if (mDatas == null) {
            return;
        }
        for (BabyReview review : mDatas) {
            if (review.review_id.equals(itemReviewId)) {
                review.reply_count = replyCount;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The reply count only grows: with 5 stored, an incoming 3 keeps 5 and an incoming 7 sets 7.
     * Like count and like flag are replaced outright, then the first match is redrawn.
     */
    public void updateReplyLike(String itemReviewId, int replyCount, int like, boolean isLike) {
        if (mDatas == null) {
            return;
        }
        for (BabyReview review : mDatas) {
            if (review.review_id.equals(itemReviewId)) {
                if (replyCount > review.reply_count) {
                    review.reply_count = replyCount;
                }
                review.review_like = like;
                review.isLike = isLike;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sets whether the row at this position shows its translation and redraws; an out-of-range
     * position does nothing.
     */
    public void updateTranslateStatus(boolean isShow, int position) {
        BabyReview review;
        if (getItem(position) != null) {
            review = mDatas.get(position);
            review.hasBeenTranslated = isShow;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns report taps into no-ops.
     */
    public void setIReportClickListener(IReportClickListener listener) {
        reportClickListener = listener;
    }
}

/*
 * Binds a list of product reviews to rows that show the reviewer, date, rating, text, reply and
 * like counts, a country flag, a badge and up to four or nine image thumbnails. getView reuses row
 * views through a ViewHolder kept in the view tag and rebinds every field from the BabyReview at
 * that position. Row controls send work elsewhere: thumbnails open an image gallery, reply
 * controls open a reply screen for a result, like controls call the listener passed in, and a row
 * click opens a review detail screen. Translation state lives on each BabyReview. addTranslateText
 * and updateTranslateStatus change it and call notifyDataSetChanged so that getView redraws the
 * text.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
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
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.review.BabyReviewActivity;
import com.zalleren.android.business.review.ReviewDetailActivity;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.activity.ExploreReplyActivity;
import com.zalleren.android.ui.view.TextViewFixTouchConsume;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.TranslateUtil;

import common.ui.view.helper.MessageBuilder;

import java.util.ArrayList;

/**
 * The adapter also acts as the list's item click listener, so it must be registered with the list
 * view for onItemClick to run.
 */
public class BabyReviewsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

    public Context mContext;
    public LayoutInflater mInflater;
    public ArrayList<BabyReview> mDatas;
    public String mProductId = "";
    /**
     * This is the thumbnail cap for each review. The constructor sets it to 9 when the context is
     * BabyReviewActivity and to 4 otherwise, and getView chooses its image layout by comparing it
     * with 4.
     */
    public int mCurrentMaxCount = 4;
    public static final int IMAGE_LINE_ONE = 3;
    public static final int IMAGE_LINE_TWO = 6;
    public static final int MAX_IMAGE_SIZE = 9;
    public GlideImageLoader mImageLoader;
    /**
     * The language id is read from preferences. A review whose own non-empty languageId differs
     * from it gets the translate controls.
     */
    public String mLanguageId = "";
    /**
     * The listener is stored as likeClickListener and is called for like taps, with the tapped
     * view tagged by its row position. The context is cast to Activity to start screens and
     * transitions, so it is expected to be one.
     */
    public BabyReviewsAdapter(Context context,ArrayList<BabyReview> data, View.OnClickListener listener) {

        mContext = context;
        if (mContext instanceof BabyReviewActivity) {
            mCurrentMaxCount = MAX_IMAGE_SIZE;
        } else {
            mCurrentMaxCount = 4;
        }
        mLanguageId = FileUtil.loadString("pref_language_id");
        mInflater = LayoutInflater.from(mContext);
        mDatas = data;
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        likeClickListener = listener;
    }

    /**
     * Stores a translation for the review at index and redraws. If the index is out of range or
     * the list is null, getItem returns null and the call does nothing.
     */
    public void addTranslateText(String translateText, int index, boolean hasBeenTranslated){
        if(getItem(index) == null){
            return;
        }
        mDatas.get(index).destReviewText = translateText;
        mDatas.get(index).hasBeenTranslated = hasBeenTranslated;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {

        // Out-of-range positions and a null list give null instead of throwing. The translation
        // helpers rely on this as their bounds check.
        if (mDatas != null && (position >= 0 && position < mDatas.size())) {
            return mDatas.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once, then cached in a
        // ViewHolder on the tag. Recycled rows reuse that holder, so every branch below must set
        // each view's state again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.baby_review_item, null);
            holder = new ViewHolder();
            holder.customerName = (TextView)convertView.findViewById(R.id.customer_name);
            holder.verifiedUser=(LinearLayout)convertView.findViewById(R.id.verified_user);
            holder.verifiedUserIv=(ImageView)convertView.findViewById(R.id.verified_user_iv);
            holder.verifiedUserTv=(TextView)convertView.findViewById(R.id.verified_user_tv);
            holder.reviewDate = (TextView)convertView.findViewById(R.id.formattime);
            holder.reviewText = (TextViewFixTouchConsume)convertView.findViewById(R.id.baby_review_text);
            holder.replyText   = (TextView)convertView.findViewById(R.id.reply_text);
            holder.likeText    = (TextView)convertView.findViewById(R.id.like_text);
            holder.replyImg    = (ImageView)convertView.findViewById(R.id.reply_img);
            holder.likeImg     = (ImageView)convertView.findViewById(R.id.like_img);
            holder.ratingBar = (RatingBar)convertView.findViewById(R.id.baby_review_ratingbar);
            holder.imgVg = (LinearLayout)convertView.findViewById(R.id.list_header);
            holder.countryFlag = (ImageView) convertView.findViewById(R.id.country_flag);
            holder.countryFlagRl = (RelativeLayout) convertView.findViewById(R.id.country_flag_rl);
            holder.imgVg.setId(position);

            holder.imgVgTwo = (LinearLayout)convertView.findViewById(R.id.list_header_two);
            holder.imgVgThree = (LinearLayout)convertView.findViewById(R.id.list_header_Three);
            holder.mTranslateRl = (RelativeLayout) convertView.findViewById(R.id.translate_rl);
            holder.mTranslateBtn  = (TextView) convertView.findViewById(R.id.translate_btn);
            holder.mTranslateFrame = (ImageView) convertView.findViewById(R.id.translate_frame);
            holder.mTranslateText = (TextView) convertView.findViewById(R.id.translate_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // When getItem returns null, the view is returned with whatever it showed before.
        BabyReview review = (BabyReview)getItem(position);

        if(review != null) {
            holder.customerName.setText(review.customer_name.trim());
            holder.reviewDate.setText(review.formated_date);
            // Example: with stored language "1" and review language "3", the translate controls
            // are shown. An empty review language, or "1", hides them and shows the raw text.
            if(!TextUtils.isEmpty(review.languageId) && !mLanguageId.equals(review.languageId)){
                holder.mTranslateRl.setVisibility(View.VISIBLE);
                holder.mTranslateBtn.setVisibility(View.VISIBLE);
                // Hides the progress frame that an earlier translation request may have left
                // running in this recycled row.
                if(holder.mTranslateFrame != null) {
                    holder.mTranslateFrame.clearAnimation();
                    holder.mTranslateFrame.setVisibility(View.GONE);
                }
                // languageResId names a string resource for the review's language. It fills the
                // TranslatedTips format for the label that is shown once the review is translated.
                if(review.languageResId > 0){
                    String languageName = mContext.getResources().getString(review.languageResId);
                    if(!TextUtils.isEmpty(languageName)){
                        languageName = String.format(mContext.getResources().getString(R.string.TranslatedTips), languageName);
                        holder.mTranslateText.setText(languageName);
                    }
                }
                // The translation is shown only when the review is flagged as translated and has
                // translated text. In that case the button offers the original; otherwise it
                // offers a translation.
                if(review.hasBeenTranslated && !TextUtils.isEmpty(review.destReviewText)){
                    String text = AppUtil.addSchemeForUrl(review.destReviewText);
                    holder.reviewText.setText(text);
                    AppUtil.addLinkForTextView(holder.reviewText,mContext,"");
                    if(review.languageResId > 0) {
                        holder.mTranslateText.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTranslateText.setVisibility(View.GONE);
                    }
                    MessageBuilder.setTextFromResource(mContext, R.string.show_original, holder.mTranslateBtn);
                }else{
                    String text = AppUtil.addSchemeForUrl(review.review_text);
                    holder.reviewText.setText(text);
                    AppUtil.addLinkForTextView(holder.reviewText,mContext,"");
                    holder.mTranslateText.setVisibility(View.GONE);
                    MessageBuilder.setTextFromResource(mContext, R.string.SeeTranslation, holder.mTranslateBtn);
                }
                final TextView textView = holder.mTranslateBtn;
                holder.mTranslateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When no translation is stored, a tap starts a request: the button is
                        // hidden and an animated frame plays until the callback returns.
                        if(TextUtils.isEmpty(review.destReviewText)) {
                            if (textView != null) {
                                textView.setVisibility(View.GONE);
                            }
                            if (holder.mTranslateFrame != null) {
                                holder.mTranslateFrame.clearAnimation();
                                holder.mTranslateFrame.setVisibility(View.VISIBLE);
                                holder.mTranslateFrame.setImageResource(R.drawable.translating_frame);
                                AnimationDrawable animationDrawable = (AnimationDrawable) holder.mTranslateFrame.getDrawable();
                                animationDrawable.start();
                            }
                            TranslateUtil.loadTranslate(review.review_text, new TranslateUtil.TranslateListener() {
                                @Override
                                public void onTranslateFinish(String text, String languageId) {
                                    holder.mTranslateBtn.setVisibility(View.VISIBLE);
                                    if (holder.mTranslateFrame != null) {
                                        holder.mTranslateFrame.clearAnimation();
                                        holder.mTranslateFrame.setVisibility(View.GONE);
                                    }
                                    // An empty language id or empty text from the callback leaves
                                    // the review untranslated, with the button visible again so
                                    // the user can retry.
                                    if (languageId.equals("") || text.equals("")) {
                                        return;
                                    }
                                    // Stores the result under the position captured at bind time,
                                    // which marks that review as translated and redraws it.
                                    addTranslateText(text, position, true);
                                }
                            });
                        } else {
                            // When a translation is already stored, a tap only switches between
                            // the original and translated text, with no new request.
                            if(((BabyReview) getItem(position)).hasBeenTranslated) {
                                updateTranslateStatus(false, position);
                            } else {
                                updateTranslateStatus(true, position);
                            }
                        }
                    }
                });

            }else {
                String text = AppUtil.addSchemeForUrl(review.review_text);
                holder.mTranslateRl.setVisibility(View.GONE);
                holder.reviewText.setText(text);
                AppUtil.addLinkForTextView(holder.reviewText,mContext,"");
            }
            holder.ratingBar.setRating(review.review_rating);
            // Any exception while setting the counts or the like icon is ignored, so the rest of
            // the row still binds.
            try {
                holder.replyText.setText(String.valueOf(review.reply_count));
                holder.likeText.setText(String.valueOf(review.review_like));
                if(!review.isLike)
                    holder.likeImg.setImageResource(R.drawable.community_like_17524);
                else
                    holder.likeImg.setImageResource(R.drawable.community_liked_17524);
            }catch (Exception e) {

            }

            /* opens the reply screen for this review */
            NoDoubleClickListener listener = new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // When jumpLogin returns true for this activity, no reply screen opens.
                    if(AppUtil.jumpLogin((Activity)mContext))
                        return;

                    Intent it=new Intent(mContext, ExploreReplyActivity.class);
                    ArrayList<BabyReview.ReviewReply> datalist=new ArrayList<BabyReview.ReviewReply>();
                    // Copies the reply array into an ArrayList for the intent extra. A null array
                    // gives an empty list.
                    int size=review!=null&&review.review_replies!=null?review.review_replies.length:0;
                    for(int i=0;i<size;i++){
                        datalist.add(review.review_replies[i]);
                    }
                    it.putExtra("review_reply", datalist);
                    it.putExtra("review_id", review.review_id);
                    it.putExtra("item_id",review.item_id);
                    // The row index is sent with the request, which uses request code 2, so the
                    // result can be tied back to this row.
                    it.putExtra("index", position);
                    ((Activity)mContext).startActivityForResult(it, 2);
                }
            };

            holder.replyImg.setOnClickListener(listener);
            holder.replyText.setOnClickListener(listener);

            View.OnClickListener onClickListener;
            onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tags the tapped view with the row position so the shared like listener can
                    // tell which review was tapped. The pop animation then plays on the like icon
                    // for every tap.
                    v.setTag(position);
                    likeClickListener.onClick(v);
                    Animation loadAnimation = AnimationUtils.loadAnimation(mContext,R.anim.favorite_btn_anim);
                    holder.likeImg.startAnimation(loadAnimation);
                }
            };

            holder.likeImg.setOnClickListener(onClickListener);
            holder.likeText.setOnClickListener(onClickListener);

            StringBuilder sb = new StringBuilder();
            sb.append("icon_header_country_");
            // resolves the country flag drawable from the prefix and the country image name
            int imgResource = MessageBuilder.resolveDrawableId(review.customer_country_img, sb);
            // resolveDrawableId returns a positive id only when a matching flag drawable exists.
            // Otherwise the flag and its container are hidden.
            if (imgResource > 0) {
                holder.countryFlagRl.setVisibility(View.VISIBLE);
                holder.countryFlag.setVisibility(View.VISIBLE);
                holder.countryFlag.setBackgroundResource(imgResource);
            } else {
                holder.countryFlagRl.setVisibility(View.GONE);
                holder.countryFlag.setVisibility(View.GONE);
            }

            // Badges are checked in priority order. A group value of 2 gives the official badge
            // even if 1 is also present; otherwise 1 gives the insider badge; otherwise a positive
            // order count gives the verified buyer badge. If none apply, the badge is hidden.
            if(review.customerGroup.containsValue(2)){
                holder.verifiedUserTv.setText(R.string.OfficialAccount);
                MessageBuilder.setTextColorFromResource(mContext, R.color.official_account_text_color, holder.verifiedUserTv);
                holder.verifiedUserIv.setImageResource(R.drawable.officialaccount_small);
                holder.verifiedUser.setVisibility(View.VISIBLE);

            } else if(review.customerGroup.containsValue(1)){
                holder.verifiedUserTv.setText(R.string.InsiderPick);
                MessageBuilder.setTextColorFromResource(mContext, R.color.inside_pick_text_color, holder.verifiedUserTv);
                holder.verifiedUserIv.setImageResource(R.drawable.insider_pick_small);
                holder.verifiedUser.setVisibility(View.VISIBLE);

            } else if(review.order > 0){
                holder.verifiedUserTv.setText(R.string.VerifiedBuyer);
                MessageBuilder.setTextColorFromResource(mContext, R.color.verified_buyer_text_color, holder.verifiedUserTv);
                holder.verifiedUserIv.setImageResource(R.drawable.vertifiedbuyer_small);
                holder.verifiedUser.setVisibility(View.VISIBLE);
            } else {
                holder.verifiedUser.setVisibility(View.GONE);
            }

            // All three rows are emptied first because a recycled row still holds the previous
            // review's thumbnails.
            if(review.review_imgs != null && review.review_imgs.length > 0){
                holder.imgVg.removeAllViews();
                holder.imgVg.setVisibility(View.VISIBLE);
                holder.imgVgTwo.removeAllViews();
                holder.imgVgThree.removeAllViews();
                // Compact mode shows one row with at most four thumbnails. Example: six images
                // give four tiles plus a trailing more tile, while exactly four images give four
                // tiles and no more tile.
                if(mCurrentMaxCount == 4) {
                    int lenght = review.review_imgs.length;
                    if(lenght >= mCurrentMaxCount){
                        lenght = mCurrentMaxCount;
                    }
                    for(int i=0;i<lenght;i++){
                        RelativeLayout view=(RelativeLayout) mInflater.inflate(R.layout.review_image_item, null);
                        view.setOnClickListener(mOnClickListener);
                        // Each tile's id is its image index and its tag is the review. These are
                        // all that mOnClickListener reads to open the gallery at that image.
                        view.setId(i);
                        view.setTag(review);
                        holder.imgVg.addView(view);

                        ImageView imageView = (ImageView) view.findViewById(com.ador.android.R.id.imageView);
                        mImageLoader.loadImage(review.review_imgs[i].big_img_url,imageView);
                    }

                    if(review.review_imgs.length > mCurrentMaxCount){
                        RelativeLayout view=(RelativeLayout) mInflater.inflate(R.layout.review_item_more, null);
                        holder.imgVg.addView(view);
                    }
                } else {
                    // Full mode shows up to nine thumbnails in rows of three. Example: seven
                    // images make rows two and three visible, with indices 0 to 2 in row one, 3 to
                    // 5 in row two and 6 in row three. Three images leave only row one.
                    int lenght = review.review_imgs.length;
                    if(lenght >= mCurrentMaxCount){
                        lenght = mCurrentMaxCount;
                    }
                    if(lenght > IMAGE_LINE_ONE) {
                        holder.imgVgTwo.removeAllViews();
                        holder.imgVgTwo.setVisibility(View.VISIBLE);
                    }else{
                        holder.imgVgTwo.removeAllViews();
                        holder.imgVgTwo.setVisibility(View.GONE);
                    }
                    if(lenght > IMAGE_LINE_TWO){
                        holder.imgVgThree.removeAllViews();
                        holder.imgVgThree.setVisibility(View.VISIBLE);
                    }else{
                        holder.imgVgThree.removeAllViews();
                        holder.imgVgThree.setVisibility(View.GONE);
                    }
                    for(int i=0;i<lenght;i++){
                        RelativeLayout view=(RelativeLayout) mInflater.inflate(R.layout.image_view_item, null);
                        view.setOnClickListener(mOnClickListener);
                        view.setId(i);
                        view.setTag(review);

                        if(i < IMAGE_LINE_ONE) {
                            holder.imgVg.addView(view);
                        } else if(i < IMAGE_LINE_TWO){
                            holder.imgVgTwo.addView(view);
                        } else {
                            holder.imgVgThree.addView(view);
                        }


                        ImageView imageView = (ImageView) view.findViewById(com.ador.android.R.id.imageView);
                        mImageLoader.loadImage(review.review_imgs[i].big_img_url, imageView);
                    }
                }


            }else{
                // A review without images hides all three rows.
                holder.imgVg.removeAllViews();
                holder.imgVg.setVisibility(View.GONE);
                holder.imgVgTwo.removeAllViews();
                holder.imgVgTwo.setVisibility(View.GONE);
                holder.imgVgThree.removeAllViews();
                holder.imgVgThree.setVisibility(View.GONE);

            }

        }
        return convertView;
    }

    /**
     * Sets the translated flag for the review at index without changing its stored translation,
     * then redraws. An invalid index is ignored.
     */
    public void updateTranslateStatus(boolean hasBeenTranslate, int index){
        if(getItem(index) == null){
            return;
        }
        mDatas.get(index).hasBeenTranslated = hasBeenTranslate;
        notifyDataSetChanged();
    }

    /**
     * Opens the gallery for the tapped thumbnail. The image index comes from the view id and the
     * review from the view's tag.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int position = v.getId();
            BabyReview review = (BabyReview)v.getTag();
            BabyReview.ReviewImg[] urls = review.review_imgs;
            ArrayList<ProductPhotoItem> productPhotoItemArrayList = new ArrayList();
            // Builds one gallery item for each image of the review, including images beyond the
            // thumbnail cap. The gallery can then page through all of them while starting at the
            // tapped index.
            for(int i=0;i<urls.length;i++){
                ProductPhotoItem item = new ProductPhotoItem();
                item.reviewId = review.review_id;
                item.isUserReviewPhoto = false;

                // Fills the ReviewImgs object the item already holds rather than creating a new
                // one.
                ReviewImgs imgs = item.reviewImg;
                imgs.bigimage = urls[i].big_img_url;
                item.approved = urls[i].approved;
                imgs.imgId = urls[i].img_id;
                imgs.video = urls[i].video;
                productPhotoItemArrayList.add(item);
            }
            // A summary of the review is sent to the gallery along with the photos.
            UserReview userReview = new UserReview();
            userReview.pid = review.item_id;
            userReview.reviewId = review.review_id;
            userReview.reviewRating = review.review_rating;
            userReview.reviewText = review.review_text;
            userReview.customerName = review.customer_name;
            Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", productPhotoItemArrayList);
            intent.putExtra("product_photo_list_index",position);
            if(userReview!=null){
                intent.putExtra("user_review",userReview);
            }
            intent.putExtra("images_from_type", 2);
            mContext.startActivity(intent);
        }
    };


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// In BabyReviewActivity the clicked position is shifted down by one to index the data, so
    	// position 3 reads review 2. Position 0 is not shifted and reads review 0.
    	if(mContext instanceof BabyReviewActivity && position > 0) {
            position -= 1;
        }
        BabyReview review = (BabyReview)getItem(position);

        // Without a product id, the plain review detail screen opens. Calling setmProductId
        // switches taps to the detail screen that also receives the product id. Both paths use the
        // slide-left transition.
        if(TextUtils.isEmpty(mProductId)){//for other source.
            Intent intent = new Intent(mContext, ReviewDetailActivity.class);
            intent.putExtra("review_id",
                    review.review_id);
            mContext.startActivity(intent);
            if (mContext != null) {
                ((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } else {//here for already has product id.
            Intent i = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
            i.putExtra("review_id", review.review_id);
            i.putExtra("product_id", mProductId);
            mContext.startActivity(i);
            if (mContext != null) {
                ((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }
    /**
     * Set this before rows are clicked to choose which detail screen onItemClick opens. The
     * default empty string selects the plain one.
     */
    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }
    /**
     * Supplied through the constructor and called for taps on the like icon or the like count.
     */
    public View.OnClickListener likeClickListener;
    /**
     * Holds one row's child views so that getView looks them up only when the row is first
     * inflated.
     */
    public class ViewHolder{
        public TextView    customerName;
        public TextView reviewDate;
        public TextViewFixTouchConsume reviewText;
        public TextView replyText,likeText;
        public ImageView replyImg;
        public ImageView likeImg;
        public RatingBar ratingBar;
        public LinearLayout imgVg;
        public LinearLayout imgVgTwo;
        public LinearLayout imgVgThree;
        public LinearLayout verifiedUser;
        public ImageView verifiedUserIv;
        public TextView verifiedUserTv;
        public ImageView countryFlag;
        public RelativeLayout countryFlagRl;
        public RelativeLayout mTranslateRl;
        public TextView mTranslateBtn;
        public ImageView mTranslateFrame;
        public TextView mTranslateText;
    }
}

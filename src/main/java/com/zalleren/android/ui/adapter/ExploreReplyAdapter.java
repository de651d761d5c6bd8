/*
 * Binds a list of replies to a review into recycled row views, each showing the author, date,
 * text, like and reply counts, country flag, avatar and a nested list of comment replies. getView
 * reuses rows through a ViewHolder stored as the row's tag and rebinds every field on each call,
 * since a recycled row still carries the previous item's state. Rows whose language differs from
 * the saved app language get a translate toggle; addTranslateText and updateTranslateStatus write
 * translation state into mDatas and call notifyDataSetChanged, so the next getView pass shows it.
 * Like, reply and delete actions go to listeners set from outside, and the row position travels to
 * them on the clicked view's tag or id.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.review.CustomerReviewActivity;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.ui.view.CommentReplyApproveLayoutView;
import com.zalleren.android.ui.view.ExpandableTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.util.TranslateUtil;

import shared.outlined.code.helpers.MessageBuilder;

import java.util.ArrayList;

/**
 * Also receives expand and shrink events from ExpandableTextView and records them per row position
 * in mPositionsAndStates.
 */
public class ExploreReplyAdapter extends BaseAdapter implements ExpandableTextView.OnExpandListener {

    /**
     * Keyed by row position; written only by onExpand and onShrink through
     * MessageBuilder.storeExpandState.
     */
    public SparseArray<Integer> mPositionsAndStates = new SparseArray<Integer>();

    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Shared with the caller, not copied, so changes made by either side show up after
     * notifyDataSetChanged; may be null, which getCount and getItem treat as an empty list.
     */
    public ArrayList<BabyReview.ReviewReply> mDatas;
    public View.OnClickListener mLikeClickListener;
    public View.OnClickListener mReplyClickListner;
    public View.OnClickListener mDeleteItemClickListener;
    /**
     * Re-read from preferences at the top of every getView call, so it follows the current setting
     * without rebuilding the adapter.
     */
    public boolean mIsReviewerAdmin;
    /**
     * Compared with each reply's languageId to decide whether its row offers translation.
     */
    public String mLanguageId = "";

    public ExploreReplyAdapter(Context context, ArrayList<BabyReview.ReviewReply> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        // Read once here, so a language changed later is only seen by a new adapter.
        mLanguageId = FileUtil.loadString("pref_language_id");
        // The sidebar head drawable given here matches the fallback set in getView when a reply
        // has no photo URL.
        mImageLoader = new GlideImageLoader(context, R.drawable.siderbar_head_ic);
    }

    public GlideImageLoader mImageLoader;

    /**
     * Stores a finished translation for the row at position, marks whether it should be shown, and
     * refreshes the list. getItem does the bounds and null check, so an out-of-range position is
     * ignored rather than throwing.
     */
    public void addTranslateText(final String textTrans, final int position, final boolean hasBeenTranslated) {
        final BabyReview.ReviewReply reviewReply = (BabyReview.ReviewReply) getItem(position);
        if (reviewReply != null) {
            mDatas.get(position).destContent = textTrans;
            mDatas.get(position).hasBeenTranslated = hasBeenTranslated;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mIsReviewerAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        final ViewHolder viewHolder;
        // On first use the layout is inflated and every child view is looked up once; later calls
        // take them from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.explore_reply_item, null);
            viewHolder = new ViewHolder();
            viewHolder.customerName = (TextView) convertView.findViewById(R.id.customer_name);
            viewHolder.reviewDate = (TextView) convertView.findViewById(R.id.baby_review_date);
            viewHolder.reviewText = (TextView) convertView.findViewById(R.id.baby_review_text);
            viewHolder.avater = (CircleImageView) convertView.findViewById(R.id.avater_img);
            viewHolder.customerCountryFlag = (ImageView) convertView.findViewById(R.id.country_flag_img);
            viewHolder.likeRl = (RelativeLayout) convertView.findViewById(R.id.baby_like_action_rl);
            viewHolder.replyRl = (RelativeLayout) convertView.findViewById(R.id.baby_reply_action_rl);
            viewHolder.likeIcon = (ImageView) convertView.findViewById(R.id.like_icon);
            viewHolder.replyIcon = (ImageView) convertView.findViewById(R.id.reply_icon);
            viewHolder.likeCount = (TextView) convertView.findViewById(R.id.like_count);
            viewHolder.replyCount = (TextView) convertView.findViewById(R.id.reply_count);
            viewHolder.replyArrow = (ImageView) convertView.findViewById(R.id.reply_arrow);
            viewHolder.replyListLl = (LinearLayout) convertView.findViewById(R.id.reply_list);
            viewHolder.mTranslateRl = (RelativeLayout) convertView.findViewById(R.id.translate_rl);
            viewHolder.mTranslateBtn = (TextView) convertView.findViewById(R.id.translate_btn);
            viewHolder.mTranslateTips = (TextView) convertView.findViewById(R.id.translate_text);
            viewHolder.mTranslateFrame = (ImageView) convertView.findViewById(R.id.translate_frame);
            viewHolder.mApproveLayoutView = (CommentReplyApproveLayoutView) convertView.findViewById(R.id.alv_reply_item_approveview);
            viewHolder.mRoot = convertView;
            viewHolder.mCover = convertView.findViewById(R.id.view_reply_item_unapprove_cover);
            viewHolder.mDivider = convertView.findViewById(R.id.divider_explore_reply_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the last row hides its divider; INVISIBLE keeps the divider's space so every row
        // keeps the same height.
        if (position == getCount() - 1) {
            viewHolder.mDivider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }

        final BabyReview.ReviewReply reviewReply = (BabyReview.ReviewReply) getItem(position);

        // The text view's width is known only after layout, so it is read in a posted Runnable;
        // this runs until a nonzero width has been stored in etvWidth.
        if (etvWidth == 0) {
            viewHolder.reviewText.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = viewHolder.reviewText.getWidth();
                }
            });
        }

        if (reviewReply != null) {
            // Admins get an approve control per reply. Type 2 is passed for these replies and type
            // 3 for nested comment replies below.
            if (mIsReviewerAdmin) {
                viewHolder.mApproveLayoutView.setDataId( reviewReply.reply_id+"", 2);
                viewHolder.mApproveLayoutView.setVisibility(View.VISIBLE);
                viewHolder.mApproveLayoutView.setUnapprovedCoverView(viewHolder.mRoot,viewHolder.mCover);
                viewHolder.mApproveLayoutView.setStatus(reviewReply.approved);
                // Writes the new state back into the model so the status survives when the row is
                // rebound after scrolling.
                viewHolder.mApproveLayoutView.setOnApproveChangedListener(new CommentReplyApproveLayoutView.OnApproveChangedListener() {
                    @Override
                    public void onApproveChanged(boolean status) {
                        if (status) {
                            reviewReply.approved = 1;
                        } else {
                            reviewReply.approved = 0;
                        }
                    }
                });
            } else {
                // The cover is hidden too, since a recycled row may still show it from an admin
                // bind.
                viewHolder.mApproveLayoutView.setVisibility(View.GONE);
                viewHolder.mCover.setVisibility(View.GONE);
            }

            viewHolder.customerName.setText(reviewReply.customer_name.trim());
            viewHolder.reviewDate.setText(reviewReply.formated_date);

            // Translation is offered only when the reply has a language id that differs from the
            // app language; an empty languageId counts as the same language.
            if (!TextUtils.isEmpty(reviewReply.languageId) && !mLanguageId.equals(reviewReply.languageId)) {
                viewHolder.mTranslateRl.setVisibility(View.VISIBLE);
                viewHolder.mTranslateBtn.setVisibility(View.VISIBLE);
                // A recycled row may still be showing the loading animation from an earlier
                // translation, so it is stopped and hidden before binding.
                if (viewHolder.mTranslateFrame != null) {
                    viewHolder.mTranslateFrame.clearAnimation();
                    viewHolder.mTranslateFrame.setVisibility(View.GONE);
                }
                // The tip is filled in only when the reply carries a language name resource;
                // otherwise the tip keeps whatever text it had before.
                if (reviewReply.languageResId > 0) {
                    String languageContent = mContext.getResources().getString(reviewReply.languageResId);
                    if (!TextUtils.isEmpty(languageContent)) {
                        String hintTranslatedTips = String.format(mContext.getResources().getString(R.string.TranslatedTips), languageContent);
                        viewHolder.mTranslateTips.setText(hintTranslatedTips);
                    }
                }
                // Shows the translation only when it has been fetched and is switched on;
                // otherwise the original reply_text is shown and the button offers to translate.
                if (reviewReply.hasBeenTranslated && !TextUtils.isEmpty(reviewReply.destContent)) {
                    String content = AppUtil.addSchemeForUrl(reviewReply.destContent);
                    viewHolder.reviewText.setText(content);
                    AppUtil.addLinkForTextView(viewHolder.reviewText, mContext, "");
                    if (reviewReply.languageResId > 0) {
                        viewHolder.mTranslateTips.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mTranslateTips.setVisibility(View.GONE);
                    }
                    MessageBuilder.setStringResource(mContext, R.string.show_original, viewHolder.mTranslateBtn);
                } else {
                    String content = AppUtil.addSchemeForUrl(reviewReply.reply_text);
                    viewHolder.reviewText.setText(content);
                    AppUtil.addLinkForTextView(viewHolder.reviewText, mContext, "");
                    viewHolder.mTranslateTips.setVisibility(View.GONE);
                    MessageBuilder.setStringResource(mContext, R.string.SeeTranslation, viewHolder.mTranslateBtn);
                }

                // The first tap fetches a translation; once destContent is set, later taps only
                // switch between translation and original without fetching again.
                viewHolder.mTranslateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewHolder holder = viewHolder;
                        if (TextUtils.isEmpty(reviewReply.destContent)) {
                            if (holder.mTranslateBtn != null) {
                                // The button is hidden and a frame animation shown while the
                                // request runs, so a second tap cannot start another request.
                                holder.mTranslateBtn.setVisibility(View.GONE);
                            }
                            if (holder.mTranslateFrame != null) {
                                holder.mTranslateFrame.clearAnimation();
                                holder.mTranslateFrame.setVisibility(View.VISIBLE);
                                holder.mTranslateFrame.setImageResource(R.drawable.translating_frame);
                                ((AnimationDrawable) holder.mTranslateFrame.getDrawable()).start();
                            }
                            // The callback captures position, so the result is stored for whatever
                            // item is at that index when it arrives.
                            TranslateUtil.loadTranslate(reviewReply.reply_text, new TranslateUtil.TranslateListener() {
                                @Override
                                public void onTranslateFinish(String result, String fromText) {
                                    viewHolder.mTranslateBtn.setVisibility(View.VISIBLE);
                                    if (holder.mTranslateFrame != null) {
                                        holder.mTranslateFrame.clearAnimation();
                                        holder.mTranslateFrame.setVisibility(View.GONE);
                                    }
                                    // An empty source text or result leaves the data unchanged, so
                                    // the button stays on "see translation" and the next tap
                                    // fetches again.
                                    if (!fromText.equals("") && !result.equals("")) {
                                        addTranslateText(result, position, true);
                                    }
                                }
                            });
                        } else {
                            // Looked up again by position instead of using the captured reply, so
                            // the toggle reads the flag as it is now.
                            BabyReview.ReviewReply reviewReply = (BabyReview.ReviewReply) getItem(position);
                            if (reviewReply.hasBeenTranslated) {
                                updateTranslateStatus(false, position);
                            } else {
                                updateTranslateStatus(true, position);
                            }
                        }
                    }
                });
            } else {
                // Same-language replies always show the original text with links added and no
                // translate bar.
                viewHolder.mTranslateRl.setVisibility(View.GONE);
                String content = AppUtil.addSchemeForUrl(reviewReply.reply_text);
                viewHolder.reviewText.setText(content);
                AppUtil.addLinkForTextView(viewHolder.reviewText, mContext, "");
            }

            // Long press deletes when the reply allows it and copies the text otherwise. The row
            // position goes to the delete listener on the tag key communicate_position.
            viewHolder.reviewText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (reviewReply.canDelete) {
                        v.setTag(R.id.communicate_position, position);
                        if (mDeleteItemClickListener != null) {
                            mDeleteItemClickListener.onClick(v);
                        }
                    } else {
                        ClipboardManager clipboard = (ClipboardManager) mContext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(((TextView)v).getText());
                        ToastUtil.showMessage(mContext, "Copied");
                    }
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });


            // The tag is the row position so onExpand and onShrink can read it back as an Integer
            // key.
            viewHolder.reviewText.setTag(position);
            Integer integer = mPositionsAndStates.get(position);


            viewHolder.likeCount.setText(reviewReply.comment_like + "");
            // The count color and the icon below both follow is_like, so liked and unliked rows
            // stay visually consistent.
            if (reviewReply.is_like) {
                MessageBuilder.setTextColorResource(mContext, R.color.like_color, viewHolder.likeCount);
            } else {
                MessageBuilder.setTextColorResource(mContext, R.color.unlike_color, viewHolder.likeCount);
            }


            viewHolder.replyCount.setText(reviewReply.reply_count + "");
            if (reviewReply.is_like) {
                viewHolder.likeIcon.setImageResource(R.drawable.community_liked_17524);
            } else {
                viewHolder.likeIcon.setImageResource(R.drawable.community_like_17524);
            }

            viewHolder.likeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the position from the view's tag; the animation plays
                    // whether or not a listener is set.
                    v.setTag(position);
                    if (mLikeClickListener != null)
                        mLikeClickListener.onClick(v);

                    Animation likeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                    viewHolder.likeIcon.startAnimation(likeAnimation);
                }
            });
            viewHolder.replyRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the position travels as the view's id rather than its tag; the nested
                    // reply rows below use the same scheme with the same listener.
                    v.setId(position);
                    if (mReplyClickListner != null)
                        mReplyClickListner.onClick(v);
                }
            });
            // Nested rows are rebuilt from scratch each bind; without clearing, a recycled row
            // would keep the previous item's comment replies.
            viewHolder.replyListLl.removeAllViews();
            // The nested list shows only when reply_count is positive and there is at least one
            // loaded comment reply; either being zero hides both the arrow and the list.
            if (reviewReply.reply_count > 0 && reviewReply.commentReplies.size() > 0) {
                viewHolder.replyArrow.setVisibility(View.VISIBLE);
                viewHolder.replyListLl.setVisibility(View.VISIBLE);
                for (int j = 0; j < reviewReply.commentReplies.size(); j++) {
                    final BabyReview.CommentReply bc = reviewReply.commentReplies.get(j);
                    RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.reply_comment_item, null);
                    // The id carries the parent row's position and the tag carries the nested
                    // reply itself, so click and long-click handlers know both.
                    layout.setId(position);
                    layout.setTag(R.id.communicate_BabyReview_CommentReply, bc);
                    CommentReplyApproveLayoutView approveLayoutView = (CommentReplyApproveLayoutView) layout.findViewById(R.id.cravl_reply_comment_approveview);
                    View cover = layout.findViewById(R.id.view_reply_comment_item_unapprove_cover);
                    if (mIsReviewerAdmin) {
                        approveLayoutView.setDataId( bc.reply_id+"", 3);
                        approveLayoutView.setVisibility(View.VISIBLE);
                        approveLayoutView.setUnapprovedCoverView(cover);
                        approveLayoutView.setStatus(bc.approved);
                    } else {
                        approveLayoutView.setVisibility(View.GONE);
                    }
                    SpannableStringBuilder replyText;
                    TextView replyTextView;
                    String s;
                    replyTextView = (TextView) layout.findViewById(R.id.reply_comment_tv);
                    // A missing addressee, including the literal string "null", gives the plain
                    // form "name: text".
                    if (TextUtils.isEmpty(bc.customer_to_name) || "null".equals(bc.customer_to_name)) {
                        s = AppUtil.addSchemeForUrl(new StringBuilder().append(bc.customer_name).append(": ").append(bc.reply_text).toString());
                        replyText = new SpannableStringBuilder(s);
                        // The span ends at name length plus one, so it covers the name and its
                        // colon; for "Ann: hi" it colors indices 0 to 4, "Ann:". The offsets count
                        // the raw name, so they assume the name is unchanged by addSchemeForUrl.
                        replyText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered)), 0, bc.customer_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        replyTextView.setText(replyText);
                        AppUtil.addLinkForCommentTextView(replyTextView, mContext);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append(bc.customer_name);
                        builder.append(" ");
                        MessageBuilder.appendStringResource(mContext, R.string.reply, builder, " ");
                        builder.append(bc.customer_to_name).append(": ").append(bc.reply_text);
                        String content = AppUtil.addSchemeForUrl(builder.toString());
                        replyText = new SpannableStringBuilder(content);
                        ForegroundColorSpan replyForegroundSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                        ForegroundColorSpan replyNameForegroundSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                        // highlight the sender's name and the addressee's name including the colon
                        replyText.setSpan(replyNameForegroundSpan, 0, bc.customer_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The +2 counts one space on each side of the reply word. For sender "Ann"
                        // and reply word "reply", position1 is 5 and position2 is 10, where "Bob"
                        // starts in "Ann reply Bob: hi", and the span ends at 14, covering "Bob:".
                        // This holds only if exactly one space lands on each side of the reply
                        // word.
                        int position1 = bc.customer_name.length() + 2;
                        int position2 = position1 + mContext.getString(R.string.reply).length();
                        replyText.setSpan(replyForegroundSpan, position2, position2 + bc.customer_to_name.length() + ":".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        replyTextView.setText(replyText);
                        AppUtil.addLinkForCommentTextView(replyTextView, mContext);
                    }

                    // Nested rows reuse the reply listener, which can read the parent position
                    // from the view id set above.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mReplyClickListner != null)
                                mReplyClickListner.onClick(view);
                        }
                    });
                    layout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // The reply is read back from the view's tag instead of the loop
                            // variable, so the handler always matches the view that was pressed.
                            BabyReview.CommentReply bc = (BabyReview.CommentReply) view.getTag(R.id.communicate_BabyReview_CommentReply);
                            if (bc != null) {
                                if (bc.canDelete) {
                                    view.setTag(R.id.communicate_position, position);
                                    if (mDeleteItemClickListener != null) {
                                        mDeleteItemClickListener.onClick(view);
                                    }
                                } else {
                                    ClipboardManager clipboard = (ClipboardManager) mContext
                                            .getSystemService(Context.CLIPBOARD_SERVICE);

                                    // A null reply_text copies an empty string rather than
                                    // failing.
                                    clipboard.setText(bc.reply_text == null ? "" : bc.reply_text);
                                    ToastUtil.showMessage(mContext, "Copied");
                                }
                            }
                            // Unlike the reply text's handler, this one consumes the long click.
                            return true;
                        }
                    });
                    viewHolder.replyListLl.addView(layout);
                }
            } else {
                viewHolder.replyArrow.setVisibility(View.GONE);
                viewHolder.replyListLl.setVisibility(View.GONE);
            }

            // The flag drawable is found by resource name from this prefix plus the customer's
            // country image value; a result of zero or less means no match, and the flag is
            // hidden.
            StringBuilder imageName = PathStringHelpers.newBuilderFrom("icon_header_country_");
            int drawableId = MessageBuilder.resolveDrawableId(reviewReply.customer_country_img, imageName);

            if (drawableId > 0) {
                viewHolder.customerCountryFlag.setVisibility(View.VISIBLE);
                viewHolder.customerCountryFlag.setBackgroundResource(drawableId);
            } else {
                viewHolder.customerCountryFlag.setVisibility(View.GONE);
            }
        }


        // Without a photo URL the default head drawable is set explicitly, so a recycled row does
        // not keep another user's avatar.
        if (!AppUtil.isEmptyString(reviewReply.customer_photo_url)) {
            mImageLoader.loadImage(reviewReply.customer_photo_url, viewHolder.avater);
        } else {
            viewHolder.avater.setImageResource(R.drawable.siderbar_head_ic);
        }
        viewHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero customer_id opens nothing. The context is cast to Activity for the slide
                // transition, so the adapter must be built with an Activity context.
                if (reviewReply != null && reviewReply.customer_id != 0) {
                    Intent i = new Intent(mContext, CustomerReviewActivity.class);
                    i.putExtra("customer_id", reviewReply.customer_id);
                    i.putExtra("user_name", reviewReply.customer_name);
                    mContext.startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
            }
        });

        return convertView;
    }

    /**
     * Only flips which text is shown; destContent must already hold a translation for the switch
     * to show anything new. Out-of-range positions are ignored through getItem.
     */
    public void updateTranslateStatus(boolean hasBeenTranslated, int position) {
        BabyReview.ReviewReply reviewReply = (BabyReview.ReviewReply) getItem(position);
        if (reviewReply != null) {
            mDatas.get(position).hasBeenTranslated = hasBeenTranslated;
            notifyDataSetChanged();
        }
    }

    /**
     * Stays zero until the posted Runnable in getView stores the measured width of the reply text.
     */
    public int etvWidth;


    /**
     * Holds one row's child views, looked up once at inflation; mRoot and mCover are passed to the
     * approve view so it can show or hide the unapproved cover.
     */
    public class ViewHolder {
        public TextView customerName;
        public TextView reviewDate;
        public TextView reviewText;
        public CircleImageView avater;
        public ImageView customerCountryFlag;
        public RelativeLayout likeRl;
        public RelativeLayout replyRl;
        public ImageView likeIcon;
        public ImageView replyIcon;
        public TextView likeCount;
        public TextView replyCount;
        public ImageView replyArrow;
        public LinearLayout replyListLl;
        public RelativeLayout mTranslateRl;
        public TextView mTranslateBtn;
        public TextView mTranslateTips;
        public ImageView mTranslateFrame;
        public CommentReplyApproveLayoutView mApproveLayoutView;
        public View mRoot;
        public View mCover;
        public View mDivider;
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        // Only a tag that is an Integer is used, as set in getView; views without one leave the
        // saved states unchanged.
        Object pos = view.getTag();
        if (pos != null && pos instanceof Integer) {
            MessageBuilder.storeExpandState(view, mPositionsAndStates, (Integer) pos);
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        // Stores the state the same way as onExpand, so whichever event comes last decides what is
        // saved for that position.
        Object pos = view.getTag();
        if (pos != null && pos instanceof Integer) {
            MessageBuilder.storeExpandState(view, mPositionsAndStates, (Integer) pos);
        }
    }

    /**
     * May be set at any time; getView reads the field when a click happens, so rows already on
     * screen pick up the new listener.
     */
    public void setLikeClickListener(
            View.OnClickListener onClickListener) {
        this.mLikeClickListener = onClickListener;
    }

    public void setReplyClickListener(
            View.OnClickListener onClickListener) {
        this.mReplyClickListner = onClickListener;
    }

    /**
     * Receives the long-pressed view with the row position on the tag key communicate_position;
     * for nested replies the view's other tag holds the comment reply itself.
     */
    public void setDeleteItemClickListener(
            View.OnClickListener onClickListener) {
        this.mDeleteItemClickListener = onClickListener;
    }


}

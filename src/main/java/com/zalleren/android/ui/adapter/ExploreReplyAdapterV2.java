/*
 * Binds a list of review replies to rows in a list widget. Each row shows the replier's name,
 * date, avatar and country flag, like and reply counts, optional translation controls and a nested
 * list of sub-replies. getView either inflates a new row or reuses a recycled one, keeps the row's
 * child views in a ViewHolder, and then redraws every field from the reply at that position.
 * Translation state lives on each reply object in destContent and hasBeenTranslated.
 * addTranslateText and updateTranslateStatus change it and call notifyDataSetChanged so the rows
 * redraw. Delete, like and reply actions go to listeners the host sets, and the row position
 * travels on the clicked view's tag or id.
 */
package com.zalleren.android.ui.adapter;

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

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.ui.view.CommentReplyApproveLayoutView;
import com.zalleren.android.ui.view.ExpandableTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.util.TranslateUtil;

import java.util.ArrayList;

/**
 * Also receives expand and shrink callbacks from ExpandableTextView, and records each row's expand
 * state by position.
 */
public class ExploreReplyAdapterV2 extends BaseAdapter implements ExpandableTextView.OnExpandListener{

	private final LayoutInflater mInflater;
	private final Context mContext;
	/**
	 * The list is held by reference. The adapter writes translation and approval fields into its
	 * elements, so the caller's list sees those changes. A null list gives zero rows.
	 */
	private final ArrayList<BabyReview.ReviewReply> mDatas;
	private View.OnClickListener mDeleteItemClickListener;
	private View.OnClickListener mLikeClickListener;
	private View.OnClickListener mReplyClickListner;
	/**
	 * Maps a row position to the expand state that ExpandableTextView reports. The keys come from
	 * the plain Integer tag set on the reply text view in getView.
	 */
	private final SparseArray<Integer> mPositionsAndStates = new SparseArray<Integer>();
	private final GlideImageLoader mImageLoader;
	/**
	 * Width of the reply text view. Zero means it has not been measured yet.
	 */
	private int etvWidth;
	private boolean mIsReviewerAdmin; //是否是评论管理员，能批准通过用户的回复
	/**
	 * Language id the user chose, read from preferences once in the constructor. A reply whose
	 * languageId differs from it gets translation controls. Changing the preference later does not
	 * affect an adapter that already exists.
	 */
	private String mLanguageId="";
	/**
	 * constructors
	 * @param context 
	 * @param datas
	 */
	public ExploreReplyAdapterV2(Context context,
            ArrayList<BabyReview.ReviewReply> datas) {
	    mContext = context;
	    mInflater = LayoutInflater.from(context);
	    mDatas = datas;
	    mLanguageId= FileUtil.loadString("pref_language_id");
	    // The same placeholder drawable is set directly in getView when a reply has no photo URL.
	    mImageLoader = new GlideImageLoader(mContext, R.drawable.siderbar_head_ic);
    }

    /**
     * Stores a translated text on the reply at this position, sets whether it is shown, then
     * redraws. Positions out of range are ignored because getItem returns null for them, so a
     * translation that arrives after the list shrank is dropped.
     */
    public void addTranslateText(String destContent, int position, boolean hasBeenTranslated) {
        Object object = getItem(position);
        if (object != null) {
            mDatas.get(position).destContent = destContent;
            mDatas.get(position).hasBeenTranslated = hasBeenTranslated;
            notifyDataSetChanged();
        }
    }

	@Override
	public int getCount() {
		// A null list counts as empty.
		return mDatas == null ? 0 : mDatas.size() ;
	}

	@Override
	public Object getItem(int position) {
		// Callers may pass any position. Anything outside 0..size-1 returns null instead of
		// throwing.
		if(mDatas != null && position >= 0 && position < mDatas.size()){
			return mDatas.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids change when items are inserted or removed.
		return position;
	}

	/**
	 * Binds one row. Rows are recycled, so each visible property is set in both branches of its
	 * condition. If a branch left one out, a reused row would keep the previous reply's state.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The admin flag is read again from preferences for every row, so a change takes effect on
		// the next redraw without building a new adapter.
		mIsReviewerAdmin =FileUtil.loadBoolean("reviewer_admin",false);
		final ViewHolder holder;
		// On a row's first use, inflate it and look up each child view once. The lookups are kept
		// in a ViewHolder stored in the row's tag, so recycled rows skip them.
		if(convertView == null){
			// Inflated with no parent, so layout params on the layout's root element are not
			// applied.
			convertView = mInflater.inflate(R.layout.explore_reply_item_v2,
                    null);
			holder = new ViewHolder();
			holder.setCustomerName((TextView) convertView
                    .findViewById(R.id.customer_name));
			holder.setReviewDate((TextView) convertView
                    .findViewById(R.id.baby_review_date));
			holder.setReviewText((TextView) convertView
                    .findViewById(R.id.baby_review_text));
			holder.setAvater((CircleImageView) convertView
                    .findViewById(R.id.avater_img));
			holder.setCustomerCountryFlag((ImageView) convertView
                    .findViewById(R.id.country_flag_img));
			holder.setLikeRl((RelativeLayout) convertView
                    .findViewById(R.id.baby_like_action_rl));
			holder.setReplyRl((RelativeLayout) convertView
                    .findViewById(R.id.baby_reply_action_rl));
			holder.setLikeIcon((ImageView) convertView
                    .findViewById(R.id.like_icon));
			holder.setReplyIcon((ImageView) convertView
                    .findViewById(R.id.reply_icon));
			holder.setLikeCount((TextView) convertView
                    .findViewById(R.id.like_count));
			holder.setReplyCount((TextView) convertView
                    .findViewById(R.id.reply_count));
			holder.setReplyArrow((ImageView) convertView
                    .findViewById(R.id.reply_arrow));
			holder.setReplyListLl((LinearLayout) convertView
                    .findViewById(R.id.reply_list));
            holder.setTranslateRl((RelativeLayout) convertView.findViewById(R.id.translate_rl));
            holder.setTranslateBtn((TextView) convertView.findViewById(R.id.translate_btn));
            holder.setTranslateTips((TextView) convertView.findViewById(R.id.translate_text));
            holder.setTranslateFrame((ImageView) convertView.findViewById(R.id.translate_frame));
            holder.setApproveLayoutView((CommentReplyApproveLayoutView)convertView.findViewById(R.id.alv_reply_item_approveview));
            // The approve view is given the root and the cover, so it can show the cover over the
            // whole row when a reply is not approved.
            holder.setRoot(convertView);
            holder.setCover(convertView.findViewById(R.id.view_reply_item_unapprove_cover));
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final BabyReview.ReviewReply item = (BabyReview.ReviewReply) getItem(position);

		// The width is read in a posted runnable because a freshly inflated view reports zero
		// width until layout has run. The check repeats on every bind until a width other than
		// zero is stored.
		if(etvWidth == 0){//初始化etv宽度
			final ViewHolder holderRef = holder;
			holder.getReviewText().post(new Runnable() {
				@Override
				public void run() {
					etvWidth = holderRef.getReviewText().getWidth();
				}
			});
		}

		if(item != null) {
		    if (mIsReviewerAdmin){
		        // Admins get the approve control, bound to this reply's id. The type argument here
		        // differs from the one passed for nested sub-replies below.
		        holder.getApproveLayoutView().setDataId(item.reply_id+"",2);
		        holder.getApproveLayoutView().setVisibility(View.VISIBLE);
		        holder.getApproveLayoutView().setUnapprovedCoverView(holder.getRoot(),holder.getCover());
		        holder.getApproveLayoutView().setStatus(item.approved);
		        // The listener writes the new state back into the reply as 1 or 0. A later rebind
		        // of this row then calls setStatus with the updated value and not the value first
		        // loaded.
		        holder.getApproveLayoutView().setOnApproveChangedListener(new CommentReplyApproveLayoutView.OnApproveChangedListener() {
                    @Override
                    public void onApproveChanged(boolean isApproved) {
                        if(isApproved) {
                            item.approved = 1;
                        } else {
                            item.approved = 0;
                        }
                    }
                });;
            } else {
                holder.getApproveLayoutView().setVisibility(View.GONE);
                // The cover must be hidden explicitly, because a recycled row may have shown it
                // for an admin-bound reply.
                holder.getCover().setVisibility(View.GONE);
            }

            holder.getCustomerName().setText(item.customer_name.trim());
			holder.getReviewDate().setText(item.formated_date);

            // Translation controls appear only when the reply has a language id and it differs
            // from the user's. An empty id is treated like the user's own language.
            if(!TextUtils.isEmpty(item.languageId) && !mLanguageId.equals(item.languageId)){
                holder.getTranslateRl().setVisibility(View.VISIBLE);
                holder.getTranslateBtn().setVisibility(View.VISIBLE);
                // Stops and hides any translating animation left on a recycled row before
                // rebinding it.
                if(holder.getTranslateFrame() != null){
                    holder.getTranslateFrame().clearAnimation();
                    holder.getTranslateFrame().setVisibility(View.GONE);
                }
                // languageResId names a string resource for the reply's language. When it is zero
                // or less, the tips text is left as it was.
                if (item.languageResId > 0) {
                    String languageName = mContext.getResources().getString(item.languageResId);
                    if (!TextUtils.isEmpty(languageName)) {
                        // TranslatedTips is a format string, and its placeholder receives the
                        // language name.
                        String tips = String.format(mContext.getResources().getString(R.string.TranslatedTips),languageName);
                        holder.getTranslateTips().setText(tips);
                    }
                }
                // Shows the translated text only when translation is switched on and a translation
                // is stored. Otherwise the original text is shown and the button offers to
                // translate.
                if(item.hasBeenTranslated && !TextUtils.isEmpty(item.destContent)){
                    // addSchemeForUrl and addLinkForTextView make URLs in the text clickable. The
                    // same pair is applied to every reply text this row shows.
                    String text = AppUtil.addSchemeForUrl(item.destContent);
                    holder.getReviewText().setText(text);
                    AppUtil.addLinkForTextView(holder.getReviewText(), mContext, "");
                    if(item.languageResId > 0){
                        holder.getTranslateTips().setVisibility(View.VISIBLE);
                    }else{
                        holder.getTranslateTips().setVisibility(View.GONE);
                    }
                    holder.getTranslateBtn().setText(mContext.getResources().getString(R.string.show_original));
                }else{
                    String text = AppUtil.addSchemeForUrl(item.reply_text);
                    holder.getReviewText().setText(text);
                    AppUtil.addLinkForTextView(holder.getReviewText(), mContext, "");
                    holder.getTranslateTips().setVisibility(View.GONE);
                    holder.getTranslateBtn().setText(mContext.getResources().getString(R.string.SeeTranslation));
                }
                // The button works in two modes. With no stored translation, it fetches one and
                // shows a frame animation in place of the button until the result arrives. With a
                // stored translation, it only flips hasBeenTranslated and redraws, with no new
                // request.
                holder.getTranslateBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(item.destContent)){
                            if(holder.getTranslateBtn() != null){
                            	holder.getTranslateBtn().setVisibility(View.GONE);
                            }
                            if(holder.getTranslateFrame() != null){
                                holder.getTranslateFrame().clearAnimation();
                                holder.getTranslateFrame().setVisibility(View.VISIBLE);
                                holder.getTranslateFrame().setImageResource(R.drawable.translating_frame);
                                // The cast requires translating_frame to be an AnimationDrawable.
                                AnimationDrawable frameAnimation = (AnimationDrawable) holder.getTranslateFrame().getDrawable();
                                frameAnimation.start();
                            }
                            // Whatever the result, the callback shows the button again and hides
                            // the animation, so an empty result still leaves the button usable.
                            TranslateUtil.loadTranslate(item.reply_text, new TranslateUtil.TranslateListener(){
                                @Override
                                public void onTranslateFinish(String sourceContent, String destContent) {
                                	holder.getTranslateBtn().setVisibility(View.VISIBLE);
                                    if(holder.getTranslateFrame() != null){
                                        holder.getTranslateFrame().clearAnimation();
                                        holder.getTranslateFrame().setVisibility(View.GONE);
                                    }
                                    // The text is stored and translation switched on only when
                                    // both strings are non-empty. Otherwise the row stays on the
                                    // original text.
                                    if(!destContent.equals("") && !sourceContent.equals("")){
                                        addTranslateText(sourceContent, position, true);
                                    }
                                }
                            });
                        }else{
                            Object object = getItem(position);
                            // Flips between the original and translated text for this position.
                            // For example, hasBeenTranslated true becomes false, and the row
                            // redraws with reply_text.
                            updateTranslateStatus(!((BabyReview.ReviewReply)object).hasBeenTranslated,position);
                        }
                    }
                });
            }else{
                // Same-language reply: hide the translation strip and show the original text with
                // links.
                holder.getTranslateRl().setVisibility(View.GONE);
                String text = AppUtil.addSchemeForUrl(item.reply_text);
                holder.getReviewText().setText(text);
                AppUtil.addLinkForTextView(holder.getReviewText(),
                        mContext, "");
            }
			// A long press either reports a delete request, with the position stored under the
			// communicate_position tag key, or copies the text now shown to the clipboard. The
			// copied text may be the translation.
			holder.getReviewText().setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (item.canDelete) { //如果是自己留言
						v.setTag(R.id.communicate_position, position);
						if (mDeleteItemClickListener != null) {
							mDeleteItemClickListener.onClick(v);
						}
					} else {
						ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
						clipboard.setText(((TextView)v).getText());
						ToastUtil.showMessage(mContext,"Copied");
					}
					// Returning false leaves the long press unconsumed, unlike the sub-reply
					// handler below, which returns true.
					return false;
				}
			});
			// This plain, unkeyed tag is what onExpand and onShrink read back as the key for
			// mPositionsAndStates. It is separate from the keyed slot set on long press.
			holder.getReviewText().setTag(position);
			
			Integer positionState = mPositionsAndStates.get(position);
			
			// Appending an empty string turns the count into text.
			holder.getLikeCount().setText(item.comment_like + "");
			// The liked state drives both the count colour here and the icon below. Each branch
			// sets a value, so recycled rows don't keep the previous reply's look.
			if(item.is_like){
				TextView likeCountView = holder.getLikeCount();
				ViewLogHelpers.setTextColorRes(mContext, R.color.like_color, likeCountView);
			}else{
				TextView likeCountView = holder.getLikeCount();
				ViewLogHelpers.setTextColorRes(mContext, R.color.unlike_color, likeCountView);
			}
			holder.getReplyCount().setText(item.reply_count + "");
			if(item.is_like){
				holder.getLikeIcon().setImageResource(R.drawable.community_liked_17524_v2);
			}else{
				holder.getLikeIcon().setImageResource(R.drawable.community_like_17524_v2);
			}
			final ViewHolder likeHolder = holder;
			// A like tap puts the position in the view's plain tag for the host listener and plays
			// the icon animation even when no listener is set. The icon image changes only when
			// the host updates is_like and the list redraws.
			holder.getLikeRl().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setTag(position);
					if (mLikeClickListener != null) {
						mLikeClickListener.onClick(v);
					}
					
					Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
					likeHolder.getLikeIcon().startAnimation(anim);
				}
			});
			holder.getReplyRl().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A reply tap passes the position through the view id, not the tag, so the
					// host listener must read getId.
					v.setId(position);
					if (mReplyClickListner != null) {
						mReplyClickListner.onClick(v);
					}
				}
			});

			// Sub-reply views are built again on every bind. Clearing them first stops a recycled
			// row from keeping the previous reply's sub-replies.
			holder.getReplyListLl().removeAllViews();
			// Both checks are needed. reply_count can be positive while commentReplies is empty,
			// and then the arrow and list stay hidden.
			if(item.reply_count > 0 && item.commentReplies.size() > 0) {
				holder.getReplyArrow().setVisibility(View.VISIBLE);
				holder.getReplyListLl().setVisibility(View.VISIBLE);
				for (int i = 0; i < item.commentReplies.size(); i++) {
					BabyReview.CommentReply commentReply = item.commentReplies.get(i);
					RelativeLayout itemView = (RelativeLayout)mInflater.inflate(R.layout.reply_comment_item, null);
					// Each sub-reply view carries the parent row position as its id and the
					// sub-reply in a keyed tag, so a listener receiving the view can find both.
					itemView.setId(position);
					itemView.setTag(R.id.communicate_BabyReview_CommentReply, commentReply);
                    CommentReplyApproveLayoutView approveLayoutView = (CommentReplyApproveLayoutView)itemView.findViewById(R.id.cravl_reply_comment_approveview);
                    View cover = itemView.findViewById(R.id.view_reply_comment_item_unapprove_cover);
                    // Sub-replies follow the same admin rule as the parent row, but no change
                    // listener is set here, so the sub-reply's approved field keeps its loaded
                    // value.
                    if (mIsReviewerAdmin){
                        approveLayoutView.setDataId(commentReply.reply_id+"",3);
                        approveLayoutView.setVisibility(View.VISIBLE);
                        approveLayoutView.setUnapprovedCoverView(cover);
                        approveLayoutView.setStatus(commentReply.approved);
                    } else {
                        approveLayoutView.setVisibility(View.GONE);
                    }
					TextView replyContent = (TextView)itemView.findViewById(R.id.reply_comment_tv);
					//回复
					if(TextUtils.isEmpty(commentReply.customer_to_name) || "null".equals(commentReply.customer_to_name)) {
						String text = AppUtil.addSchemeForUrl(commentReply.customer_name + ": " + commentReply.reply_text);
						SpannableStringBuilder builder = new SpannableStringBuilder(text);
						// 设置颜色
						ForegroundColorSpan redSpan = new ForegroundColorSpan(
								mContext.getResources().getColor(R.color.littlered));
						// The span covers the name plus the colon. For example, the name Ann gives
						// the range 0 to 4, colouring "Ann:" but not the space after it. The
						// offsets are computed on the text before addSchemeForUrl, so they hold
						// only while that call leaves the prefix unchanged.
						builder.setSpan(redSpan, 0, commentReply.customer_name.length() + 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						replyContent.setText(builder);
						AppUtil.addLinkForCommentTextView(replyContent, mContext);
					} else {
						String text = AppUtil.addSchemeForUrl(commentReply.customer_name + " " +
								mContext.getString(R.string.reply) + " " + commentReply.customer_to_name
								+ ": " + commentReply.reply_text);
						SpannableStringBuilder builder = new SpannableStringBuilder(text);
						// 设置颜色
						ForegroundColorSpan redSpan = new ForegroundColorSpan(
								mContext.getResources().getColor(R.color.littlered));
						ForegroundColorSpan blueSpan = new ForegroundColorSpan(
								mContext.getResources().getColor(R.color.littlered));
						// Colours only the sender name, from 0 to its length.
						builder.setSpan(redSpan, 0, commentReply.customer_name.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						// The recipient span starts after the name, a space, the reply word and a
						// space. It ends one past the recipient, so it includes the colon. For
						// example, Ann, a five-letter reply word and Bob give start 3+2+5=10 and
						// end 3+3+3+5=14, covering "Bob:".
						builder.setSpan(blueSpan, commentReply.customer_name.length() + 2 +
								mContext.getString(R.string.reply).length(), commentReply.customer_name.length() +
								3 + commentReply.customer_to_name.length() + mContext.getString(R.string.reply).length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						replyContent.setText(builder);
						AppUtil.addLinkForCommentTextView(replyContent, mContext);
					}
					// A sub-reply tap goes to the same listener as the parent's reply button, so
					// the listener must tell them apart by the CommentReply tag, which only
					// sub-reply views carry.
					itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							if (mReplyClickListner != null) {
								mReplyClickListner.onClick(v);
							}
						}
					});
					itemView.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							// The sub-reply is read back from the view's keyed tag, so the handler
							// uses the data stored with this view.
							BabyReview.CommentReply commentReply =
									(BabyReview.CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
							if(commentReply != null) {
								if (commentReply.canDelete) { //如果是自己留言
									v.setTag(R.id.communicate_position, position);
									if (mDeleteItemClickListener != null) {
										mDeleteItemClickListener.onClick(v);
									}
								} else {
									// Copies the raw reply_text without the sender prefix. A null
									// text copies an empty string.
									ClipboardManager clipboard = (ClipboardManager)
											mContext.getSystemService(Context.CLIPBOARD_SERVICE);
									String text = commentReply.reply_text != null ?
											commentReply.reply_text : "";
									clipboard.setText(text);
									ToastUtil.showMessage(mContext,"Copied");
								}
							}
							// Returning true consumes the long press, so the click listener above
							// does not also fire.
							return true;
						}
					});

					holder.getReplyListLl().addView(itemView);
				}
			}else{
				holder.getReplyArrow().setVisibility(View.GONE);
				holder.getReplyListLl().setVisibility(View.GONE);
			}

			// The flag drawable is looked up by name from the lower-cased country code. A result
			// of zero or less hides the flag.
			int countryIconId = AppUtil.getResId("icon_header_country_"+item.customer_country_img.toLowerCase());
			if (countryIconId > 0){
				holder.getCustomerCountryFlag().setVisibility(View.VISIBLE);
				holder.getCustomerCountryFlag().setBackgroundResource(countryIconId);
			}else{
			    holder.getCustomerCountryFlag().setVisibility(View.GONE);
            }
		}
		// Loads the avatar from the photo URL when there is one. Otherwise the default head image
		// is set directly, so a recycled row doesn't keep another user's photo.
		if(!AppUtil.isEmptyString(item.customer_photo_url)) {
			mImageLoader.loadImage(item.customer_photo_url, holder.getAvater());
		}else{
		    holder.getAvater().setImageResource(R.drawable.siderbar_head_ic);
        }
		// Opens the customer's review page, passing the id and name as extras. A customer_id of 0
		// is skipped. The transition call casts the context to Activity, so the adapter must be
		// built with an Activity context.
		holder.getAvater().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(item !=null && item.customer_id!=0){
					Intent intent = new Intent(mContext,CustomerReviewActivityV2.class);
					intent.putExtra("customer_id", item.customer_id);
					intent.putExtra("user_name", item.customer_name);
					mContext.startActivity(intent);
					((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			}
		});
		return convertView;
	}

	@Override
	public void onExpand(ExpandableTextView view) {
		// Records the new expand state under the row position held in the view's plain tag. Views
		// without an Integer tag are ignored.
		Object object = view.getTag();
		if(object != null && object instanceof Integer){
			mPositionsAndStates.put((Integer) object, view.getExpandState());
		}
	}

	@Override
	public void onShrink(ExpandableTextView view) {
		// Same as onExpand, so both directions store whatever getExpandState reports now.
		Object object = view.getTag();
		if(object != null && object instanceof Integer){
			mPositionsAndStates.put((Integer) object, view.getExpandState());
		}
	}

	/**
	 * Host callback for delete requests. It receives the pressed view, with the row position under
	 * the communicate_position tag key.
	 */
	public void setDeleteItemClickListener(View.OnClickListener mDeleteItemClickListener) {
		this.mDeleteItemClickListener = mDeleteItemClickListener;
	}

	/**
	 * Receives the like area, with the row position as its plain tag.
	 */
	public void setLikeClickListener(View.OnClickListener listener){
		this.mLikeClickListener = listener;
	}
	
	/**
	 * Receives either the reply button or a sub-reply view. Both carry the row position as their
	 * view id.
	 */
	public void setReplyClickListener(View.OnClickListener listener){
		this.mReplyClickListner = listener;
	}

	  /**
	   * Per-row cache of child views, stored as the row's tag so recycled rows skip findViewById.
	   */
	  public class ViewHolder {
	        private TextView customerName;
	        private CircleImageView avater;
	        private ImageView customerCountryFlag;
	        private TextView reviewText;
	        private TextView reviewDate;
	        private RelativeLayout likeRl;
	        private RelativeLayout replyRl;
	        private ImageView likeIcon;
	        private ImageView replyIcon;
	        private TextView likeCount;
	        private TextView replyCount;
	        private ImageView replyArrow;
	        private LinearLayout replyListLl;
	        private RelativeLayout mTranslateRl;
	        private TextView mTranslateBtn;
	        private TextView mTranslateTips;
	        private ImageView mTranslateFrame;
	        private CommentReplyApproveLayoutView mApproveLayoutView;

	        private ViewHolder() {}

	        public CommentReplyApproveLayoutView getApproveLayoutView() {
	            return mApproveLayoutView;
	        }
	        public void setApproveLayoutView(CommentReplyApproveLayoutView approveLayoutView) {
	            this.mApproveLayoutView = approveLayoutView;
	        }
	        private View mRoot;
            public View getRoot() {
                return mRoot;
            }
            public void setRoot(View root) {
                mRoot = root;
            }

            public TextView getReviewDate() {
                return reviewDate;
            }
            private View mCover; //蒙板，没通过批准的显示
            public View getCover() {
                return mCover;
            }
            public void setCover(View cover) {
                mCover = cover;
            }

            public void setReviewDate(TextView reviewDate) {
                this.reviewDate = reviewDate;
            }


          public TextView getReviewText() {
                return reviewText;
            }
			public void setReviewText(TextView reviewText) {
                this.reviewText = reviewText;
            }
            public CircleImageView getAvater() {
                return avater;
            }
            public void setAvater(CircleImageView avater) {
                this.avater = avater;
            }
            public ImageView getCustomerCountryFlag() {
			    return customerCountryFlag;
		    }
			public void setCustomerCountryFlag(ImageView customerCountryFlag) {
			    this.customerCountryFlag = customerCountryFlag;
		    }
            public RelativeLayout getLikeRl() {
                return likeRl;
            }
            public void setLikeRl(RelativeLayout likeRl) {
                this.likeRl = likeRl;
            }
            public RelativeLayout getReplyRl() {
                return replyRl;
            }
            public void setReplyRl(RelativeLayout replyRl) {
                this.replyRl = replyRl;
            }
            public ImageView getLikeIcon() {
                return likeIcon;
            }
            public void setLikeIcon(ImageView likeIcon) {
                this.likeIcon = likeIcon;
            }
            public void setReplyIcon(ImageView replyIcon) {
                this.replyIcon = replyIcon;
            }
            public TextView getCustomerName() {
                return customerName;
            }
            public TextView getLikeCount() {
                return likeCount;
            }
            public void setLikeCount(TextView likeCount) {
                this.likeCount = likeCount;
            }
            public void setCustomerName(TextView customerName) {
                this.customerName = customerName;
            }
            public TextView getReplyCount() {
                return replyCount;
            }
            public void setReplyCount(TextView replyCount) {
            	this.replyCount = replyCount;
            }
            public ImageView getReplyArrow() {
                return replyArrow;
            }
            public void setReplyArrow(ImageView replyArrow) {
                this.replyArrow = replyArrow;
            }
            public LinearLayout getReplyListLl() {
                return replyListLl;
            }
            public void setReplyListLl(LinearLayout replyListLl) {
                this.replyListLl = replyListLl;
            }

            public RelativeLayout getTranslateRl() {
                return mTranslateRl;
            }

            public void setTranslateRl(RelativeLayout mTranslateRl) {
                this.mTranslateRl = mTranslateRl;
            }

            public TextView getTranslateBtn() {
                return mTranslateBtn;
            }

            public void setTranslateBtn(TextView mTranslateBtn) {
                this.mTranslateBtn = mTranslateBtn;
            }

            public TextView getTranslateTips() {
                return mTranslateTips;
            }

            public void setTranslateTips(TextView mTranslateTxt) {
                this.mTranslateTips = mTranslateTxt;
            }

            public ImageView getTranslateFrame() {
                return mTranslateFrame;
            }

            public void setTranslateFrame(ImageView mTranslateFrame) {
                this.mTranslateFrame = mTranslateFrame;
            }
        } //ViewHolder

    /**
     * Sets only the display flag and keeps any stored translation, then redraws. Positions out of
     * range are ignored. The translate button calls this when a translation already exists.
     */
    public void updateTranslateStatus(boolean hasBeenTranslated,int position){
        Object object = getItem(position);
        if (object != null) {
            mDatas.get(position).hasBeenTranslated = hasBeenTranslated;
            notifyDataSetChanged();
        }
    }
}

/*
 * Drives a list that mixes inbox message rows and notification tab rows, choosing each row's
 * layout by the item's type. Message rows are built once per recycled view through a tag holder,
 * then bound from the InboxMessage: price-drop messages (type 7) fill a product strip, and other
 * messages fill a poster group and an optional body. The first bind of each message sends a SHOW
 * report, and a tap sends a CLICK report before routing any app link. Reward request results
 * arrive through the RequestResultListener callbacks and are shown as toasts, with integer status
 * codes mapped to message strings.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.common.router.LitbRouter;
import com.zalleren.android.model.Message.CssBody;
import com.zalleren.android.model.Message.InboxMessage;
import com.zalleren.android.model.Message.NotificationTab;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.reward.RewardGetRequest;
import com.zalleren.android.ui.adapter.viewholder.RecommendTabViewHolder;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.ImageViewGroup;
import com.zalleren.android.ui.widget.ResizeableImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

public class MessageAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, RequestResultListener {
	/**
	 * Requires a path segment of exactly two lowercase letters followed by /reward/ and trailing
	 * letters or digits at the end of the URL.
	 */
	private static final String GET_REWARDS_PATTERN = ".*\\/[a-z]{2}?\\/reward\\/[0-9A-Za-z]*$";
	private final LayoutInflater mLayoutInflater;
	private final ArrayList<MultiItemEntity> mList;
	private final GlideImageLoader mImageLoader;
	private final Context mContext;
	/**
	 * Set once in the constructor from the stored language preference; it picks the corner radius
	 * set in getView.
	 */
	public boolean isArabic = false;

	/**
	 * ridsAr mirrors rids, swapping which four of the eight entries are 8 and which are 0.
	 */
	private final float rids[] = {8, 8, 0, 0, 0, 0, 8, 8};
	private final float ridsAr[] = {0, 0, 8, 8, 8, 8, 0, 0};

	public MessageAdapter(final Context context, final ArrayList<MultiItemEntity> list) {
		mLayoutInflater = LayoutInflater.from(context);
		mList = list;
		mContext = context;
		isArabic = TextUtils.equals(FileUtil.loadString("pref_language"), "ar");
		mImageLoader = new GlideImageLoader(context, R.drawable.deals_pic_default);
	}

	private void getReward(final String id) {
		new RewardGetRequest(this).get(id);
	}

	/**
	 * Status -1, 2 and 3 each get their own string; any other code, such as 0 or 1, falls to the
	 * success string.
	 */
	private void makeToastNotification(final int statusCode) {
		int resId;
		switch (statusCode) {
			case -1:
				resId = R.string.reward_get_status_not_exist;
				break;
			case 2:
				resId = R.string.reward_get_status_run_out;
				break;
			case 3:
				resId = R.string.reward_get_status_already_got;
				break;
			default:
				resId = R.string.reward_get_status_success;

		}
		ToastUtil.showMessage(mContext, resId);
	}

	private String matchGetRewards(final String url) {
		Pattern r = Pattern.compile(GET_REWARDS_PATTERN);
		Matcher m = r.matcher(url);
		try {
			while (m.find()) {
				String result = m.group(0);
				if (!TextUtils.isEmpty(result)) {
					int rewardIndex = result.indexOf("/reward/");
					// This rejects a URL that ends right at "/reward/", because the pattern's
					// trailing part may match zero characters.
					if (rewardIndex >= 0 && rewardIndex + "/reward/".length() < result.length()) {
						String id = result.substring(rewardIndex + "/reward/".length());
						return id;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Applies one CssBody's text, size, colour, padding and alignment to a caller-supplied
	 * TextView, reading every value through a CssParser.
	 */
	public class CssBodyDrawer {

		public TextView textView;
		public CssParser cssParser;

		public CssBodyDrawer(final TextView textView, final CssParser cssParser) {
			this.textView = textView;
			this.cssParser = cssParser;
		}


		public TextView getDecoTextView() {

			textView.setText(cssParser.getText());
			// A "timelabel" overwrites the raw text set just above with the date formatted by
			// AppUtil.
			if ("timelabel".equals(cssParser.getType())) {
				textView.setText(AppUtil.getDisplayDate(cssParser.getText()));
			}
			textView.setPadding(18, 0, 18, 0);
			textView.setTextSize(cssParser.getFontSize());
			// OR-ing in 0xFF000000 forces full opacity, so a colour stored without alpha, such as
			// 0x336699, is drawn as 0xFF336699 instead of being invisible.
			textView.setTextColor(cssParser.getTextColor() | 0xFF000000);
			// Runs after the default padding so that a button's 20/5 padding replaces the 18/0
			// padding.
			if ("button".equals(cssParser.getType())) {
				textView.setBackgroundResource(R.drawable.bg_round_rectangle_transparent_red_for_notification_item);
				textView.setPadding(20, 5, 20, 5);
			}

			return textView;
		}


		public LinearLayout.LayoutParams getLayoutParams() {
			LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lps.gravity = Gravity.CENTER_HORIZONTAL;
			// Every branch assigns gravity, so a null or unrecognised align value ends up CENTER
			// and the initial CENTER_HORIZONTAL never survives.
			if ("center".equals(cssParser.getAlign())) {
				lps.gravity = Gravity.CENTER;
			} else if ("left".equals(cssParser.getAlign())) {
				lps.gravity = Gravity.LEFT;
			} else if ("right".equals(cssParser.getAlign())) {
				lps.gravity = Gravity.RIGHT;
			} else {
				lps.gravity = Gravity.CENTER;
			}

			return lps;
		}


	}


	/**
	 * Thin read-only view over a CssBody; each getter returns the matching field unchanged.
	 */
	public class CssParser {

		public CssBody cssBody;

		public CssParser(CssBody cssBody) {
			this.cssBody = cssBody;
		}

		public String getAlign() {

			return cssBody.align;
		}

		public float getFontSize() {

			return cssBody.fontSize;
		}

		public String getText() {

			return cssBody.text;
		}

		public int getTextColor() {

			return cssBody.color;
		}

		public String getType() {

			return cssBody.type;
		}

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two types let ListView hand getView only a convertView from a row of the same type, which
	 * the getTag casts below rely on.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return mList.get(position) instanceof InboxMessage ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Items that are neither InboxMessage nor NotificationTab get convertView back unchanged.
		if(mList.get(position) instanceof InboxMessage){
			MessageTemporaryHolder temporaryHolder;
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(R.layout.message_list_item_temporary, null);
				temporaryHolder = new MessageTemporaryHolder();
				temporaryHolder.mDealImage = (ResizeableImageView) convertView.findViewById(R.id.promotionbg);
				temporaryHolder.mPosterIvg = (ImageViewGroup) convertView.findViewById(R.id.poster_ivg);
				temporaryHolder.mDropInfoLayout = (RelativeLayout) convertView.findViewById(R.id.drop_price_layout);
				temporaryHolder.mDropProdcutImg = (FixedShapeImageView) convertView.findViewById(R.id.drop_product_img);
				temporaryHolder.mDropArrow = (ImageView) convertView.findViewById(R.id.arrow_ic);
				temporaryHolder.mDropProductName = (TextView) convertView.findViewById(R.id.drop_product_name);
				temporaryHolder.mDropPriceTv = (TextView) convertView.findViewById(R.id.drop_price_tv);
				temporaryHolder.mTextviewTitle = (TextView) convertView.findViewById(R.id.msg_title);
				temporaryHolder.mTextviewBody = (TextView) convertView.findViewById(R.id.msg_body);
				temporaryHolder.mTextviewDate = (TextView) convertView.findViewById(R.id.date_title);

				convertView.setTag(temporaryHolder);
			} else {
				temporaryHolder = (MessageTemporaryHolder) convertView.getTag();
			}

			InboxMessage message = (InboxMessage) mList.get(position);

			// The flag is stored on the message object, so scrolling a row off and back does not
			// resend the SHOW event.
			if (!message.isExposure) {
				ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createNotificationTypeEvent(message.msgType),
						ECtrLogAction.SHOW);
				message.isExposure = true;
			}

			temporaryHolder.mTextviewDate.setText(message.date);
			temporaryHolder.mTextviewTitle.setText(message.title);

			// type 7: price drop message
			if (message.type == 7) {
				temporaryHolder.mDropInfoLayout.setVisibility(View.VISIBLE);
				temporaryHolder.mTextviewBody.setVisibility(View.GONE);
				temporaryHolder.mPosterIvg.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(message.body)) {
					temporaryHolder.mDropProductName.setText(message.body);
				}

				if (isArabic) {
					temporaryHolder.mDropProdcutImg.setmRadii(ridsAr);
				} else {
					temporaryHolder.mDropProdcutImg.setmRadii(rids);
				}

				// Prefers imgUrl, then the first non-empty pidUrls entry; otherwise clears the
				// drawable so a recycled row does not keep the previous product image.
				if (TextUtils.isEmpty(message.imgUrl)) {
					if (message.pidUrls != null && message.pidUrls.length > 0 && !TextUtils.isEmpty(message.pidUrls[0])) {
						mImageLoader.loadImage(message.pidUrls[0], temporaryHolder.mDropProdcutImg);
					} else {
						temporaryHolder.mDropProdcutImg.setImageDrawable(null);
					}
				} else {
					mImageLoader.loadImage(message.imgUrl, temporaryHolder.mDropProdcutImg);
				}

				if (!TextUtils.isEmpty(message.priceDrop)) {
					int dropIconWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_34px);
					// setCompoundDrawables uses the drawable's existing bounds, so the square
					// bounds must be set before the call or the icon would not be sized.
					Drawable dropIcon = mContext.getResources().getDrawable(R.drawable.icon_notification_pricedrop);
					dropIcon.setBounds(0, 0, dropIconWidth, dropIconWidth);
					temporaryHolder.mDropPriceTv.setText(mContext.getString(R.string.price_drop_notification) + ": " + message.priceDrop);
					// Reads the language preference again rather than isArabic; in Arabic the icon
					// goes on the right of the text.
					if (TextUtils.equals("ar", FileUtil.loadString("pref_language"))) {
						temporaryHolder.mDropPriceTv.setCompoundDrawables(null, null, dropIcon, null);
					} else {
						temporaryHolder.mDropPriceTv.setCompoundDrawables(dropIcon, null, null, null);
					}
				}
			
			} else {
				temporaryHolder.mPosterIvg.setVisibility(View.VISIBLE);
				temporaryHolder.mDropInfoLayout.setVisibility(View.GONE);

				// The body is hidden when it would only repeat the title.
				if (TextUtils.isEmpty(message.body) || TextUtils.equals(message.title, message.body)) {
					temporaryHolder.mTextviewBody.setVisibility(View.GONE);
				} else {
					temporaryHolder.mTextviewBody.setVisibility(View.VISIBLE);
					temporaryHolder.mTextviewBody.setText(message.body);
				}

				// With no single imgUrl, the poster group is given the whole pidUrls array.
				if (TextUtils.isEmpty(message.imgUrl)) {
					temporaryHolder.mPosterIvg.loadImage(mImageLoader, message.pidUrls);
				} else {
					temporaryHolder.mPosterIvg.loadImage(mImageLoader, message.imgUrl);
				}
			}
		}else if(mList.get(position) instanceof NotificationTab){
			NotificationTab data = (NotificationTab) mList.get(position);

			RecommendTabViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new RecommendTabViewHolder(parent);
				convertView = viewHolder.getView();
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (RecommendTabViewHolder) convertView.getTag();
			}
			viewHolder.onBind(data);
		}
		return convertView;
	}

	@Override
	public void onFailure(@Nullable LitbError e) {

	}

	@Override
	public void onFailure(final RequestType type, final Object result) {
		switch (type) {
			case TYPE_GET_REWARD:
				if (result instanceof String) {
					ToastUtil.showMessage(mContext, (String) result);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Caches the child views of one message row; getView stores it as the row's tag.
	 */
	public final class MessageTemporaryHolder {
		public ResizeableImageView mDealImage;
		public ImageViewGroup mPosterIvg;
		public RelativeLayout mDropInfoLayout;
		public FixedShapeImageView mDropProdcutImg;
		public ImageView mDropArrow;
		public TextView mDropProductName;
		public TextView mDropPriceTv;
		public TextView mTextviewTitle;
		public TextView mTextviewBody;
		public TextView mTextviewDate;

		private MessageTemporaryHolder() {
		}
	}

	public final class MessageHolder {
		public ResizeableImageView mDealImage;
		public ImageView mImageView;
		public TextView mTextviewTitle;
		public TextView mTextviewDetail;
		public ImageView mArrowImage;
		public TextView mTextviewDate;
		public ImageView mDetailSplitLine;

		private MessageHolder() {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only InboxMessage rows are handled here; other rows are ignored.
		Object item = parent.getAdapter().getItem(position);
		if (!(item instanceof InboxMessage)) {
			return;
		}
		InboxMessage data = (InboxMessage) item;
		ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createNotificationTypeEvent(data.msgType),
				ECtrLogAction.CLICK);
		final String httpLink = data.httpLink;
		// Any link starting with "adorapp" is routed, and that prefix also covers
		// "adorapp-deeplink"; other links get only the CLICK report.
		if (httpLink != null && (httpLink.startsWith("adorapp-deeplink") || httpLink.startsWith("adorapp"))) {
			LitbRouter.INSTANCE.navigation(httpLink);
		}
	}

	@Override
	public void onSuccess(RequestType type, Object result) {
		switch (type) {
			case TYPE_GET_REWARD:
				// The Integer is the reward status code that makeToastNotification turns into a
				// message.
				if (result instanceof Integer) {
					makeToastNotification((Integer) result);
				}
				break;
		}
	}

}

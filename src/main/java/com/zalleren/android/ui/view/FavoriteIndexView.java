/*
 * A compound LinearLayout that shows a favorite icon with a count beside an index label, inflated
 * from an XML layout in the two-argument constructor. Callers set the icon and count through
 * changeButtonStatus or setFavTextView, set the label through setIndexTextView, and attach one
 * click listener to both halves.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.util.BabyTextUtil;

public class FavoriteIndexView extends LinearLayout{
	private Context mContext;
	private ImageView mFavImageView;
	private TextView mFavTextView;
	private TextView mIndexText;
	private float mDensity;
	
	private LinearLayout mIndexLayout;
	private LinearLayout mFavLayout;
	
	/**
	 * Only the two-argument constructor inflates the layout and looks up the child views.
	 */
	public FavoriteIndexView(Context context) {
		super(context);
	}
	
	public FavoriteIndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Converts dp to pixels for the paddings below; at density 2.0, 3dp becomes 6px.
		mDensity = mContext.getResources().getDisplayMetrics().density;
		LayoutInflater.from(context).inflate(R.layout.favorite_index_layout, this, true);
		mFavImageView = (ImageView) findViewById(R.id.fav_img);
		mFavTextView = (TextView) findViewById(R.id.fav_count);
		mIndexText = (TextView) findViewById(R.id.index_count);
		mFavLayout = (LinearLayout) findViewById(R.id.fav_ll);
		mIndexLayout = (LinearLayout) findViewById(R.id.index_ll);
		
	}
	
	public void changeButtonStatus(boolean isFav, int count, boolean isFromCat){
		if(isFav){
			mFavImageView.setImageResource(R.drawable.bl_fav_count_h);
		}else {
			mFavImageView.setImageResource(R.drawable.bl_fav_count_n);
		}
		setFavTextView(count);
		// The pop animation plays only when isFromCat is false.
		if(!isFromCat){
			Animation favAnim = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
			mFavImageView.startAnimation(favAnim);
		}
	}
	public void setFavTextView(int count){
		// A zero count clears the text and drops the drawable padding so the icon stands alone.
		if (count == 0) {
			mFavTextView.setText(null);
			mFavTextView.setCompoundDrawablePadding(0);
		} else{
        	mFavTextView.setText(BabyTextUtil.formatFavoriteCount(count));
        	mFavTextView.setCompoundDrawablePadding((int)(3*mDensity));
        }
	}
	
	public void setIndexTextView(String indexText){
		if (TextUtils.isEmpty(indexText)) {
			mIndexText.setText(null);
			mIndexText.setCompoundDrawablePadding(0);
			// This 15dp left padding is not undone when a non-empty label is set later.
			mIndexText.setPadding((int)(15*mDensity), 0, 0, 0);
			
		} else{
			mIndexText.setText(indexText);
		}
	}
	
	/**
	 * Both halves share one listener, so it must check the clicked view's id to tell them apart.
	 */
	public void setLayoutOnClickListener(View.OnClickListener listener){
		mFavLayout.setOnClickListener(listener);
		mIndexLayout.setOnClickListener(listener);
	}

}

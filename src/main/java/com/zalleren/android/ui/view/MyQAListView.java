/*
 * Compound view for one question and its answers. initialize inflates the question layout and
 * caches its child views. setData stores the QAItem, builds the answer rows and fills in the
 * question texts. Answer rows are rebuilt from scratch each time, one inflated row per answer
 * inside more_answer_layout. The item's isElapsed flag records whether all answers or only the
 * first two are shown; the view-all bar toggles it and notifies an optional listener. setData must
 * be called before any answer method, since they all read mItem.
 */
package com.zalleren.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.QAanswerItem;
import com.zalleren.android.ui.activity.ProductQaAnswerReplyActivity;
import com.zalleren.android.util.NoDoubleClickListener;

public class MyQAListView extends LinearLayout{

	public TextView mCustomNameTv;
	public TextView mDateTv;
	public TextView mQuestionTitleTv;
	public ImageView more_answer_arrow;
	public TextView viewall_tv;
	public TextView mQuestionTv;
	
	public TextView answer_count_tv;
	public ImageView answer_gate_tv;
	public LayoutInflater mInflater;
	
	public Context mContext;
	public QAItem mItem;
	
	public int mlistSize;
	
	public OnViewAllButtonClickListener listener;
	public LinearLayout more_answer_layout;
	public RelativeLayout view_all_layout;
	
	/**
	 * Opens the reply screen with the whole QAItem passed as a Serializable extra. mContext must
	 * be an Activity, or the cast for the transition throws ClassCastException.
	 */
	public NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {

		@Override
		public void onNoDoubleClick(View v) {
			switch (v.getId()) {
			case R.id.answer_gate_tv:
				Intent intent = new Intent(mContext, ProductQaAnswerReplyActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("item", mItem);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				break;

			default:
				break;
			}
		}

	};
	
	public MyQAListView(Context context) {
		super(context);
		initialize(context);
	}
	
	public MyQAListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public MyQAListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}
	
	public interface OnViewAllButtonClickListener {
		void onHideClicked();
		void onViewAllClicked();
	}

	/**
	 * Inflates a new row for the answer at position; rows are never reused. position must be below
	 * the answer_list size. The admin badge is shown only when answer_is_admin is set.
	 */
	private View getView(int position) {
		
		QAanswerItem answerItem = mItem.answer_list.get(position);
		LinearLayout newView = (LinearLayout)mInflater.inflate(R.layout.more_answer_item, null);
		TextView answer = (TextView) newView.findViewById(R.id.qa_item_answer_txt);
		ImageView answer_from_litb = (ImageView) newView.findViewById(R.id.answer_from_litb_im);
		TextView custom_name_tv = (TextView) newView.findViewById(R.id.answer_custom_name_tv);
		TextView date = (TextView) newView.findViewById(R.id.answer_item_date);
		View splitLine = (View) newView.findViewById(R.id.split_line);
		
		answer.setText(answerItem.answer_text);
		custom_name_tv.setText(answerItem.custom_name);
		date.setText(answerItem.formated_date);
		answer_from_litb.setVisibility(answerItem.answer_is_admin ? View.VISIBLE : View.GONE);
		
		return newView;
	}

	
	/**
     * 初始化组件
     */
    private void initialize(Context context) {
    	mContext = context;
    	// Clears existing children so the question layout below is the only content.
    	this.removeAllViews();
    	mInflater =   LayoutInflater.from(context);
    	// Inflating with this view as root attaches the layout to it and returns this view, so
    	// productQA is this view itself.
    	LinearLayout productQA = (LinearLayout)mInflater.inflate(R.layout.qa_list_item, this);
    	mCustomNameTv = (TextView) productQA.findViewById(R.id.qa_item_title);
    	mDateTv = (TextView) productQA.findViewById(R.id.qa_item_date);
    	mQuestionTitleTv = (TextView) productQA.findViewById(R.id.qa_item_question_title);
    	more_answer_arrow = (ImageView) productQA.findViewById(R.id.more_answer_arrow);
    	mQuestionTv = (TextView) productQA.findViewById(R.id.qa_item_question_txt);
    	
    	answer_count_tv = (TextView) productQA.findViewById(R.id.answer_count_tv);
    	viewall_tv = (TextView) productQA.findViewById(R.id.viewall_tv);
    	
    	answer_gate_tv = (ImageView) productQA.findViewById(R.id.answer_gate_tv);
    	answer_gate_tv.setOnClickListener(noDoubleClickListener);
    	more_answer_layout = (LinearLayout) productQA.findViewById(R.id.more_answer_layout);
    	view_all_layout = (RelativeLayout) productQA.findViewById(R.id.view_all_layout);
    	
    }
    
    public static void loadAnswers(MyQAListView listView, int size) {
    	listView.loadDataWithIndex(size);
    }
    
	/**
	 * index is the number of rows to show, starting from answer 0. It must not exceed the
	 * answer_list size.
	 */
	private void loadDataWithIndex(int index) {
		more_answer_layout.removeAllViews();
		for(int i=0;i<index;i++){
			View view = getView(i);
			more_answer_layout.addView(view);
		}
	}
    
	private void notifyDatasetChanged() {
		setCustomNameText(this.mItem.customer_name);
		setDateText(this.mItem.formated_date);
		setQuestionTitleText(this.mItem.question_title);
		setQuestionText(this.mItem.question_text);
		answer_count_tv.setText(String.valueOf(this.mItem.answer_count));
	}
    
    public void initAnswerViewFromData() {

        // The collapsed state shows at most two answers: 5 answers give 2 rows and 1 answer gives
        // 1 row. The expanded state below shows all of them.
        int initListSize = (mlistSize > 2) ? 2 : mlistSize;
        
        if (mItem.isElapsed) {
        	initListSize = mlistSize;
        	more_answer_arrow.setImageResource(R.drawable.arrow_up);
        	viewall_tv.setText(mContext.getResources().getText(R.string.Hide));
        } else {
        	more_answer_arrow.setImageResource(R.drawable.arrow_down);
        	viewall_tv.setText(mContext.getResources().getText(R.string.view_all));
        }
        // The toggle bar appears only with more than two answers, because otherwise collapsed and
        // expanded show the same rows.
        view_all_layout.setVisibility((mlistSize > 2) ? View.VISIBLE: View.GONE);
        
        if (mItem.isElapsed) {
        	initListSize = mlistSize;
        	more_answer_arrow.setImageResource(R.drawable.arrow_up);
        	viewall_tv.setText(mContext.getResources().getText(R.string.Hide));
        } else {
        	more_answer_arrow.setImageResource(R.drawable.arrow_down);
        	viewall_tv.setText(mContext.getResources().getText(R.string.view_all));
        }

        // A new click listener is set on each setData call. It reads mItem when clicked, so it
        // always acts on the current item.
        view_all_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				MyQAListView mListView =  MyQAListView.this;
				
				QAItem item = mListView.mItem;
				
                if (item.isElapsed) {

                    item.isElapsed = !item.isElapsed;
                    
                    // Collapsing reloads exactly two rows. This branch is reachable only through
                    // the visible bar, which needs more than two answers.
                    MyQAListView.loadAnswers(mListView, 2);
                    
                    mListView.more_answer_arrow.setImageResource(R.drawable.arrow_down);
                    mListView.viewall_tv.setText(mContext.getResources().getText(R.string.view_all));

                    if (listener != null) {
						listener.onHideClicked();
					}
                    
                } else {

                    item.isElapsed = !item.isElapsed;
                    
                    // Expanding uses the list's current size rather than the mlistSize snapshot.
                    MyQAListView.loadAnswers(mListView, item.answer_list.size());
                    
                    mListView.more_answer_arrow.setImageResource(R.drawable.arrow_up);
                    mListView.viewall_tv.setText(mContext.getResources().getText(R.string.Hide));
                    
                    if (listener != null) {
						listener.onViewAllClicked();
					}
                    
                }
			}
		});
        
        loadDataWithIndex(initListSize);
    }
	
	public void setCustomNameText(String customName) {
		mCustomNameTv.setText(customName);
	}
	
	public void setDateText(String date) {
		mDateTv.setText(date);
	}
	
	public void setQuestionTitleText(String questionTitle) {
		mQuestionTitleTv.setText(questionTitle);
	}
	
	public void setQuestionText(String questionText) {
		mQuestionTv.setText(questionText);
	}
	
	/**
	 * answer_list must be non-null. Its size is stored in mlistSize before the answer rows are
	 * built.
	 */
	public void setData(QAItem mData) {
		this.mItem = mData;
		mlistSize = mItem.answer_list.size();
		initAnswerViewFromData();
		// The answer count shown comes from answer_count, not from the size of answer_list.
		notifyDatasetChanged();
	}
	
	public void setOnViewAllButtonClickListener(OnViewAllButtonClickListener listener) {
		this.listener = listener;
	}

}

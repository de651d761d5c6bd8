/*
 * Lists second-level categories by name and colours the entry whose cid matches the current
 * selection red and every other entry black. Each getView call first refreshes the selection from
 * the hosting CategoriesFilterActivity's tree bean, so the highlight follows that activity's state
 * whenever rows are rebound. The list is held by reference and never copied.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.business.category.CategoriesFilterActivity;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeBean;

import java.util.ArrayList;

public class CategoryTreeExpandItemAdapter extends BaseAdapter{
	private final Context mContext;
    private final ArrayList<Category> mDataList;
	private final LayoutInflater mInflater;
	/**
	 * Keeps the last non-null selection seen; it is never reset to null, so a highlight persists
	 * if the activity later reports no selection.
	 */
	private Category mCurrentCategory = null;

	public CategoryTreeExpandItemAdapter(Context context, ArrayList<Category> datalist) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = datalist;
    }

	public ArrayList<Category> getAllData(){
		return mDataList;
	}

    @Override
    public int getCount() {
        return (mDataList == null) ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null, and getView then leaves the recycled row's text and colour as
        // they were.
        return (mDataList == null) ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The root is inflated without a parent, so layout params declared on the layout root
            // are not applied.
            view = mInflater.inflate(R.layout.category_menu_expand_item, null);
        }

        Category itemData = (Category) getItem(position);
		// The selection is re-read on every row bind rather than once, so rows drawn after the
		// activity changes its selection pick up the new highlight.
		setmCurrentCategory();
        if(itemData != null){
        	TextView titleTv = (TextView) view.findViewById(R.id.category_expand_item_title);
        	titleTv.setText(itemData.category_name);
        	if(mCurrentCategory != null) {
				// Matching is by cid equality, not by object identity, so a different Category
				// instance with the same cid is still highlighted.
				if (mCurrentCategory.cid.equals(itemData.cid)) {
					ViewLogHelpers.setTextColorRes(mContext, R.color.littlered, titleTv);
				} else {
					ViewLogHelpers.setTextColorRes(mContext, R.color.black, titleTv);
				}
			}else{
				ViewLogHelpers.setTextColorRes(mContext, R.color.black, titleTv);
			}


        }

        return view;
	}

	/**
	 * The selection is looked up only when the context is a CategoriesFilterActivity; with any
	 * other context mCurrentCategory stays null and all rows are black.
	 */
	public void setmCurrentCategory(){
		if(mContext instanceof CategoriesFilterActivity ){
			CategoryTreeBean categorytreebean = ((CategoriesFilterActivity)mContext).getmCategoryTreeBeen();
			if(categorytreebean != null){
				Category category =  categorytreebean.current_select_category;
				if(category!=null){
					mCurrentCategory = category;
				}
			}

		}

	}

}

/*
 * Drives a category preference picker in which each category shows an image, a name and a
 * checkbox, and tapping a row toggles it. Selection is held in two places kept in step: the
 * isSelectd flag on each bean and the mSelectedCategoryIds set, which the constructor seeds from
 * beans already flagged and onClick updates together with the flag. getSelectedCategoryIds reads
 * only the set, so it reflects taps made through this adapter but not flags changed on beans
 * directly.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.NewHomePagesCategoriesBean;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 偏好类目选择页面,类目图片的展示
 */
public class ChooseCategoryPreferenceAdapter extends RecyclerView.Adapter<ChooseCategoryPreferenceAdapter.CategoryPreferenceViewHolder> implements View.OnClickListener {

    public Context mContext;
    public List<NewHomePagesCategoriesBean> mDatas;
    public GlideImageLoader mImageLoader;
    /**
     * A set, so beans sharing a categoryId contribute that id only once.
     */
    public HashSet<Integer> mSelectedCategoryIds;

    public ChooseCategoryPreferenceAdapter(Context context,List<NewHomePagesCategoriesBean> datas) {
        mContext = context;
        mDatas = datas;
        this.mImageLoader = new GlideImageLoader(context);
        mSelectedCategoryIds = new HashSet<>();
        if (datas != null){
            for (NewHomePagesCategoriesBean bean : datas){
                // Null beans are skipped here, as they are in onBindViewHolder.
                if (bean != null && bean.isSelectd){
                    mSelectedCategoryIds.add(bean.categoryId);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
    /**
     * Copies the set into a new list whose order follows HashSet iteration, not display order, and
     * returns null rather than an empty list when nothing is selected.
     */
    @Nullable
    public List<Integer> getSelectedCategoryIds() {
        // The set is seeded in the constructor with beans already flagged as selected.
        if (mSelectedCategoryIds == null || mSelectedCategoryIds.isEmpty()){
            return null;
        }
        List<Integer> selectedIds = new ArrayList<>();
        for (Integer id : mSelectedCategoryIds){
            selectedIds.add(id);
        }
        return selectedIds;
    }


    @Override
    public void onClick(View v) {
        // The field is public, so it is recreated here if something set it to null.
        if (mSelectedCategoryIds == null){
            mSelectedCategoryIds = new HashSet<>();
        }
        // The tag holds the position stored at bind time.
        int position = (int) v.getTag();
        NewHomePagesCategoriesBean categoriesBean = mDatas.get(position);
      // Flag and set change together; for a bean with id 7 that is unselected, one tap sets the
      // flag and adds 7, and a second tap clears it and removes 7.
      if (categoriesBean.isSelectd) {
          categoriesBean.isSelectd = false;
          mSelectedCategoryIds.remove(categoriesBean.categoryId);
      } else {
          categoriesBean.isSelectd = true;
          mSelectedCategoryIds.add(categoriesBean.categoryId);
      }
      // Only the tapped row is rebound, which refreshes its checkbox.
      notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryPreferenceViewHolder holder, int position) {
        NewHomePagesCategoriesBean itemData = mDatas.get(position);
        if (itemData != null){
            mImageLoader.loadImage(itemData.image,holder.mIvCategoryImg);
            holder.mTvCategoryName.setText(itemData.categoryName);
            holder.mCheckbox.setChecked(itemData.isSelectd);
            // The adapter is the click listener for every row, and the position on the tag tells
            // onClick which bean was tapped.
            holder.mParent.setTag(position);
            holder.mParent.setOnClickListener(this);
        }
    }

    @NonNull
    @Override
    public CategoryPreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_choose_category_preference,null);
        return new CategoryPreferenceViewHolder(itemView);
    }

    /**
     * mParent is the whole item view and serves as the click target.
     */
    public static class CategoryPreferenceViewHolder extends RecyclerView.ViewHolder {

        public View mParent;
        public ImageView mIvCategoryImg;
        public TextView mTvCategoryName;
        public CheckBox mCheckbox;

        public CategoryPreferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            mParent = itemView;
            mIvCategoryImg = itemView.findViewById(R.id.iv_item_choose_category_preference_img);
            mTvCategoryName = itemView.findViewById(R.id.tv_item_choose_category_preference_name);
            mCheckbox = itemView.findViewById(R.id.cb_item_choose_category_preference);

        }
    }
}

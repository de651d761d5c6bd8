/*
 * Base for AExtendAdapter lists that hold IType items and feed Glide's ListPreloader with models
 * and sizes. Adapter queries read the shared data list with null and range checks, while
 * subclasses decide the preload size and the image request through two abstract methods that the
 * two provider objects call.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.zalleren.android.R;
import com.zalleren.android.model.IType;
import com.zalleren.android.model.extendlistview.AExtendAdapter;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGroupAdapter<T extends IType>
        extends AExtendAdapter {
    public Context context;
    public GlideImageLoader imageLoader;
    /**
     * Volatile, so a new list reference set on one thread is seen by others; it stays null after
     * the context-only constructor until something assigns it.
     */
    public volatile List<T> data = null;
    private final ListPreloader.PreloadSizeProvider<T> mGlideSizeProvider = new ListPreloader.PreloadSizeProvider<T>() {
        @Override
        public int[] getPreloadSize(T t, int adapterPosition, int itemPosition) {
            return computePreloadSize(t, adapterPosition, itemPosition);
        }
    };

    private final ListPreloader.PreloadModelProvider<T> mGlideModelProvider = new ListPreloader.PreloadModelProvider<T>() {
        @Override
        public List<T> getPreloadItems(int position) {
            List<T> result = new ArrayList<>();
            // Positions outside the list give an empty list, so the preloader loads nothing for
            // them; data is read without a null check, so it must be set before preloading starts.
            if (position < 0 || position >= data.size()) {
                return result;
            }
            T item = data.get(position);
            result.add(item);
            return result;
        }

        @Override
        public RequestBuilder<Bitmap> getPreloadRequestBuilder(T t) {
            return buildPreloadRequest(t);
        }
    };

    public BaseGroupAdapter(Context context, List<T> data) {
        // The field is still null at this point in a constructor, so each adapter gets its own
        // loader with the loading placeholder.
        if (null == imageLoader) {
            imageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        }
        this.context = context;
        this.data = data;
    }

    public BaseGroupAdapter(Context context) {
        if (null == imageLoader) {
            imageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        if (data == null) {
            return null;
        }
        int count = data.size();
        if (count == 0) {
            return null;
        }
        // Returns null for a null or empty list and for positions outside 0 to size-1, e.g.
        // position 5 in a 5-item list.
        if (position < 0 || position >= count) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public abstract int[] computePreloadSize(T t, int adapterPosition, int itemPosition);

    public abstract RequestBuilder<Bitmap> buildPreloadRequest(T t);

    public List<T> getData() {
        return data;
    }

    public void releaseResource() {
        // Clears the list object in place, so any other holder of the same list sees it empty as
        // well.
        if (data != null) {
            data.clear();
        }
    }

    public ListPreloader.PreloadModelProvider<T> getGlideModelProvider() {
        return this.mGlideModelProvider;
    }

    public ListPreloader.PreloadSizeProvider<T> getGlideSizeProvider() {
        return this.mGlideSizeProvider;
    }

    public boolean dataFromBabyProductDetailPage = false;

    /**
     * Stores the flag and redraws every row so row views can read it.
     */
    public void setDataFromBabyProductDetailPage(boolean productDetailCreateFootPrint) {
        dataFromBabyProductDetailPage = productDetailCreateFootPrint;
        notifyDataSetChanged();
    }
}

/*
 * Dispatches clicks from list-style views that need an item position along with two context
 * objects. It serves the cart product layout, category home, category menu, search keywords and
 * message carousel. The position is a plain int field, while first and second are untyped and cast
 * per kind at click time.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.zalleren.android.business.category.CategoryHomeChildFragment;
import com.zalleren.android.business.listing.CategoryMenuAdapter;
import com.zalleren.android.business.searchv2.RecommendKeyword;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.entity.category.TopCategory;
import com.zalleren.android.entity.listing.FilterValue;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.ui.widget.MessageCarouselLayout;

import kotlin.jvm.functions.Function2;

public final class SelectionClickListener implements View.OnClickListener {
    // Selects which click handler is called; the meaning of the arguments depends on it.
    public final int kind;
    /**
     * The position is passed unchanged to every handler; nothing here checks it against any list
     * size.
     */
    public final int position;
    public final Object first;
    public final Object second;

    /**
     * Kind 2 constructor. It takes the position first, matching the argument order of
     * CategoryMenuAdapter.a in case 2.
     */
    public SelectionClickListener(int i, CategoryMenuAdapter categoryMenuAdapter, FilterValue filterValue) {
        this.kind = 2;
        this.position = i;
        this.first = categoryMenuAdapter;
        this.second = filterValue;
    }

    /**
     * Kind 3 constructor. The position sits between the keyword and the activity, the same order
     * SearchWordsActivity.v uses.
     */
    public SelectionClickListener(RecommendKeyword recommendKeyword, int i, SearchWordsActivity searchWordsActivity) {
        this.kind = 3;
        this.first = recommendKeyword;
        this.position = i;
        this.second = searchWordsActivity;
    }

    /**
     * General constructor: the position comes third and the kind last. Both are ints, so the
     * compiler cannot catch them passed in the wrong order.
     */
    public SelectionClickListener(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CartProductLayout.d((CartProductLayout) this.first, (CartEntity.CartItem) this.second, this.position, view);
                return;
            case 1:
                CategoryHomeChildFragment.e((TopCategory) this.first, (CategoryHomeChildFragment) this.second, this.position, view);
                return;
            case 2:
                CategoryMenuAdapter.a(this.position, (CategoryMenuAdapter) this.first, (FilterValue) this.second, view);
                return;
            case 3:
                SearchWordsActivity.v((RecommendKeyword) this.first, this.position, (SearchWordsActivity) this.second, view);
                return;
            default:
                // Any kind other than 0 to 3 reaches MessageCarouselLayout.a, with first cast to
                // Function2 and second to LinearLayout.
                MessageCarouselLayout.a((Function2) this.first, (LinearLayout) this.second, this.position, view);
                return;
        }
    }
}

/*
 * Routes list item clicks from three unrelated widgets through one AdapterView.OnItemClickListener
 * class. sourceType, fixed at construction, decides which static handler receives the click and
 * what type owner is cast to, and the adapter view, row view, position and id pass through
 * unchanged.
 */
package com.zalleren.android.business.address.v2.selectFragment;

import android.view.View;
import android.widget.AdapterView;

import com.stripe.android.view.CountryTextInputLayout;
import com.zhihu.matisse.internal.ui.widget.AlbumsSpinner;

public final class SelectItemClickListener implements AdapterView.OnItemClickListener {
    public final int sourceType;
    /**
     * Must match sourceType (SelectCountryView for 0, CountryTextInputLayout for 1, AlbumsSpinner
     * otherwise), or the cast throws ClassCastException on the first click.
     */
    public final Object owner;

    public SelectItemClickListener(Object obj, int i) {
        this.sourceType = i;
        this.owner = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.sourceType) {
            case 0:
                SelectCountryView.onCountryItemClick((SelectCountryView) this.owner, adapterView, view, i, j);
                return;
            case 1:
                CountryTextInputLayout.b((CountryTextInputLayout) this.owner, adapterView, view, i, j);
                return;
            default:
                AlbumsSpinner.a((AlbumsSpinner) this.owner, adapterView, view, i, j);
                return;
        }
    }
}

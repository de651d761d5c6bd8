/*
 * A long-click listener that passes the captured ProductInfo and the pressed view to a static
 * handler on one of four product view holder types. The construction-time id picks the holder
 * type, and the handler's boolean is returned as the listener's result.
 */
package com.zalleren.android.business.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.model.ProductInfo;

public final class ProductLongClickListener implements View.OnLongClickListener {
    public final /* synthetic */ int $r8$classId;
    /**
     * Declared as Object but always filled from the RecyclerView.ViewHolder constructor parameter,
     * and onLongClick casts it to the concrete holder the id expects.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ ProductInfo f$1;

    public /* synthetic */ ProductLongClickListener(RecyclerView.ViewHolder viewHolder, ProductInfo productInfo, int classId) {
        this.$r8$classId = classId;
        this.f$0 = viewHolder;
        this.f$1 = productInfo;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Android treats a true return as consuming the long press, and that choice rests entirely
        // with the chosen handler. Any id outside 0 to 2 goes to NormalProductViewHolder.
        switch (this.$r8$classId) {
            case 0:
                return GridInvaildProductViewHolder.handleItemLongClick((GridInvaildProductViewHolder) this.f$0, this.f$1, view);
            case 1:
                return GridProductViewHolder.handleItemLongClick((GridProductViewHolder) this.f$0, this.f$1, view);
            case 2:
                return InvalidProductViewHolder.onProductLongClick((InvalidProductViewHolder) this.f$0, this.f$1, view);
            default:
                return NormalProductViewHolder.bindProductLongClick((NormalProductViewHolder) this.f$0, this.f$1, view);
        }
    }
}

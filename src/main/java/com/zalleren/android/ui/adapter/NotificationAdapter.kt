/*
 * Binds a notification list whose rows are inbox messages, recommendation tabs or empty
 * placeholders, with each view type keyed by a NotificationType ordinal. convert dispatches on the
 * item's class. Messages go through bindMessage, which switches between a price-drop layout and a
 * poster layout. Tabs go through bindRecommendTab, which hands the adapter's two callbacks to the
 * RecommendTabViewHolder that onCreateDefViewHolder builds for that type.
 */
package com.zalleren.android.ui.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.Message.InboxMessage
import com.zalleren.android.model.Message.NotificationTab
import com.zalleren.android.model.Message.NotificationType
import com.zalleren.android.ui.adapter.viewholder.RecommendTabViewHolder
import com.zalleren.android.ui.view.SelectableRoundedImageView
import com.zalleren.android.ui.widget.ImageViewGroup
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.GlideImageLoader

class NotificationAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {
    /**
     * Copied onto each RecommendTabViewHolder every time it binds, so a later change reaches only
     * rows bound after it.
     */
    var onAddSuccess: ((pos: Int) -> Unit)? = null
    var onShowTopButton: ((show: Boolean) -> Unit)? = null
    /**
     * Lazy, so the adapter's context is read at the first poster bind rather than at construction.
     */
    private val mImageLoader by lazy { GlideImageLoader(context, R.drawable.deals_pic_default) }

    /**
     * Each view type id is an enum ordinal, so reordering NotificationType changes the ids; Empty
     * rows get a layout, but convert binds nothing to them.
     */
    init {
        addItemType(
            NotificationType.InboxType.ordinal,
            R.layout.message_list_item_temporary
        )
        addItemType(NotificationType.RecommendTabType.ordinal, R.layout.item_notification_tab)
        addItemType(NotificationType.Empty.ordinal, R.layout.item_empty)
    }

    fun bindMessage(inboxMessage: InboxMessage, holder: BaseViewHolder) {
        holder.getView<TextView>(R.id.date_title).text = inboxMessage.date
        holder.getView<TextView>(R.id.msg_title).text = inboxMessage.title
        // Type 7 uses the price-drop layout and hides the body text and poster group; every other
        // type uses the poster layout.
        if (inboxMessage.type == 7) {
            holder.setVisible(R.id.drop_price_layout, true)
            holder.setGone(R.id.msg_body, true)
            holder.setGone(R.id.poster_ivg, true)
            if (!TextUtils.isEmpty(inboxMessage.body)) {
                holder.getView<TextView>(R.id.drop_product_name).text = inboxMessage.body
            }
            // Corner radii are mirrored for Arabic, using the flag read once when the adapter was
            // built.
            if (isLanguageAR) {
                holder.getView<SelectableRoundedImageView>(R.id.drop_product_img)
                    .setmRadii(ridsAr)
            } else {
                holder.getView<SelectableRoundedImageView>(R.id.drop_product_img)
                    .setmRadii(rids)
            }
            // Image source priority is imgUrl, then the first pidUrls entry if the list is
            // non-empty and that entry is non-empty, else the image is cleared; for example, an
            // empty imgUrl with pidUrls ["", "b"] clears the image, since only index 0 is checked.
            if (!TextUtils.isEmpty(inboxMessage.imgUrl)) {
                holder.getView<ImageView>(R.id.drop_product_img).loadBitmap(inboxMessage.imgUrl)
            } else if (!((inboxMessage.pidUrls?.size ?: 0) > 0 && !TextUtils.isEmpty(
                    inboxMessage.pidUrls!![0]
                ))
            ) {
                holder.getView<SelectableRoundedImageView>(R.id.drop_product_img)
                    .setImageDrawable(null)
            } else {
                holder.getView<ImageView>(R.id.drop_product_img)
                    .loadBitmap(inboxMessage.pidUrls!![0])
            }
            if (!TextUtils.isEmpty(inboxMessage.priceDrop)) {
                val lengthdp =
                    holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dip_size_34px)
                val leftDrawable: Drawable =
                    holder.itemView.context.resources.getDrawable(R.drawable.icon_notification_pricedrop)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to a
                // square of the dimension size first.
                leftDrawable.setBounds(0, 0, lengthdp, lengthdp)
                holder.getView<TextView>(R.id.drop_price_tv).setText(
                    holder.itemView.context
                        .getString(R.string.price_drop_notification) + ": " + inboxMessage.priceDrop
                )
                // Unlike isLanguageAR, the language preference is re-read here on every bind;
                // Arabic places the icon on the right of the text instead of the left.
                if (TextUtils.equals(
                        "ar",
                        FileUtil.loadString("pref_language")
                    )
                ) {
                    holder.getView<TextView>(R.id.drop_price_tv)
                        .setCompoundDrawables(null, null, leftDrawable, null)
                } else {
                    holder.getView<TextView>(R.id.drop_price_tv)
                        .setCompoundDrawables(leftDrawable, null, null, null)
                }
            }
        } else {
            holder.setVisible(R.id.poster_ivg, true)
            holder.setGone(R.id.drop_price_layout, true)
            // The body is hidden when it is empty or identical to the title; for example, title
            // and body both "Sale" shows only the title.
            if (TextUtils.isEmpty(inboxMessage.body) || TextUtils.equals(
                    inboxMessage.title,
                    inboxMessage.body
                )
            ) {
                holder.setGone(R.id.msg_body, true)
            } else {
                holder.setVisible(R.id.msg_body, true)
                holder.getView<TextView>(R.id.msg_body).text = inboxMessage.body
            }
            if (!TextUtils.isEmpty(inboxMessage.imgUrl)) {
                holder.getView<ImageViewGroup>(R.id.poster_ivg)
                    .loadImage(mImageLoader, inboxMessage.imgUrl)
            } else if (inboxMessage.pidUrls != null) {
                // pidUrls is spread as varargs, so every URL in the list reaches the group,
                // whereas the price-drop branch uses only the first.
                holder.getView<ImageViewGroup>(R.id.poster_ivg).loadImage(
                    mImageLoader,
                    *inboxMessage.pidUrls!!
                )
            }
        }
    }

    fun bindRecommendTab(tabInfo: NotificationTab, holder: RecommendTabViewHolder) {
        holder.onAddSuccess = onAddSuccess
        holder.onShowTopButton = onShowTopButton
        // isFirstShow is set to true before onBind on every bind, including when a recycled holder
        // is rebound.
        holder.isFirstShow = true
        holder.onBind(tabInfo)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is InboxMessage -> {
                bindMessage(item, holder)
            }
            is NotificationTab -> {
                // This cast relies on onCreateDefViewHolder creating a RecommendTabViewHolder for the RecommendTabType
                // view type.
                bindRecommendTab(item, holder as RecommendTabViewHolder)
            }
        }
    }

    /**
     * Only the RecommendTabType ordinal gets a RecommendTabViewHolder; other types fall back to
     * the base holder inflated from the layouts registered in init.
     */
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        i: Int,
    ): BaseViewHolder {
        when (i) {
            NotificationType.RecommendTabType.ordinal -> {
                return RecommendTabViewHolder(parent)
            }
            else -> {
                return super.onCreateDefViewHolder(parent, i)
            }
        }
    }

    /**
     * The Arabic array moves the 8F values from the first and last two entries to the middle four,
     * mirroring which corners are rounded.
     */
    private val rids = floatArrayOf(8F, 8F, 0F, 0F, 0F, 0F, 8F, 8F)
    private val ridsAr = floatArrayOf(0F, 0F, 8F, 8F, 8F, 8F, 0F, 0F)
    /**
     * Read once at construction, so a later language change does not alter the corner radii until
     * a new adapter is created.
     */
    private var isLanguageAR: Boolean =
        TextUtils.equals(FileUtil.loadString("pref_language"), "ar")

}

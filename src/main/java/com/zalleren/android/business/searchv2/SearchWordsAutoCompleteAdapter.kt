/*
 * Binds autocomplete suggestion rows: each item is cast to AutoCompleteKeyWord and its keyword is
 * shown with the typed search words greyed where they first occur. History rows get a two-space
 * prefix whose first character becomes a 14dp history icon, so their grey span is shifted by the
 * prefix length.
 */
package com.zalleren.android.business.searchv2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.listing.view.VerticalImageSpan

class SearchWordsAutoCompleteAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_search_auto_complete
    ) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val entity = item as AutoCompleteKeyWord
        // Hides the divider only on the last row, comparing the holder position with the data
        // size.
        holder.setGone(
            R.id.underLine, holder.absoluteAdapterPosition == (data.size - 1)
        )

        if (entity.isHistory) {
            val drawable =
                context.resources.getDrawable(R.drawable.vector_search_history)
            drawable.setBounds(0, 0, getDp(14), getDp(14))
            // The first space is covered by the icon span and the second separates icon from text;
            // both shift the highlight offsets.
            var headerString = "  "
            val keyWord: String = headerString + entity.keyword
            val spanString = SpannableString(keyWord)
            spanString.setSpan(
                VerticalImageSpan(drawable), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Case-sensitive first match; a null keyword gives -1, while null search words become
            // empty and match at 0 with a zero-length span.
            val indexOfStart: Int = entity.keyword?.indexOf(entity.searchWords.orEmpty(), 0, false) ?: -1
            if (indexOfStart != -1) {
                val color = context.resources.getColor(R.color.color_999999)
                val colorSpan =
                    ForegroundColorSpan(color)
                // Example: keyword "red dress" with search "dress" gives index 4, so the span
                // covers 6 to 11 after the prefix.
                spanString.setSpan(
                    colorSpan,
                    indexOfStart + headerString.length,
                    indexOfStart + headerString.length + (entity.searchWords?.length ?: 0),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            holder.setText(R.id.tvKeyWord, spanString)

        } else {
            val spanString = SpannableString(entity.keyword)
            val indexOfStart: Int = entity.keyword?.indexOf(entity.searchWords.orEmpty(), 0, false) ?: -1
            if (indexOfStart != -1) {
                val color = context.resources.getColor(R.color.color_999999)
                val colorSpan =
                    ForegroundColorSpan(color)
                spanString.setSpan(
                    colorSpan,
                    indexOfStart,
                    indexOfStart + (entity.searchWords?.length ?: 0),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            holder.setText(R.id.tvKeyWord, spanString)

        }

    }
}

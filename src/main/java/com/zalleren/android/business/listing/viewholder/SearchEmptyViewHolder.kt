/*
 * Builds the related-search-word area for an empty search result. onBind fills a FlexboxLayout
 * with one inflated TextView per word. Each view is tagged with a click event and a display event
 * from ReportUtils, and clicking it starts a new product search for that word. After all words are
 * added, visibleReport is called on the container.
 */
package com.zalleren.android.business.listing.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.business.listing.ProductListActivity

class SearchEmptyViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.item_search_empty, parent, false)
    ) {}

    fun onBind(noneDisplayRelatedWords: List<String>, flag: Int) {
        // An empty list skips everything and keeps any words and visibility from an earlier bind.
        if (noneDisplayRelatedWords.isNotEmpty()) {
            // The section is shown only when flag is 1; the word views are rebuilt even when it is
            // hidden.
            view.findViewById<LinearLayout>(R.id.bottomllRelatedWords).isVisible = (flag == 1)
            val container =
                view.findViewById<LinearLayout>(R.id.bottomllRelatedWords)
                    .findViewById<FlexboxLayout>(R.id.bottomFlKeywords).apply {
                        // Clears old words so that rebinding a recycled holder does not append
                        // duplicates.
                        removeAllViews()
                    }
            noneDisplayRelatedWords.forEachIndexed { index, s ->
                val tv =
                    LayoutInflater.from(container.context)
                        .inflate(R.layout.item_related_search_key_word, null, false) as TextView
                // Both tags use the list index as a string; the click tag passes the word as word,
                // and the display tag passes it as showWord.
                tv.setTag(
                    R.id.clickTag,
                    ReportUtils.createRelatedSearchWordEvent(index.toString(), word = s)
                )
                tv.text = s
                tv.setOnClickListener(object : ReportOnClickListener() {
                    override fun onClick(v: View?) {
                        // The base listener's handling runs before the new search is opened.
                        super.onClick(v)
                        ProductListActivity.openActivity(s, tv.context)
                    }
                })

                tv.setTag(
                    R.id.eventTag,
                    ReportUtils.createRelatedSearchWordEvent(index.toString(), showWord = s)
                )
                container.addView(tv)
                // The cast comes after addView because the TextView was inflated without a parent
                // and gets its layout params from the container.
                val flp = tv.layoutParams as FlexboxLayout.LayoutParams
                flp.setMargins(0, 9.getDp(), 9.getDp(), 0)
                tv.layoutParams = flp
            }
            container.visibleReport()
        }
    }
}

/*
 * Shows three percentage rows, each a progress bar paired with a text label, filled from the first
 * three fractions of a list of pairs. The init block inflates the layout into this view and caches
 * the child views once. The owner then calls bindData, which hides the whole view unless at least
 * three entries are given.
 */
package com.zalleren.android.business.product.detail.reviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zalleren.android.R

/**
 * @Description 商品评价统计
 */

class ReviewStatisticView(val ctx: Context, attrs: AttributeSet? = null) :
    FrameLayout(ctx, attrs) {

    private var statisticContainer: View? = null
    private var tvStatisticTitle: TextView? = null
    private var pbProgress0: ProgressBar? = null
    private var pbProgress1: ProgressBar? = null
    private var pbProgress2: ProgressBar? = null

    private var tvScore0: TextView? = null
    private var tvScore1: TextView? = null
    private var tvScore2: TextView? = null

    /**
     * Inflation has to come before initView, because findViewById can only find children that are
     * already attached to this view.
     */
    init {
        LayoutInflater.from(ctx).inflate(R.layout.view_review_statistic_layout, this)
        initView()
    }

    private fun initView() {
        statisticContainer = findViewById(R.id.ll_statistic_container)
        tvStatisticTitle = findViewById(R.id.tv_statistic_title)
        pbProgress0 = findViewById(R.id.pb_progress_0)
        pbProgress1 = findViewById(R.id.pb_progress_1)
        pbProgress2 = findViewById(R.id.pb_progress_2)

        tvScore0 = findViewById(R.id.tv_score_0)
        tvScore1 = findViewById(R.id.tv_score_1)
        tvScore2 = findViewById(R.id.tv_score_2)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(reviewStatistic: List<Pair<String, Float>>) {
        // With fewer than three entries the view is hidden and the rows keep any earlier values.
        // Entries after the third are ignored.
        visibility = if (reviewStatistic.size >= 3) View.VISIBLE else View.GONE
        if (reviewStatistic.size >= 3) {
            reviewStatistic.firstOrNull()?.let {
                // The fraction becomes a truncated percent: 0.456f becomes 45.6, then 45, shown as
                // "45%". The same conversion is repeated for rows 1 and 2.
                val pos0Int = (it.second * 100).toInt()
                pbProgress0?.progress = pos0Int
                tvScore0?.text = "$pos0Int%"
            }

            reviewStatistic.getOrNull(1)?.let {
                val pos1Int = (it.second * 100).toInt()
                pbProgress1?.progress = pos1Int
                tvScore1?.text = "$pos1Int%"
            }

            reviewStatistic.getOrNull(2)?.let {
                val pos2Int = (it.second * 100).toInt()
                pbProgress2?.progress = pos2Int
                tvScore2?.text = "$pos2Int%"
            }
        }

    }
}

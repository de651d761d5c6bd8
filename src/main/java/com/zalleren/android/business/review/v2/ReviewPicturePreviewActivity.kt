/*
 * Shows the given picture strings as swipeable pages, one PicturePreviewFragment each, and can
 * delete them. Callers build an intent carrying ReviewPicturePreviewParams. onCreate styles the
 * title, adds the delete button when allowed, then fills the pager. Each deletion removes the
 * current page from the fragment list shared with the adapter and regenerates item ids. It then
 * returns the original indices removed so far as the activity result.
 */
package com.zalleren.android.business.review.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2

import kotlinx.android.parcel.Parcelize

class ReviewPicturePreviewActivity : BaseActivityV2() {

    /**
     * Parcelable so it can travel as a single intent extra under PARAMS_KEY.
     */
    @Parcelize
    data class ReviewPicturePreviewParams(
        val pictures: List<String>,
        val currentPicturePosition: Int, // 从0开始
        val withDelete: Boolean = true
    ) : Parcelable

    /**
     * Read once on first use; null when the extra is missing or of another type, in which case no
     * pages are built.
     */
    private val params: ReviewPicturePreviewParams? by lazy {
        intent.getParcelableExtra<Parcelable>(
            PARAMS_KEY
        ) as? ReviewPicturePreviewParams
    }

    /**
     * Original picture indices removed so far, in deletion order.
     */
    private val deletedPicturesIndex = arrayListOf<Int>()
    /**
     * Shared with pagerAdapter by reference, so removals here change its item count.
     */
    private var fragments = mutableListOf<PicturePreviewFragment>()
    /**
     * Created on first access, and its init assigns ids for the list's current size, so fragments
     * must be filled before then, as initViewPager does.
     */
    private val pagerAdapter by lazy {
        ViewPager2Adapter(this, fragments)
    }

    private var viewPager: ViewPager2? = null

    private fun deleteReviewPicture() {
        // Ids are regenerated first, so every position gets an id different from the one it had
        // before this removal.
        pagerAdapter.update()
        val currentItem = viewPager?.currentItem ?: 0
        val fragmentToBeDelete = fragments[currentItem]
        // Records the picture's original index from the fragment arguments, not the pager
        // position, because positions shift after each deletion: with pictures A, B, C, deleting B
        // records 1, then deleting C (now at position 1) records 2.
        deletedPicturesIndex.add(fragmentToBeDelete.arguments?.getInt("index") ?: 0)
        fragments.remove(fragmentToBeDelete)
        // Trims the params list only when it is mutable at runtime, so the title's total below
        // reflects the deletion.
        params?.pictures.apply {
            if (this is MutableList) {
                removeAt(currentItem)
            }
        }
        pagerAdapter.notifyItemRemoved(currentItem)

        // The whole list deleted so far is sent each time, so the caller sees every deletion
        // whenever the activity ends.
        val data = android.content.Intent().apply {
            putIntegerArrayListExtra(DELETED_PICTURES_KEY, deletedPicturesIndex)
        }
        setResult(Activity.RESULT_OK, data)
        // With no pages left the title is cleared and the activity closes.
        if (fragments.size < 1) {
            getTitleTextView()?.text = ""
            finish()
        } else {
            title = "${(viewPager?.currentItem ?: 0) + 1}/${params?.pictures?.size}"
        }
    }

    private fun initViewPager() {
        // One fragment per picture, given its original index, built before pagerAdapter is first
        // touched below.
        params?.pictures?.forEachIndexed { index, s ->
            fragments.add(
                PicturePreviewFragment.newInstance(
                    s,
                    index
                )
            )
        }
        viewPager?.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The title shows position+1 over the remaining count, and the newly selected
                // fragment's view is reset.
                override fun onPageSelected(position: Int) {
                    title = "${position + 1}/${params?.pictures?.size}"
                    fragments.getOrNull(position)?.resetView()
                }
            })
            // Jumps to the requested start page, or the first when params are missing.
            setCurrentItem((params?.currentPicturePosition ?: 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_picture_preview)
        setActionBarElevation(0f)
        getTitleTextView()?.run {
            setTextSize(18f)
            setTextColor(resources.getColor(R.color.color_333333))
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            text = "${params?.currentPicturePosition ?: 1}/${params?.pictures?.size}"
        }
        if (params?.withDelete == true) {
            setRightImage(
                R.drawable.vector_common_delete_black,
                View.OnClickListener { deleteReviewPicture() }
            )
        }
        // Must run before initViewPager, which leaves the pager untouched while this is null.
        viewPager = findViewById(R.id.previewViewPager)
        initViewPager()
    }


    /**
     * Serves fragments from the list the activity owns and edits, returning the instances in that
     * list rather than creating new ones.
     */
    class ViewPager2Adapter(
        fragmentActivity: FragmentActivity,
        private val fragments: List<PicturePreviewFragment>
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Item ids by position, rebuilt by update() from the current time plus the position: a
         * time of 5000 gives 5000, 5001, 5002 for three pages.
         */
        private val fragmentIds = ArrayList<Long>()

        /**
         * Every id handed out by createFragment; nothing shown here clears it, and containsItem
         * answers from it.
         */
        private val createFragmentIds = HashSet<Long>()

        init {
            update()
        }

        override fun containsItem(itemId: Long): Boolean {
            return createFragmentIds.contains(itemId)
        }

        override fun createFragment(position: Int): Fragment {
            val itemId = fragmentIds[position]
            createFragmentIds.add(itemId)
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            return fragmentIds[position]
        }

        fun update() {
            fragmentIds.clear()
            fragments.forEachIndexed { index, _ ->
                fragmentIds.add(System.currentTimeMillis() + index)
            }
        }
    }

    companion object {

        const val DELETED_PICTURES_KEY = "deleted_pictures_key"

        /** The title bar's delete button (DispatchingClickListener's case 19): removes the shown picture. */
        @JvmStatic
        fun onDeleteClicked(activity: ReviewPicturePreviewActivity, view: View) {
            activity.deleteReviewPicture()
        }

        private const val PARAMS_KEY = "params_key"

        /**
         * Returns the intent without starting it, leaving the start and any reading of
         * DELETED_PICTURES_KEY from the result to the caller.
         */
        fun getIntent(
            context: Context,
            params: ReviewPicturePreviewParams
        ): android.content.Intent {
            val intent =
                android.content.Intent(context, ReviewPicturePreviewActivity::class.java)
            intent.putExtra(PARAMS_KEY, params)
            return intent
        }

        /**
         * Starts the activity directly, so no deletion result comes back to the caller.
         */
        fun openActivity(context: Context, params: ReviewPicturePreviewParams) {
            val intent =
                android.content.Intent(context, ReviewPicturePreviewActivity::class.java)
            intent.putExtra(PARAMS_KEY, params)
            context.startActivity(intent)
        }

    }
}

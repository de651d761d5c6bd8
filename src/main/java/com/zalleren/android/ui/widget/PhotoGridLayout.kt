package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.util.GlideImageLoader

/**
 * Grid of picked pictures (review photos, return screenshots) ending in an "add" cell while fewer
 * than [pictureLimit] pictures are in. Tapping the add cell asks the host for photos, tapping a
 * picture reports its index and path; in edit mode a picture's corner removes it.
 */
class PhotoGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** The pictures shown, in order (never the placeholder). */
    val data: MutableList<PhotoGridItem> = mutableListOf()

    /** Paths of the compressed copies to upload, filled by the host. */
    val compressedPicturePaths: MutableList<String> = mutableListOf()

    var pictureLimit = 9

    internal var editMode = true
    internal var hidePictureCount = false
    internal var addPhotos: (() -> Unit)? = null
    internal var pictureItemClick: ((Int, String) -> Unit)? = null
    private var pictureRemove: (() -> Unit)? = null
    private val gridAdapter = PhotoGridAdapter(this)

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = gridAdapter
        isNestedScrollingEnabled = false
    }

    fun onAddPhotos(block: () -> Unit) {
        addPhotos = block
    }

    fun onPictureItemClick(block: (Int, String) -> Unit) {
        pictureItemClick = block
    }

    fun setOnPictureRemove(block: () -> Unit) {
        pictureRemove = block
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        gridAdapter.notifyDataSetChanged()
    }

    fun setHidePictureCount(hide: Boolean) {
        hidePictureCount = hide
        gridAdapter.notifyDataSetChanged()
    }

    /** Adds pictures up to [pictureLimit]; the rest are dropped. */
    fun addPictures(pictures: MutableList<PhotoGridItem>) {
        val room = pictureLimit - data.size
        if (room <= 0) return
        data.addAll(pictures.filter { it.getItemType() != PLACEHOLDER_TYPE }.take(room))
        gridAdapter.notifyDataSetChanged()
    }

    /** Removes the pictures at the given indexes (with their compressed copies). */
    fun removePictures(indexes: List<Int>) {
        indexes.filter { it in data.indices }.sortedDescending().forEach {
            data.removeAt(it)
            if (it in compressedPicturePaths.indices) compressedPicturePaths.removeAt(it)
        }
        gridAdapter.notifyDataSetChanged()
        pictureRemove?.invoke()
    }

    internal fun cells(): List<PhotoGridItem> =
        if (editMode && data.size < pictureLimit) data + PlaceHolderItem() else data

    class PhotoGridAdapter(private val layout: PhotoGridLayout) : Adapter<ViewHolder>() {

        internal fun cells() = layout.cells()

        override fun getItemCount() = cells().size

        override fun getItemViewType(position: Int) = cells()[position].getItemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val cell = FrameLayout(parent.context)
            val size = parent.width / 4
            cell.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            cell.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val label = TextView(parent.context)
            cell.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            return object : ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cell = holder.itemView as FrameLayout
            val image = cell.getChildAt(0) as ImageView
            val label = cell.getChildAt(1) as TextView
            val item = cells()[position]
            if (item.getItemType() == PLACEHOLDER_TYPE) {
                image.setImageResource(R.drawable.add_red_icon)
                label.text = if (layout.hidePictureCount) "" else "${layout.data.size}/${layout.pictureLimit}"
                cell.setOnClickListener { v -> onPhotoClick(this, v) }
            } else {
                GlideImageLoader(image.context).loadImage(item.path, image)
                label.text = if (layout.editMode) "x" else ""
                label.setOnClickListener { v -> o(layout, this, item, v) }
                label.isClickable = layout.editMode
                cell.setOnClickListener { v -> onPhotoClick(this, item, v) }
            }
        }

        companion object {
            /** A picture was tapped: report its index and path. */
            @JvmStatic
            fun onPhotoClick(adapter: PhotoGridAdapter, item: PhotoGridItem, view: View) {
                val index = adapter.layout.data.indexOf(item)
                if (index >= 0) adapter.layout.pictureItemClick?.invoke(index, item.path)
            }

            /** The add cell was tapped: ask the host for photos. */
            @JvmStatic
            fun onPhotoClick(adapter: PhotoGridAdapter, view: View) {
                adapter.layout.addPhotos?.invoke()
            }

            /** A picture's remove mark was tapped: drop it from the grid. */
            @JvmStatic
            fun o(layout: PhotoGridLayout, adapter: PhotoGridAdapter, item: PhotoGridItem, view: View) {
                val index = layout.data.indexOf(item)
                if (index >= 0) layout.removePictures(listOf(index))
            }
        }
    }

    companion object {
        private const val PLACEHOLDER_TYPE = 1
    }
}

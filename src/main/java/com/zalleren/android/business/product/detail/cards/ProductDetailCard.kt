/*
 * Product-detail card that binds four sections (SKU services, model try-on, detail text,
 * content-and-care) from the shared ProductDetailViewModelV2 each time its detailResource emits.
 * onActivityCreate first caches the child views, then looks up the view model through the context
 * and observes it, so the view fields are already set when bindData runs. Each section hides its
 * container when its data is empty or blank. Tapping the SKU service strip reads the latest
 * emitted model back from the view model and asks the host to show it in a bottom sheet.
 */
package com.zalleren.android.business.product.detail.cards

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telnedor.litbcore.utils.formatAsHtml
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.base.BaseModuleCard
import com.zalleren.android.business.product.detail.IProductDetailHost
import com.zalleren.android.business.product.detail.ProductDetailViewModelV2
import com.zalleren.android.business.product.detail.models.ProductDetailInfoModel
import com.zalleren.android.business.product.widget.LimitLinesTextView
import com.zalleren.android.business.product.widget.LimitLinesView
import com.zalleren.android.business.product.widget.SkuServiceLayout
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.extensions.setOnThrottleClickListener

/**
 * ctx is kept as a property because it is later cast both to ViewModelStoreOwner and to
 * IProductDetailHost.
 */
class ProductDetailCard constructor(
    val ctx: Context,
    attrs: AttributeSet? = null
) : BaseModuleCard(ctx, attrs) {

    override fun getLayoutResId(): Int = R.layout.card_product_detail_layout

    private var flSkuServiceContainer: FlexboxLayout? = null
    private var llModelTryOnContainer: LinearLayout? = null
    private var vDividerTop: View? = null

    private var llDetailContainer: LinearLayout? = null
    private var tvDetailContent: LimitLinesTextView? = null

    private var llContentContainer: LinearLayout? = null
    private var tvCareContent: LimitLinesView? = null

    /**
     * Stays null when ctx is not a ViewModelStoreOwner, in which case nothing is ever bound and
     * the service dialog never opens.
     */
    private var viewModel: ProductDetailViewModelV2? = null
    private var modelSpace: Space? = null
    private var model1Container: View? = null
    private var model2Container: View? = null

    /**
     * initView must run before observing, since the observer can deliver the current value at once
     * and bindData relies on the cached views.
     */
    override fun onActivityCreate(owner: LifecycleOwner) {
        initView()
        (ctx as? ViewModelStoreOwner)?.apply {
            // ViewModelProvider returns the instance already stored for this owner and class, so
            // the card shares the view model that the host fills.
            viewModel = ViewModelProvider(this).get(ProductDetailViewModelV2::class.java).also {
                // If detailResource is null no observer is added. The observation stops with the
                // given owner's lifecycle.
                it.detailResource?.observe(owner) { model ->
                    bindData(model)
                }
            }
        }
    }

    private fun bindData(info: ProductDetailInfoModel?) {
        // A null emission is ignored, so the previously bound content stays on screen.
        info?.apply {
            refreshMadeToMeasure(skuServiceList)
            refreshModelTryOn(modelTryOnList)
            refreshProductDetail(detailContent)
            refreshContentAndCare(contentAndCare)
        }
    }

    private fun initView() {
        vDividerTop = findViewById(R.id.v_divider_top)

        flSkuServiceContainer = findViewById<FlexboxLayout>(
            R.id.fl_made_to_measure_container
        )?.apply {
            // The whole service strip acts as one throttled button that opens the detail dialog.
            setOnThrottleClickListener {
                showMadeToMeasureDialog()
            }
        }

        llModelTryOnContainer = findViewById(R.id.ll_model_container)
        model1Container = findViewById<View>(R.id.cl_model_1)
        model2Container = findViewById<View>(R.id.cl_model_2)
        modelSpace = findViewById(R.id.model_space)

        llDetailContainer = findViewById(R.id.ll_detail_container)
        tvDetailContent = findViewById(R.id.tv_detail_content)

        llContentContainer = findViewById(R.id.ll_content_container)
        tvCareContent = findViewById(R.id.content_and_care_view)
    }

    private fun refreshMadeToMeasure(skuServiceList: List<ProductItemEntity.SkuServiceInfo>) {
        val visibility: Int
        val dividerVisibility: Int
        // The divider always takes the same visibility as the service container.
        if (skuServiceList.isNotEmpty()) {
            visibility = View.VISIBLE
            dividerVisibility = View.VISIBLE
        } else {
            visibility = View.GONE
            dividerVisibility = View.GONE
        }
        flSkuServiceContainer?.visibility = visibility
        findViewById<View>(R.id.v_divider).visibility = dividerVisibility

        // Old chips are removed first so repeated emissions do not stack duplicates.
        flSkuServiceContainer?.removeAllViews()
        flSkuServiceContainer?.apply {
            skuServiceList.forEach { service ->
                val childView = LayoutInflater.from(ctx)
                    .inflate(R.layout.item_product_sku_service_child, this, false)
                val tvLabel = childView.findViewById<MaterialButton?>(com.ador.android.R.id.tvServiceLabel)
                val icon = service.icon
                // A chip whose service has no icon is still added, but its label keeps the
                // layout's default text.
                if (tvLabel != null && icon != null) {
                    tvLabel.icon = ContextCompat.getDrawable(
                        tvLabel.context, icon
                    )
                    tvLabel.text = service.name?.formatAsHtml()
                }
                addView(childView)
            }
        }
    }

    /**
     * Only the first two entries are shown; a list of three leaves the third unused.
     */
    private fun refreshModelTryOn(modelTryOnList: List<ProductDetailInfoModel.ModelTryOnInfo>) {
        llModelTryOnContainer?.visibility = if (modelTryOnList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val model1 = modelTryOnList.getOrNull(0)
        val model2 = modelTryOnList.getOrNull(1)
        // With zero or one model, the second slot and the spacer before it are hidden.
        if (model2 == null) {
            //只展示一个模特时
            modelSpace?.visibility = View.GONE
            model2Container?.visibility = View.GONE
        }

        // For an empty list neither slot is bound, and the whole container is already gone.
        model1?.let {
            bindModelTryOnItemView(model1Container, it)
        }
        model2?.let {
            bindModelTryOnItemView(model2Container, it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindModelTryOnItemView(
        container: View?,
        modelInfo: ProductDetailInfoModel.ModelTryOnInfo
    ) {
        val imageView = container?.findViewById<ImageView>(R.id.iv_avatar)
        val modelIsWearTextView = container?.findViewById<TextView>(R.id.tvModelWear)
        val sizeContainer = container?.findViewById<FlexboxLayout>(R.id.fl_size_container)

        // A colour placeholder is shown while the avatar loads.
        imageView?.loadBitmap(modelInfo.avatarUrl, EImagePlaceholder.COLOR_PH)
        // Produces the localized label, a colon and a space, then wearInfo, for example "<label>:
        // M".
        modelIsWearTextView?.text =
            "${context.getString(R.string.Model_is_Wearing)}: ${modelInfo.wearInfo}"
        sizeContainer?.apply {
            // Size chips are rebuilt from scratch on every bind.
            removeAllViews()
            modelInfo.sizeList.forEach {
                val childView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_model_try_on_size_layout, sizeContainer, false)
                val sizeTextView = childView.findViewById<TextView>(R.id.tv_size)
                sizeTextView?.text = it
                addView(childView)
            }
        }
    }

    private fun showMadeToMeasureDialog() {
        // The dialog only opens when the host implements IProductDetailHost; otherwise the tap
        // does nothing.
        if (ctx is IProductDetailHost) {
            // Reads the current value at tap time rather than a captured list, so the sheet
            // reflects the latest emission.
            viewModel
                ?.detailResource
                ?.value
                ?.skuServiceList
                ?.let { skuServiceList ->
                    if (skuServiceList.isNotEmpty()) {
                        // Declared before the layout so the selection callback can close the sheet
                        // once showBottomDialog has handed it over; before that, dismiss is a
                        // no-op.
                        var dialog: BottomSheetDialog? = null
                        val skuServiceLayout = SkuServiceLayout(context, null).also {
                            it.setData(skuServiceList.toMutableList()) {
                                dialog?.dismiss()
                            }
                        }

                        (ctx as IProductDetailHost).showBottomDialog(skuServiceLayout) {
                            dialog = it
                            it?.setCancelable(true)
                        }
                    }
                }
        }
    }

    /**
     * Whitespace-only text counts as blank and hides the section.
     */
    private fun refreshProductDetail(detailContent: String) {
        llDetailContainer?.visibility = if (detailContent.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        detailContent.formatAsHtml()
            .toString()
            .replace(Regex("( *\n *){3,}"), "\n\n")
            .let {
                // trim drops leading and trailing whitespace left from HTML formatting.
                tvDetailContent?.setContent(it.trim())
            }
    }

    private fun refreshContentAndCare(contentAndCare: List<String>) {
        llContentContainer?.visibility = if (contentAndCare.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Data is passed even when empty, so the view is cleared along with the hidden container.
        tvCareContent?.setData(contentAndCare)
    }
}

/*
 * Renders a placement as a horizontal row holding an optional badge image and one text view that
 * packs main text, an inline logo, clickable action links and legal text. The two children are
 * created and attached once in init. bind stores the manager, then applies background, badge and
 * text, and each step reads the current style resolved from the manager's theme. When the
 * placement or its content is missing, bind hides every child instead of clearing it. Link taps go
 * back through the stored manager to open URLs, and failures are logged and reported as events
 * against this component.
 */
package com.klarna.mobile.sdk.osm

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.klarna.mobile.R
import com.klarna.mobile.sdk.core.io.osm.configuration.PlacementConfigContent
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.component.createEventWithTag
import com.klarna.mobile.sdk.internal.component.logEvent
import com.klarna.mobile.sdk.internal.span.KlarnaLogoSpan
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

internal class OsmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    parentComponent: Component,
) : LinearLayout(context, attrs, defStyleAttr),
    Component {

    companion object {
        const val TAG = "KlarnaOSM"
    }

    private val parentComponentDelegate = WeakReferenceDelegate(parentComponent)

    override var parentComponent: Component? by parentComponentDelegate

    // References
    private val badgeImage: AppCompatImageView = AppCompatImageView(context)
    private val mainText: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        badgeImage.id = R.id.osm_badge_image_klarna_inapp_sdk
        badgeImage.scaleType = ImageView.ScaleType.FIT_CENTER
        // The badge width is fixed in addChildViews, so FIT_CENTER scales the image inside that
        // width while this value sets the smallest height.
        badgeImage.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.osm_badge_min_height_klarna_inapp_sdk)

        mainText.id = R.id.osm_main_text_klarna_inapp_sdk

        // Children exist before any bind, so bind only changes their content and visibility.
        addChildViews()
    }

    // View model
    private var viewModel: OsmManager? = null

    /**
     * Every bind rebuilds all content, and it may be called again with another manager.
     */
    fun bind(viewModel: OsmManager) {
        this.viewModel = viewModel
        val placementData = viewModel.placementConfig
        val content = placementData?.content
        // Hiding rather than clearing is reversible: a later bind with content restores both
        // children, because updateBadge and updateVisibility set VISIBLE explicitly. The
        // background from an earlier bind stays as it was.
        if (placementData == null || content == null) {
            hideAllChildren()
            return
        }
        // The manager must already be stored, because getCurrentStyle reads its theme for the
        // background, logo font and text style.
        applyBackground()
        updateBadge(content)
        bindText(content)
    }

    private fun updateBadge(content: PlacementConfigContent) = with(content) {
        if (klarnaBadge != null) {
            badgeImage.visibility = View.VISIBLE
            badgeImage.setImageResource(R.drawable.badge_klarna_inapp_sdk)
        } else {
            badgeImage.visibility = View.GONE
        }
    }

    private fun buildLegalText(content: PlacementConfigContent) = SpannableStringBuilder()
        .apply { content.textLegal?.let { legal -> if (!legal.value.isNullOrBlank()) append(legal.value) } }

    private fun buildMainText(content: PlacementConfigContent): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            // Blank main text is skipped entirely, so only the logo can fill the first line.
            content.textMain?.value?.let { if (it.isNotBlank()) append(SpannableString(content.textMain?.value)) }
            if (content.klarnaLogo != null) {
                val logoSpan = SpannableString("Klarna.")
                val headlineFont = getCurrentStyle().getHeadlineFont(context)
                // The span covers the whole placeholder string and carries the headline font at a
                // 16sp size.
                logoSpan.setSpan(
                    KlarnaLogoSpan(headlineFont).apply {
                        setTextSize(context, TypedValue.COMPLEX_UNIT_SP, 16f)
                    },
                    0,
                    logoSpan.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The separator is added only after existing text, e.g. "Pay in 3" becomes "Pay in
                // 3 " plus the logo, while a logo alone gets no leading space.
                if (this.length > 0) {
                    append(" ")
                }
                append(logoSpan)
            }
        }
    }

    /* Bind all the data to the text view */
    private fun bindText(content: PlacementConfigContent) {
        val spannableBuilder = SpannableStringBuilder()

        spannableBuilder.append(buildMainText(content))

        val links = buildActionLinks(content)
        // Links and legal text are appended only after existing text. If main text and logo are
        // both absent, the links are dropped, the legal check then also fails, and the text view
        // ends up GONE.
        if (spannableBuilder.isNotEmpty() && links.isNotEmpty()) {
            spannableBuilder.append("\n")
            spannableBuilder.append(links)
        }

        val legalText = buildLegalText(content)

        if (spannableBuilder.isNotEmpty() && legalText.isNotEmpty()) {
            spannableBuilder.append("\n")
            spannableBuilder.append(legalText)
        }

        // applyTextStyle installs LinkMovementMethod, without which the ClickableSpans would not
        // receive taps.
        applyTextStyle(mainText)
        mainText.text = spannableBuilder
        updateVisibility(mainText)
    }

    /* Retrieves the theme (or default) and resolves the right style */
    private fun getCurrentStyle(): OsmStyle {
        val theme = viewModel?.osmParams?.theme
        return OsmStyle.resolve(context, theme)
    }

    /* Adds all the child views to self */
    private fun addChildViews() {
        // These checks stop a second call from attaching the same child twice.
        if (indexOfChild(badgeImage) == -1) {
            val width = context.resources.getDimensionPixelSize(R.dimen.osm_badge_width_klarna_inapp_sdk)
            val params = LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The end margin separates the badge from the text.
            params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.osm_padding_klarna_inapp_sdk)
            addView(badgeImage, params)
        }

        if (indexOfChild(mainText) == -1) {
            val params = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(mainText, params)
        }
    }

    /* Updates the background color to reflect the current style */
    private fun applyBackground() {
        val style = getCurrentStyle()
        setBackgroundColor(style.getBackgroundColor(context))
    }

    private fun createClickableLink(label: String, url: String): SpannableString {
        val spannable = SpannableString(label)

        val style = getCurrentStyle()
        // The font is captured when the link is built, so a theme change only shows after the next
        // bind.
        val typeface = style.getTextFont(context)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                handleUrlClick(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the paint's link color and underline, and only the typeface is
                // replaced.
                super.updateDrawState(ds)
                ds.typeface = typeface
            }
        }
        spannable.setSpan(clickableSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun handleUrlClick(url: String?) {
        if (url != null) {
            // The fallback runs when the manager is null, and also if openUrl itself yields null.
            viewModel?.openUrl(url) ?: run {
                logError("OSMViewModel can not be null")
                logEvent(this, createEventWithTag(this, "osmFailedToOpenUrl", "OSM tried to open a url but the OSMViewModel was null."))
            }
        } else {
            logError("placement parameters can not be null")
            logEvent(this, createEventWithTag(this, "osmFailedToOpenUrl", "OSM tried to open a url which was null."))
        }
    }

    /* Builds and returns the links text from the placement data */
    private fun buildActionLinks(content: PlacementConfigContent): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder()

        // Check for learn more button
        content.actionLearnMore?.let { action ->
            val label = action.label
            // An action becomes a link only when both its label and its URL are non-blank.
            // Otherwise it is silently left out.
            if (label != null && label.isNotBlank()) {
                val uri = action.url
                if (uri != null && uri.isNotBlank()) {
                    spannableBuilder.append(createClickableLink(label, uri))
                }
            }
        }

        // Check for prequalify button
        content.actionPrequalify?.let { action ->
            val label = action.label
            if (label != null && label.isNotBlank()) {
                val uri = action.url
                if (uri != null && uri.isNotBlank()) {
                    val spannableString = createClickableLink(label, uri)
                    // A space is added only if learn-more was added first, giving e.g. "Learn more
                    // Prequalify". A prequalify link alone has no leading space.
                    if (spannableBuilder.isNotEmpty())
                        spannableBuilder.append(" ")
                    spannableBuilder.append(spannableString)
                }
            }
        }

        return spannableBuilder
    }

    /* Small helper to hide textviews if they have no text */
    private fun updateVisibility(view: TextView) {
        val text = view.text
        // Empty text makes the view GONE so that it takes up no layout space.
        if (text.isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    /* Hides all child views without emptying the text */
    private fun hideAllChildren() {
        // Only direct children are hidden, and their content is kept for a later bind to show
        // again.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = View.GONE
        }
    }

    private fun logError(text: String) {
        Log.e(TAG, text)
    }

    /* applies the style to the given textview that needs to be done after each text update */
    private fun applyTextStyle(view: TextView) {
        val style = getCurrentStyle()
        val typeface = style.getTextFont(context)
        // The foreground color serves both body text and link color, so links differ from
        // surrounding text only by their span styling.
        val color = getCurrentStyle().getForegroundColor(context)

        view.typeface = typeface
        view.setTextColor(color)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        view.textAlignment = TEXT_ALIGNMENT_TEXT_START
        // The movement method is reset on every bind, together with the other text properties.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setLinkTextColor(color)
    }
}

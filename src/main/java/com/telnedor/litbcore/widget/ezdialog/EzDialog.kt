package com.telnedor.litbcore.widget.ezdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telnedor.litbcore.R
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil.assertOneSet
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil.getWidthAndHeight
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil.resolveDimen
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil.resolveDrawable
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil.resolveString
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil.updatePadding
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil.waitForHeight
import com.telnedor.litbcore.widget.ezdialog.list.DialogAdapter

open class EzDialog @JvmOverloads constructor(
    val windowContext: Context,
    @StyleRes val theme: Int = R.style.EzDialog_Light,
) : Dialog(windowContext, theme) {
    var view: View = LayoutInflater.from(windowContext).inflate(R.layout.ez_dialog_base, null)
    var cornerRadius: Float? = null
        internal set

    /**
     * Keeps entries in insertion order.
     */
    val config: MutableMap<String, Any> = LinkedHashMap()

    var autoDismissEnabled = true
        internal set
    var cancelable = true
        internal set
    var cancelOnTouchOutside = true
        internal set

    init {
        // Runs after the property initializers, so view is already inflated when the background is
        // applied; 0 dp gives a 0 px radius until cornerRadius() is called again.
        cornerRadius(0f)
        setContentView(view)
    }

    @Deprecated(
        "Use fluent cancelOnTouchOutside(Boolean) instead.",
        ReplaceWith("cancelOnTouchOutside(cancelOnTouchOutside)"),
    )
    /**
     * Keeps the mirrored field in step with the state given to Dialog; the fluent
     * cancelOnTouchOutside() goes through here.
     */
    override fun setCanceledOnTouchOutside(cancelOnTouchOutside: Boolean) {
        this.cancelOnTouchOutside = cancelOnTouchOutside
        super.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    @Deprecated(
        "Use fluent cancelable(Boolean) instead.",
        ReplaceWith("cancelable(cancelable)")
    )
    /**
     * Keeps the mirrored field in step with the state given to Dialog; the fluent cancelable()
     * goes through here.
     */
    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        super.setCancelable(cancelable)
    }

    /**
     * Adds the given view to the container of the dialog's layout
     */
    fun addContainerView(view1: View) = apply {
        // Each call adds another child and nothing is removed; a view that already has a parent
        // makes addView throw IllegalStateException.
        view.findViewById<FrameLayout>(R.id.containerView).addView(view1)
    }

    /**
     * To cancel the entirety of the dialog when the
     * user performs a touch outside the view
     */
    fun cancelOnTouchOutside(cancelable: Boolean) = apply {
        setCanceledOnTouchOutside(cancelable)
    }

    /**
     * To cancel the entirety of the dialog when the
     * user performs an action like clicking the back
     * button
     */
    fun cancelable(cancelable: Boolean) = apply {
        setCancelable(cancelable)
    }

    /**
     * This method allows retrieving a configuration
     * value given a string key, cast to the type
     * expected by the caller.
     *
     * Note however that if the key and type do not
     * match, a [ClassCastException] will occur where
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> config(key: String): T {
        // A missing key yields null, and the unchecked cast only fails later, where the value is
        // used as T.
        return config[key] as T
    }

    /**
     * This sets the corner radius of the dialog, only
     * one of the following must be set
     * 1. [literalDp]: A float representing a dp value for the dialog's corner
     * radius
     * 2. [res]: A resource ID for the dimen representing the corner radius
     */
    fun cornerRadius(literalDp: Float? = null, @DimenRes res: Int? = null) = apply {
        assertOneSet("cornerRadius", literalDp, res)
        // The resource wins when res is set; otherwise literalDp must be non-null or the !!
        // throws. getDimension already returns pixels, while 8 dp at density 2.0 becomes 16 px
        // here.
        cornerRadius = res?.let { windowContext.resources.getDimension(it) }
            ?: TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                literalDp!!,
                windowContext.resources.displayMetrics
            )
        invalidateBackgroundColorAndRadius()
    }

    /**
     * This method dismisses the dialog, it also hides
     * the keyboard that might be open if there's an
     * edit text focused
     */
    override fun dismiss() {
        // The keyboard is hidden while the window token is still valid, before the dialog goes
        // away.
        hideKeyboard()
        super.dismiss()
    }

    /**
     * This method sets the gravity for the dialog
     */
    fun gravity(gravity: Int) = apply {
        window?.setGravity(gravity)
    }

    /**
     * This method sets the height for the dialog
     */
    fun height(height: Int) = apply {
        val window = window ?: return@apply
        // Assigning attributes back to the window is what applies the change; editing the returned
        // object alone does not.
        window.attributes = window.attributes?.apply {
            this.height = height
        }
    }

    /**
     * This method sets the width for the dialog
     */
    fun width(width: Int) = apply {
        val window = window ?: return@apply
        window.attributes = window.attributes?.apply {
            this.width = width
        }
    }

    /**
     * This sets the icon for the dialog
     *
     * Provide only one argument:
     * [res]: Resource id for a drawable resource
     * [drawable]: A drawable object (for example built programmatically)
     */
    @JvmOverloads
    fun icon(
        @DrawableRes res: Int? = null,
        drawable: Drawable? = null
    ) = apply {
        assertOneSet("icon", drawable, res)
        val icon = view.findViewById<AppCompatImageView>(R.id.ivIcon)

        populateIcon(icon, res, drawable)
    }

    /**
     * This method sets the message of the dialog
     *
     * Provide only one argument:
     * [res]: An id for a string resource for the message
     * [text]: A string for the message
     */
    @JvmOverloads
    fun message(@StringRes res: Int? = null, text: CharSequence? = null) = apply {
        assertOneSet("message", text, res)
        val message = view.findViewById<AppCompatTextView>(R.id.tvMessage)

        populateText(
            message,
            textRes = res,
            text = text,
        )
    }

    /**
     * This sets the negative button for the dialog
     *
     * Both of these can be provided, and the text will always
     * have more priority if both are provided
     *
     * [res]: An id for a string resource for the button
     * [text]: A string for the button
     */
    @JvmOverloads
    fun negativeButton(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
        click: (EzDialog.() -> Unit)? = null,
        @DrawableRes drawable: Int? = null
    ) = apply {
        val negativeBtn = view.findViewById<AppCompatTextView>(R.id.btnCancel)

        // A hidden button given no text still gets shown with the platform default label; a
        // visible one keeps its current text and listener.
        if (res == null && text == null) {
            // without new text, a button that is already visible is left as it is
            if (negativeBtn.isVisible) {
                return@apply
            }
        }

        negativeBtn.setOnClickListener {
            click?.invoke(this)
            // The negative button always dismisses, ignoring autoDismissEnabled, and only after
            // the click block has run.
            dismiss()
        }
        populateText(
            negativeBtn,
            textRes = res,
            text = text,
            defaultStringRes = android.R.string.cancel,
            textColor = null,
            backgroundResID = drawable
        )
    }

    @CheckResult
    fun noAutoDismiss() = apply {
        // The flag is read on each click, so it applies to the positive and other buttons whether
        // it is set before or after they are configured.
        this.autoDismissEnabled = false
    }

    /**
     * This sets the positive button for the dialog
     *
     * Both of these can be provided, and the text will always
     * have more priority if both are provided
     *
     * [res]: An id for a string resource for the button
     * [text]: A string for the button
     */
    @JvmOverloads
    fun positiveButton(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
        click: (EzDialog.() -> Unit)? = null,
        @DrawableRes drawable: Int? = null,
        @ColorRes txtColor: Int? = null
    ) = apply {
        val positiveButton = view.findViewById<AppCompatTextView>(R.id.btnSubmit)

        if (res == null && text == null) {
            // without new text, a button that is already visible is left as it is
            if (positiveButton.isVisible) {
                return@apply
            }
        }

        positiveButton.setOnClickListener {
            click?.invoke(this)
            // The adapter is told after the caller's click block, and dismissal is then decided by
            // the flag as it stands at click time.
            val adapter = getListAdapter() as? DialogAdapter
            adapter?.positiveButtonClicked()
            if (autoDismissEnabled) {
                dismiss()
            }
        }

        populateText(
            positiveButton,
            textRes = res,
            text = text,
            defaultStringRes = android.R.string.ok,
            textColor = txtColor,
            backgroundResID = drawable
        )
    }

    /**
     * This sets the third optional button for the dialog
     *
     * Both of these can be provided, and the text will always
     * have more priority if both are provided
     *
     * [res]: An id for a string resource for the button
     * [text]: A string for the button
     */
    @JvmOverloads
    fun otherButton(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
        click: (EzDialog.() -> Unit)? = null,
        @DrawableRes drawable: Int? = null
    ) = apply {
        val otherButton = view.findViewById<AppCompatTextView>(R.id.btnOther)

        if (res == null && text == null) {
            // without new text, a button that is already visible is left as it is
            if (otherButton.isVisible) {
                return@apply
            }
        }

        otherButton.setOnClickListener {
            click?.invoke(this)
            val adapter = getListAdapter() as? DialogAdapter
            // This button reports to the adapter as the positive button does and follows the same
            // autoDismissEnabled rule.
            adapter?.positiveButtonClicked()
            if (autoDismissEnabled) {
                dismiss()
            }
        }

        populateText(
            otherButton,
            textRes = res,
            text = text,
            defaultStringRes = android.R.string.ok,
            backgroundResID = drawable
        )
    }

    fun rightClose(
        click: (EzDialog.() -> Unit)? = null
    ) = apply {
        val rightCloseView = view.findViewById<AppCompatImageView>(R.id.ivRightClose)
        rightCloseView.visibility = View.VISIBLE
        rightCloseView.setOnClickListener {
            // The close icon never dismisses by itself; the click block has to call dismiss() if
            // that is wanted.
            click?.invoke(this)
        }
    }

    /**
     * This sets the title of the dialog
     *
     * Provide only one argument:
     * [res]: An id for a string resource for the title
     * [text]: A string for the title
     */
    @JvmOverloads
    fun title(
        @StringRes res: Int? = null,
        text: CharSequence? = null,
    ) = apply {
        assertOneSet("title", text, res)
        val titleView = view.findViewById<AppCompatTextView>(R.id.tvTitle)

        populateText(
            titleView,
            textRes = res,
            text = text,
        )
    }

    /**
     * Runs the given configuration on the dialog and
     * then shows it
     */
    fun show(func: EzDialog.() -> Unit): EzDialog {
        // The configuration runs first so that preShow() sees the final button and text state.
        func()
        show()
        return this
    }

    override fun show() {
        // Window size is set up and the views prepared before super.show(); preShow() reads button
        // visibility, so buttons must be configured before this call.
        setWindowConstraints()
        preShow()
        super.show()
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            windowContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Find the currently focused view, so we can grab the correct window token from
        // it.
        var view: View? = currentFocus
        // If no view currently has focus, fall back to the dialog's root view
        if (view == null) {
            // The root view is used when nothing has focus, so there is still a view whose token
            // can be passed.
            view = this@EzDialog.view
        }
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Shows the text view with the given text, or the resolved string resource,
    // and hides it when neither yields any text
    @Suppress("MemberVisibilityCanBePrivate")
    private fun populateText(
        textView: TextView,
        @StringRes textRes: Int? = null,
        text: CharSequence? = null,
        @StringRes defaultStringRes: Int = 0,
        typeface: Typeface? = null,
        @ColorRes textColor: Int? = null,
        @DrawableRes backgroundResID: Int? = null
    ) {
        // Explicit text takes priority over the string resource and its default.
        val txt = text ?: resolveString(this, textRes, defaultStringRes)
        if (txt == null) {
            textView.visibility = View.GONE
            return
        } else {
            (textView.parent as View).visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            textView.text = txt
            if (typeface != null) {
                textView.typeface = typeface
            }
            textColor?.let {
                textView.setTextColor(ContextCompat.getColor(context, it))
            }
            backgroundResID?.let {
                val drawable = AppCompatResources.getDrawable(context, it)
                textView.background = drawable
            }
        }
    }

    // Shows the image view with the resolved drawable, or hides it when there is none
    @Suppress("MemberVisibilityCanBePrivate")
    private fun populateIcon(
        imageView: ImageView,
        @DrawableRes drawableResID: Int?,
        drawable: Drawable?
    ) {
        val icon = resolveDrawable(windowContext, drawableResID, null, drawable)
        if (icon == null) {
            imageView.visibility = View.GONE
            return
        } else {
            (imageView.parent as View).visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(icon)
        }
    }

    private fun setWindowConstraints() {
        val window = window ?: return
        // this method stretches the dialog to the screen width minus
        // the horizontal margins and caps its height
        val sWindowManager = window.windowManager ?: return

        val res = context.resources
        val (w, h) = sWindowManager.getWidthAndHeight()

        val params1 = WindowManager.LayoutParams()
        params1.copyFrom(window.attributes)
        val horizontalPadding =
            res.getDimensionPixelSize(R.dimen.ez_dialog_horizontal_margin) * 2
        // Overwrites any width set through width() before show(); with w = 1080 and a 24 px margin
        // the dialog is 1080 - 48 = 1032 px wide.
        params1.width = w - horizontalPadding
        // The width reaches the window before it is first measured, so the height below is
        // measured at that width.
        window.attributes = params1

        this.view.waitForHeight {
            // the dialog may take at most 65% of the screen height
            val desiredHeight = (h.toDouble() * 0.65).toInt()
            val newHeight = measuredHeight
            if (newHeight > desiredHeight) {
                params1.height = desiredHeight
            }
            // The capped height reaches the window here, inside the waitForHeight callback.
            this@EzDialog.window?.attributes = params1
        }
    }

    /**
     * This method prepares the views before the dialog is shown.
     * Title and message keep their visibility, long messages are
     * aligned to the start and can scroll, and the buttons are
     * hidden when they have no text so as to be only visible when
     * they are relevant
     *
     * For example if the negative button, doesn't have any text
     * or no text has been set, then don't show the button.
     */
    private fun preShow() {
        val titleView = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        titleView.visibility = if (titleView.isVisible) View.VISIBLE else View.GONE

        val messageView = view.findViewById<AppCompatTextView>(R.id.tvMessage)
        // messages longer than 200 characters are aligned to the start instead of centered
        if (messageView.text.length > 200) {
            messageView.gravity = Gravity.START
        } else {
            messageView.gravity = Gravity.CENTER
        }
        messageView.visibility = if (messageView.isVisible) View.VISIBLE else View.GONE
        // Lets a message taller than its view scroll inside the dialog.
        messageView.movementMethod = ScrollingMovementMethod.getInstance()

        val button = view.findViewById<ConstraintLayout>(R.id.llButton)

        val positiveButton = view.findViewById<AppCompatTextView>(R.id.btnSubmit)
        val hasSubmitButton = positiveButton.isVisible

        val negativeButton = view.findViewById<AppCompatTextView>(R.id.btnCancel)
        val hasCancelButton = negativeButton.isVisible

        val viewStub = view.findViewById<View>(R.id.view_stub)

        // The other button is not touched here and keeps the visibility populateText gave it;
        // view_stub is shown only when both buttons are.
        when {
            hasSubmitButton && hasCancelButton -> {
                button.visibility = View.VISIBLE
                positiveButton.visibility = View.VISIBLE
                negativeButton.visibility = View.VISIBLE
                viewStub.visibility = View.VISIBLE

                updateContentViewPaddingBottom()
            }
            hasSubmitButton && !hasCancelButton -> {
                button.visibility = View.VISIBLE
                positiveButton.visibility = View.VISIBLE
                negativeButton.visibility = View.GONE
                viewStub.visibility = View.GONE

                updateContentViewPaddingBottom()
            }
            !hasSubmitButton && hasCancelButton -> {
                button.visibility = View.VISIBLE
                positiveButton.visibility = View.GONE
                negativeButton.visibility = View.VISIBLE
                viewStub.visibility = View.GONE
                updateContentViewPaddingBottom()
            }
            else -> {
                button.visibility = View.GONE
                positiveButton.visibility = View.GONE
                negativeButton.visibility = View.GONE
                viewStub.visibility = View.GONE
                // With no buttons the content needs no room at the bottom.
                view.findViewById<LinearLayout>(R.id.llContainer).updatePadding(bottom = 0)
            }
        }
    }

    // Keeps the content clear of the button bar by padding it with the bar's height
    private fun updateContentViewPaddingBottom() {
        view.findViewById<ConstraintLayout>(R.id.llButton).waitForHeight {
            val height = measuredHeight
            val ll = this@EzDialog.view.findViewById<LinearLayout>(R.id.llContainer)
            // The bottom padding equals the button bar's measured height, so the content is not
            // covered by the bar.
            ll.updatePadding(bottom = height)
        }
    }

    private fun invalidateBackgroundColorAndRadius() {
        // colorBackgroundFloating is supplied through the lambda for when
        // ezdialog_background_color cannot be used.
        val color = resolveColor(null, R.attr.ezdialog_background_color) {
            resolveColor(null, R.attr.colorBackgroundFloating)
        }

        // Clear the window background from the theme
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The theme's ezdialog_corner_radius attribute is used only when no radius has been set.
        val radius = this.cornerRadius ?: resolveDimen(windowContext, R.attr.ezdialog_corner_radius)

        setBackgroundColor(color, radius)
    }

    private fun setBackgroundColor(@ColorInt color: Int, cornerRounding: Float) {
        // rounded background for the dialog's content view
        this.view.background = GradientDrawable().apply {
            this.cornerRadius = cornerRounding
            this.setColor(color)
        }
    }
}

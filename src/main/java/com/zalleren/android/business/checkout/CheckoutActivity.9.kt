package com.zalleren.android.business.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.checkout.product.CheckoutProductItemsDialog
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.dialog.CkoPayMediator
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.PartialCheckoutCartItem
import com.zalleren.android.network.coupon.RewardCouponService
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.order.CouponReward
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.ProductAttribute
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckoutActivity : BaseActivityV2() {

    val presenter = OrderPresenter()

    var currencyTips: String = ""

    var isLoaded: Boolean = false

    private var needQueryEvent = false

    // A cancelled web payment polls the order status; a finished one hands its result over.
    private val webViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                queryOrderStatus("")
            } else if (result.resultCode == Activity.RESULT_OK) {
                handlePayResult(result.data?.getSerializableExtra("PayWebResultEntity") as? PayWebResultEntity)
            }
        }


    private fun showPaypalExpressAgreement() {
        if (!paypalExpressLogin) {
            return
        }
        val btnText = findViewById<LoadingButton>(R.id.btnAction).text.toString()
        val terms = getString(R.string.terms_of_use)
        val policy = getString(R.string.PrivacyPolicy)
        var text = String.format(
            getString(R.string.by_clicking_i_confirm_i_have_read_and_acknowledged), btnText,
            "<u>${terms}</u>", "<u>${policy}</u>"
        ).formatAsHtml()

        val language = FileUtil.loadString("pref_language")
        val termsClickSpan = AgreementClickSpan(TermsClickAction(language,this))
        val policyClickSpan = AgreementClickSpan(PolicyClickAction(language,this))

        val stringBuilder = SpannableStringBuilder(text)
        // Indexes are looked up in the HTML-formatted text, so the underline tags no longer affect
        // the positions. If a phrase is not found, the index is -1 and setSpan fails.
        val termsStartIndex = stringBuilder.indexOf(terms)
        val policyStartIndex = stringBuilder.indexOf(policy)
        // The click span and the color span share one range, so the linked phrase is drawn in the
        // fixed color instead of the default link color.
        stringBuilder.setSpan(termsClickSpan, termsStartIndex, termsStartIndex + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_333333)), termsStartIndex, termsStartIndex + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        stringBuilder.setSpan(policyClickSpan, policyStartIndex, policyStartIndex + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_333333)), policyStartIndex, policyStartIndex + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<AppCompatTextView>(R.id.tvPolicy)?.apply {
            visibility = View.VISIBLE
            // Without LinkMovementMethod, the ClickableSpans in this text do not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(stringBuilder)
        }
    }

    private fun showProductsDialog(index: Int) {
        // A second show while the dialog is added, or while the activity finishes, would fail the
        // fragment transaction, so it returns early.
        if (productsDialog.isAdded || isFinishing) {
            return
        }
        // Each show replaces the arguments, so the dialog opens at the requested index.
        productsDialog.arguments = Bundle().apply {
            putInt("INDEX", index)
        }
        productsDialog.show(
            supportFragmentManager,
            CheckoutProductItemsDialog::class.simpleName
        )
    }

    private fun showUnShippingProductDialog(unShipping: List<OrderProduct>) {
        showBackCartDialog(unShipping)
        errorProductDialog.setBottomButtonVisibility(View.VISIBLE)
        errorProductDialog.setOnTopButtonClickListener {
            finish()
        }
        errorProductDialog.setOnBottomButtonClickListener {
            openAddressListActivity()
        }
    }

    fun getSelectedSku(selectSkus: List<PartialCheckoutCartItem.SelectSku>): ArrayList<ProductAttribute>? {
        // Each SelectSku becomes one attribute, with sku_id as the key and value as the value. An
        // empty list gives an empty ArrayList, never null.
        return ArrayList(selectSkus.map { sku ->
            val attribute = ProductAttribute.newBuilder()
                .setAttributeKey(sku.sku_id)
                .setAttributeValue(sku.value).build()
            LogUtils.d("getSelectedSku  sku_id  = " + sku.sku_id + "  value = " + sku.value + " ")
            attribute
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code from this request is ignored. A missing address payload reopens
        // the address list and clears the checked address instead of leaving checkout without one.
        if (requestCode == 23213 && resultCode == 31231) {
            val byteArray = data?.getByteArrayExtra("ADDRESSINFO") ?: kotlin.run {
                openAddressListActivity()
                checkoutPresenter.setCheckAddressInfo(null)
                return@onActivityResult
            }
            // With no address held yet the views were never built, so initViews runs before the
            // returned address is applied.
            if (checkoutPresenter.getAddressInfo() == null) {
                initViews()
                val address = Address.parseFrom(byteArray)
                modifyAddress(address)
            } else {
                val address = Address.parseFrom(byteArray)
                modifyAddress(address)
            }
        } else if (requestCode == 23214 && resultCode == 31231) {
            val byteArray = data?.getByteArrayExtra("ADDRESSINFO")
            // Coming back with nothing while no address is held leaves checkout with no address,
            // so the screen closes. If an address is held and nothing came back, checkout info is
            // refreshed instead.
            if (byteArray == null && checkoutPresenter.getAddressInfo() == null) {
                finish()
                return
            } else if (byteArray != null) {
                val address = Address.parseFrom(byteArray)
                modifyAddress(address)
            } else {
                modifyCheckoutInfo()
            }
        } else if (requestCode == 23215 && resultCode == 234321) {
            // A missing coupon payload is passed on as null, which clears the coupon selection.
            val byteArray = data?.getByteArrayExtra("selectedCouponReward")
            if (byteArray != null) {
                val couponReward = CouponReward.parseFrom(byteArray)
                modifyCoupon(couponReward)
            } else {
                modifyCoupon(null)
            }
        } else if (requestCode == 10011 && resultCode == 31231) {
            // A billing address result only refreshes the payment section. Without a payload
            // nothing changes.
            val byteArray = data?.getByteArrayExtra("ADDRESSINFO")
            if (byteArray != null) {
                val address = Address.parseFrom(byteArray)
                paymentLayout.refreshBillingAddress(address)
            }
        } else if (requestCode == 10012) {
            // The card payment hands its results over through the mediator's shared state rather
            // than the intent. Payment goes ahead only when exactly two tokens and both infos are
            // present.
            val ckoTokenList = CkoPayMediator.ckoTokenList
            val payMethodInfo = CkoPayMediator.payMethodInfo
            val payResultInfo = CkoPayMediator.payResultInfo
            if (ckoTokenList.size == 2 && payMethodInfo != null && payResultInfo != null) {
                requestPay(payMethodInfo, payResultInfo, ckoTokenList)
            }
            // Cleared on every result, including failures, so stale tokens are never reused by a
            // later payment.
            CkoPayMediator.removeParams()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        showCancelableDialog(false)
        AppInfoManager.getInstance().resetLocalCurrency()
        RewardCouponService(null).get()
        initViewModel()
        FeatureAbHelper.reportFeatureAB("A1119383")
        getCheckoutInfo()
        findViewById<LoadingButton>(R.id.btnAction).setOnClickListener {
            queryOrderStatus("")
        }
        // Registered last and unregistered in onDestroy, so bus events only arrive while this
        // activity is alive.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        checkoutPresenter.cancelAllRequest()
        PaymentTrackHelper.onDispose()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets getNewIntent read the new extras rather than those from
        // the first launch.
        setIntent(intent)
        getNewIntent()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the query, so a pending status check runs once on the next
        // resume.
        if (needQueryEvent) {
            queryOrderStatus("")
            needQueryEvent = false
        }
    }


    inner class AgreementClickSpan(val listener: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: BusEvent) {
        if (event.eventContent == "PAY_RESULT") {
            // Only a payment event whose data is true closes checkout. Other payment results leave
            // it open.
            if (event.data == true) {
                finish()
            }
        } else if (event.eventContent == "BUSEVENT_MSG_REFRESH_CHECKOUT") {
            modifyCheckoutInfo()
        }
    }

    override fun screenName(): String = "placeorder.home"

    companion object {

        fun openActivity(
            context: Activity?, loginParams: LoginParams, params: CheckoutParams,
            checkPurchaseLimit: (CheckoutParams) -> Unit
        ) {
            loginParams.fromType = "checkout"
            // A null context returns before anything else. When jumpLogin returns true the login
            // flow takes over and checkout is not continued.
            val jumpLogin =
                context?.let { AppUtil.jumpLogin(it, loginParams) }
                    ?: return
            if (jumpLogin) {
                return
            }
            // This variant hands over to the caller's purchase-limit check instead of starting the
            // activity itself.
            checkPurchaseLimit(params)
        }

        fun openActivity(context: Activity?, loginParams: LoginParams, params: CheckoutParams) {
            loginParams.fromType = "checkout"
            val jumpLogin = context?.let { AppUtil.jumpLogin(it, loginParams) } ?: return
            if (jumpLogin) {
                return
            }
            val intent = Intent(context, CheckoutActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }

        fun openActivity(context: Activity?, params: CheckoutParams) {
            val jumpLogin = context?.let { AppUtil.jumpLogin(it, "checkout") } ?: return
            if (jumpLogin) {
                return
            }
            val intent = Intent(context, CheckoutActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }
}

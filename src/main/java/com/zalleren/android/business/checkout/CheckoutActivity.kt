/*
 * Runs the checkout screen: a CheckoutPresenter built lazily from intent extras loads addresses
 * and the checkout quote, and bindCheckoutData renders products, shipments, totals, coupons,
 * switches and pay-front methods, rerun by the change callbacks. The place-order button goes
 * through onActionButtonClick to makeCheckout and checkoutSuccess, which opens the result page,
 * confirms PayPal express, opens PaymentActivity or gathers method data for requestPay.
 * PaymentViewModel resources observed in initViewModel handle redirects, status polling and the
 * result page. orderId and payParams are set by checkoutSuccess and read by the later pay steps;
 * other screens answer through onActivityResult, two result launchers, onNewIntent and EventBus.
 */
package com.zalleren.android.business.checkout

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.pay.PayMethodGooglePayModel
import com.zalleren.android.business.pay.IsReadyToPayByGooglePay
import com.zalleren.android.business.pay.PayPalViewModel
import com.zalleren.android.business.pay.PayPalViewModelFactoryProvider
import com.zalleren.android.business.pay.PaymentViewModelFactoryProvider
import com.zalleren.android.business.pay.PaymentViewModel
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.entity.pay.PaymentParams
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.order.CheckedProduct
import com.velsatia.protoapi.order.DesignLayerVo
import com.velsatia.protoapi.order.MaterialVo
import com.velsatia.protoapi.order.ProductDesignVo
import kotlin.random.Random
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.setPayFrontMethodMapper
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.OrderProduct
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.view.isVisible
import com.zalleren.android.analytics.track.PurchaseParams
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.checkout.product.CheckoutProductItemsDialog
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.isContainsSpecialForm
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity
import com.zalleren.android.business.pay.dialog.CkoPayMediator
import com.zalleren.android.business.pay.widget.GooglePayMethodLayout
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.web.PaypalDirectWebViewActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.config.CyberSourceHelper
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.order.Cashback
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.MakeCheckoutFakeResp
import kotlinx.android.synthetic.main.activity_checkout.*
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.business.checkout.layouts.CheckoutAddressInfoLayout
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.order.CheckoutData
import com.velsatia.protoapi.order.CodTips
import com.velsatia.protoapi.payment.PayNameBaseDTO
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayout
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayoutV2
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.order.ShippingPackage
import com.velsatia.protoapi.order.WarnTip
import kotlin.math.min
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.uikit.LoadingButton
import com.zalleren.android.business.checkout.layouts.CheckoutSubTotalLayout
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayoutV2
import com.zalleren.android.entity.pay.PayResponseEntity
import com.velsatia.protoapi.cashdesk.PayConfirmResp
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.PaymentStatusEnum
import android.widget.ScrollView
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.analytics.Track
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.pay.widget.GeneralMethodLayout
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.zalleren.android.entity.pay.PaymentResultType
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.order.CouponReward
import android.graphics.Typeface
import android.text.SpannableString
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.gms.wallet.PaymentData
import com.zalleren.android.business.pay.GooglePayResp
import com.zalleren.android.business.pay.GooglePayToken
import com.zalleren.android.business.pay.isUpVersionSupped
import com.zalleren.android.business.listing.view.VerticalImageSpan
import com.zalleren.util.GsonUtils
import com.velsatia.protoapi.cashdesk.CardInfo
import com.velsatia.protoapi.cashdesk.CkoTokenDTO
import com.velsatia.protoapi.cashdesk.GooglePayDTO
import com.velsatia.protoapi.cashdesk.PayNameReqData
import org.json.JSONObject
import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.PartialCheckoutCartItem
import com.zalleren.android.network.coupon.RewardCouponService
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.order.ProductAttribute
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers on the default EventBus in onCreate and unregisters in onDestroy. The lazy
 * checkoutPresenter is first touched by getCheckoutInfo in onCreate, and building it fills
 * currencyTips before initViews reads it.
 */
class CheckoutActivity : BaseActivityV2() {

  /**
   * Order the payment steps work on. It is set from the make-checkout response in checkoutSuccess
   * (0 when the data has no id) and replaced from the params extra in getNewIntent. Status
   * queries, order cancelling, tracking and the result page all read it.
   */
  var orderId: Long = 0L
  /**
   * Base payment parameters, built once per placed order in checkoutSuccess. requestPay calls
   * copy() on it and fills the method-specific fields on the result.
   */
  var payParams: PaymentParams? = null

  /**
   * Pay type of the method last sent by requestPay. redirectPay switches on it to choose the
   * browser, the web view or nothing when a pay response asks for a redirect. The starting
   * PAY_TYPE_OTHER falls into redirectPay's empty branch.
   */
  private var payTypeEnum = PayTypeEnum.PAY_TYPE_OTHER

  /**
   * Set by openBrowser when payment continues outside the app; onResume then queries the order
   * status once and clears it. Status results, the PayPal direct web success and a pay result from
   * a new intent also clear it, which stops that onResume query.
   */
  private var needQueryEvent = false

  /**
   * Counts status queries. queryOrderStatus adds one before each request, and a PROCESSING answer
   * polls again only while the count is at most 3. After onActionButtonClick resets it to 1, the
   * queries run at 2, 3 and 4, and the answer seen at 4 opens the result page: three queries in
   * all.
   */
  private var loopCount: Int = 0

  /**
   * Random number in 1000..9998 drawn once per activity instance. The same value goes to
   * trackPaymentButtonClick and to PayResultActivity in openPayResult.
   */
  private val randomTrack = Random.nextInt(1000, 9999)

  /**
   * Per-country map, keyed by the address isoCode3 text, from pay name codes to a flag that starts
   * false. bindCheckoutData creates a country's entry the first time it is missing or empty and
   * sets paymentLayout.countryCode to the same key. A null isoCode3 becomes the key "null" through
   * toString().
   */
  var showCurrencySelectBoxConfigMap: MutableMap<String, MutableMap<String, Boolean>> =
    mutableMapOf()

  /**
   * One CheckoutDialog shared by the unshippable, out-of-stock, quantity-adjusted and back-to-cart
   * prompts. Each path sets its own title, message and button listeners on it before showing, and
   * openAddressListActivity dismisses it.
   */
  private val errorProductDialog by lazy {
    CheckoutDialog(this)
  }
  /**
   * Shared EzDialog with an OK button, used for the generic network error and the cashback text.
   * invalidShippingAddress dismisses it before showing the address prompt.
   */
  private val dialog by lazy {
    EzDialog(this).positiveButton(R.string.OK)
  }
  /**
   * Address-correction dialog, reused across calls. showEditMsgDialog dismisses it before setting
   * new text and buttons.
   */
  private val editMsgDialog by lazy {
    EzDialog(this)
  }

  private val isReadyToPayByGooglePay by lazy {
    MutableLiveData<Boolean>()
  }

  /**
   * True when the screen was opened after a PayPal express login. It adds the PayPal agreement
   * text, keeps viewPayMethod visible even when there are no pay names, and triggers the express
   * success tracking after the first checkout load.
   */
  private val paypalExpressLogin by lazy {
    intent.getBooleanExtra("paypal_express_login", false)
  }

  /**
   * resolvePaymentForResult sends a pay request only when this model's payMethodInfo and
   * googlePayResultInfo are both non-null.
   */
  @JvmField
  var googlePayMethodModel: PayMethodGooglePayModel? = null

  /**
   * Card and form data paired with the Google Pay sheet. The launcher below clears it after any
   * result other than RESULT_OK.
   */
  @JvmField
  var googlePayResultInfo: PayResultInfo? = null

  /**
   * Integer "type" extra, -1 when absent. A non-negative value is copied into the checkout
   * request, and the value is also passed to the back-to-cart dialog.
   */
  private val type by lazy {
    intent.getIntExtra("type", -1)
  }

  /**
   * Launcher for the Google Pay sheet's IntentSender. The result is handled first, and the result
   * info is dropped afterwards on any code other than RESULT_OK.
   */
  val resolvePaymentForResult: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
    ActivityResultContracts.StartIntentSenderForResult()
  ) { result ->
    resolvePaymentForResult(result)
    if (result.resultCode != RESULT_OK) {
      googlePayResultInfo = null
    }
  }

  /**
   * Receives results from PaymentWebActivity and PaypalDirectWebViewActivity, both launched
   * through it. An OK result with a stored PayPal direct serial number is checked before the plain
   * OK case, so the plain OK case is reached only when no serial number is stored.
   */
  val webViewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    // Completing the web view only counts as a PayPal direct payment when a serial number was
    // stored beforehand.
    if (result.resultCode == RESULT_OK && !TextUtils.isEmpty(paypalDirectPaymentSerialNo)) {
      PaymentTrackHelper.trackPaymentDirectPaySuccess(screenName(), orderId)
      val params = PurchaseParams().apply {
        this.orderId = this@CheckoutActivity.orderId.toString()
        // Revenue is the text of the cart's pay amount; a missing amount gives the string "null"
        // through toString().
        this.revenue = checkoutPresenter.cartInfo?.payAmount?.amount.toString()
      }
      PaymentTrackHelper.trackPayPalPurchase(params)
      // Cleared so onResume does not start a second status query on top of the one below.
      needQueryEvent = false
      //完成直接支付，查询是否付款成功
      queryOrderStatus(paypalDirectPaymentSerialNo ?: "")
    } else if (result.resultCode == RESULT_CANCELED) {
      // A cancelled web payment polls the order status; a finished one hands its result over.
      queryOrderStatus("")
    } else if (result.resultCode == RESULT_OK) {
      // A missing extra, or one that is not a PayWebResultEntity, casts to null. handlePayResult
      // treats null as a failure and answers with a status query using an empty serial number.
      handlePayResult(result.data?.getSerializableExtra("PayWebResultEntity") as? PayWebResultEntity)
    }
  }

  private val payPalViewModel: PayPalViewModel by viewModels {
    PayPalViewModelFactoryProvider()
  }

  /**
   * This class posts payEvent, payConfirmEvent and queryPayStatusEvent to this view model and
   * observes its payResource, payConfirmResource and queryPayStatusResource in initViewModel.
   */
  private val viewModel: PaymentViewModel by viewModels {
    PaymentViewModelFactoryProvider()
  }

  /**
   * Receives each checkout response in bindCheckoutData before anything is rendered.
   */
  private val checkoutViewModel: CheckoutViewModel by viewModels()

  /**
   * Used here only for cancelOrder, both from the pay error dialog and from a failed reload after
   * a checkout error.
   */
  private val presenter = OrderPresenter(this)

  /**
   * Built on first access from the launch intent; onNewIntent does not rebuild it. The request
   * gets referenceId, referenceType and scSelected from the "id" and "type" extras, the checked
   * products and order fields from a CheckoutParams "params" extra, and couponCode "default".
   * entity keeps the params for payment tracking.
   */
  private val checkoutPresenter by lazy {
    val serializable = intent.getSerializableExtra("params")
    val checkoutReq = CheckoutReq()

    // Ids of 0 or below, including the default when the extra is absent, leave referenceId unset.
    intent.getLongExtra("id", 0)
      .let {
        if (it > 0) {
          checkoutReq.referenceId = it
        }
      }

    if (type >= 0) {
      checkoutReq.referenceType = type
      // Example: type 1 sets scSelected false, and type 0 or 2 sets it true. The default -1 (no
      // extra) leaves both fields untouched.
      val scSelected = type != 1
      checkoutReq.scSelected = scSelected
    }

    serializable?.let {
      // A params extra of another type skips only this block; couponCode and the presenter are
      // still set up below.
      if (it !is CheckoutParams) {
        return@let
      }
      // Both currency tips must be non-empty and must differ. The formatted notice is stored in
      // currencyTips, which initViews shows in tvCurrencyTips.
      if (!it.oldCurrencyTips.isNullOrEmpty() && !it.newCurrencyTips.isNullOrEmpty() && it.oldCurrencyTips != it.newCurrencyTips) {
        currencyTips = String.format(
          resources.getString(R.string.s_is_not_accepted_by_this_payment_method__we_have_changed_it_to_s),
          it.oldCurrencyTips, it.newCurrencyTips
        )
      }
      // Each checked cart item becomes a CheckedProduct with id, key and quantity, plus design
      // info and SKU attributes when present.
      it.checkedItems.forEach { item ->
        val builder = CheckedProduct.newBuilder()
          .setProductId(item.productId)
          .setProductKey(item.productKey)
          .setQuantity(item.quantity)

        // Items without a design send no productDesignInfo.
        val design = item.productDesign
        if (design != null) {
          builder.productDesignInfo = ProductDesignVo.newBuilder()
            .setDesignId(design.designId)
            .setDesignTime(design.designTime)
            .setPatternVersion(design.patternVersion)
            .addAllCutImageUrls(design.cutImageUrls)
            .addAllDesignLayers(design.designLayers.map { layer ->
              DesignLayerVo.newBuilder().setDisplayGroup(layer.displayGroup)
                .addAllEffectImageUrls(layer.effectImageUrls)
                .also { builder ->
                  val material = layer.material ?: return@also
                  // Reached only for layers that have a material. A layer without one skips this
                  // step through return@also and is still built with its group and effect images.
                  builder.material = MaterialVo.newBuilder().setImageUrl(material.imageUrl)
                    .setMaterialType(material.materialType).build()
                }
                .build()
            })
            .build()
        }

        // mapperSkus runs only when displaySkusString has content, and it runs before displaySkus
        // is read for the attributes below.
        if (!item.displaySkusString.isNullOrEmpty()) {
          item.mapperSkus()
        }
        // getSelectedSku turns each selected SKU into an attribute keyed by sku_id; an empty SKU
        // list adds nothing.
        builder.addAllProductAttributes(getSelectedSku(item.displaySkus))

        checkoutReq.checkedItems.add(
          builder.build()
        )
      }

      // Order-level fields taken from params: the preorder id, the pay name code's name, the
      // address id and the third-party transaction id.
      checkoutReq.uniquePreOrderId = it.orderId.toSafeLong()
      checkoutReq.payNameCode = it.payNameCode.name
      checkoutReq.shippingAddressId = it.addressId
      checkoutReq.thirdTranscationId = it.thirdTranscationId
    }

    // couponCode is set to "default" for every request built here, whether or not params were
    // present.
    checkoutReq.couponCode = "default"

    // entity is null when "params" is missing or of another type. The pay method click tracker
    // then falls back to an empty CheckoutTrackerBuilder.
    CheckoutPresenter(lifecycle, checkoutReq).apply { entity = serializable as? CheckoutParams }
  }

  /** The app's currency, which the checkout's amounts are asked in. */
  private fun setCurrencyCode(code: String) = AppInfoManager.getInstance().initCurrency(code)

  /** The CURP form's content, kept for the pay list's next binding. */
  private fun curpFormChange(content: String?) {
    checkoutPresenter.curpFormContent = content
  }

  /** Asks the checkout's total again for the request as it stands. */
  private fun getTotal(req: CheckoutReq) {
    // Stores the request on the presenter and asks for the checkout again. Success rebinds the
    // whole page through bindCheckoutData, and failure shows the error dialog.
    checkoutPresenter.req = req
    checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError)
  }

  /**
   * Currency-change notice filled while checkoutPresenter is first built; an empty value means no
   * notice is shown.
   */
  var currencyTips = ""

  /**
   * Created once, on first use, with the request's uniquePreOrderId, so building it also builds
   * the presenter. bindCheckoutData rebinds this same instance and adds it again on every load
   * that shows pay-front methods.
   */
  private val paymentLayout: PaymentLayout by lazy {
    PaymentLayout(this, checkoutPresenter.req.uniquePreOrderId, null).apply {
      // Keeps the picked bank info on the presenter so bindCheckoutData can hand it back to the
      // layout after a reload.
      onBankInfoSelect = { checkoutPresenter.selectBankInfo = it }
      // On a currency change, tracking, the app currency, the pay currency and setBankInfoStatus
      // run at once. payCurrCode and the new total wait for getCurrencyRate's callback, whose
      // argument is passed to returnCurrenceRate and stored as payCurrCode.
      chaneCurrency {
        payMethodTracker()
        // 设置当前的currencyCode 支持subtitle
        setCurrencyCode(it)
        setPayCurrencyCode(it)
        // 设置银行隐士
        setBankInfoStatus()
        viewModel.getCurrencyRate(it) {
          returnCurrenceRate(it)
          checkoutPresenter.req.payCurrCode = it
          getTotal(checkoutPresenter.req)
        }
      }
      // A bank pick through this listener also changes the request's bankCode and asks for the
      // total again, which rebinds the page.
      setOnBankInfoSelect {
        checkoutPresenter.req.bankCode = it
        getTotal(checkoutPresenter.req)
      }

      // The CURP text survives reloads the same way: bindCheckoutData copies it back into the
      // layout.
      setOnCurpFormContentChanged {
        curpFormChange(it)
      }

      // Only records tracking for the clicked method; this lambda sends nothing to the server.
      setOnPayMethodClick { method ->
        val methodId = when (method.paymentType) {
          // PayPal, credit card and PP platform types map to their own method ids; any other type
          // counts as METHOD_OTHER.
          PAYMENT_PAYPAL -> PayMethodModel.METHOD_PAYPAL
          PAYMENT_CREDITCARD -> PayMethodModel.METHOD_CREDIT_CARD
          PAYMENT_PP_PLATFORM -> PayMethodModel.METHOD_PP_PLATFORM
          else -> PayMethodModel.METHOD_OTHER
        }
        // Collects the descriptions of sub-payments whose translationCanClick is true; mapNotNull
        // drops the others.
        val quickPayments = method.subPaymentList.mapNotNull { subPayment ->
          val canClick = subPayment.translationCanClick
          if (canClick) {
            subPayment.paymentDescription
          } else {
            null
          }
        }
        val preOrderEntity = checkoutPresenter.entity
        val checkoutEntity = checkoutPresenter.getCheckoutResponse()
        // The full tracker needs both the launch params and a loaded checkout response. Until both
        // exist, an empty builder is used.
        val paymentTracker = with(PaymentTracker) {
          if (preOrderEntity != null && checkoutEntity != null) {
            CheckoutTrackerBuilder(preOrderEntity, checkoutEntity, paymentLayout)
          } else {
            CheckoutTrackerBuilder()
          }
        }
        paymentTracker.selectPayMethod(methodId, true, quickPayments)
      }
    }
  }

  /**
   * Becomes true after the first initPayMethod call, whichever branch ran, so only the first
   * checkout response can show the selected PayPal block.
   */
  private var isLoaded = false

  /**
   * Serial number of a PayPal redirect payment, set from a REDIRECT confirm answer or a
   * PAY_TYPE_PAYPAL_SPECIAL redirect. The web view result and handlePayResult read it, and a
   * non-empty value marks the web result as a PayPal direct payment.
   */
  private var paypalDirectPaymentSerialNo: String? = null

  /**
   * True only for the first initShipment call. Both branches pass it to the shipment layouts and
   * then set it false.
   */
  private var isFirstShowMember = true

  /**
   * Single dialog instance reused for every package. showProductsDialog will not show it again
   * while it is already added.
   */
  private val productsDialog by lazy {
    CheckoutProductsDialogProvider()
  }



    /**
     * Central render step for each checkout response. The view model gets the response, the
     * products are validated, and only a fully valid response renders the address, COD tips,
     * shipments, subtotal, totals, pay method, switches and coupons. The pay-front methods load
     * asynchronously and may arrive after the rest of the page is drawn. Each branch hides the
     * loading dialog.
     */
    internal fun bindCheckoutData(response: GetCheckoutFakeResp) {
        checkoutViewModel.handleCheckoutInfo(response)
        // The root is made visible before validation, so a response that fails the checks still
        // shows the page behind its dialog.
        findViewById<RelativeLayout>(R.id.rlRoot).visibility = View.VISIBLE
        //发送流量率漏斗埋点
        PaymentTrackHelper.trackPlaceOrderLoad(screenName())

        // False means checkProduct already opened a product dialog; the rest of the page is then
        // left as it was.
        val isCheckAllSuccess = checkProduct(response)
        if (isCheckAllSuccess) {
            //产品校验通过
            if ((response.data.checkoutFeature and 0x02) == 0x02) {
                val memberKey = FeatureABValueManager.memberKey()
                FeatureAbHelper.reportFeature(memberKey, "B", false)
            } else {
                var isVip = false
                var hasExpired = false
                val shippingPackages = response.data.shippingPackagesList
                // break leaves only the inner loop, so every package is scanned and the last
                // package with a VIP method decides hasExpired. Example: an expired VIP method in
                // the first package and a non-expired one in the second give hasExpired false and
                // isVip true, which reports through reportFeatureAB.
                shippingPackages.forEach { shipPackage ->
                    val shippingMethods = shipPackage.shippingMethodsList
                    for (method in shippingMethods) {
                        if (method.hasVipOpenInfo()) {
                            hasExpired = method.getVipOpenInfo().vipExpired
                            isVip = true
                            break
                        }
                    }
                }
                // Nothing is reported when no method carries VIP info.
                if (hasExpired) {
                    val memberKey = FeatureABValueManager.memberKey()
                    FeatureAbHelper.reportFeature(memberKey, "B", false)
                } else if (isVip) {
                    val memberKey = FeatureABValueManager.memberKey()
                    FeatureAbHelper.reportFeatureAB(memberKey)
                }
            }

            // The PayPal express path preselects PAYPAL_EXPRESS on the PayPal channel and shows
            // llPayFront without fetching the front method list.
            val checkoutParams = intent.getSerializableExtra("params") as? CheckoutParams
            if (checkoutParams?.payNameCode == PayNameEnum.PAYPAL_EXPRESS) {
                hideLoadingDialog()
                val llPayFront = findViewById<LinearLayout>(R.id.llPayFront)
                llPayFront.visibility = View.VISIBLE
                checkoutPresenter.selectedPayFrontMethodName = PayNameEnum.PAYPAL_EXPRESS
                checkoutPresenter.selectedPayFrontMethodInfo =
                    PayNameDTO.newBuilder().setPayChannel(PayChannelEnum.PAYPAL_CHANNEL.name)
                        .setPayNameCode(PayNameEnum.PAYPAL_EXPRESS).build()
            } else {
                // Other paths hide the PayPal checked block before initPayMethod runs.
                findViewById<ConstraintLayout>(R.id.clPaypalChecked).visibility = View.GONE
                // Front methods are fetched only when the response's elementInfo allows payment
                // methods and the pay-front AB switch is on. Otherwise only the loading dialog is
                // hidden, and the section keeps its previous state.
                if (response.data.elementInfo.showPaymentMethod && FeatureABValueManager.isShowPayFront()) {
                    checkoutPresenter.getFrontPayMethods({ payFrontMethodDto ->
                        hideLoadingDialog()
                        checkoutPresenter.payFrontMethodDto = payFrontMethodDto
                        findViewById<LinearLayout>(R.id.llPayFront).visibility = View.VISIBLE
                        // Removing the old children also detaches paymentLayout from
                        // llPaymentLayout. addView below needs that, because a view that still has
                        // a parent cannot be added again.
                        findViewById<LinearLayout>(R.id.llPaymentLayout)?.removeAllViews()
                        findViewById<AppCompatTextView>(R.id.tvSelectPayFrontMethod).visibility =
                            View.GONE
                        // Copied into a mutable list so entries can be removed before mapping.
                        val payNameList = payFrontMethodDto.payNameListList.toMutableList()
                        val afterPayMethod = payNameList.filter { payMethod ->
                            payMethod.payChannel in listOf(PayChannelEnum.AFTERPAY_CHANNEL.name)
                        }

                        //对于展示afterpay的判断
                        if (afterPayMethod.isNotEmpty()) {
                            //paybid返回了afterpay
                            if (AppInfoManager.getInstance().isUK(checkoutPresenter.addressInfo?.country?.isoCode3 ?: "")) {
                                //UK模式+AfterpayUK开关关闭（移除AfterPay）
                                if (!FeatureABValueManager.isAfterPayUK()) {
                                    // Only the first AfterPay entry is removed. The UK check uses
                                    // the address isoCode3, with an empty string when there is no
                                    // address.
                                    val afterPayMethodIndex =
                                        payNameList.indexOfFirst { it.payChannel == PayChannelEnum.AFTERPAY_CHANNEL.name }
                                    if (afterPayMethodIndex >= 0) {
                                        payNameList.removeAt(afterPayMethodIndex)
                                    }
                                }
                            }
                        }
                        //谷歌pay判断
                        val googlePayIndex = payNameList.indexOfFirst { it.payNameCode == PayNameEnum.GOOGLE_PAY }
                        // The Google Pay entry is dropped when IsReadyToPayByGooglePay() reports
                        // false; only its first occurrence is checked.
                        if (googlePayIndex != -1 && !IsReadyToPayByGooglePay()) {
                            payNameList.removeAt(googlePayIndex)
                        }
                        // The mapper gets the order info, the saved cards, the ordinal of the
                        // currently selected pay name code (-1 when none) and the payment amount.
                        // It returns a needTapeBeforePay flag and the list the layout binds.
                        val (needTapeBeforePay, payMethodList) = payNameList.setPayFrontMethodMapper(
                            payFrontMethodDto.orderInfo,
                            payFrontMethodDto.cardListList,
                            checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.ordinal
                                ?: -1,
                            false,
                            response.data.paymentAmount.amount
                        )

                        // Bank info and CURP text saved on the presenter are put back before
                        // binding, since the layout instance outlives each response.
                        paymentLayout.run {
                            bankInfo = checkoutPresenter.selectBankInfo
                            curpFormContent = checkoutPresenter.curpFormContent
                            // Example: methods with codes A and B, seen for the first time for the
                            // country key "GBR", store {A=false, B=false} under "GBR". Later loads
                            // for "GBR" keep the existing map.
                            checkoutPresenter.addressInfo?.country?.isoCode3.toString().run {
                                countryCode = this
                                if (showCurrencySelectBoxConfigMap[this].isNullOrEmpty()) {
                                    showCurrencySelectBoxConfigMap[this] =
                                        mutableMapOf<String, Boolean>().apply {
                                            payMethodList?.forEach { item ->
                                                val payMethodInfo = item.payMethodInfo
                                                val payNameCodeStr =
                                                    (payMethodInfo?.payNameCodeStr
                                                        ?: "")
                                                // Methods without payNameCodeStr get no entry.
                                                if (payNameCodeStr.isNotEmpty()) {
                                                    this[payNameCodeStr] = false
                                                }
                                            }
                                        }
                                }
                            }
                            bindData(
                                Pair(
                                    needTapeBeforePay,
                                    payMethodList,
                                ), false
                            )
                        }

                        findViewById<LinearLayout>(R.id.llPaymentLayout)
                            ?.addView(paymentLayout)
                        // viewPayMethod shows when the server sent any pay name or the screen came
                        // from a PayPal express login.
                        findViewById<View>(R.id.viewPayMethod).visibility =
                            if (payFrontMethodDto.payNameListCount > 0 || paypalExpressLogin) View.VISIBLE else View.GONE
                    }, {
                        checkoutPresenter.payFrontMethodDto = null
                        checkoutPresenter.selectBankInfo = null
                        checkoutPresenter.curpFormContent = null
                        findViewById<View>(R.id.viewPayMethod).visibility =
                            if (paypalExpressLogin) View.VISIBLE else View.GONE
                        findViewById<LinearLayout>(R.id.llPaymentLayout)?.removeAllViews()
                        findViewById<LinearLayout>(R.id.llPayFront).visibility = View.GONE
                        hideLoadingDialog()
                    })
                } else {
                    hideLoadingDialog()
                }
            }
            // These run for every valid response, whichever pay-front branch was taken, without
            // waiting for the front method callbacks.
            initAddress()
            initCodTips(response.data.codTips)
            initShipment(
                response.data.shippingPackagesList,
                response.data.warnTipsList,
                response.data.meetingDdp,
                (response.data.checkoutFeature and 0x02) == 0x02,
                response.data.elementInfo
            )
            initSubTotal(response.data.orderSummaryDetailsList)
            initBottomData(
                response.data.paymentAmount,
                response.data.cashback,
                response.data.elementInfo.showCashback
            )

            initPayMethod(response.data.paymentMethod)
            initSwitch(response.data)
            initCoupon(response.data)
        } else {
            hideLoadingDialog()
        }
    }

    /**
     * Returns true only when the response lists no unshippable, out-of-stock or quantity-adjusted
     * products. Unshippable products take priority and stop the check at once. Out-of-stock
     * products are checked before quantity adjustments, so only one of those two lists is shown.
     * Invalid address errors open the edit dialog here but do not change the result.
     */
    private fun checkProduct(response: GetCheckoutFakeResp): Boolean {

        val specialProducts = response.data.specialProducts

        // 不发货的产品，直接拦截
        if (specialProducts.unShippingProductsCount > 0) {
            val unShippingList = specialProducts.unShippingProductsList

            val countryName = checkoutPresenter.addressInfo?.country?.name
            // A missing country name is formatted as the text "null".
            val tips = String.format(resources.getString(R.string.cant_be_shipped_to_s), countryName)
            errorProductDialog.setTitle(tips)

            showUnShippingProductDialog(unShippingList)
            return false
        }

        // 无效的收货地址
        invalidShippingAddress(response.data.shippingAddressErrorsList)

        // 根据校验不通过的产品，重新生成已选商品列表
        val operateList = ArrayList(checkoutPresenter.req.checkedItems)
        // Works on a copy of the request's checked items, so the request changes only when the
        // user accepts the continue dialog.
        val showProductList: MutableList<OrderProduct> = mutableListOf()
        val newItems = mutableListOf<CheckedProduct>()
        if (specialProducts.oosProductsCount > 0) {
            showProductList.addAll(specialProducts.oosProductsList)
            val tips = resources.getString(R.string.sorry_this_item_is_unavailable_now_)
            errorProductDialog.setTitle(tips)
            val unableProducts =
                showProductList.map { it.productKey }
            // Items are matched by productKey. Example: with A, B and C checked and B out of
            // stock, A and C remain and the user is offered to continue. If all three are out of
            // stock, the list is empty and the back-to-cart dialog is shown instead.
            newItems.addAll(operateList.filter { !unableProducts.contains(it.productKey) })
        } else if (specialProducts.adjustQuantityProductsCount > 0) {
            showProductList.addAll(specialProducts.adjustQuantityProductsList)
            val tips = resources.getString(R.string.confirm_the_number_of_items)
            errorProductDialog.setTitle(tips)
            // Quantity adjustments are matched by productId, not productKey. When several entries
            // share an id the last one wins, and unmatched items keep their quantity, so newItems
            // holds every checked item.
            operateList.forEach { cartItem ->
                var adjustQuantity = cartItem.quantity
                showProductList.forEach { error ->
                    if (cartItem.productId == error.productId) {
                        adjustQuantity = error.adjustQuantity
                    }
                }
                LogUtils.d(" adjustQuantity  ===  " + cartItem.productKey + " ")
                newItems.add(cartItem.toBuilder().setQuantity(adjustQuantity).build())
            }
            val msg =
                resources.getString(R.string.it_is_automatically_adjusted_due_to_insufficient_stock_or_not_meeting_requirements)
            errorProductDialog.setMessage(msg)
        }
        // Any listed product blocks the checkout; the dialogs decide whether to retry with
        // newItems or leave.
        if (showProductList.isNotEmpty()) {
            if (newItems.isEmpty()) {
                // 全部是错误的产品
                showBackCartDialog(showProductList)
                // Set after showBackCartDialog, whereas showUnShippingProductDialog sets the same
                // button visible.
                errorProductDialog.setBottomButtonVisibility(View.GONE)

            } else {
                showContinueProductDialog(showProductList, newItems)
            }
            return false
        }

        return true
    }


    /**
     * Handles the make-checkout answer. On success it records orderId and payParams and then takes
     * one path: a skipped counter opens the result page, PayPal express posts a pay confirmation,
     * a missing or special-form method opens PaymentActivity, and other methods gather Klarna,
     * Google Pay, CKO or general data before requestPay. On failure it reloads the checkout and
     * opens the address list.
     */
    fun checkoutSuccess(checkoutResp: MakeCheckoutFakeResp) {
        if (checkoutResp.result.result) {
            // An unusable address stops here, before orderId and payParams are set, with the
            // address edit dialog open.
            if (invalidShippingAddress(checkoutResp.data?.shippingAddressErrorsList)) return
            orderId = checkoutResp.data?.orderId ?: 0L
            // payParams must exist before requestPay runs, since requestPay starts from a copy of
            // it.
            payParams = PaymentParams(
                orderId,
                paymentLocation = CheckoutActivity::class.java.simpleName,
                screenName = screenName()
            )
            FeatureAbHelper.reportFeatureAB("A1180249")
            val purchaseParams = PurchaseParams()
            purchaseParams.run {
                this.orderId = this@CheckoutActivity.orderId.toString()
                this.revenue = checkoutResp.data.payAmount.amount.toString()
            }
            PaymentTrackHelper.trackCheckoutSuccess(purchaseParams)
            val req = checkoutPresenter.req
            // When the server skips the pay counter, the activity closes and the result page takes
            // its place.
            if (checkoutResp.data?.skipCheckoutCounter == true) {
                // 去支付结果页
                btnAction.hindProgress()
                hideLoadingDialog()
                PayResultActivity.openActivity(this@CheckoutActivity, orderId)
                finish()
                return
            } else if (checkoutPresenter.isPayPalMethod()) {
                // paypal express
                viewModel.payConfirmEvent.value = PayWebResultEntity().apply {
                    // The PayPal express confirmation carries this order, the request's
                    // third-party transaction id and pay name code, and requestType 5. Its answer
                    // is observed in onPayConfirmResult.
                    this.orderId = this@CheckoutActivity.orderId
                    thirdTranscationId = req.thirdTranscationId
                    payNameCode = req.payNameCode
                    requestType = 5
                }
                val paymentType = PayNameEnum.PAYPAL_EXPRESS
                PaymentTrackHelper.paymentAnalysis(
                    this@CheckoutActivity.orderId,
                    paymentType,
                    "payment_submitted"
                )
                PaymentTrackHelper.trackPaymentButtonClick(
                    screenName(),
                    this@CheckoutActivity.orderId,
                    paymentType,
                    randomTrack
                )
            } else {
                //第三方or 自建支付方式
                val isSpecialForm =
                    checkoutPresenter.selectedPayFrontMethodInfo?.isContainsSpecialForm()
                // isSpecialForm is null when no front method is selected. Both null and true take
                // the PaymentActivity path, passing the selected code's ordinal or -1.
                if (isSpecialForm == null || isSpecialForm) {
                    // No method selected or the method needs its own form: open the payment page
                    btnAction.hindProgress()
                    hideLoadingDialog()
                    val type =
                        checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.ordinal
                            ?: -1
                    PaymentActivity.openPaymentActivity(
                        this@CheckoutActivity,
                        this@CheckoutActivity.orderId,
                        type
                    )
                } else {
                    // The selected method layout decides the path. info is its collected result
                    // data and selectPayDate is its bound method data; either may be null.
                    val selectPay = paymentLayout.selectPayLayout
                    val info = selectPay?.payResultInfo()
                    val selectPayDate = selectPay?.data
                    when (selectPay) {
                        is KlarnaMethodLayout -> {
                            // Klarna must authorize first. Its success passes the returned
                            // category to requestPay as the Klarna token, while cancel and error
                            // only stop the progress.
                            selectPay.klarnaAuthorize(object : PayMethodCallBack {
                                override fun success(paymentMethodCategory: String?) {
                                    info?.let {
                                        requestPay(
                                            info,
                                            paymentMethodCategory
                                        )
                                    }
                                }

                                override fun cancel() {
                                    btnAction.hindProgress()
                                    hideLoadingDialog()
                                }

                                override fun error(error: String?) {
                                    btnAction.hindProgress()
                                    hideLoadingDialog()
                                    error?.let { _ ->
                                        selectPayDate?.let {
                                            CheckoutTrackHelper.trackKlarnaEvent(
                                                screenName(),
                                                "authorize",
                                                it.payMethodInfo?.payChannel ?: "",
                                                orderId.toString(),
                                                false,
                                                error
                                            )
                                        }
                                    }
                                }
                            })
                        }
                        is GooglePayMethodLayout -> {
                            // The first callback drives the payment: success sends the token on,
                            // while cancel and error stop the progress. The GooglePayCallBack only
                            // reports tracking events.
                            selectPay.fetchPaymentToken(object : PayMethodCallBack {
                                override fun success(paymentMethodCategory: String?) {
                                    info?.let {
                                        requestPay(
                                            info,
                                            paymentMethodCategory
                                        )
                                    }
                                }

                                override fun cancel() {
                                    btnAction.hindProgress()
                                    hideLoadingDialog()
                                }

                                override fun error(error: String?) {
                                    btnAction.hindProgress()
                                    hideLoadingDialog()
                                    error?.let { _ ->
                                        selectPayDate?.let {
                                            CheckoutTrackHelper.trackGooglePay(
                                                screenName(),
                                                it.payMethodInfo?.payChannel ?: "",
                                                orderId.toString(),
                                                false,
                                                errorReason = error
                                            )
                                        }
                                    }

                                }
                            }, object : GooglePayCallBack {
                                override fun success() {
                                    selectPayDate?.let {
                                        CheckoutTrackHelper.trackGooglePay(
                                            screenName(),
                                            it.payMethodInfo?.payChannel ?: "",
                                            orderId.toString(),
                                            true
                                        )
                                    }
                                }

                                override fun error() {
                                    selectPayDate?.let {
                                        CheckoutTrackHelper.trackGooglePay(
                                            screenName(),
                                            it.payMethodInfo?.payChannel ?: "",
                                            orderId.toString(),
                                            false,
                                            errorReason = "error"
                                        )
                                    }
                                }

                                override fun networkFail() {
                                    selectPayDate?.let {
                                        CheckoutTrackHelper.trackGooglePay(
                                            screenName(),
                                            it.payMethodInfo?.payChannel ?: "",
                                            orderId.toString(),
                                            false,
                                            errorReason = "networkFail"
                                        )
                                    }
                                }
                            })
                        }
                        else -> {
                            // General methods need both the bound method info and the result info.
                            // Otherwise the progress stops and the user is asked to pick a method.
                            val pay = selectPayDate?.payMethodInfo
                            if (pay != null && info != null) {
                                // Device profile collection starts with empty callbacks and does
                                // not hold back the payment below.
                                CyberSourceHelper.collectProfile(
                                    orderId,
                                    object : CyberSourceHelper.CollectProfileCallback {
                                        override fun success() {

                                        }

                                        override fun error() {

                                        }

                                        override fun networkFail() {

                                        }

                                    })
                                // The CKO iframe card form runs in its own activity. The mediator
                                // carries the method and result info there and back, and
                                // onActivityResult for request code 10012 sends the tokens to
                                // requestPay.
                                if (pay.payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME
                                    && pay.payChannel == PayChannelEnum.CKO_CC_IFRAME_CHANNEL.name
                                ) {
                                    CkoPayMediator.ckoParams = pay.clientParam.cko
                                    CkoPayMediator.payMethodInfo = pay
                                    CkoPayMediator.payResultInfo = info
                                    startActivityForResult(
                                        Intent(this, CkoIframeDialogActivity::class.java),
                                        10012
                                    )
                                } else {
                                    requestPay(pay, info, null)
                                }
                            } else {
                                // No method selected: loading and the button progress stop, and a
                                // toast asks the user to choose a method.
                                hideLoadingDialog()
                                btnAction.hindProgress()
                                ToastUtil.showToast(getString(R.string.select_a_payment_method))
                            }
                        }
                    }
                }
            }
        } else {
            // Result code OM21000 is not toasted. For any failure the page is reloaded, and a
            // successful reload opens the address list rather than rebinding.
            if (checkoutResp.result.code != "OM21000") {
                ToastUtil.showLongToast(checkoutResp.result.msg)
            }
            btnAction.hindProgress()
            // The loading dialog is shown again after the button progress stops, for the reload
            // below.
            showLoadingDialog()
            checkoutPresenter.modifyCheckoutInfo(
                {
                    hideLoadingDialog()
                    initViews()
                    openAddressListActivity()
                },
                {
                    showNetWorkErrorDialog(it ?: getString(R.string.duplicate_order_retry))
                })
        }
    }


    private fun directPaypal(reDirectUrl: String, paypalToken: String) {
        val headers = arrayListOf(WebViewCookiesParam("ci-currency=", AppInfoManager.getInstance().currency))
        webViewLauncher.launch(
            Intent(
                this@CheckoutActivity,
                PaypalDirectWebViewActivity::class.java
            ).apply {
                putExtra("url", reDirectUrl)
                putExtra("title", "")
                putExtra("pay_pal_ec_token", paypalToken)
                putExtra("extra_status_dark", true)
                putExtra("extra_title_bg_color", R.color.white)
                putExtra("web_cookies_param", headers)
            })
    }







    /**
     * The text is the rewards label, " :", the earn text and the amount. Example: a 7-character
     * label puts the icon span on indices 7 to 8.
     */
    private fun formatRewardContent(earnNum: String?): CharSequence {
        val builder = SpannableStringBuilder()
        val rewards = getString(R.string.rewards)
        val earn = getString(R.string.earn)
        builder.append(rewards)
        builder.append(" :")
        builder.append(earn)
        builder.append(earnNum ?: "")

        // The icon replaces the space right after the "rewards" label
        val spanIndex = rewards.length
        val drawable =
            ImageSpan(
                this, R.drawable.placeorder_ic_question,
                DynamicDrawableSpan.ALIGN_BOTTOM
            )

        builder.setSpan(
            drawable,
            spanIndex,
            spanIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Returned as an immutable SpannedString copy of the builder.
        return SpannedString(builder)
    }

    /** Klarna and Google Pay pay with the token their own step returned, on the selected method's result info. */
    private fun requestPay(payResultInfo: PayResultInfo, token: String?) {
        val selectPay = paymentLayout.selectPayLayout
        // Returns without paying when no method layout is selected or the selected layout has no
        // method info.
        val payInfo = selectPay?.payMethodInfo() ?: return
        if (selectPay is GooglePayMethodLayout) {
            // The token string is parsed by Gson into GooglePayToken. Other layouts get the token
            // as the Klarna token, empty when null.
            payResultInfo.googlePayResp = GooglePayResp(GsonUtils.getGsonInstance().fromJson(token, GooglePayToken::class.java))
        } else {
            payResultInfo.kalrnaToken = token ?: ""
        }
        requestPay(payInfo, payResultInfo, null)
    }

    /** The order was cancelled from the pay error dialog: checkout cannot go on. */
    private fun showCancelOrderSuccess() {
        hideLoadingDialog()
        ToastUtil.showToast(getString(R.string.order_successfully_canceled))
        finish()
    }

    /**
     * When cancelling the order fails, the activity stays open and shows a network error toast.
     */
    private fun showCancelOrderFail() {
        hideLoadingDialog()
        ToastUtil.showToast(getString(R.string.common_network_error))
    }

    /** Opens a payment provider's page (the PayPal redirect) in the pay web page. */
    private fun openPayLink(activity: CheckoutActivity, url: String, paypalEcToken: String?, requestCode: Int) {
        activity.openPayWebView(url, paypalEcToken ?: "")
    }

    /**
     * Failure callback for checkout reloads; a null message becomes an empty string.
     */
    fun getCheckoutError(msg: String?) {
        showNetWorkErrorDialog(msg ?: "")
        hideLoadingDialog()
    }

    /**
     * Loads the addresses before the checkout. On success it shows the page skeleton and then
     * requests the checkout. On failure with no saved address it opens the new-address page for
     * request code 23213; with saved addresses it opens the address list (23214).
     */
    private fun getCheckoutInfo() {
        checkoutPresenter.getAddressInfoList(
            {
                initViews()
                checkoutPresenter.getCheckoutInfo(
                    {
                        // the first answer fills the page as every later one does (nothing else bound it)
                        bindCheckoutData(it)
                        if (paypalExpressLogin) {
                            PaymentTrackHelper.paypalPaymentSuccess()
                        }
                    },
                    {
                        showNetWorkErrorDialog(it ?: getString(R.string.duplicate_order_retry))
                    }
                )
            },
            {
                hideLoadingDialog()
                if (checkoutPresenter.addressList.isNullOrEmpty()) {
                    AddressActivity.openActivityForCheckout(
                        this@CheckoutActivity,
                        23213,
                        AddressSource.CHECKOUT
                    )
                } else {
                    initViews()
                    openAddressListActivity()
                }
            }
        )
    }

    /**
     * Runs from onNewIntent after setIntent, so it reads the new intent's params. The IGN iframe
     * channel is resolved by a status query; otherwise a result entity in the params is confirmed
     * or queried through handlePayResult.
     */
    private fun getNewIntent() {
        val params = intent.getSerializableExtra("params") as? CheckoutParams
        val resultEntity = params?.resultEntity
        // orderId is replaced from the new params before either branch uses it.
        orderId = (intent.getSerializableExtra("params") as? CheckoutParams)?.orderId.toSafeLong()
        if (checkoutPresenter.selectedPayFrontMethodInfo?.payChannel ==
            PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()
        ) {
            queryOrderStatus("")
        } else if (resultEntity != null) {
            handlePayResult(resultEntity)
            needQueryEvent = false
        }
    }

    /**
     * A successful web result is completed with this screen's order, requestType 5 and the pay
     * name code, then posted as a pay confirmation. A null or failed result triggers a status
     * query with its serial number, or an empty one.
     */
    private fun handlePayResult(resultEntity: PayWebResultEntity?) {
        showLoadingDialog()
        if (resultEntity != null && resultEntity.success) {
            resultEntity.orderId = orderId
            resultEntity.requestType = 5
            resultEntity.paymentLocation = CheckoutActivity::class.java.simpleName
            val params = intent.getSerializableExtra("params") as? CheckoutParams
            // The pay name code comes from the selected front method, then from the launch params,
            // then falls back to PAY_TYPE_UNKNOWN.
            resultEntity.payNameCode = checkoutPresenter.selectedPayFrontMethodName?.name
                ?: params?.payNameCode?.name
                ?: PayTypeEnum.PAY_TYPE_UNKNOWN.name
            resultEntity.paymentSerialNo = paypalDirectPaymentSerialNo
            // postValue delivers on the main thread later; several posts before delivery collapse
            // into the last one.
            viewModel.payConfirmEvent.postValue(resultEntity)
        } else {
            queryOrderStatus(resultEntity?.paymentSerialNo ?: "")
        }
    }

    /**
     * Does nothing until the presenter has an address. Each call rebinds the layout and replaces
     * its listeners.
     */
    private fun initAddress() {
        checkoutPresenter.addressInfo?.let { info ->
            if (layoutAddress != null) {
                layoutAddress.bindAddressLayout(info, checkoutPresenter.invalidAddressList)
                layoutAddress.setOnClickListener { openAddressListActivity() }
                layoutAddress.setShowEditDialog { address, errorList ->
                    showEditMsgDialog(errorList)
                }
            }
        }
    }

    /**
     * Shows the bottom bar with the total. The rewards line appears only when showReward is set,
     * and tapping it toasts the cashback amount.
     */
    private fun initBottomData(
        payAmount: DisplayText?,
        cashBack: Cashback,
        showReward: Boolean,
    ) {
        rlBottom.visibility = View.VISIBLE
        tvTotal.text = payAmount?.value
        tvRewardsTotal.isVisible = showReward
        if (showReward) {
            val rewards = cashBack.displayAmount
            tvRewardsTotal.text = formatRewardContent(rewards)
            tvRewardsTotal.setOnClickListener {
                ToastUtil.showLongToast(cashBack.displayAmount)
            }
        }
    }


    /**
     * 返现说明弹窗
     */
    private fun onCashbackInfoClick(activity: CheckoutActivity, cashBack: Cashback, view: View?) {
        val string = resources
            .getString(R.string.earn_s_back_on_every_purchase_the_more_you_shop__the_more_you_earnrewards_can_be_applied_for_your_future_purchases)
        dialog.message(text = String.format(string, cashBack.rewardEffectRatio))
        showMessageDialog()
    }

    /**
     * VAT wording wins over GST when both apply; otherwise the plain grand total label is used.
     */
    private fun initCheckoutBottom() {
        findViewById<AppCompatTextView>(R.id.tvGrandTotal).text = when {
            AppUtil.isShowVatIncluded() -> resources.getString(R.string.Grand_Total_Incl_VAT)
            AppUtil.isShowGstIncluded() -> resources.getString(R.string.Grand_Total_Incl_GST)
            else -> resources.getString(R.string.Grand_Total)
        }
    }

    /**
     * 显示货到付款提示
     */
    private fun initCodTips(codTips: CodTips?) {
        // Hidden first on every call, so a later response without tips clears an earlier one.
        // Tracking fires each time the tips are shown.
        val tvCodTips = findViewById<AppCompatTextView>(R.id.tvCodTips) ?: return
        tvCodTips.visibility = View.GONE
        val showTips = codTips?.showCodTips()
        if (!TextUtils.isEmpty(showTips)) {
            tvCodTips.visibility = View.VISIBLE
            tvCodTips.text = showTips
            PaymentTrackHelper.trackShowCheckCod(screenName())
        }
    }

    /**
     * Coupon row visibility follows showCoupon. The rewards row needs both showReward and
     * showCoupon, the same rule initSwitch applies.
     */
    private fun initCoupon(data: CheckoutData) {
        val showCoupon = data.elementInfo.showCoupon
        val showReward = data.elementInfo.showReward
        findViewById<LinearLayout>(R.id.llRewards).visibility = if (showReward && showCoupon) {
            View.VISIBLE
        } else View.GONE
        val switchCoupon = findViewById<CheckoutSwitchLayout>(R.id.switchCoupon)
        switchCoupon?.visibility = if (showCoupon) View.VISIBLE else View.GONE
        findViewById<View>(R.id.v_coupon_divider)?.visibility = if (showCoupon) View.VISIBLE else View.GONE
        if (showCoupon) {
            switchCoupon.initCoupon()
            // The row is clickable only when canUseCoupon is true; showEnableStatus gets the
            // inverse.
            switchCoupon.showEnableStatus(!checkoutPresenter.canUseCoupon())
            if (checkoutPresenter.canUseCoupon()) {
                val listener = View.OnClickListener { onCouponClick(this, it) }
                switchCoupon.setOnClickListener(listener)
                switchCoupon.findViewById<AppCompatTextView>(R.id.tvRightPrice).setOnClickListener(listener)
                // Right text priority: the selected coupon as "-amount", else the count of
                // available coupons followed by the available label (3 gives "3 " plus that
                // label), else empty.
                val coupon = checkoutPresenter.getSelectedCoupon()
                if (coupon != null) {
                    switchCoupon.setRightText("-${coupon.showAmount}")
                } else {
                    val availableCouponList = checkoutPresenter.getAvailableCouponList()
                    if (availableCouponList.size > 0) {
                        switchCoupon.setRightText("${availableCouponList.size} ${getString(R.string.available)}")
                    } else switchCoupon.setRightText("")
                }
            }
        }
    }

    private fun onCouponClick(activity: CheckoutActivity, it: View?) {
        openCouponsActivity()
    }

    /**
     * The SMS switch on the address layout calls modifySMS on the presenter through
     * onSwitchToggled; the result is not rebound here.
     */
    private fun initListeners() {
        findViewById<CheckoutAddressInfoLayout>(R.id.layoutAddress)
            .setOnCheckChangeListener { switch, isChecked -> onSwitchToggled(this, switch, isChecked) }
    }

    private fun onSwitchToggled(
        activity: CheckoutActivity,
        switch: CompoundButton?,
        isChecked: Boolean
    ) {
        LogUtils.d("  modifySMS  $isChecked ")
        checkoutPresenter.modifySMS(isChecked)
    }

    /**
     * viewPayMethod is hidden on every call. The PayPal checked block with its logo and name, and
     * the agreement text, appear only on the first call, and only when payNameCode is non-empty
     * and not PAY_NAME_UNKNOWN or UNRECOGNIZED.
     */
    private fun initPayMethod(paymentMethod: PayNameBaseDTO?) {
        // paypal合规信息
        val viewPayMethod = findViewById<View>(R.id.viewPayMethod)
        viewPayMethod?.visibility = View.GONE
        if (paymentMethod == null || TextUtils.isEmpty(paymentMethod.payNameCode)) {

        } else if (paymentMethod.payNameCode == PayNameEnum.PAY_NAME_UNKNOWN.name) {

        } else if (paymentMethod.payNameCode == PayNameEnum.UNRECOGNIZED.name) {

        } else if (!isLoaded) {
            // 选择具体的支付方式
            findViewById<ConstraintLayout>(R.id.clPaypalChecked)?.apply {
                visibility = View.VISIBLE
            }?.let {
                // 支付方式图标
                it.findViewById<ImageView>(R.id.ivPaypalLogo)
                    .loadBitmap(paymentMethod.logoUrl, EImagePlaceholder.COLOR_PH)
                // 支付方式名称
                it.findViewById<TextView>(R.id.tvPaypalDesc).text = paymentMethod.payNameDesc

                viewPayMethod.visibility = View.VISIBLE
                // 此处调用协议
                showPaypalExpressAgreement()
            }
        }
        isLoaded = true
    }

    /**
     * More than one package uses the multi-package layouts and binds at most the first two
     * packages. One package, or none, uses the single layout with product thumbnails and
     * CheckoutShipmentLayoutV2. Each change made in these layouts (shipping method, VIP, duty
     * insurance) shows the loading dialog and reloads the checkout, whose success calls this
     * again.
     */
    private fun initShipment(
        shippingPackagesList: List<ShippingPackage>,
        warnTipList: List<WarnTip>,
        meetingDdp: Boolean,
        isVip: Boolean,
        elementInfo: ElementInfo
    ) {
        if (shippingPackagesList.size > 1) {
            findViewById<LinearLayout>(R.id.llMultiplePackages).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llSinglePackage).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llItemsParent).visibility = View.GONE

            shippingPackagesList.getOrNull(0)?.let { firstShippingPackage ->
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).bindShipmentLayout(
                    getString(R.string.shipment_info),
                    firstShippingPackage,
                    meetingDdp,
                    warnTipList,
                    isFirstShowMember,
                    isVip,
                    elementInfo,
                )
                // A VIP pick is stored in the request before the reload, so later requests keep
                // it.
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).selectMemberCallback = {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError)
                }
                val layoutProductOrder =
                    findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1)
                        .findViewById<View>(com.ador.android.R.id.layoutProductOrder)
                layoutProductOrder?.setOnClickListener {
                    showProductsDialog(0)
                }
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).showFreeText(checkoutPresenter.isFreeDuty)
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).setOnShippingMethodChangeListener(object :
                    CheckoutShipmentLayout.OnShippingMethodChangeListener {
                    override fun onShippingMethodChange(shippingMethod: ShippingMethod) {
                        showLoadingDialog()
                        // The index tells the presenter which package changed: the first layout
                        // sends 0 and the second sends 1.
                        checkoutPresenter.modifyShippingMethod(0, shippingMethod,
                            ::bindCheckoutData, ::getCheckoutError)
                    }
                })
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(0, isChecked, ::bindCheckoutData, ::getCheckoutError)
                    // The duty tip text changes only when meetingDdp is set, and only on the first
                    // package's layout; the second layout's listener just reloads.
                    if (meetingDdp) {
                        findViewById<CheckoutShipmentLayout>(R.id.layoutShipment1).changeDutyTipText(isChecked)
                    }
                }
            }
            shippingPackagesList.getOrNull(1)?.let { secondShippingPackage ->
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).visibility = View.VISIBLE
                // The second shipment's title is the shipment info string with "2" appended.
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).bindShipmentLayout(
                    getString(R.string.shipment_info) + "2",
                    secondShippingPackage,
                    meetingDdp,
                    warnTipList,
                    isFirstShowMember,
                    isVip,
                    elementInfo,
                )
                val layoutProductOrder =
                    findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2)
                        .findViewById<View>(com.ador.android.R.id.layoutProductOrder)
                layoutProductOrder?.setOnClickListener {
                    showProductsDialog(1)
                }
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).selectMemberCallback = {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError)
                }
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).setOnShippingMethodChangeListener(object :
                    CheckoutShipmentLayout.OnShippingMethodChangeListener {
                    override fun onShippingMethodChange(shippingMethod: ShippingMethod) {
                        showLoadingDialog()
                        checkoutPresenter.modifyShippingMethod(1, shippingMethod,
                            ::bindCheckoutData, ::getCheckoutError)
                    }
                })
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).showFreeText(checkoutPresenter.isFreeDuty)
                findViewById<CheckoutShipmentLayout>(R.id.layoutShipment2).setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(1, isChecked, ::bindCheckoutData, ::getCheckoutError)
                }
            }
            isFirstShowMember = false
        } else {
            findViewById<LinearLayout>(R.id.llMultiplePackages).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llSinglePackage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llItemsParent).visibility = View.VISIBLE

            // 商品数量展示
            findViewById<LinearLayout>(R.id.llItems).removeAllViews()
            shippingPackagesList.getOrNull(0)?.let { firstShippingPackage ->
                val itemCount = firstShippingPackage.packageProductsList.sumOf { it.quantity }
                findViewById<TextView>(R.id.tvTotalItems).text = "$itemCount ${if (itemCount > 1) resources.getString(R.string.items) else resources.getString(R.string.item)}"
                findViewById<AppCompatTextView>(R.id.tvProductShipWarn).visibility = View.GONE
                if (warnTipList.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvProductShipWarn).text = getString(R.string.warning_tips) + getString(R.string.click_for_more_information)
                    findViewById<AppCompatTextView>(R.id.tvProductShipWarn).visibility = View.VISIBLE
                }
                // At most four thumbnails are shown; min keeps the subList bound within
                // packageProductsCount.
                val shownProducts = firstShippingPackage.packageProductsList
                    .subList(0, min(4, firstShippingPackage.packageProductsCount))
                shownProducts.forEachIndexed { index, item ->
                        val view = layoutInflater.inflate(R.layout.item_check_out_product, null, false)
                        view.findViewById<ImageView>(com.ador.android.R.id.ivProductCover)
                            .loadBitmap(item.imageUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                        view.findViewById<TextView>(R.id.tvProductCount).text = "x${item.quantity}"
                        // The fourth thumbnail (index 3) shows flMask and hides mask; the others
                        // do the reverse.
                        view.findViewById<View>(R.id.flMask).visibility = if (index == 3) View.VISIBLE else View.GONE
                        view.findViewById<View>(R.id.mask).visibility = if (index == 3) View.GONE else View.VISIBLE
                        findViewById<LinearLayout>(R.id.llItems).addView(view)
                        val params = view.layoutParams as LinearLayout.LayoutParams
                        // Exactly four thumbnails share the row by weight; fewer use fixed 81dp
                        // squares. Every thumbnail after the first gets a 9dp start margin.
                        if (shownProducts.size == 4) {
                            params.height = getDp(81)
                            params.width = 0
                            params.weight = 1f
                        } else {
                            params.height = getDp(81)
                            params.width = getDp(81)
                        }
                        if (index != 0) params.marginStart = getDp(9)
                        view.layoutParams = params
                    }
                // Tapping the row opens the products dialog for package 0.
                findViewById<LinearLayout>(R.id.llItems).setOnClickListener {
                    showProductsDialog(0)
                }
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).bindShipmentLayout(
                    getString(R.string.shipment_info),
                    firstShippingPackage,
                    meetingDdp,
                    isFirstShowMember,
                    isVip,
                    elementInfo,
                    checkoutPresenter,
                )
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).showFreeText(checkoutPresenter.isFreeDuty)

                // Computed from the response before the change, so the listener below knows
                // whether the previously selected method carried VIP info.
                var preHasVip = false
                firstShippingPackage.shippingMethodsList.forEach { method ->
                    if (method.selected && method.hasVipOpenInfo()) {
                        preHasVip = true
                    }
                }
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).shippingMethodChangeListener = {
                    showLoadingDialog()
                    // 之前选中的或新选的配送方式带有vip信息时，将请求参数改为false
                    if (preHasVip || it.hasVipOpenInfo()) {
                        checkoutPresenter.req.vipSelected = false
                    }
                    checkoutPresenter.modifyShippingMethod(0, it,
                        ::bindCheckoutData, ::getCheckoutError)
                }
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).selectMemberCallback = {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError)
                }
                findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(0, isChecked, ::bindCheckoutData, ::getCheckoutError)
                    if (meetingDdp) {
                        findViewById<CheckoutShipmentLayoutV2>(R.id.layoutShipmentNew).changeDutyTipText(isChecked)
                    }
                }
            }
            isFirstShowMember = false
        }
    }



    /**
     * Observers are registered once in onCreate, before the first checkout load, so later pay
     * events are handled by the methods below.
     */
    private fun initViewModel() {
        payPalViewModel.paypalStantStartResource.observe(this) { observePaypalStartResource(this, it) }
        viewModel.payConfirmResource.observe(this) { onPayConfirmResult(it) }
        viewModel.payResource.observe(this) { onPayResult(it) }
        viewModel.queryPayStatusResource.observe(this) { onQueryPayStatusResult(it) }
    }

    /**
     * Success data is a Pair: the first item is read as the order id (a Number converted to Long,
     * 0 when absent) and the second is a PayConfirmResp. A REDIRECT status stores the serial
     * number and shows the PayPal redirect dialog. Any other success, and any error, opens the
     * result page and closes this screen.
     */
    private fun onPayConfirmResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                val data = (resource.data as? Pair<*, *>)
                val payResp = data?.second as? PayConfirmResp
                if (payResp != null && payResp.paymentStatus == PaymentStatusEnum.REDIRECT) {
                    paypalDirectPaymentSerialNo = payResp.paymentSerialNo
                    showPayPalPSD2Dialog(payResp.payNameResult.reDirectUrl)
                } else {
                    PayResultActivity.openActivity(this, ((data?.first) as? Number)?.toLong() ?: 0L, (data?.second as? PayConfirmResp)?.paymentSerialNo ?: "")
                    finish()
                }
            }
            Status.ERROR -> {
                hideLoadingDialog()
                PayResultActivity.openActivity(this, orderId)
                finish()
            }
            else -> {}
        }
    }

    /**
     * Success data is a Pair of an (error code, message) Pair and a PayResponseEntity, which are
     * handed to loadPayResult. While loading, the progress cannot be cancelled; an error makes it
     * cancellable again.
     */
    private fun onPayResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val response = (resource.data as? Pair<*, *>)?.second as? PayResponseEntity
                loadPayResult((resource.data as? Pair<*, *>)?.first as? Pair<Int, String>, response)
            }
            Status.ERROR -> {
                resource.throwable?.message?.let {
                    showPayErrorDialog(it, null)
                }
                payProgressCancelable(true)
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
            }
            Status.LOADING -> {
                payProgressCancelable(false)
            }
            else -> {}
        }
    }

    /**
     * Clears needQueryEvent for any status, including loading.
     */
    private fun onQueryPayStatusResult(resource: Resource<*>) {
        needQueryEvent = false
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                // PROCESSING polls again while loopCount is at most 3 and then opens the result
                // page. SUCCESSED and INIT open the result page.
                when ((resource.data as? QueryPayStatusResp)?.paymentStatus) {
                    PaymentStatusEnum.PROCESSING -> {
                        if (loopCount <= 3) {
                            queryOrderStatus((resource.data as? QueryPayStatusResp)?.paymentSerialNo ?: "")
                        } else {
                            openPayResult((resource.data as? QueryPayStatusResp)?.paymentSerialNo ?: "")
                        }
                    }
                    PaymentStatusEnum.SUCCESSED, PaymentStatusEnum.INIT -> {
                        reportGooglePaySuccessOrFail(true)
                        openPayResult((resource.data as? QueryPayStatusResp)?.paymentSerialNo ?: "")
                    }
                    // REDIRECT on the IGN iframe channel opens PaymentActivity for the selected
                    // method; on other channels it is shown as a failure.
                    PaymentStatusEnum.REDIRECT -> {
                        if (checkoutPresenter.selectedPayFrontMethodInfo?.payChannel == PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()) {
                            PaymentActivity.openPaymentActivity(
                                this,
                                this.orderId,
                                checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.ordinal ?: -1
                            )
                        } else {
                            var errMsg = ""
                            if (!TextUtils.isEmpty((resource.data as? QueryPayStatusResp)?.rtnMsg)) {
                                errMsg = (resource.data as? QueryPayStatusResp)?.rtnMsg ?: ""
                            } else {
                                errMsg = getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                            }
                            showPayErrorDialog(errMsg, null)
                        }
                    }
                    else -> {
                        // Any other status, including a missing response, reports a Google Pay
                        // failure and shows rtnMsg or the default retry text.
                        reportGooglePaySuccessOrFail(false)
                        var errMsg = ""
                        if (!TextUtils.isEmpty((resource.data as? QueryPayStatusResp)?.rtnMsg)) {
                            errMsg = (resource.data as? QueryPayStatusResp)?.rtnMsg ?: ""
                        } else {
                            errMsg = getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                        }
                        showPayErrorDialog(errMsg, null)
                    }
                }
            }
            Status.ERROR -> {
                resource.throwable?.message?.let {
                    showPayErrorDialog(it, null)
                }
                reportGooglePaySuccessOrFail(false)
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
            }
            else -> {}
        }
    }


    // Maps a switch index to the handler that updates the checkout when the switch changes.
    private object ActivityCheckedListener {
        /**
         * Indices 0 and 1 build the same insurance handler for the two insurance switches. Any
         * other index builds the rewards credit handler, which initSwitch uses with 2.
         */
        operator fun invoke(activity: CheckoutActivity, which: Int): CompoundButton.OnCheckedChangeListener {
            return when (which) {
                0 -> CompoundButton.OnCheckedChangeListener { button, checked -> activity.onShippingInsuranceChecked(activity, button, checked) }
                1 -> CompoundButton.OnCheckedChangeListener { button, checked -> activity.onShippingInsuranceV2Checked(activity, button, checked) }
                else -> CompoundButton.OnCheckedChangeListener { button, checked -> activity.onRewardsCreditChecked(activity, button, checked) }
            }
        }
    }


    /**
     * Both insurance switches reload through modifyShippingInsurance with only the checked state,
     * so no package index is needed.
     */
    private fun onShippingInsuranceChecked(activity: CheckoutActivity, view: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyShippingInsurance(
            isChecked,
            activity::bindCheckoutData,
            activity::getCheckoutError
        )
    }

    private fun onShippingInsuranceV2Checked(activity: CheckoutActivity, view: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyShippingInsurance(
            isChecked,
            activity::bindCheckoutData,
            activity::getCheckoutError
        )
    }

    /**
     * Reloads with the rewards credit selection and rebinds the page.
     */
    private fun onRewardsCreditChecked(activity: CheckoutActivity, view: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyRewardsCreditSelect(
            isChecked,
            activity::bindCheckoutData,
            activity::getCheckoutError
        )
    }

    /**
     * For insurance, at most one package uses the V2 switch and more than one uses the V1 switch.
     * Both are hidden first, and both get the default tip when the server sends none. Listeners
     * are attached whenever showShippingInsurance is set, even if neither switch became visible.
     */
    private fun initSwitch(checkoutData: CheckoutData) {
        findViewById<LinearLayout>(R.id.llRewards).visibility = if (checkoutData.elementInfo.showReward && checkoutData.elementInfo.showCoupon) View.VISIBLE else View.GONE

        checkoutData.elementInfo.run {
            val isShowShippingInsurance = showShippingInsurance
            findViewById<CheckoutSwitchLayout>(R.id.switchShippingInsurance).visibility = View.GONE
            findViewById<CheckoutSwitchLayoutV2>(R.id.switchShippingInsuranceNew).visibility = View.GONE
            if (isShowShippingInsurance) {
                if (checkoutData.shippingInsurance != null && !TextUtils.isEmpty(checkoutData.shippingInsurance.name)) {

                    val insuranceViewVersion1: Boolean = checkoutData.shippingPackagesCount <= 1

                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchShippingInsuranceNew).run {
                        visibility = if (insuranceViewVersion1) View.VISIBLE else View.GONE
                    }

                    findViewById<CheckoutSwitchLayout>(R.id.switchShippingInsurance).run {
                        visibility = if (!insuranceViewVersion1) View.VISIBLE else View.GONE
                    }

                    var insuranceData = checkoutData.shippingInsurance
                    if (insuranceData.tip.isNullOrEmpty()) {
                        insuranceData = insuranceData.toBuilder().setTip(resources.getString(R.string.shipping_insurance_offers_premium_protection_and_safety_for_your_valuable_items_during_international_shipping_well_reship_your_package_immediately_at_no_extra_charge_if_its_reported_lost_or_damaged)).build()
                    }

                    findViewById<CheckoutSwitchLayout>(R.id.switchShippingInsurance).run {
                        bindData(insuranceData)
                    }

                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchShippingInsuranceNew).run {
                        bindData(insuranceData)
                    }
                }

                findViewById<CheckoutSwitchLayout>(R.id.switchShippingInsurance).setOnCheckedChangeListener(ActivityCheckedListener(this@CheckoutActivity, 0))
                findViewById<CheckoutSwitchLayoutV2>(R.id.switchShippingInsuranceNew).setOnCheckedChangeListener(ActivityCheckedListener(this@CheckoutActivity, 1))
            }

            val showScCreditInfo = checkoutData.elementInfo.showReward
            findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).visibility = View.GONE
            if (showScCreditInfo) {
                // The rewards switch shows when scInfo has an amount or a tip. showScAvailable
                // receives the inverse of scInfo.available.
                val hasScAmount = checkoutData.scInfo != null && !TextUtils.isEmpty(checkoutData.scInfo.amount)
                val hasScTip = !TextUtils.isEmpty(checkoutData.scInfo.tip)
                if (hasScAmount || hasScTip) {
                    findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).visibility = View.VISIBLE
                    findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).bindData(checkoutData.scInfo)
                    findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).showScAvailable(!checkoutData.scInfo.available)
                }
                // The listener is replaced on each bind; index 2 selects the rewards credit
                // handler.
                findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).setOnCheckedChangeListener(ActivityCheckedListener(this@CheckoutActivity, 2))
            }
        }
    }

    /**
     * Shown for every valid response, with the server's summary lines.
     */
    private fun initSubTotal(orderSummary: List<DisplayText>) {
        findViewById<CheckoutSubTotalLayout>(R.id.layoutSubtotal).visibility = View.VISIBLE
        findViewById<CheckoutSubTotalLayout>(R.id.layoutSubtotal).bindSubTotal(orderSummary)
    }




    /**
     * Can run more than once: after loading addresses, after a checkout failure and when the first
     * address arrives. Each run replaces listeners and labels rather than adding to them.
     */
    private fun initViews() {
        findViewById<RelativeLayout>(R.id.rlRoot).visibility = View.VISIBLE
        findViewById<CheckoutSwitchLayout>(R.id.switchCoupon).initCoupon()
        initListeners()
        initCheckoutBottom()
        if (currencyTips.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvCurrencyTips).text = currencyTips
            findViewById<AppCompatTextView>(R.id.tvCurrencyTips).visibility = View.VISIBLE
        }
        showPaypalExpressAgreement()
    }

    /**
     * Returns true only when there are errors and the presenter confirms the address is unusable.
     * In that case the shared dialog is dismissed and the edit dialog shown before returning.
     */
    private fun invalidShippingAddress(shippingAddressErrorsList: MutableList<String>?): Boolean {
        var resultFlag = false
        // 不可用地址
        if (!shippingAddressErrorsList.isNullOrEmpty() && checkoutPresenter.checkUnavailableAddress(
                shippingAddressErrorsList
            )
        ) {
            resultFlag = true
            dialog.dismiss()
            showEditMsgDialog(shippingAddressErrorsList)
        }
        return resultFlag
    }

    /**
     * Decides the outcome of a pay request from its code-and-message pair and the response. An
     * unsupported currency with alternatives shows the currency tips. PAY_REPEAT shows an error. A
     * response with a serial number follows its payment status. Anything else reports failure with
     * the message or the default retry text.
     */
    private fun loadPayResult(
        common: Pair<Int, String>?,
        response: PayResponseEntity?
    ) {
        val reponse = response?.reponse
        val errorCode = common?.first
        val errorMsg = common?.second
        if (errorCode != null && errorCode == PaymentResultType.CURRENCY_NOT_SUPPORT.code && (reponse?.currencyListCount
                ?: 0) > 0
        ) {
            paymentLayout.showCurrencyErrorTips(reponse?.currencyListList)
        } else {
            var apiFailText =
                if (TextUtils.isEmpty(errorMsg)) getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                else errorMsg
            if (errorCode == PaymentResultType.PAY_REPEAT.code) {
                apiFailText = apiFailText ?: ""
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                showPayErrorDialog(apiFailText, null)
            } else if (reponse != null && !TextUtils.isEmpty(reponse.paymentSerialNo)) {
                // Google Pay success is reported as soon as a serial number comes back, before the
                // status is examined.
                reportGooglePaySuccessOrFail(true)
                // PROCESSING starts polling. SUCCESSED, FAILED, INIT and both COD states open the
                // result page. REDIRECT is followed through redirectPay.
                when (reponse.paymentStatus) {
                    PaymentStatusEnum.PROCESSING -> {
                        queryOrderStatus(reponse.paymentSerialNo ?: "")
                    }
                    PaymentStatusEnum.SUCCESSED, PaymentStatusEnum.FAILED, PaymentStatusEnum.INIT, PaymentStatusEnum.COD_INIT, PaymentStatusEnum.COD_PROCESSING -> {
                        hideLoadingDialog()
                        findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                        openPayResult(reponse.paymentSerialNo ?: "")

                    }
                    PaymentStatusEnum.REDIRECT -> {
                        hideLoadingDialog()
                        findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                        redirectPay(response)
                    }
                    else -> {
                        hideLoadingDialog()
                        findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                        apiFailText = apiFailText ?: ""
                        showPayErrorDialog(apiFailText, null)

                    }
                }

            } else {
                reportGooglePaySuccessOrFail(false)
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                showPayErrorDialog(apiFailText ?: "", null)
            }
        }
    }

    /**
     * Starts placing the order with the loading dialog and the button progress. The success path
     * hides the dialog before checkoutSuccess, which decides when the button progress stops.
     */
    private fun makeCheckout() {
        PaymentTrackHelper.trackPlacePurchaseLoad()
        showLoadingDialog()
        findViewById<LoadingButton>(R.id.btnAction).showProgress()
        checkoutPresenter.makeCheckoutInfo(
            { hideLoadingDialog(); checkoutSuccess(it) },
            { makeCheckoutError(it) }
        )
    }

    /**
     * Message OM21000 is not toasted. The checkout is then reloaded. If the reload fails, the
     * order in orderId is cancelled, and the reload's failure message is toasted once cancelling
     * succeeds.
     */
    private fun makeCheckoutError(message: String?) {
        hideLoadingDialog()
        if (message != "OM21000") ToastUtil.showLongToast(message)
        showLoadingDialog()
        checkoutPresenter.modifyCheckoutInfo({ bindCheckoutData(it) }) { failMessage ->
            showLoadingDialog()
            presenter.cancelOrder(
                orderId,
                {
                    hideLoadingDialog()
                    ToastUtil.showLongToast(failMessage)
                },
                { hideLoadingDialog() }
            )
        }
        findViewById<LoadingButton>(R.id.btnAction).hindProgress()
    }

    /**
     * Callers pass a parsed address; a null would throw at the !! below. initAddress runs right
     * away with the presenter's current address, and bindCheckoutData binds again when the change
     * succeeds.
     */
    private fun modifyAddress(address: Address?) {
        showLoadingDialog()
        checkoutPresenter.modifyAddressChange(
            address!!,
            { bindCheckoutData(it) },
            { hideLoadingDialog() }
        )
        initAddress()
    }

    /**
     * Reload used by the refresh bus event and by the address list when it returns without a new
     * address. Failure only hides the loading dialog.
     */
    internal fun modifyCheckoutInfo() {
        showLoadingDialog()
        checkoutPresenter.modifyCheckoutInfo(
            { bindCheckoutData(it) },
            { hideLoadingDialog() }
        )
    }

    /**
     * A null coupon is sent when the coupon list returns without a selection.
     */
    private fun modifyCoupon(coupon: CouponReward?) {
        showLoadingDialog()
        checkoutPresenter.modifyCoupon(
            coupon,
            { bindCheckoutData(it) },
            { hideLoadingDialog() }
        )
    }

    /**
     * Opens a link in the cookie-aware web view without waiting for a result.
     */
    internal fun onWebActivity(link: String) {
        val intent = Intent(this@CheckoutActivity, WebViewCookiesActivity::class.java)
        intent.putExtra("url", link)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    /**
     * Dismisses any product dialog first, then opens the address list with the current address id
     * as an Int, for request code 23214.
     */
    private fun openAddressListActivity() {
        errorProductDialog.dismiss()
        AddressListActivity.openActivity(
            this,
            checkoutPresenter.addressId.toInt(),
            checkoutPresenter.addressList,
            23214,
            AddressSource.CHECKOUT
        )
    }

    /**
     * Payment continues in an external browser, so onResume queries the order status when the user
     * comes back.
     */
    private fun openBrowser(url: String) {
        LitbRouter.openWebBrowser(url)
        this.needQueryEvent = true
    }

    /**
     * The coupon screen gets the whole request and the coupon lists, and answers on request code
     * 23215.
     */
    private fun openCouponsActivity() {
        CouponsActivity.openActivity(
            this,
            checkoutPresenter.req,
            checkoutPresenter.getAvailableCouponList(),
            checkoutPresenter.getUnAvailableCouponList(),
            checkoutPresenter.getSelectedCoupon(),
            23215
        )
    }

    /**
     * Opens the result page with the order, the serial number and randomTrack, then closes
     * checkout.
     */
    private fun openPayResult(serialNo: String) {
        PayResultActivity.openActivity(
            this,
            orderId,
            serialNo,
            randomTrack
        )
        finish()
    }

    /**
     * The currency cookie is sent with each payment web page, and the result comes back to
     * webViewLauncher.
     */
    private fun openPayWebView(url: String,paypalEcToken: String) {
        val intent = Intent(this, PaymentWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        intent.putExtra("pay_pal_ec_token", paypalEcToken)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        val list = ArrayList<WebViewCookiesParam>()
        list.add(
            WebViewCookiesParam(
                "ci-currency=",
                AppInfoManager.getInstance().currency
            )
        )
        intent.putExtra("web_cookies_param", list)
        webViewLauncher.launch(intent)
    }

    /**
     * Switches whether the loading progress can be cancelled: off while a pay request loads, and
     * on again after its error.
     */
    private fun payProgressCancelable(isCancelable:Boolean){
        getLoadProgress().setCancelable(isCancelable)

    }

    /**
     * The count goes up before posting, which is what bounds PROCESSING polling. The event carries
     * the serial number, possibly empty, and the current orderId.
     */
    private fun queryOrderStatus(serialNo: String) {
        loopCount++
        viewModel.queryPayStatusEvent.postValue(Pair(serialNo, orderId))
    }

    /**
     * Chooses how to follow a REDIRECT using payTypeEnum from the last requestPay. Web view and
     * card types open the in-app web view, except on the IGN iframe channel, which goes to the
     * browser. The browser type goes to the browser. The PayPal special type stores the serial
     * number first. The SDK type goes to the browser only for the CKO Google Pay channel. Other
     * types do nothing.
     */
    private fun redirectPay(response: PayResponseEntity?) {
        val reponse = response?.reponse
        // A missing URL gives an empty string, and a missing channel gives NA, which matches
        // neither special channel.
        val reDirectUrl = reponse?.payNameResult?.reDirectUrl ?: ""
        val payChannel = response?.payChannel ?: PayChannelEnum.NA.name
        when (payTypeEnum) {
            PayTypeEnum.PAY_TYPE_WEB_VIEW, PayTypeEnum.PAY_TYPE_CC -> {
                if (payChannel.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true)) {
                    openBrowser(reDirectUrl)
                } else {
                    openPayWebView(reDirectUrl, "")
                }
            }
            PayTypeEnum.PAY_TYPE_BROWSER -> {
                openBrowser(reDirectUrl)
            }
            PayTypeEnum.PAY_TYPE_PAYPAL_SPECIAL -> {
                paypalDirectPaymentSerialNo = reponse?.paymentSerialNo
                openPayWebView(reDirectUrl, "")
            }
            PayTypeEnum.PAY_TYPE_SDK->{
                if (payChannel.equals(PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name, true)) {
                    openBrowser(reDirectUrl)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Does nothing unless Google Pay is the selected front method; otherwise it sends a GA event
     * marked success or failure.
     */
    private fun reportGooglePaySuccessOrFail(isSuccess: Boolean) {
        if (checkoutPresenter.selectedPayFrontMethodName != PayNameEnum.GOOGLE_PAY) {
            return
        }
        if (isSuccess) {
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                "PaymentResult",
                "succ",
                null
            )
        } else {
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                "PaymentResult",
                "fail",
                null
            )
        }
    }





    /**
     * Builds the final pay request from a copy of payParams and the method's collected data,
     * records payTypeEnum for redirectPay, and posts payEvent; the answer arrives in onPayResult.
     * Card fields from the result info are set on every copied request.
     */
    private fun requestPay(payInfo: PayNameDTO, payResultInfo: PayResultInfo, ckoTokenList: List<CkoTokenDTO>?) {
        val payParams = this.payParams?.copy()
        val cardInfo = CardInfo.newBuilder()
            .setCardNo(payResultInfo.cardNo)
            .setCardTypeId(payResultInfo.cardTypeId)
            .setCardTypeCode(payResultInfo.cardTypeCode)
            .setExpiredDate(payResultInfo.expiredDate)
            .setSecurityCode(payResultInfo.securityCode)
            .setName(payResultInfo.name)
            .build()
        payParams?.apply {
            // The enum code is set only for methods where isUpVersionSupped() is false;
            // payNameCodeStr is set for all methods.
            if (!payInfo.isUpVersionSupped()) {
                this.payNameCode = payInfo.payNameCode
            }
            this.payNameCodeStr = payInfo.payNameCodeStr
            this.cardInfo = cardInfo
            taxCodeOrIdCardTypeEnum = payResultInfo.taxCodeOrIdCardTypeEnum
            taxCodeOrIdCard = payResultInfo.taxCodeOrIdCard
            installmentInfo = payResultInfo.installmentInfo
            bankCode = payResultInfo.bankCode
            authToken = payResultInfo.kalrnaToken
            phoneCode = payResultInfo.phoneCode
            interfaceMode = payResultInfo.interfaceMode
            requestType = 5
            payChannel = payInfo.payChannel
            // A Google Pay response takes precedence. The CKO token list is used only when there
            // is no Google Pay response; with neither, payNameReqData keeps its copied value.
            payResultInfo.googlePayResp?.let {
                val googlePay = PayNameReqData.newBuilder().setGooglePay(
                    GooglePayDTO.newBuilder()
                        .setSignature(it.token?.signature)
                        .setProtocolVersion(it.token?.protocolVersion)
                        .setSignedMessage(it.token?.signedMessage)
                        .build()
                ).build()
                payNameReqData = googlePay
            } ?: ckoTokenList?.let {
                payNameReqData = PayNameReqData.newBuilder().addAllCko(ckoTokenList).build()
            }
        }
        // Set before the event is posted, so redirectPay sees this method's type.
        payTypeEnum = payInfo.payType
        viewModel.payEvent.value = payParams

        PaymentTrackHelper.trackPaymentButtonClick(
            screenName(),
            orderId,
            payInfo.payNameCode,
            randomTrack
        )
    }

    // Handles the result of the Google Pay sheet.
    private fun resolvePaymentForResult(result: ActivityResult) {
        // On RESULT_OK the token is read from paymentMethodData.tokenizationData.token in the
        // returned JSON, parsed into GooglePayToken and sent through requestPay. On cancel an
        // error dialog is shown. Other codes do nothing here.
        when (result.resultCode) {
            RESULT_OK -> {
                result.data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let { googlePayData ->
                        googlePayMethodModel?.payMethodInfo?.let { payMethodData ->
                            googlePayResultInfo?.let { payResultInfo ->
                                val tokenJO = JSONObject(googlePayData.toJson())
                                // getJSONObject and getString throw JSONException when a key is
                                // missing.
                                val paymentMethodData = tokenJO.getJSONObject("paymentMethodData")
                                val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
                                val paymentToken = tokenizationData.getString("token")
                                Track.getSingleton().GAEventTrack(
                                    40,
                                    screenName(),
                                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                                    "CreateGoogleToken_Succ",
                                    "", null,
                                )
                                payResultInfo.googlePayResp =
                                    GooglePayResp(
                                        GsonUtils.getGsonInstance().fromJson(paymentToken, GooglePayToken::class.java)
                                    )
                                // The loading dialog is shown only after a token has been
                                // extracted.
                                showLoadingDialog()
                                requestPay(payMethodData, payResultInfo, null)
                            }
                        }
                    }
                }
            }

            RESULT_CANCELED -> {
                Track.getSingleton().GAEventTrack(
                    40,
                    screenName(),
                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                    "LoadGooglePay_Cancel",
                    "", null,
                )
                val message = getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                showPayErrorDialog(message, null)
            }
        }
    }

    /**
     * Non-cancellable prompt. Its button opens the address editor for request code 23213, with the
     * address passed through clearInvalidAddressInfo(b), where b is the error list the caller
     * supplies.
     */
    private fun showEditMsgDialog(b: List<String>) {
        editMsgDialog.dismiss()
        editMsgDialog.run {
            message(null, resources.getString(R.string.dear_customer__in_order_to_provide_a_better_shipping_service_please_correct_this_address))
            positiveButton(R.string.edit_shipping_address, null, {
                checkoutPresenter.run {
                    AddressActivity.openActivity(
                        this@CheckoutActivity,
                        addressInfo?.clearInvalidAddressInfo(b), 23213,
                        scene = AddressSource.CHECKOUT
                    )
                }
            }, null, null)
            cancelable(false)
            show()
        }
    }

    /**
     * Needs a country name; the !! throws when the address has none. Continue replaces the
     * request's items with newItems and reloads; the bottom button closes checkout.
     */
    private fun showContinueProductDialog(products: List<OrderProduct>, newItems: List<CheckedProduct>) {
        errorProductDialog.showContinuePurchaseDialog(products, checkoutPresenter.addressInfo?.country?.name!!)
        errorProductDialog.apply {
            setOnTopButtonClickListener { ArrayList(newItems).run { checkoutPresenter.req.checkedItems = this }; errorProductDialog.dismiss(); showLoadingDialog(); checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError) }
            setOnBottomButtonClickListener {
                finish()
            }
            setBottomText(this@CheckoutActivity.resources.getString(R.string.back_to_cart))
        }
    }

    /**
     * The top button closes the dialog and the activity. The country name must be present here as
     * well, because of the same !!.
     */
    private fun showBackCartDialog(products: List<OrderProduct>) {
        errorProductDialog.showBackCartDialog(products, checkoutPresenter.addressInfo?.country?.name!!, type)
        errorProductDialog.setOnTopButtonClickListener { errorProductDialog.dismiss(); finish() }
    }

    /**
     * Hides loading and shows the shared dialog with the generic errormsg string.
     */
    private fun showNetWorkErrorDialog(message: String?) {
        hideLoadingDialog()
        dialog.message(R.string.errormsg, null)
        dialog.show()
    }

    private fun showMessageDialog() {
        dialog.show()
    }

    /**
     * Builds a new non-cancellable dialog for each error. For PayPal the single button is Cancel,
     * which cancels the order. For other methods, Continue dismisses the dialog and the negative
     * cancel button cancels the order. A successful cancel closes the screen.
     */
    private fun showPayErrorDialog(message: String?, channel: String?) {
        EzDialog(this).apply {
            title(R.string.sorry_payment_fail, null)
            message(null, message)
            cancelable(false)
            if (checkoutPresenter.isPayPalMethod()) {
                positiveButton(
                    R.string.Cancel, null, {
                        showLoadingDialog()
                        presenter.cancelOrder(orderId, {
                            showCancelOrderSuccess()
                        }, {
                            showCancelOrderFail()
                        })
                    }, R.drawable.shape_ez_dialog_cancel, R.color.color_66
                )
            } else {
                positiveButton(
                    R.string.Continue, null, {
                        dismiss()
                    }, null, null
                )
            }
            if (!checkoutPresenter.isPayPalMethod())
                negativeButton(
                    R.string.cancel, null, {
                        showLoadingDialog()
                        presenter.cancelOrder(orderId, {
                            showCancelOrderSuccess()
                        }, {
                            showCancelOrderFail()
                        })
                    }, null
                )
        }.show()
    }

    /**
     * Does nothing for a null link. The button text is the redirect label plus two spaces, with
     * the PayPal logo over the second space: a 2-character label gives 4 characters and the span 3
     * to 4. The button opens the link in the payment web view, and closing the dialog also closes
     * checkout.
     */
    private fun showPayPalPSD2Dialog(link: String?) {
        link?.apply {
            val desc = getString(R.string.paypal_over_capture_tips)
            val logoDrawable = AppCompatResources.getDrawable(this@CheckoutActivity, R.drawable.icon_paypal_logo)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            val sb = getString(R.string.redirect_to_paypal)
            val str = sb + "  "
            SpannableString(str).let { spannableBody ->
                logoDrawable?.run {
                    val start = sb.length + 1
                    val end = spannableBody.length
                    spannableBody.setSpan(VerticalImageSpan(this), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                EzDialog(this@CheckoutActivity).apply {
                    view.findViewById<TextView>(com.ador.android.R.id.btnSubmit).run {
                        setTextColor(ContextCompat.getColor(this@CheckoutActivity, R.color.color_333333))
                        typeface = Typeface.DEFAULT_BOLD
                    }
                    view.findViewById<TextView>(com.ador.android.R.id.tvMessage).run {
                        gravity = Gravity.START
                        setPadding(0, getDp(5), 0, 0)
                    }
                    message(null, desc)
                    positiveButton(null, spannableBody, { openPayLink(this@CheckoutActivity, link, null, 2) }, R.drawable.shape_paypal_redirect_bg, null)
                    cancelable(false)
                    rightClose {
                        dismiss()
                        finish()
                    }
                }.show()
            }
        }
    }







    /**
     * Runs only after a PayPal express login. The agreement text quotes the button's current label
     * and underlines the terms and privacy names. The first occurrences of those names get click
     * and colour spans, which open the pages for the saved language.
     */
    private fun showPaypalExpressAgreement() {
        if (!paypalExpressLogin) {
            return
        }
        val btnText = findViewById<LoadingButton>(R.id.btnAction).getText().toString()
        val terms = getString(R.string.terms_of_use)
        val policy = getString(R.string.PrivacyPolicy)
        var text = String.format(
            getString(R.string.by_clicking_i_confirm_i_have_read_and_acknowledged), btnText,
            "<u>${terms}</u>", "<u>${policy}</u>"
        ).formatAsHtml()

        val language = FileUtil.loadString("pref_language")
        val termsClickSpan = AgreementClickSpan(PaypalTermsClick(language,this))
        val policyClickSpan = AgreementClickSpan(PaypalPrivacyClick(language,this))

        val stringBuilder = SpannableStringBuilder(text)
        val termsStartIndex = stringBuilder.indexOf(terms)
        val policyStartIndex = stringBuilder.indexOf(policy)
        stringBuilder.setSpan(termsClickSpan, termsStartIndex, termsStartIndex + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_333333)), termsStartIndex, termsStartIndex + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        stringBuilder.setSpan(policyClickSpan, policyStartIndex, policyStartIndex + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_333333)), policyStartIndex, policyStartIndex + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<AppCompatTextView>(R.id.tvPolicy)?.apply {
            visibility = View.VISIBLE
            // LinkMovementMethod makes the ClickableSpans respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(stringBuilder)
        }
    }

    /**
     * Skips when the dialog is already added or the activity is finishing; INDEX picks the package
     * whose products are shown.
     */
    private fun showProductsDialog(index: Int) {
        if (productsDialog.isAdded || isFinishing) {
            return
        }
        productsDialog.arguments = Bundle().apply {
            putInt("INDEX", index)
        }
        productsDialog.show(
            supportFragmentManager,
            CheckoutProductItemsDialog::class.simpleName
        )
    }

    /**
     * Reuses the back-to-cart dialog but makes the bottom button visible and replaces both
     * listeners: the top button closes checkout and the bottom button opens the address list.
     */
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

    /**
     * Never returns null, despite the nullable type. Each SKU becomes an attribute with sku_id as
     * its key and value as its value.
     */
    fun getSelectedSku(selectSkus: List<PartialCheckoutCartItem.SelectSku>): ArrayList<ProductAttribute>? {
        return ArrayList(selectSkus.map { sku ->
            val attribute = ProductAttribute.newBuilder()
                .setAttributeKey(sku.sku_id)
                .setAttributeValue(sku.value).build()
            LogUtils.d("getSelectedSku  sku_id  = " + sku.sku_id + "  value = " + sku.value + " ")
            attribute
        })
    }

    /**
     * Request codes: 23213 for a new or edited address, 23214 for the address list, 23215 for
     * coupons, 10011 for the payment layout's billing address, and 10012 for the CKO iframe. Each
     * address and coupon branch acts only on its matching result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 23213 && resultCode == AddressActivity.RESULT_ADDRESS) {
            // Without address data, the address list opens and setCheckAddressInfo(null) is
            // called.
            val byteArray = data?.getByteArrayExtra("ADDRESSINFO") ?: kotlin.run {
                openAddressListActivity()
                checkoutPresenter.setCheckAddressInfo(null)
                return@onActivityResult
            }
            // The first address also needs the page skeleton shown before the change is applied.
            if (checkoutPresenter.addressInfo == null) {
                initViews()
                val address = Address.parseFrom(byteArray)
                modifyAddress(address)
            } else {
                val address = Address.parseFrom(byteArray)
                modifyAddress(address)
            }
        } else if (requestCode == 23214 && resultCode == AddressActivity.RESULT_ADDRESS) {
            val byteArray = data?.getByteArrayExtra("ADDRESSINFO")
            // Returning from the list with no data and no current address closes checkout. With no
            // data but an existing address, the checkout is reloaded.
            if (byteArray == null && checkoutPresenter.addressInfo == null) {
                finish()
                return
            } else if (byteArray != null) {
                val address = Address.parseFrom(byteArray)
                modifyAddress(address)
            } else {
                modifyCheckoutInfo()
            }
        } else if (requestCode == 23215 && resultCode == CouponsActivity.CODE_COUPONS_LIST) {
            val byteArray = data?.getByteArrayExtra("selectedCouponReward")
            // A result with no coupon clears the coupon.
            if (byteArray != null) {
                val couponReward = CouponReward.parseFrom(byteArray)
                modifyCoupon(couponReward)
            } else {
                modifyCoupon(null)
            }
        } else if (requestCode == 10011 && resultCode == AddressActivity.RESULT_ADDRESS) {
            val byteArray = data?.getByteArrayExtra("ADDRESSINFO")
            if (byteArray != null) {
                val address = Address.parseFrom(byteArray)
                paymentLayout.refreshBillingAddress(address)
            }
        } else if (requestCode == 10012) {
            val ckoTokenList = CkoPayMediator.ckoTokenList
            val payMethodInfo = CkoPayMediator.payMethodInfo
            val payResultInfo = CkoPayMediator.payResultInfo
            // Pays only with exactly two CKO tokens and both infos present; the mediator is
            // cleared either way.
            if (ckoTokenList.size == 2 && payMethodInfo != null && payResultInfo != null) {
                requestPay(payMethodInfo, payResultInfo, ckoTokenList)
            }
            CkoPayMediator.removeParams()
        }
    }

    /**
     * Order of steps: layout, showCancelableDialog(false), local currency reset, coupon service
     * fetch, observers, AB report, then the address and checkout load. The observers are in place
     * before any pay event can be posted.
     */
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
            onActionButtonClick(this, it)
        }
        EventBus.getDefault().register(this)
    }

    /**
     * Cancels pending presenter requests, calls PaymentTrackHelper.onDispose and leaves the event
     * bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        checkoutPresenter.cancelAllRequest()
        PaymentTrackHelper.onDispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * setIntent comes first so that getNewIntent reads the new extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getNewIntent()
    }

    /**
     * Queries once after the user returns from the external browser, then clears the flag.
     */
    override fun onResume() {
        super.onResume()
        if (needQueryEvent) {
            queryOrderStatus("")
            needQueryEvent = false
        }
    }


    /**
     * ClickableSpan that runs the given action on tap; used for the agreement links.
     */
    inner class AgreementClickSpan(val listener: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }
    }

    /**
     * Delivered on the main thread. PAY_RESULT with data true closes checkout, and the refresh
     * event reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: BusEvent) {
        if (event.eventContent == "PAY_RESULT") {
            if (event.data == true) {
                finish()
            }
        } else if (event.eventContent == "BUSEVENT_MSG_REFRESH_CHECKOUT") {
            modifyCheckoutInfo()
        }
    }

    /**
     * Screen name sent with the tracking calls in this class.
     */
    override fun screenName(): String = "placeorder.home"


    /**
     * Factory methods that check login before opening checkout, plus private handlers that take
     * the activity as a parameter.
     */
    companion object {
        /** Opens the PayPal web page once the PayPal start request succeeds, or shows the error. */
        private fun observePaypalStartResource(activity: CheckoutActivity, resource: Resource<PayPalStandStartEntity>) {
            when (resource.status) {
                Status.SUCCESS -> {
                    activity.findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                    activity.hideLoadingDialog()
                    resource.data?.let {
                        var paypalUrl = it.paypalDetail?.paypalUrl ?: ""
                        val payPalEcToken = it.paypalDetail?.ecToken ?: ""
                        activity.openPayWebView(paypalUrl,payPalEcToken)
                    }
                }
                Status.ERROR -> {
                    resource.throwable?.message?.let {
                        activity.showPayErrorDialog(it, null)
                    }
                    activity.findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                    activity.hideLoadingDialog()
                }
                else -> {

                }
            }
        }

        /** Handles the place-order button, checking the pay-front method selection first when it is shown. */
        private fun onActionButtonClick(activity: CheckoutActivity, view: View) {
            // When the pay-front section is visible and nothing is selected, the hint shows and
            // the method title scrolls to about mid-screen without placing the order. A
            // special-form selection places the order with that code. Any other selection places
            // it only when its check returns false. When the section is hidden, or the AB switch
            // is off, the order is placed at once.
            if (FeatureABValueManager.isShowPayFront()) {
                if (activity.findViewById<LinearLayout>(R.id.llPayFront)?.visibility == View.VISIBLE) {
                    activity.findViewById<AppCompatTextView>(R.id.tvSelectPayFrontMethod)
                        ?.visibility =
                        if (activity.checkoutPresenter.selectedPayFrontMethodInfo == null) View.VISIBLE else View.GONE
                    if (activity.checkoutPresenter.selectedPayFrontMethodInfo == null) {
                        // Example: a 2000px screen gives 1000; a title at y 1600 scrolls by 600,
                        // which moves it to about the middle.
                        val screenHeight: Int = activity.getScreenHeight() / 2
                        val location = IntArray(2)
                        activity.findViewById<AppCompatTextView>(R.id.tvPayFrontMethods)
                            .getLocationOnScreen(location)
                        activity.findViewById<ScrollView>(R.id.scrollView)
                            .scrollBy(0, location[1] - screenHeight)
                    }
                    if (activity.checkoutPresenter.selectedPayFrontMethodInfo != null && activity.checkoutPresenter.selectedPayFrontMethodInfo?.isContainsSpecialForm() == true) {
                        activity.checkoutPresenter.req.payNameCode =
                            activity.checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.name
                                ?: PayNameEnum.PAY_NAME_UNKNOWN.name
                        activity.makeCheckout()
                        return
                    } else if (activity.checkoutPresenter.selectedPayFrontMethodInfo != null) {
                        val selectPayLayout = activity.paymentLayout.selectPayLayout
                        val checkResult =
                            if (selectPayLayout == null || selectPayLayout is GeneralMethodLayout) {
                                // A missing layout counts as false, which lets the order go ahead.
                                // GeneralMethodLayout uses checkPayValidate; other layouts use
                                // checkCurrencyValidate.
                                selectPayLayout?.checkPayValidate() ?: false
                            } else {
                                selectPayLayout.checkCurrencyValidate()
                            }
                        if (!checkResult) {
                            // Resets the polling count for this pay attempt.
                            activity.loopCount = 1
                            activity.checkoutPresenter.req.payNameCode =
                                activity.checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.name
                                    ?: PayNameEnum.PAY_NAME_UNKNOWN.name
                            activity.makeCheckout()
                            return
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    activity.makeCheckout()
                    return
                }
            } else {
                activity.makeCheckout()
            }
        }


        /**
         * Does not start the activity itself: after the login check it hands params to
         * checkPurchaseLimit, which decides the next step.
         */
        fun openActivity(
            context: Activity?, loginParams: LoginParams, params: CheckoutParams,
            checkPurchaseLimit: (CheckoutParams) -> Unit
        ) {
            loginParams.fromType = "checkout"
            // A null context returns at once. A true result from jumpLogin means login was
            // required, and nothing else happens.
            val jumpLogin =
                context?.let { AppUtil.jumpLogin(it, loginParams) }
                    ?: return
            if (jumpLogin) {
                return
            }
            checkPurchaseLimit(params)
        }

        /**
         * Same login check, then starts checkout with params under the "params" extra that
         * checkoutPresenter reads.
         */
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

        /** An order placed before: checkout loads it again by its id. */
        fun openActivity(context: Activity?, order: com.zalleren.android.model.Order.Order) {
            // A null order_id becomes an empty string.
            openActivity(context, CheckoutParams().apply { orderId = order.order_id ?: "" })
        }

        /**
         * Checks login with the plain "checkout" source instead of LoginParams.
         */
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

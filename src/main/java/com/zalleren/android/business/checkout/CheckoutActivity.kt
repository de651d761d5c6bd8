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
import com.zalleren.android.business.pay.PayPalViewModel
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

class CheckoutActivity : BaseActivityV2() {

  var orderId: Long = 0L
  var payParams: PaymentParams? = null

  private var payTypeEnum = PayTypeEnum.PAY_TYPE_OTHER

  private var needQueryEvent = false

  private var loopCount: Int = 0

  /**
   * A four-digit value picked once per activity instance.
   */
  private val randomTrack = Random.nextInt(1000, 9999)

  var showCurrencySelectBoxConfigMap: Map<String, Map<String, Boolean>> =
    mutableMapOf()

  private val errorProductDialog by lazy {
    CheckoutDialog(this)
  }
  private val dialog by lazy {
    EzDialog(this).positiveButton(R.string.OK)
  }
  private val editMsgDialog by lazy {
    EzDialog(this)
  }

  private val isReadyToPayByGooglePay by lazy {
    MutableLiveData<Boolean>()
  }

  private val paypalExpressLogin by lazy {
    MutableLiveData<Boolean>()
  }

  @JvmField
  var googlePayMethodModel: PayMethodGooglePayModel? = null

  @JvmField
  var googlePayResultInfo: PayResultInfo? = null

  private val type by lazy {
    intent.getIntExtra("type", -1)
  }

  val resolvePaymentForResult: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
    ActivityResultContracts.StartIntentSenderForResult()
  ) { result ->
    if (result.resultCode != RESULT_OK) {
      // A cancelled or failed Google Pay resolution drops the pending result info.
      googlePayResultInfo = null
    }
  }

  val webViewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    if (result.resultCode == RESULT_OK) {
      // Only an OK result from the web view flags that the payment state must be queried again.
      needQueryEvent = true
    }
  }

  private val payPalViewModel: PayPalViewModel by viewModels {
    ViewModelProvider.NewInstanceFactory()
  }

  private val viewModel: PaymentViewModel by viewModels {
    ViewModelProvider.NewInstanceFactory()
  }

  private val checkoutViewModel: CheckoutViewModel by viewModels()

  private val presenter = OrderPresenter(this)

  private val checkoutPresenter by lazy {
    val serializable = intent.getSerializableExtra("params")
    val checkoutReq = CheckoutReq()

    // A missing "id" extra reads as 0, and only positive ids become the reference id, so 0 or a
    // negative value leaves it unset.
    intent.getLongExtra("id", 0)
      .let {
        if (it > 0) {
          checkoutReq.setReferenceId(it)
        }
      }

    // A missing "type" extra reads as -1, which skips both the reference type and the scSelected
    // flag.
    if (type >= 0) {
      checkoutReq.setReferenceType(type)
      // scSelected is true for every non-negative type except 1.
      val scSelected = type != 1
      checkoutReq.setScSelected(scSelected)
    }

    serializable?.let {
      // A "params" extra of any other serializable type is ignored, leaving no checked items,
      // order id, pay name, address or transaction id on the request.
      if (it !is CheckoutParams) {
        return@let
      }
      // The notice is built only when both currency codes are present and differ; otherwise
      // currencyTips keeps its empty default.
      if (!it.oldCurrencyTips.isNullOrEmpty() && !it.newCurrencyTips.isNullOrEmpty() && it.oldCurrencyTips != it.newCurrencyTips) {
        currencyTips = String.format(
          resources.getString(R.string.s_is_not_accepted_by_this_payment_method__we_have_changed_it_to_s),
          it.oldCurrencyTips, it.newCurrencyTips
        )
      }
      it.checkedItems.forEach { item ->
        val builder = CheckedProduct.newBuilder()
          .setProductId(item.productId)
          .setProductKey(item.productKey)
          .setQuantity(item.quantity)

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
                  // A design layer without a material is built with no material set.
                  builder.material = MaterialVo.newBuilder().setImageUrl(material.imageUrl)
                    .setMaterialType(material.materialType).build()
                }
                .build()
            })
            .build()
        }

        // Only a non-empty displaySkusString triggers mapperSkus; otherwise displaySkus is read as
        // it already is.
        if (!item.displaySkusString.isNullOrEmpty()) {
          item.mapperSkus()
        }
        builder.addAllProductAttributes(getSelectedSku(item.displaySkus))

        checkoutReq.getCheckedItems().add(
          builder.build()
        )
      }

      // The pre-order id arrives as a string and is converted with toSafeLong before going on the
      // request.
      checkoutReq.uniquePreOrderId = it.orderId.toSafeLong()
      checkoutReq.payNameCode = it.payNameCode.name
      checkoutReq.shippingAddressId = it.addressId
      checkoutReq.thirdTranscationId = it.thirdTranscationId
    }

    // Every request built here starts with the coupon code "default".
    checkoutReq.couponCode = "default"

    CheckoutPresenter(lifecycle, checkoutReq)
  }

  var currencyTips = ""

  private val paymentLayout by lazy {
    // The layout reads uniquePreOrderId from the request, so creating it forces checkoutPresenter
    // and the request built from the intent.
    PaymentLayout(this, checkoutPresenter.req.uniquePreOrderId, null).apply {
      chaneCurrency {
        payMethodTracker()
        // 设置当前的currencyCode 支持subtitle
        setCurrencyCode(it)
        setPayCurrencyCode(it)
        // 设置银行隐士
        setBankInfoStatus()
        // The pay currency on the request changes only inside the rate callback, so the total is
        // refetched after the new rate is known.
        viewModel.getCurrencyRate(it) {
          returnCurrenceRate(it)
          checkoutPresenter.req.payCurrCode = it
          getTotal(checkoutPresenter.req)
        }
      }
      setOnBankInfoSelect {
        // Picking a bank updates the request's bank code and refetches the total for it.
        checkoutPresenter.req.bankCode = it
        getTotal(checkoutPresenter.req)
      }

      setOnCurpFormContentChanged {
        curpFormChange(it)
      }

      setOnPayMethodClick { method ->
        val methodId = when (method.paymentType) {
          PAYMENT_PAYPAL -> PayMethodModel.METHOD_PAYPAL
          PAYMENT_CREDITCARD -> PayMethodModel.METHOD_CREDIT_CARD
          PAYMENT_PP_PLATFORM -> PayMethodModel.METHOD_PP_PLATFORM
          else -> PayMethodModel.METHOD_OTHER
        }
        // Only sub-payments whose translationCanClick is true are reported, by their description.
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
        val paymentTracker = with(PaymentTracker) {
          // The full tracker builder needs both the pre-order entity and the checkout response;
          // before either has loaded, an empty builder is used.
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

  private var isLoaded = false

  private var paypalDirectPaymentSerialNo: String? = null

  private var isFirstShowMember = true

  private val productsDialog by lazy {
    ProductAvailableDialogFragment()
  }

}

/*
 * Hosts the form for filing a return or exchange request for one product of an order. Intent
 * parameters seed the request type and any preselected reason, `fetchReasons` loads the reason
 * lists and product statuses, and the user then picks a type, a reason with an optional sub-reason
 * and a product status, writes a description, attaches photos and may change the email. Reason and
 * type selections write shared fields (`selectReasonId`, `selectSubReasonId`, `requestType`,
 * `attachmentRequest`, `commentRequest`), and `createTicket` reads them for validation and for the
 * request body. Camera and gallery pictures are compressed into a cache folder, which `onDestroy`
 * deletes. Submission uploads the pictures and then creates the ticket as a chain of flows.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getExternalCacheDirPath
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.isSoftInputActive
import com.telnedor.litbcore.utils.arePermissionGranted
import com.telnedor.litbcore.utils.createOrExistsDir
import com.telnedor.litbcore.utils.deleteDir
import com.telnedor.litbcore.utils.showSoftInput
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.QtyNumberAddView
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.bean.CreateTicketBody
import com.zalleren.android.business.order.bean.ProductStatus
import com.zalleren.android.business.order.bean.ProductTicketEntity
import com.zalleren.android.business.order.bean.ReturnReasonEntity
import com.zalleren.android.business.order.bean.TicketProduct
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.business.review.v2.ReviewPicturePreviewActivity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.extensions.formatAsHtml
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.ui.widget.PhotoGridLayout
import com.zalleren.android.ui.widget.PictureItem
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.io.File

class ReturnOrExchangeApplyActivity : BaseActivityV2() {

    /**
     * Read lazily from the "params" extra. When the extra is missing this is null, and every value
     * read through it below falls back to null, or to 0 or an empty string where an Elvis or
     * `orEmpty` is applied.
     */
    private val params: RoeApplyParams? by lazy {
        intent?.getParcelableExtra<RoeApplyParams>("params") as? RoeApplyParams
    }

    /**
     * Set by `takePhoto` just before the camera launches. The camera result callback reads it to
     * know which file the camera wrote.
     */
    private var currentPhotoFile: File? = null

    /**
     * Camera output folder inside the external cache directory. `onDestroy` deletes it together
     * with its compress subfolder.
     */
    private val roePictureDirPath: String by lazy {
        this@ReturnOrExchangeApplyActivity.getExternalCacheDirPath() + File.separator + "roe"
    }

    /**
     * Compressed copies of both camera and gallery pictures are written here.
     */
    private val roeCompressPictureDirPath: String by lazy {
        roePictureDirPath + File.separator + "compress"
    }

    /**
     * `NewInstanceFactory` builds the view model through its no-argument constructor.
     */
    private val viewModel: ReturnOrExchangeViewModel by viewModels {
        ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Gallery picker settings: JPEG and PNG only, no camera entry inside the picker, four columns
     * and numbered selection. `showAddPhotosDialog` sets `maxSelectable` on this shared builder
     * before each launch, so the limit always matches the slots left at that moment.
     */
    private val matisse: SelectionCreator by lazy {
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .capture(false)
            .originalEnable(true)
            .spanCount(4)
            .imageEngine(GlideEngine())
            .maxOriginalSize(10)
            .countable(true)
    }

    /**
     * The result is true only when the camera saved a picture to the given uri. The picture is
     * then compressed into a timestamp-named file. The grid receives it later, when the view model
     * posts `compressedFileResult`, not in this callback.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            val compressDirFile = File(roeCompressPictureDirPath)
            if (compressDirFile.createOrExistsDir()) {
                val compressFile = File(
                    compressDirFile,
                    "litb_compress_${System.currentTimeMillis()}.jpg"
                )
                viewModel.compressFile(currentPhotoFile?.absolutePath, compressFile)
            }
        }
    }

    /**
     * Gallery picks go into the grid at once, while their compression runs in the view model. The
     * compressed paths arrive later through `compressGalleryPictureEvent`. This order is the
     * reverse of the camera path.
     */
    private val pickFromGalleryLauncher =
        registerForActivityResult(SelectionCreator.MatisseContract()) {
            viewModel.compressGalleryPictures(it, roeCompressPictureDirPath)
            rvPhotos?.addPictures(it.map { path -> PictureItem(path) }.toMutableList())
        }

    /**
     * The add-photo dialog opens only when every requested permission was granted. A single denial
     * shows the toast instead.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.all { result -> result.value }) {
                showAddPhotosDialog()
            } else {
                ToastUtil.showToast(getString(R.string.please_allow_camera_and_album_permissions))
            }
        }

    /**
     * The preview screen returns the indexes of the pictures deleted there, and those indexes are
     * removed from the grid.
     */
    private val previewPictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let {
                    val deletedPictures =
                        it.getIntegerArrayListExtra("deleted_pictures_key")
                    if (deletedPictures != null) {
                        rvPhotos?.removePictures(deletedPictures)
                    }
                }
            }
        }


    /**
     * Filled in `initView`. Each use goes through a safe call.
     */
    private var etDescription: EditText? = null
    private var tvSelectReason: TextView? = null
    private var rvPhotos: PhotoGridLayout? = null
    private var tvFillErrorTip: TextView? = null
    private var clDescriptionAndPhotos: ConstraintLayout? = null
    private var tvProductStatus: TextView? = null
    private var clProductStatus: ConstraintLayout? = null
    private var tvReplaceTips: TextView? = null
    /**
     * `fetchReasons` fills these two lists by each reason's `request` value: 1 means return only,
     * 2 means exchange only, and 3 puts the reason in both lists.
     */
    private var returnReasonList = mutableListOf<ReturnReasonEntity.ReturnReason>()
    private var exchangeReasonList = mutableListOf<ReturnReasonEntity.ReturnReason>()
    private var productStatusList = mutableListOf<ProductStatus>()
    private var tvEmail: TextView? = null
    private var llNumberEdit: QtyNumberAddView? = null
    /**
     * `selectReasonId` holds the chosen reason's `subReasonId`, and `selectSubReasonId` holds the
     * chosen entry of that reason's `subReasonList`. Both start from `params.selectedReason` and
     * are sent as `subReasonId` and `tertiaryCategoryId`.
     */
    private var selectReasonId: Int? = null
    private var selectSubReasonId: Int? = null
    /**
     * 1 matches the return radio button and 2 matches the exchange radio button.
     */
    private var requestType: Int? = null
    private var productStatusId: Int? = null
    /**
     * Both are copied from the selected reason. A value of 1 makes photos (`attachmentRequest`) or
     * the description (`commentRequest`) mandatory in `createTicket`.
     */
    private var attachmentRequest = 0
    private var commentRequest: Int? = null
    /**
     * Set asynchronously from the order detail's address name and sent as both `order_no` and
     * `orderName`. It stays null if submission happens before the load finishes or if the load
     * fails.
     */
    private var webName: String? = null

    private val orderPresenter: OrderPresenter by lazy {
        OrderPresenter(this)
    }

    /**
     * Blocks a second submission while one is running. It is reset when validation fails, and in
     * `onCompletion` otherwise.
     */
    var isRequest = false

    /**
     * The description counts as scrollable once it has 20 or more lines. The touch listener in
     * `initView` uses this threshold.
     */
    private fun EditText?.canVerticalScroll(): Boolean {
        if (this == null) return false
        if (this.lineCount >= 20) return true
        return false
    }

    /**
     * `requestType` and the reason ids must be set before `initView`, because `initView` checks
     * the radio buttons from `requestType`. `fetchReasons` later turns the ids into displayed
     * names.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_info_apply)
        requestType = params?.requestType
        selectReasonId = params?.selectedReason?.subReasonId
        selectSubReasonId = params?.selectedReason?.twoSubReasonId
        initView()
        // On success only the address name is kept. The failure lambda does nothing.
        orderPresenter.loadOrderDetail(params?.orderId.toSafeLong(), success = {
            webName = it.data.address.name
        }) {
        }
        fetchReasons()
        initProductInfo()
    }

    /**
     * Deletes the compress subfolder first, then its parent. Any exception is swallowed so that
     * `super.onDestroy` still runs.
     */
    override fun onDestroy() {
        try {
            File(roeCompressPictureDirPath).deleteDir()
            File(roePictureDirPath).deleteDir()
        } catch (throwable: Throwable) {
            // cleanup failures are ignored
        }

        super.onDestroy()
    }

    private fun initView() {
        setTitle(getString(R.string.ticket_return_or_exchange))
        clDescriptionAndPhotos = findViewById(R.id.clDescriptionAndPhotos)
        etDescription = findViewById(R.id.etDescription)
        tvProductStatus = findViewById(R.id.tvSelectProductStatus)
        rvPhotos = findViewById(R.id.flPhotos)
        tvFillErrorTip = findViewById(R.id.tvFillErrorTip)
        tvEmail = findViewById(R.id.tvEmail)
        clProductStatus = findViewById(R.id.clProductStatus)
        tvReplaceTips = findViewById(R.id.tvReplaceTips)
        llNumberEdit = findViewById(R.id.llNumberEdit)
        llNumberEdit?.setButtonSize(24.getDp())
        // Keep the outer scroll container from stealing moves while the description can scroll itself
        etDescription?.setOnTouchListener { v, event ->
            if (v.id == R.id.etDescription) {
                // `ACTION_UP` always hands scrolling back to the ancestor. `ACTION_MOVE` keeps it
                // only while the text has 20 or more lines. `parent.parent.parent` relies on the
                // scroll container sitting exactly three levels above the field.
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        v.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (etDescription.canVerticalScroll()) {
                            v.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            v.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            // Returning false lets the EditText still process every touch itself, including cursor
            // placement and scrolling.
            false
        }
        tvProductStatus?.setOnClickListener {
            showProductStatusDialog()
        }
        // Closes the screen without submitting.
        findViewById<TextView>(com.ador.android.R.id.btnCancel).setOnClickListener {
            finish()
        }
        // Prefills the saved email. When nothing is saved the field stays empty, and
        // `createTicket` will not submit until an email is entered through `editEmail`.
        val email = FileUtil.loadString("pref_email")
        if (!email.isNullOrEmpty()) {
            tvEmail?.text = email
        }
        val llEmail = findViewById<View>(R.id.llEmail)
        llEmail?.setOnClickListener {
            editEmail()
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            createTicket()
        }
        rvPhotos?.onAddPhotos {
            // Below Android 13 (TIRAMISU) the legacy storage read permission is requested, and
            // from 13 on the media-images permission is requested. The camera permission is
            // requested on every version.
            val permissions = arrayOf(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
            if (this.arePermissionGranted(*permissions)) {
                showAddPhotosDialog()
            } else {
                requestPermissionLauncher.launch(permissions)
            }
        }
        // Opens the preview with the paths of all current pictures and the index that was tapped.
        rvPhotos?.onPictureItemClick { index, _ ->
            previewPictureLauncher.launch(
                ReviewPicturePreviewActivity.getIntent(
                    this@ReturnOrExchangeApplyActivity,
                    ReviewPicturePreviewActivity.ReviewPicturePreviewParams(
                        rvPhotos?.data?.map { it.path }?.toMutableList() ?: mutableListOf(),
                        index
                    )
                )
            )
        }
        etDescription?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit hides the error tip. The border is blue while the field has focus and text,
            // and grey otherwise.
            override fun afterTextChanged(s: Editable?) {
                tvFillErrorTip?.visibility = View.GONE
                if (etDescription?.hasFocus() == true && !etDescription?.text.isNullOrEmpty()) {
                    clDescriptionAndPhotos?.background =
                        ContextCompat.getDrawable(
                            this@ReturnOrExchangeApplyActivity,
                            R.drawable.shape_stroke_radius_4_2d6fff
                        )
                } else {
                    clDescriptionAndPhotos?.background =
                        ContextCompat.getDrawable(
                            this@ReturnOrExchangeApplyActivity,
                            R.drawable.shape_stroke_radius_4_dedede
                        )
                }
            }
        })
        tvSelectReason = findViewById(R.id.tvSelectReason)
        // These are set before the change listener is attached, so they do not run the reselection
        // logic below. When `requestType` is neither 1 nor 2, neither button is checked.
        findViewById<RadioButton>(R.id.cbReturn).isChecked = requestType == 1
        findViewById<RadioButton>(R.id.cbExchange).isChecked = requestType == 2
        // When the type switches, the current reason is kept only if the new type's list holds the
        // same `subReasonId`. Otherwise the selection and its photo and description requirements
        // are cleared. For example, a reason with `request` 3 sits in both lists and survives the
        // switch, while a `request` 1 reason is cleared when switching to exchange.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.cbReturn -> {
                    requestType = 1
                }
                R.id.cbExchange -> {
                    requestType = 2
                }
            }
            // Any value other than 1 searches the exchange list.
            val reason = if (requestType != 1) exchangeReasonList.firstOrNull {
                it.subReasonId == selectReasonId
            } else returnReasonList.firstOrNull {
                it.subReasonId == selectReasonId
            }
            if (reason == null) {
                selectReasonId = null
                selectSubReasonId = null
                tvSelectReason?.text = ""
                tvReplaceTips?.visibility = View.GONE
                tvReplaceTips?.text = ""
                attachmentRequest = 0
                commentRequest = null
            } else {
                // A missing `attachmentRequest` is treated as 0, meaning photos are optional.
                attachmentRequest = reason.attachmentRequest ?: 0
                commentRequest = reason.commentRequest
                tvReplaceTips?.formatHtml(reason.description)
                tvReplaceTips?.visibility =
                    if (reason.description.isNullOrEmpty()) View.GONE
                    else View.VISIBLE

                // Shows the sub-reason's name if the stored sub-reason is still under this reason,
                // and the reason's own name otherwise.
                val subReason = reason.subReasonList?.firstOrNull {
                    it.subReasonId == selectSubReasonId
                }
                if (subReason != null) {
                    tvSelectReason?.text = subReason.name
                } else {
                    tvSelectReason?.text = reason.name
                }
            }
        }
        tvSelectReason?.setOnClickListener {
            fetchTicketReasons()
        }
        // Camera result pair: the first path is added as a visible picture and the second is added
        // to `compressedPicturePaths`. The keyboard is hidden if it is showing.
        viewModel.compressedFileResult.observe(this) {
            if (it != null) {
                rvPhotos?.addPictures(mutableListOf(it.first).map { path -> PictureItem(path) }.toMutableList())
                rvPhotos?.compressedPicturePaths?.addAll(mutableListOf(it.second))
                if (isSoftInputActive()) {
                    rvPhotos?.let { photos -> hideSoftInput(photos) }
                }
            }
        }

        // Compressed gallery paths are appended once the view model finishes.
        viewModel.compressGalleryPictureEvent.observe(this) {
            if (!it.isNullOrEmpty()) {
                rvPhotos?.compressedPicturePaths?.addAll(it)
            }
        }
    }



    /**
     * Bottom sheet that lets the user choose between the camera and the gallery.
     */
    private fun showAddPhotosDialog() {
        val dialog = CommonDialog.Builder(this@ReturnOrExchangeApplyActivity)
            .setContentView(R.layout.dialog_pick_or_take_photo)
            .setCancelable(true)
            .fromBottom(true)
            .fullWidth()
            .create()
        dialog.setOnClickListener(R.id.tvTakePhoto) {
            dialog.dismiss()
            takePhoto()
        }
        dialog.setOnClickListener(R.id.tvGallery) {
            dialog.dismiss()
            // Slots left equal the grid's limit (9 when the grid is missing) minus the pictures
            // already present. For example, a limit of 9 with 3 pictures allows 6 more.
            matisse.maxSelectable(
                (rvPhotos?.pictureLimit ?: 9) - (rvPhotos?.data?.size ?: 0)
            )
            pickFromGalleryLauncher.launch(null)
        }
        dialog.setOnClickListener(com.ador.android.R.id.tvCancel) {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Nothing happens if the folder cannot be created. `currentPhotoFile` is assigned before
     * launching so the result callback can find the file.
     */
    private fun takePhoto() {
        val photoDirFile = File(roePictureDirPath)
        if (photoDirFile.createOrExistsDir()) {
            val photoFile = File(
                photoDirFile,
                "litb_${System.currentTimeMillis()}.jpg"
            )
            // Content uri for the target file, which the camera app writes to.
            val uri = AppUtil.getUriFromFile(photoFile)
            currentPhotoFile = photoFile
            takePhotoLauncher.launch(uri)
        }
    }

    /**
     * Does nothing until `fetchReasons` has stored a non-empty status list.
     */
    private fun showProductStatusDialog() {
        if (productStatusList.isEmpty()) return
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_return_exchange_reason)
            .fullWidth()
            .fromBottom(false)
            .create()
        val rvReasons = dialog.getView<RecyclerView>(R.id.rvReason)
        val ivBack = dialog.getView<ImageView>(com.ador.android.R.id.ivBack)
        val titleView = dialog.getView<TextView>(R.id.tvReasonTitle)
        val adapter = ProductStatusAdapter()
        titleView.text = getString(R.string.ticket_product_status)
        // The status list has only one level, so the back arrow is hidden.
        ivBack.isInvisible = true
        dialog.setOnClickListener(com.ador.android.R.id.ivClose) {
            dialog.dismiss()
        }
        rvReasons.adapter = adapter
        adapter.setNewInstance(productStatusList)
        // Stores the chosen status id and shows its name in the field.
        adapter.setOnItemClickListener { _, _, position ->
            val productStatus = adapter.getItem(position)
            productStatusId = productStatus.id
            tvProductStatus?.apply {
                text = productStatus.name
                setHintTextColor(
                    resources.getColor(R.color.color_999999)
                )
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Two-level reason picker. Tapping a reason without sub-reasons commits it and closes the
     * dialog. Tapping a reason with sub-reasons swaps in the sub list inside the same dialog. The
     * reason id and its requirements are already stored at that point, so closing before picking a
     * sub-reason keeps the reason. Touches outside the dialog do not close it.
     */
    private fun fetchTicketReasons() {
        // A null or unknown `requestType` yields an empty list, and the method returns before
        // building the dialog.
        val reasons: MutableList<ReturnReasonEntity.ReturnReason> = when (requestType) {
            1 -> returnReasonList
            2 -> exchangeReasonList
            else -> mutableListOf()
        }
        if (reasons.isEmpty()) return
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_return_exchange_reason)
            .fullWidth()
            .fromBottom(false)
            .setCancelable(false)
            .create()
        val rvReason = dialog.getView<RecyclerView>(R.id.rvReason)
        val rvSubReason = dialog.getView<RecyclerView>(
            R.id.rvSubReason
        )
        val ivBack = dialog.getView<ImageView>(com.ador.android.R.id.ivBack)
        val title = dialog.getView<TextView>(R.id.tvReasonTitle)
        // The current ids are passed to the adapters so they can mark the existing choice.
        val reasonAdapter = ReturnReasonAdapter().apply {
            currentReasonId = selectReasonId
        }
        val subReasonAdapter = ReturnSubReasonAdapter().apply {
            currentSubReasonId = selectSubReasonId
        }
        dialog.setOnClickListener(com.ador.android.R.id.ivClose) {
            dialog.dismiss()
        }
        // Goes back to the top-level list and resets the title to the select-return-reason string.
        ivBack.setOnClickListener {
            rvSubReason.visibility = View.GONE
            rvReason.visibility = View.VISIBLE
            it.visibility = View.INVISIBLE
            title.text = getString(R.string.ticket_select_return_reason)
        }
        rvReason.adapter = reasonAdapter
        rvSubReason.adapter = subReasonAdapter
        reasonAdapter.setNewInstance(reasons)
        reasonAdapter.setOnItemClickListener { _, _, position ->
            val item = reasonAdapter.getItem(position)
            tvReplaceTips?.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvReplaceTips?.formatHtml(item.description)
            // Reason ids 100 and 110 hide the product status row and clear any status already
            // chosen. As a result `createTicket` neither requires nor sends a status for them.
            if (item.subReasonId == 100 || item.subReasonId == 110) {
                tvProductStatus?.text = ""
                productStatusId = null
            }
            clProductStatus?.visibility = if (item.subReasonId == 100 || item.subReasonId == 110) View.GONE else View.VISIBLE
            attachmentRequest = item.attachmentRequest ?: 0
            commentRequest = item.commentRequest
            // The stored sub-reason is kept only when the same reason is tapped again.
            if (item.subReasonId != selectReasonId) selectSubReasonId = null
            selectReasonId = item.subReasonId
            if (item.subReasonList.isNullOrEmpty()) {
                tvSelectReason?.apply {
                    text = item.name
                    setHintTextColor(
                        ContextCompat.getColor(
                            this@ReturnOrExchangeApplyActivity,
                            R.color.color_999999
                        )
                    )
                }
                dialog.dismiss()
            } else {
                // Shows this reason's sub-reasons and puts its name in the title. The dialog stays
                // open until a sub-reason is picked.
                subReasonAdapter.setNewInstance(item.subReasonList)
                rvSubReason.visibility = View.VISIBLE
                rvReason.visibility = View.GONE
                ivBack.visibility = View.VISIBLE
                title.text = item.name
            }
        }
        // Picking a sub-reason commits it and closes the dialog.
        subReasonAdapter.setOnItemClickListener { _, _, position ->
            val item = subReasonAdapter.getItem(position)
            selectSubReasonId = item.subReasonId
            tvSelectReason?.apply {
                text = item.name
                setHintTextColor(
                    ContextCompat.getColor(
                        this@ReturnOrExchangeApplyActivity,
                        R.color.color_999999
                    )
                )
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Loads the reasons for the product id (an empty string when the id is missing) and splits the
     * one response into the return list and the exchange list. A null or empty `items` leaves
     * everything unchanged. The preselected reason from params is then resolved with the same
     * lookup the radio listener uses. Unlike there, ids that find no match are kept here rather
     * than cleared.
     */
    private fun fetchReasons() {
        launchWithLoadingAndCollectCustom({
            viewModel.getRoeTicketReasons(params?.productInfo?.productId.orEmpty())
        }) { entity ->
            val returnReasons = entity?.items
            if (returnReasons.isNullOrEmpty()) return@launchWithLoadingAndCollectCustom
            returnReasonList =
                returnReasons.filter { returnReason ->
                    returnReason.request == 1 || returnReason.request == 3
                }.toMutableList()
            exchangeReasonList =
                returnReasons.filter { returnReason ->
                    returnReason.request == 2 || returnReason.request == 3
                }.toMutableList()
            val productStatus = entity?.productStatus
            // The status list is replaced only by a non-empty result.
            if (!productStatus.isNullOrEmpty()) productStatusList = productStatus
            // Hides the product status row when the preselected reason is 100 or 110, the same
            // rule the reason dialog applies.
            clProductStatus?.visibility = if (selectReasonId == 100 || selectReasonId == 110) View.GONE else View.VISIBLE
            val reason = if (requestType != 1) exchangeReasonList.firstOrNull { item ->
                item.subReasonId == selectReasonId
            } else returnReasonList.firstOrNull { item ->
                item.subReasonId == selectReasonId
            }
            if (reason != null) {
                attachmentRequest = reason.attachmentRequest ?: 0
                commentRequest = reason.commentRequest
                tvReplaceTips?.formatHtml(reason.description)
                tvReplaceTips?.visibility =
                    if (reason.description.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
                val subReason = reason.subReasonList?.firstOrNull {
                    it.subReasonId == selectSubReasonId
                }
                if (subReason != null) {
                    tvSelectReason?.text = subReason.name
                } else {
                    tvSelectReason?.text = reason.name
                }
            }
        }
    }

    /**
     * Opens a link in the cookie-aware web view with a dark status bar and a white title bar. An
     * empty url is ignored.
     */
    private fun startWebActivity(url: String) {
        if (url.isEmpty()) return
        val intent = Intent(this, WebViewCookiesActivity::class.java).also {
            it.putExtra("url", url)
            it.putExtra("extra_status_dark", true)
            it.putExtra(
                "extra_title_bg_color",
                R.color.white
            )
        }
        startActivity(intent)
    }

    /**
     * Turns the markers into HTML: `[[x]]` becomes bold, `{{x}}` becomes bold red, and newlines
     * become line breaks. For example, "Keep {{tags}}" becomes "Keep <strong><font
     * color='#E33224'>tags</font></strong>". Links are drawn in the blue color, and a tapped link
     * opens in `startWebActivity` only when it starts with "http", which also covers "https".
     */
    private fun TextView.formatHtml(str: String?) {
        val replaceURLSpan = str
            ?.replace("[[", "<strong>")
            ?.replace("]]", "</strong>")
            ?.replace("{{", "<strong><font color='#E33224'>")
            ?.replace("}}", "</font></strong>")
            ?.replace("\n", "<br/>")
        formatAsHtml(
            replaceURLSpan,
            ContextCompat.getColor(
                this@ReturnOrExchangeApplyActivity,
                R.color.color_2D6FFF
            )
        ) {
            val link = it?.url.orEmpty()
            if (link.startsWith("http")) {
                startWebActivity(link)
            }
        }
    }

    /**
     * Fills the product card from params. With a quantity above 1 the stepper is shown with a
     * range of 1 to qty and the fixed "x1" is hidden. For example, qty 3 gives a stepper running
     * from 1 to 3. A quantity of 0, 1 or null shows "x1" and hides the stepper.
     */
    private fun initProductInfo() {
        val ivProduct = findViewById<ImageView>(com.ador.android.R.id.ivProduct)
        ivProduct.loadImage(
            this,
            params?.productInfo?.productImage
        )
        val tvDesc = findViewById<TextView>(com.ador.android.R.id.tvDesc)
        tvDesc.text = params?.productInfo?.productName
        val tvSkuDesc = findViewById<TextView>(R.id.tvSkuDesc)
        tvSkuDesc.text = params?.productInfo?.displaySkuList?.joinToString(";") {
            it.toString()
        }
        val tvPrice = findViewById<TextView>(com.ador.android.R.id.tvPrice)
        tvPrice.text = params?.productInfo?.price
        val tvProductCount = findViewById<TextView>(R.id.tvProductCount)
        tvProductCount.isGone = (params?.productInfo?.qty ?: 0) > 1
        tvProductCount.text = "x1"
        // This is the same view that `initView` stored in the `llNumberEdit` field, which
        // `createTicket(picturesId)` reads.
        val llNumberEdit = findViewById<QtyNumberAddView>(R.id.llNumberEdit)
        llNumberEdit.isGone = (params?.productInfo?.qty ?: 0) <= 1
        llNumberEdit.setMaxNumber(1, params?.productInfo?.qty ?: 0)
    }

    /**
     * Every check runs before the early return, so all failing fields are marked at once. A reason
     * or sub-reason must be chosen. A product status is needed while its row is visible. A
     * description is needed when `commentRequest` is 1, and photos are needed when
     * `attachmentRequest` is 1. An email must be present.
     */
    fun createTicket() {
        if (isRequest) return
        isRequest = true
        showLoadingDialog()
        // Either id on its own counts as a selection.
        val isSelectNoneZero = selectReasonId != null || selectSubReasonId != null
        var isValid = isSelectNoneZero
        if (selectReasonId == null && selectSubReasonId == null) tvSelectReason?.setHintTextColor(
            resources.getColor(R.color.colorPrimary)
        )
        // Checks the displayed status text, which the reason dialog clears for reasons 100 and
        // 110.
        if (clProductStatus?.visibility == View.VISIBLE && tvProductStatus?.text.isNullOrEmpty()) {
            tvProductStatus?.setHintTextColor(
                resources.getColor(R.color.colorPrimary)
            )
            isValid = false
        }
        tvFillErrorTip?.visibility = View.GONE
        if (commentRequest == 1 && etDescription?.text.isNullOrEmpty()) {
            clDescriptionAndPhotos?.background =
                ResourcesCompat.getDrawable(
                    this@ReturnOrExchangeApplyActivity.resources,
                    R.drawable.shape_stroke_radius_4_e33124,
                    null
                )
            tvFillErrorTip?.text = getString(R.string.ticket_state_issue_with_details)
            tvFillErrorTip?.visibility = View.VISIBLE
            isValid = false
        }
        if (attachmentRequest == 1 && rvPhotos?.data.isNullOrEmpty()) {
            clDescriptionAndPhotos?.background =
                ResourcesCompat.getDrawable(
                    this@ReturnOrExchangeApplyActivity.resources,
                    R.drawable.shape_stroke_radius_4_e33124,
                    null
                )
            tvFillErrorTip?.text = getString(R.string.ticket_upload_photos)
            tvFillErrorTip?.visibility = View.VISIBLE
            isValid = false
        }
        // When both the description and the photos are required and both are missing, this
        // combined message replaces the single messages set above.
        if (commentRequest == 1 && etDescription?.text.isNullOrEmpty() && attachmentRequest == 1 && rvPhotos?.data.isNullOrEmpty()) {
            isValid =
                false
            clDescriptionAndPhotos?.background =
                ResourcesCompat.getDrawable(
                    this@ReturnOrExchangeApplyActivity.resources,
                    R.drawable.shape_stroke_radius_4_e33124,
                    null
                )
            tvFillErrorTip?.text =
                getString(R.string.ticket_state_issue_with_details_and_proof)
            tvFillErrorTip?.visibility = View.VISIBLE
        }
        // Only emptiness is checked here. The format is checked when the email is edited.
        val isEmailNoneZero = !tvEmail?.text.isNullOrEmpty()
        if (!isEmailNoneZero || !isValid) {
            hideLoadingDialog()
            isRequest = false
            return
        }
        // `flatMapConcat` makes ticket creation wait for the uploaded picture ids.
        // `flowOn(Dispatchers.IO)` moves both upstream flows, including the body built in
        // `createTicket(picturesId)`, onto IO, while `collect` stays on the lifecycle scope.
        // `onCompletion` runs after success, failure or cancellation, so the loading dialog and
        // the guard are always reset.
        lifecycleScope.launch {
            val picturePaths =
                rvPhotos?.data?.map { it.path }?.toMutableList() ?: mutableListOf()
            uploadPictures(picturePaths)
                .flatMapConcat { picturesId ->
                    createTicket(picturesId)
                }
                .flowOn(Dispatchers.IO)
                .onCompletion {
                    hideLoadingDialog()
                    isRequest = false
                }
                .collect {
                    // An empty ticket id shows the server's header message. Any other id opens the
                    // ticket detail and closes this screen.
                    val ticketId = it.confirmTicketId
                    if (ticketId.isNullOrEmpty()) {
                        ToastUtil.showToast(it.baseResponse?.headerMessage().orEmpty())
                    } else {
                        toTicketDetail(ticketId)
                        finish()
                    }
                }
        }
    }

    /**
     * Builds the single-product request. The quantity comes from the stepper only when it is
     * visible and is 1 otherwise. `selectReasonId` and `selectSubReasonId` map to `subReasonId`
     * and `tertiaryCategoryId`, and `longOrderId` is sent as `sellSource`.
     */
    private fun createTicket(picturesId: List<String>) = flow {
        val response = viewModel.createTicket(
            CreateTicketBody(
                order_no = webName,
                orderId = params?.orderId,
                requestComment = etDescription?.text.toString(),
                products = mutableListOf<TicketProduct>().apply {
                    this.add(
                        TicketProduct(
                            productId = params?.productInfo?.productId,
                            productName = params?.productInfo?.productName,
                            qty = if (llNumberEdit?.isVisible == true) llNumberEdit?.number
                            else 1,
                            skuCode = params?.productInfo?.skuCode
                        )
                    )
                },
                requestType = requestType,
                subReasonId = selectReasonId,
                tertiaryCategoryId = selectSubReasonId,
                sceneId = params?.sceneId,
                imageUrl = picturesId,
                productStatusId = productStatusId,
                sellSource = params?.longOrderId,
                orderEmail = tvEmail?.text.toString(),
                orderName = webName
            )
        )
        emit(response)
    }

    /**
     * The detail url is the tickets detail path with the ticket id appended. An empty or null id
     * does nothing.
     */
    private fun toTicketDetail(ticketId: String?) {
        if (TextUtils.isEmpty(ticketId)) return
        val intent = Intent(this@ReturnOrExchangeApplyActivity, TicketsWebViewActivity::class.java)
        intent.putExtra("url", LitbApi.TICKETS_DETAIL_PATH + ticketId)
        intent.putExtra(
            "title",
            getString(R.string.MyTickets)
        )
        startActivity(intent)
    }

    /**
     * Wraps the upload in a cold flow, so the upload runs only when `createTicket` collects it. An
     * empty path list is still passed to the view model.
     */
    private fun uploadPictures(picturesPath: List<String>) = flow {
        val picturesId = viewModel.uploadPictures(picturesPath)
        emit(picturesId)
    }

    /**
     * Email dialog at 84% of the screen width. An empty or regex-failing address shows the tip and
     * a red border and keeps the dialog open. A valid address replaces only the text of `tvEmail`
     * and closes the dialog. The 200 ms delays give the dialog window time to appear or disappear
     * before the keyboard is shown or hidden.
     */
    private fun editEmail() {
        val dialog = CommonDialog.Builder(this).setContentView(R.layout.dialog_edit_return_email)
            .setGravity(Gravity.CENTER)
            .setWidthAndHeight(
                (this.getScreenWidth() * 0.84).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            .create()
        val etEmail = dialog.getView<EditText>(R.id.etEmail)
        val tvEmailTip = dialog.getView<TextView>(R.id.tvEmailTip)
        etEmail.setText(tvEmail?.text)
        dialog.setOnClickListener(com.ador.android.R.id.ivClose) { dialog.dismiss() }
        dialog.setOnClickListener(R.id.tvConfirm) {
            val email = etEmail.text.toString()
            if (email.isEmpty() || !PayAddressRegex.regexEmail(this@ReturnOrExchangeApplyActivity, email).first) {
                tvEmailTip.isVisible = true
                etEmail.background =
                    resources.getDrawable(R.drawable.shape_stroke_radius_4_e33124)
            } else {
                tvEmailTip.isVisible = false
                tvEmail?.text = email
                dialog.dismiss()
            }
        }
        dialog.setOnDismissListener {
            window.decorView.postDelayed({
                hideSoftInput(this@ReturnOrExchangeApplyActivity)
            }, 200)
        }
        dialog.show()
        etEmail.postDelayed({
            // Moves the cursor to the end of the prefilled email.
            val length = etEmail.text.length
            if (length > 0) etEmail.setSelection(length)
            showSoftInput(etEmail)
        }, 200)
    }

    /**
     * Sent under the "params" extra. Every field is optional, and `onCreate` and `fetchReasons`
     * tolerate each one being null.
     */
    @Parcelize
    data class RoeApplyParams(
        val productInfo: ProductTicketEntity? = null,
        val requestType: Int? = null,
        val orderId: String? = null,
        val longOrderId: String? = null,
        val selectedReason: ReturnReasonEntity.ReturnReason? = null,
        val sceneId: Int? = null
    ) : Parcelable
}

/*
 * Runs the screen for reviewing one order package: a delivery rating plus one review form per
 * product, with earned points shown in a progress bar. initView asks the view model for pre-review
 * info, and the reviewInfoLiveData observer then builds the delivery section, one
 * ProductReviewLayout per product and the title text. Photos come from the camera or the gallery.
 * Each is compressed through the view model and attached to currentProductReviewLayout, which must
 * be set before a picker is launched. Submitting validates every form, uploads the compressed
 * pictures, sends the review once uploadPicturesEvent reports success, and then opens the result
 * screen and finishes.
 */
package com.zalleren.android.business.review.v2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.telnedor.litbcore.utils.arePermissionGranted
import com.telnedor.litbcore.utils.createOrExistsDir
import com.telnedor.litbcore.utils.deleteDir
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getExternalCacheDirPath
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.isSoftInputActive
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.utils.KeyboardUtils
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.ui.widget.DeliveryReviewLayout
import com.zalleren.android.ui.widget.ProductReviewLayout
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.order.ProductPreReviewInfo
import com.velsatia.protoapi.order.ProductReview
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.engine.impl.GlideEngine

import kotlinx.android.parcel.Parcelize

import java.io.File

class WritePackageReviewActivity : BaseActivityV2() {
    /**
     * Carries both ids as strings; orderId is parsed to a Long when the preview request and the
     * final review are sent.
     */
    @Parcelize
    class WritePackageReviewParams(
        val orderId: String,
        val packageId: String
    ) : Parcelable

    companion object {
        fun getIntent(context: Context, params: WritePackageReviewParams): Intent {
            return Intent(context, WritePackageReviewActivity::class.java).apply {
                // The key must match the one read in the params delegate, or params resolves to
                // null.
                putExtra("params_key", params)
            }
        }
    }

    /**
     * Null when the activity is started without the extra; the requests then fall back to order id
     * 0 and an empty package id.
     */
    private val params: WritePackageReviewParams? by lazy {
        intent?.getParcelableExtra<WritePackageReviewParams>("params_key") as? WritePackageReviewParams
    }

    private val reviewPictureDirPath by lazy { "${getExternalCacheDirPath(this)}${File.separator}review" }
    /**
     * Nested inside the review directory; onDestroy deletes this child directory first, then its
     * parent.
     */
    private val reviewCompressPictureDirPath by lazy { "$reviewPictureDirPath${File.separator}compress" }

    /**
     * Kept in the same order as productReviewInfoList. uploadPictureResultEvent indexes into it,
     * and onSubmitClick maps validation results back to it by position.
     */
    private val productReviewLayouts = mutableListOf<ProductReviewLayout>()

    private val viewModel by viewModels<PackageReviewViewModel>()

    private var currentPhotoFile: File? = null
    /**
     * The layout that camera, gallery and preview results are applied to. It is set by onAddPhotos
     * or onPictureItemClick just before the matching launcher runs.
     */
    private var currentProductReviewLayout: ProductReviewLayout? = null

    /**
     * Replaced when review info arrives. The lazy point values below read it only on first access,
     * so they must not be touched before that assignment, or they stay cached at 0. A missing key
     * also yields 0.
     */
    private var pointsRuleMap = mapOf<String, Int>()

    private val reviewDeliveryPoints by lazy {
        pointsRuleMap["reviewdelivery"] ?: 0
    }
    private val reviewPhotoPoints by lazy {
        pointsRuleMap["reviewwithphotopoints"] ?: 0
    }
    private val reviewContentPoints by lazy {
        pointsRuleMap["reviewcontentpoints"] ?: 0
    }
    private val reviewSizePoints by lazy {
        pointsRuleMap["reviewwithsizefeedback"] ?: 0
    }

    private var allProductIds = ""

    private var maxPoints = 0

    /**
     * The camera writes into currentPhotoFile. On success, a timestamped copy is compressed into
     * the compress directory, and the pair of paths arrives later through compressedFileResult.
     */
    private val takePhotoLauncher = registerForActivityResult(object : ActivityResultContracts.TakePicture() {}) { success ->
        if (success) {
            showLoadingDialog()
            val compressDir = File(reviewCompressPictureDirPath)
            if (createOrExistsDir(compressDir)) {
                val compressFile = File(
                    compressDir,
                    "litb_compress_${System.currentTimeMillis()}.jpg"
                )
                viewModel.compressFile(currentPhotoFile?.absolutePath, compressFile)
            }
        }
    }
    /**
     * Any denied permission shows the toast; only a full grant opens the photo source dialog.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.all { it.value }) {
            showAddPhotosDialog()
        } else {
            ToastUtil.showToast(getString(R.string.please_allow_camera_and_album_permissions))
        }
    }
    /**
     * The preview screen returns the indexes of deleted pictures, which are removed from the
     * layout that opened it.
     */
    private val previewPictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getIntegerArrayListExtra("deleted_pictures_key")?.let {
                currentProductReviewLayout?.removeReviewPicture(it)
            }
        }
    }
    /**
     * The selected items go to the layout right away and to compression in parallel; their
     * compressed paths arrive later through compressGalleryPictureEvent.
     */
    private val pickFromGalleryLauncher =
        registerForActivityResult(SelectionCreator.MatisseContract()) {
            viewModel.compressGalleryPictures(it, reviewCompressPictureDirPath)
            currentProductReviewLayout?.addReviewPictures(it)
        }

    /**
     * Built once and reused. maxSelectable is not set here and is updated before each gallery
     * launch.
     */
    private val matisse by lazy {
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .capture(false)
            .originalEnable(true)
            .spanCount(4)
            .imageEngine(GlideEngine())
            .maxOriginalSize(2)
            .countable(true)
    }
    /**
     * Creates and registers one product form. Point values are read from the lazy fields here, so
     * this must run after pointsRuleMap is set.
     */
    private fun createProductReviewLayout(productPreReviewInfo: ProductPreReviewInfo) {
        val layout = ProductReviewLayout(this).apply {
            setBackgroundColor(resources.getColor(R.color.white))
            contentPoints = reviewContentPoints
            photoPoints = reviewPhotoPoints
            sizeFeedbackPoints = reviewSizePoints
            setPhotoPointsTip()
            setProductReviewData(productPreReviewInfo)
            onAddPhotos = {
                currentProductReviewLayout = it
                requestTakePhotoAndReadStoragePermissions()
                ReportUtils.sendReportEvent(
                    ReportUtils.createChoosePhotoEvent(1),
                    ECtrLogAction.CLICK
                )
            }
            onPointsGet = {
                viewModel.currentPointsGet.value = it
            }
            onPictureItemClick = { index, _, view ->
                currentProductReviewLayout = view
                previewPictureLauncher.launch(
                    ReviewPicturePreviewActivity.getIntent(
                        this@WritePackageReviewActivity,
                        ReviewPicturePreviewActivity.ReviewPicturePreviewParams(view.pictures, index)
                    )
                )
            }
            // Fills the content-points placeholder; with reviewContentPoints 10, "{{x}}" becomes
            // "10".
            setHint(getString(R.string.comment_more_than_20_characters_to_get_points).replace(
                "{{x}}",
                reviewContentPoints.toString()
            ))
        }
        // Inserts before the last child so that child stays at the bottom; with 3 children, the
        // new form goes to index 2.
        findViewById<LinearLayout>(R.id.llContentView).addView(
            layout,
            findViewById<LinearLayout>(R.id.llContentView).childCount - 1
        )
        productReviewLayouts.add(layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_review)
        findViewById<AppCompatImageView>(R.id.rightbutton)
            .setOnClickListener { openServiceExplain() }
        findViewById<AppCompatImageView>(R.id.leftbutton)
            .setOnClickListener { onBackPressed() }
        // Observers are attached before initView sends the preview request that feeds them.
        initObserver()
        initView()
        // Hides the keyboard on touch but returns false, so the scroll view still handles the
        // touch.
        findViewById<NestedScrollView>(R.id.scrollView).setOnTouchListener { v, _ ->
            if (isSoftInputActive()) {
                hideSoftInput(v)
            }
            false
        }
    }

    private fun openServiceExplain() {
        WebUrlManager.openReviewGuide(this)
    }

    private fun requestTakePhotoAndReadStoragePermissions() {
        // On API 33 and later the media-images permission is checked instead of external storage,
        // together with the camera permission in both cases.
        if (arePermissionGranted(
                this,
                if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            showAddPhotosDialog()
        } else {
            // Explains the need before the system prompt; OK requests the same pair of permissions
            // that were checked above.
            EzDialog(this).apply {
                title(null, getString(R.string.please_allow_camera_and_album_permissions))
                message(null, getString(R.string.we_use_your_camera_and_album))
                positiveButton(null, getString(R.string.OK), {
                    requestPermissionLauncher.launch(
                        arrayOf(
                            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    )
                })
                negativeButton(R.string.cancel)
                show()
            }

        }
    }

    private fun showAddPhotosDialog() {
        val dialog = CommonDialog.Builder(this).apply {
            setContentView(R.layout.dialog_pick_or_take_photo)
            setCancelable(true)
            fromBottom(true)
            fullWidth()
        }.create()
        dialog.setOnClickListener(R.id.tvTakePhoto) {
            dialog.dismiss()
            takePhoto()
        }
        dialog.setOnClickListener(R.id.tvGallery) {
            dialog.dismiss()
            // Caps each product at 9 pictures in total; a form that already holds 3 allows 6 more.
            matisse.maxSelectable(9 - (currentProductReviewLayout?.picturesCount ?: 0))
            pickFromGalleryLauncher.launch(null)
            ReportUtils.sendReportEvent(
                ReportUtils.createChoosePhotoEvent(2),
                ECtrLogAction.CLICK
            )
        }
        dialog.setOnClickListener(com.ador.android.R.id.tvCancel) {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onDestroy() {
        // Errors while deleting the temp directories are swallowed, so super.onDestroy always
        // runs.
        try {
            deleteDir(File(reviewCompressPictureDirPath))
            deleteDir(File(reviewPictureDirPath))
        } catch (e: Throwable) {
            //ignore
        }
        super.onDestroy()
        KeyboardUtils.unregisterKeyboard(this)
    }

    private fun takePhoto() {
        val reviewPictureDir = File(reviewPictureDirPath)
        if (createOrExistsDir(reviewPictureDir)) {
            // Timestamped name so successive shots don't overwrite each other.
            val file = File(
                reviewPictureDir,
                "litb_${(System.currentTimeMillis())}.jpg"
            )
            val fileUri = AppUtil.getUriFromFile(file)
            // Stored before launching so the camera callback can find the source file. If the
            // directory can't be created, nothing is launched.
            currentPhotoFile = file
            takePhotoLauncher.launch(fileUri)
        }
    }

    private fun initObserver() {
        // Each value is a delta added to the bar. With progress 5 and a delta of 10 the bar shows
        // 15, and the text reads "15 / maxPoints Points". Negative deltas lower it, and
        // ProgressBar clamps progress to its max.
        viewModel.currentPointsGet.observe(this) {
            val pointsProgressBar = findViewById<ProgressBar>(R.id.pointsProgressBar)
            pointsProgressBar.progress = it + pointsProgressBar.progress
            val text = "<font color='#e33124'>${pointsProgressBar.progress}</font> / $maxPoints Points"
            findViewById<TextView>(R.id.tvPointsGet).text = text.formatAsHtml()
        }
        viewModel.compressGalleryPictureEvent.observe(this) {
            // Null or empty results are ignored.
            if (!it.isNullOrEmpty()) {
                currentProductReviewLayout?.addCompressPicturePaths(it.toMutableList())
            }
        }
        viewModel.uploadPicturesEvent.observe(this) {
            // first is the success flag, second the message shown on failure.
            if (it.first) {
                uploadAllPicturesComplete()
            } else {
                ToastUtil.showToast(it.second)
            }
        }
        viewModel.loadingEvent.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.compressedFileResult.observe(this) {
            // first is the original picture, second its compressed path; both go to the same form.
            if (it != null) {
                currentProductReviewLayout?.addReviewPictures(mutableListOf(it.first))
                currentProductReviewLayout?.addCompressPicturePaths(mutableListOf(it.second))
                if (isSoftInputActive()) {
                    currentProductReviewLayout?.let { layout -> hideSoftInput(layout) }
                }
            }
        }
        viewModel.reviewResultEvent.observe(this) {
            if (it.status) {
                Track.getSingleton().GAEventTrack(
                    40, "package review", "review success", "review success",
                    "review\u63d0\u4ea4\u6210\u529f", null
                )
                // A null response falls back to 0 points and no unreviewed orders.
                ReviewResultActivity.openActivity(
                    this,
                    it.resp?.getPoints ?: 0L,
                    it.resp?.hasUnReviewedOrder ?: false,
                    allProductIds,
                    it.showPop,
                    it.rating,
                    it.reviewContent,
                    it.minRating
                )
                finish()
            } else {
                ToastUtil.showToast(getString(R.string.common_network_error))
            }
        }
        viewModel.reviewInfoLiveData.observe(this) {
            val reviewInfo = it.first
            if (reviewInfo != null) {
                // maxPoints and pointsRuleMap are set before any layout is built, because the lazy
                // point fields read the map on first use.
                maxPoints = reviewInfo.maxPoints
                pointsRuleMap = reviewInfo.pointsRuleMap
                findViewById<DeliveryReviewLayout>(R.id.deliveryReviewLayout).apply {
                    setTags(reviewInfo.packageTags)
                    deliveryReviewPoints = reviewDeliveryPoints
                    onPointsGet = { points ->
                        viewModel.currentPointsGet.value = points
                    }
                }
                // Uses the default ", " separator, for example "101, 102".
                allProductIds = reviewInfo.productReviewInfoList.joinToString { info -> info.orderItem.productId.toString() }
                reviewInfo.productReviewInfoList.forEach { info ->
                    createProductReviewLayout(info)
                }
                // Runs after the forms exist, because updateTitle counts productReviewLayouts.
                updateTitle(reviewInfo.productReviewInfoList.none { info -> info.imageEnable })
                Track.getSingleton().GAEventTrack(
                    40, "package review", "impression", "impression",
                    "\u65b0review\u9875\u9762\u5c55\u793a", null
                )
            } else {
                ToastUtil.showToast(it.second)
            }
        }
        viewModel.uploadPictureResultEvent.observe(this) {
            // it.first is a form index; an out-of-range index is ignored.
            productReviewLayouts.getOrNull(it.first)?.imageReviewInfo = it.second
        }
    }


    private fun initView() {
        findViewById<Button>(R.id.btnSubmit).setOnClickListener { onSubmitClick() }
        // Uses toSafeLong here for the order id, with 0 and an empty id when params is missing.
        viewModel.getPackagePreviewInfo(
            params?.orderId?.toSafeLong() ?: 0L,
            params?.packageId ?: ""
        )
    }

    private fun onSubmitClick() {
        Track.getSingleton().GAEventTrack(
            40, "package review", "click submit", "click submit",
            "review\u9875submit\u6309\u94ae\u70b9\u51fb", null
        )
        trackActionEvent(TrackerEvent("", "order.writereview", "submit review"))
        // first entry is the delivery review, the rest follow productReviewLayouts
        val submitResults = mutableListOf<Boolean>()
        submitResults.add(findViewById<DeliveryReviewLayout>(R.id.deliveryReviewLayout).submit())
        productReviewLayouts.forEach {
            submitResults.add(it.submit())
        }
        // Drops the delivery entry, so index i here matches productReviewLayouts[i].
        val productResults = submitResults.subList(1, submitResults.size)
        if (submitResults[0]) {
            val failedResult = productResults.firstOrNull { !it }
            // With results [true, true, false] the first failure is at product index 1, and the
            // view scrolls to that form's y.
            val y = if (failedResult != null) {
                productReviewLayouts[productResults.indexOf(failedResult)].y
            } else {
                0f
            }
            if (failedResult != null) {
                findViewById<NestedScrollView>(R.id.scrollView).scrollY = y.toInt()
                return
            }
            // One list of compressed paths per form, in form order, so upload results can be
            // matched back by index.
            val compressPicturePaths = mutableListOf<List<String>>()
            productReviewLayouts.forEach {
                compressPicturePaths.add(it.compressPicturePath)
            }
            viewModel.uploadPicture(compressPicturePaths)
            return
        }
        // Reached only when the delivery review fails; scrolls back to the top, where it sits.
        findViewById<NestedScrollView>(R.id.scrollView).scrollY = 0
    }

    /**
     * Builds the points headline. contentPoints is the form count times content points, for
     * example 3 × 10 = 30. Photo points are added only for forms whose product allows images, for
     * example 2 × 5 = 10.
     */
    private fun updateTitle(allImageDisabled: Boolean) {
        val contentPoints = productReviewLayouts.size * reviewContentPoints
        var picturePoints = 0
        productReviewLayouts.forEach {
            picturePoints += if (it.productPreReviewInfo?.imageEnable == true) {
                reviewPhotoPoints
            } else {
                0
            }
        }

        var text = getString(R.string.write_a_review_to_get_points)
            .replace("{{x}}", contentPoints.toString())

        //调整红色文字位置
        var redTextStart = text.indexOf(contentPoints.toString())
        // Wraps the first occurrence of the number in a font tag and leaves the rest of the text
        // as is.
        text = text.substring(0, redTextStart) +
                "<font color='#e33124'>$contentPoints</font>" +
                text.substring(redTextStart + contentPoints.toString().length)

        // The photo sentence is left out when no product accepts images.
        if (!allImageDisabled) {
            text += " " + getString(R.string.upload_photos_to_get_points)
                .replace("{{Y}}", picturePoints.toString())
                .let {
                    //调整红色文字位置
                    redTextStart = it.indexOf(picturePoints.toString())
                    it.substring(0, redTextStart) +
                            "<font color='#e33124'>$picturePoints</font>" +
                            it.substring(redTextStart + picturePoints.toString().length)
                }

        }

        findViewById<TextView>(R.id.tvPointsTip).text = text.formatAsHtml()
        findViewById<ProgressBar>(R.id.pointsProgressBar)?.apply {
            isVisible = true
            // The bar's max follows the server's maxPoints, so it must run after maxPoints is set.
            max = maxPoints
        }
        // Posting 0 makes the points observer render the initial "0 / max" text without changing
        // progress.
        viewModel.currentPointsGet.value = 0
    }

    private fun uploadAllPicturesComplete() {
        val packageId = params?.packageId ?: ""

        val deliveryReviewLayout = findViewById<DeliveryReviewLayout>(R.id.deliveryReviewLayout)
        // Read only after all pictures have uploaded, so each form's review info already holds its
        // imageReviewInfo.
        val deliveryReviewInfo = deliveryReviewLayout.getDeliveryReviewInfo()
        val productReviewInfoList = mutableListOf<ProductReview>()
        productReviewLayouts.forEach {
            productReviewInfoList.add(it.getProductReviewInfo().map())
        }
        // The customer name comes from the locally stored nickname preference.
        val customerName: String = FileUtil.loadString("pref_nickname_or_defaultname")
        // Parses the order id with toLong, unlike the toSafeLong used in initView.
        viewModel.addPackageReview(
            params?.orderId?.toLong() ?: 0L,
            packageId,
            deliveryReviewInfo.deliveryRating,
            deliveryReviewInfo.deliveryReviewTag,
            productReviewInfoList,
            customerName
        )
    }

    /**
     * Does not call super. Leaving happens only through the dialog's cancel button, which returns
     * RESULT_OK.
     */
    override fun onBackPressed() {
        val text =
            getString(R.string.leaving_the_reviews_can_help_us_to_do_better_in_future)
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_write_package_review)
            .setGravity(Gravity.CENTER)
            .create()
        dialog.show()
        dialog.setOnClickListener(com.ador.android.R.id.btnCancel) {
            dialog.dismiss()
            setResult(RESULT_OK)
            finish()
        }
        // This button only closes the dialog and keeps the user on the screen.
        dialog.setOnClickListener(com.ador.android.R.id.btnSubmit) {
            dialog.dismiss()
        }
        // The title text is set after show, through the dialog's own view lookup.
        dialog.setText(com.ador.android.R.id.tvTitle, text)
    }

}

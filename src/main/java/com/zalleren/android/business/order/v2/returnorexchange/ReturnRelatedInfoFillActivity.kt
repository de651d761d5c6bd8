/*
 * Collects the details of a return shipment (carrier, waybill number, return date, tracking link
 * and screenshots), checks the required fields, uploads the pictures and then submits the record.
 * Pictures come from the camera or the gallery, but only after the camera and media-read
 * permissions are granted. Camera shots are saved into a cache directory and then compressed by
 * the view model. Gallery picks appear at once and are compressed in the background. The view
 * model reports compressed paths through LiveData observed in initView, and they are appended to
 * flScreenShot.compressedPicturePaths. Both cache directories are deleted when the activity is
 * destroyed.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.createOrExistsDir
import com.telnedor.litbcore.utils.deleteDir
import com.telnedor.litbcore.utils.externalCacheDirPath
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.isSoftInputActive
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.telnedor.litbcore.widget.ezdialog.datePicker
import com.zalleren.android.R
import com.zalleren.android.business.review.v2.ReviewPicturePreviewActivity
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.ui.widget.PictureItem
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ToastUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File

class ReturnRelatedInfoFillActivity : ReturnRelatedInfoBaseActivity() {

    /**
     * Camera originals are stored here. The compressed directory sits inside it, so onDestroy can
     * clear everything this screen wrote by deleting the two paths.
     */
    private val roePictureDirPath by lazy {
        "${externalCacheDirPath}${File.separator}roeReturn"
    }
    private val roeCompressPictureDirPath by lazy {
        "${roePictureDirPath}${File.separator}compress"
    }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val requestPicturePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        onPermissionsResult(it)
    }

    private val previewPictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onPreviewResult(it)
    }

    /**
     * The Matisse contract returns the file paths the user selected; the picker options come from
     * the matisse builder below.
     */
    private val pickFromGalleryLauncher = registerForActivityResult(
        SelectionCreator.MatisseContract()
    ) {
        onGalleryPicturesSelected(it)
    }

    // Opens the camera and writes the captured picture to the given uri
    private val takePhotoLauncher = registerForActivityResult(
        object : ActivityResultContract<Uri, Boolean>() {
            override fun createIntent(context: Context, input: Uri): Intent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)

            // Only the result code matters. With EXTRA_OUTPUT the photo is written to the given
            // uri, and onTakePhotoResult reads it back through currentPhotoFile.
            override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
                resultCode == Activity.RESULT_OK
        }
    ) {
        onTakePhotoResult(it)
    }

    /**
     * Set by takePhoto just before the camera opens and read in onTakePhotoResult to find the
     * captured image.
     */
    private var currentPhotoFile: File? = null

    /**
     * Blocks duplicate submissions. It is set when a submit starts and cleared on failed
     * validation, on success, or by either error callback.
     */
    private var isRequest = false

    /**
     * Shared picker configuration. onPickFromGallery updates maxSelectable each time the picker
     * opens, so the remaining slot count stays current.
     */
    private val matisse by lazy {
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .capture(false)
            .originalEnable(true)
            .spanCount(4)
            .imageEngine(GlideEngine())
            .maxOriginalSize(10)
            .countable(true)
    }

    override fun initView() {
        super.initView()
        flScreenShot.onAddPhotos {
            // API 33 (TIRAMISU) and later use READ_MEDIA_IMAGES; older releases use
            // READ_EXTERNAL_STORAGE. CAMERA is always requested, and onPermissionsResult needs
            // every permission granted.
            requestPicturePermissionLauncher.launch(
                arrayOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        Manifest.permission.READ_MEDIA_IMAGES
                    else Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            )
        }
        ivSelectDate.setOnClickListener {
            EzDialog(this).datePicker { date ->
                tvReturnDate.text = date
            }
        }
        // Both error hints are visible from the start; the text watchers hide them only once the
        // user types into the focused field.
        tvLogisticsSideError.isVisible = true
        llLogisticsQuery.isVisible = true
        // A 1000 ms click throttle is added on top of the isRequest guard.
        tvSubmit.setOnThrottleClickListener(1000L) {
            createLogisticsInfo()
        }
        etLogisticsSide.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The hint stays visible while the field is unfocused or empty. Typing any
                // character into the focused field hides it; clearing the field shows it again.
                tvLogisticsSideError.isVisible = !etLogisticsSide.hasFocus() || (s.isNullOrEmpty())
            }
        })
        etWaybillNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                tvWaybillNumberError.isVisible =
                    !etWaybillNumber.hasFocus() || (s.isNullOrEmpty())
            }
        })
        // The preview gets every current path plus the tapped index. Pictures deleted there come
        // back through onPreviewResult.
        flScreenShot.onPictureItemClick { index, _ ->
            previewPictureLauncher.launch(ReviewPicturePreviewActivity.getIntent(
                this,
                ReviewPicturePreviewActivity.ReviewPicturePreviewParams(
                    flScreenShot.data.map { it.path }.toMutableList(),
                    index
                )
            ))
        }
        viewModel.compressedFileResult.observe(this) {
            onCompressedFileResult(it)
        }
        viewModel.compressGalleryPictureEvent.observe(this) {
            onGalleryPicturesCompressed(it)
        }
    }


    private fun createLogisticsInfo() {
        if (isRequest) return
        isRequest = true
        showLoadingDialog()
        val logisticsSide = etLogisticsSide.text.toString()
        // Removes surrounding whitespace, line breaks and inner spaces, so " AB 12\n3 " becomes
        // "AB123".
        val waybillNumber = etWaybillNumber.text.toString().trim().replace("\n","").replace(" ","")
        val returnDate = tvReturnDate.text
        val logisticsUrl = etLogisticsUrl.text.toString()
        val picturesPath = mutableListOf<String>()
        flScreenShot.data.forEach {
            picturesPath.add(it.path)
        }
        // All three checks run before returning, so every missing field shows its error at once
        // rather than only the first.
        var noError = true
        if (logisticsSide.isEmpty()) {
            tvLogisticsSideError.isVisible = true
            noError = false
        }
        if (waybillNumber.isEmpty()) {
            tvWaybillNumberError.isVisible = true
            noError = false
        }
        if (returnDate.isEmpty()) {
            tvReturnDateError.isVisible = true
            noError = false
        }
        // The loading dialog is hidden and isRequest is reset so the user can correct the fields
        // and submit again.
        if (!noError) {
            hideLoadingDialog()
            isRequest = false
            return
        }
        // Upload the pictures first, then submit the logistics info with the uploaded pictures
        launchWithLoadingAndCollectCustom({
            // Uploads the paths shown in the grid (flScreenShot.data). The logistics record is
            // created only in the success callback, once the upload has completed.
            viewModel.uploadPictures(picturesPath)
        }, {
            launchWithLoadingAndCollectCustom({
                viewModel.createLogisticsInfo(
                    logisticsUrl,
                    returnDate.toString(),
                    logisticsSide,
                    waybillNumber,
                    this
                )
            }, {
                // isRequest is reset on success here and by the error callbacks when the upload or
                // the submit throws, so the button works again.
                isRequest = false
                // Closes the form only after both the upload and the submit succeed.
                finish()
            }) { isRequest = false }
        }) { isRequest = false }
    }

    override fun onDestroy() {
        // The compressed directory is deleted before its parent. super.onDestroy runs on both
        // success and failure, so a failed delete never skips it.
        runCatching {
            File(roeCompressPictureDirPath).deleteDir()
            File(roePictureDirPath).deleteDir()
        }.onSuccess {
            super.onDestroy()
        }.onFailure {
            super.onDestroy()
        }
    }

    private fun onPermissionsResult(it:Map<String, Boolean>) {
        if (it.all { it.value }) {
            showAddPhotosDialog()
        } else {
            ToastUtil.showToast(getString(R.string.please_allow_camera_and_album_permissions))
        }
    }

    /**
     * Null or empty results from the view model are ignored.
     */
    private fun onGalleryPicturesCompressed(it:List<String>?) {
        if (!it.isNullOrEmpty()) {
            flScreenShot.compressedPicturePaths
                .addAll(it)
        }
    }

    private fun onPreviewResult(it:ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            val deletedPictures =
                it.data?.getIntegerArrayListExtra("deleted_pictures_key")
            if (deletedPictures != null) {
                flScreenShot.removePictures(deletedPictures)
            }
        }
    }

    /**
     * The original paths appear in the grid immediately. Their compressed copies arrive later
     * through compressGalleryPictureEvent.
     */
    private fun onGalleryPicturesSelected(it:List<String>) {
        viewModel.compressGalleryPictures(it, roeCompressPictureDirPath)
        flScreenShot.addPictures(it.map { path -> PictureItem(path) }
            .toMutableList())
    }

    private fun onPickFromGallery() {
        // Limits the picker to the free slots. For example, a limit of 9 with 4 pictures already
        // added allows 5 more.
        matisse.maxSelectable(flScreenShot.pictureLimit - flScreenShot.data.size)
        pickFromGalleryLauncher.launch(null)
    }

    private fun onTakePhotoResult(it:Boolean) {
        if (it) {
            // Runs only when the camera reports RESULT_OK. If the directory cannot be created,
            // nothing is compressed or added.
            val outputPictureDir = File(roeCompressPictureDirPath)
            if (outputPictureDir.createOrExistsDir()) {
                val outPictureFile = File(
                    outputPictureDir,
                    "litb_compress_${System.currentTimeMillis()}.jpg"
                )
                viewModel.compressFile(currentPhotoFile?.absolutePath, outPictureFile)
            }
        }
    }

    /**
     * first is the path added to the grid and second is the compressed path. The soft keyboard is
     * closed after the picture appears.
     */
    private fun onCompressedFileResult(it:Pair<String, String>?) {
        if (it != null) {
            flScreenShot.addPictures(mutableListOf(it.first).map { path -> PictureItem(path) }.toMutableList())
            flScreenShot.compressedPicturePaths
                .addAll(mutableListOf(it.second))
            if (this@ReturnRelatedInfoFillActivity.isSoftInputActive()) {
                this@ReturnRelatedInfoFillActivity.hideSoftInput(flScreenShot)
            }
        }
    }

    /**
     * A bottom sheet that offers the camera, the gallery or cancel. Each choice dismisses the
     * sheet before acting.
     */
    private fun showAddPhotosDialog() {
        val dialog = CommonDialog.Builder(this)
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
            onPickFromGallery()
        }
        dialog.setOnClickListener(com.ador.android.R.id.tvCancel) {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * A timestamped file name gives each capture its own file. currentPhotoFile is assigned before
     * launching so the result callback can locate the image.
     */
    private fun takePhoto() {
        val dir = File(roePictureDirPath)
        if (dir.createOrExistsDir()) {
            val photoFile = File(
                dir,
                "litb_${System.currentTimeMillis()}.jpg"
            )
            val uri = AppUtil.getUriFromFile(photoFile)
            currentPhotoFile = photoFile
            takePhotoLauncher.launch(uri)
        }
    }
}

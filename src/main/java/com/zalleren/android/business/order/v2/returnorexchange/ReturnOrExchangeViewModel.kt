package com.zalleren.android.business.order.v2.returnorexchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.business.order.bean.CreateTicketBody
import com.zalleren.android.business.order.bean.CreateTicketResponse
import com.zalleren.android.business.order.bean.NotInProgressProductEntity
import com.zalleren.android.business.order.bean.PackageReceivedQueryResponse
import com.zalleren.android.business.order.bean.ReturnInfoEntity
import com.zalleren.android.business.order.bean.ReturnLogisticsResponse
import com.zalleren.android.business.order.bean.ReturnReasonEntity
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.business.order.bean.TicketPopResponse
import com.zalleren.android.config.grpcClient
import com.zalleren.android.util.LitbBitmapUtil
import com.velsatia.protoapi.order.BaseOrderPackageReq
import com.velsatia.protoapi.order.OrderGrpc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The return/exchange screens' view model: the ticket calls of ReturnOrExchangeRepository (run off
 * the main thread), picture compression and upload, and the order's products that can still get a
 * ticket.
 */
class ReturnOrExchangeViewModel(
    private val repository: ReturnOrExchangeRepository = ReturnOrExchangeRepository()
) : ViewModel() {

    /** The camera photo once compressed: first the path shown, second the compressed path. */
    val compressedFileResult = MutableLiveData<Pair<String, String>?>()

    /** The compressed paths of the pictures picked from the gallery, in the picked order. */
    val compressGalleryPictureEvent = MutableLiveData<List<String>?>()

    /** Products of the order that no ticket is in progress for. */
    var products: List<NotInProgressProductEntity>? = null
        private set

    /** Ids of the pictures uploaded last, sent with the return logistics info. */
    private var uploadedPictureIds: List<String> = emptyList()

    fun setProducts(products: List<NotInProgressProductEntity>?) {
        this.products = products
    }

    suspend fun getTipByReason(orderId: String?, reasonId: String, productId: String): TicketPopResponse? =
        withContext(Dispatchers.IO) { repository.getTipByReason(orderId ?: "", reasonId, productId) }

    suspend fun getRoeProgressList(orderId: String): TicketListResponseEntity? =
        withContext(Dispatchers.IO) { repository.getRoeProgressList(orderId) }

    suspend fun getRoeTicketsList(orderId: String): TicketListResponseEntity? =
        withContext(Dispatchers.IO) { repository.getRoeTicketsList(orderId) }

    suspend fun preCheckTickets(orderId: String, productId: String, packageId: String, skuCode: String): TicketPopResponse? =
        withContext(Dispatchers.IO) { repository.preCheckTickets(orderId, productId, packageId, skuCode) }

    suspend fun getRoeTicketReasons(productId: String): ReturnReasonEntity? =
        withContext(Dispatchers.IO) { repository.getRoeTicketReasons(productId) }

    suspend fun isPackageReceived(orderId: String, packageNo: String?): PackageReceivedQueryResponse? =
        withContext(Dispatchers.IO) { repository.isPackageReceived(orderId, packageNo) }

    suspend fun createTicket(body: CreateTicketBody): CreateTicketResponse? =
        withContext(Dispatchers.IO) { repository.createTicket(body) }

    suspend fun getRefundInfo(ticketId: String): TicketPopResponse? =
        withContext(Dispatchers.IO) { repository.getRefundInfo(ticketId) }

    suspend fun claimRewards(orderId: String?): TicketPopResponse? =
        withContext(Dispatchers.IO) { repository.claimRewards(orderId ?: "") }

    suspend fun getReturnLogisticsInfo(orderId: String, requestId: Int): ReturnLogisticsResponse? =
        withContext(Dispatchers.IO) { repository.getReturnLogisticsInfo(orderId, requestId) }

    /** Uploads the pictures and keeps their ids for the logistics info; an empty list uploads nothing. */
    suspend fun uploadPictures(paths: List<String>): List<String> {
        return repository.uploadPictureSync(paths).also { uploadedPictureIds = it }
    }

    /** Sends the return shipment of the screen's order and request, with the pictures uploaded last. */
    suspend fun createLogisticsInfo(
        logisticsUrl: String,
        returnDate: String,
        logisticsSide: String,
        waybillNumber: String,
        activity: ReturnRelatedInfoBaseActivity
    ): Boolean = withContext(Dispatchers.IO) {
        repository.createReturnLogisticsInfo(
            ReturnInfoEntity(
                returnTrackingNumber = waybillNumber,
                returnCarrier = logisticsSide,
                returnDate = returnDate,
                returnTrackingLink = logisticsUrl,
                merchantOrdersId = activity.orderId,
                requestId = activity.requestId,
                attachmentArray = uploadedPictureIds
            )
        )
    }

    /** Confirms the package as received; the callback gets whether the server accepted it. */
    fun confirmDelivery(orderId: String, packageNo: String?, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val success = withContext(Dispatchers.IO) {
                try {
                    val req = BaseOrderPackageReq.newBuilder().setOrderId(orderId.toSafeLong())
                        .setPackageNo(packageNo.orEmpty()).build()
                    OrderGrpc.newBlockingStub(grpcClient).confirmDelivery(req).result.result
                } catch (e: Exception) {
                    false
                }
            }
            callback(success)
        }
    }

    /** Compresses the camera photo into outFile (2 MB at most) and posts both paths. */
    fun compressFile(path: String?, outFile: File) {
        if (path == null) return
        viewModelScope.launch {
            val compressed = withContext(Dispatchers.IO) {
                LitbBitmapUtil.compress(File(path), outFile, 2048)
            }
            compressedFileResult.value = Pair(path, compressed)
        }
    }

    /** Compresses each gallery picture into dirPath (2 MB at most) and posts the compressed paths. */
    fun compressGalleryPictures(paths: List<String>, dirPath: String) {
        viewModelScope.launch {
            val compressed = withContext(Dispatchers.IO) {
                paths.mapIndexed { index, path ->
                    LitbBitmapUtil.compress(
                        File(path),
                        File(dirPath, "litb_compress_${index}_${System.currentTimeMillis()}.jpg"),
                        2048
                    )
                }
            }
            compressGalleryPictureEvent.value = compressed
        }
    }
}

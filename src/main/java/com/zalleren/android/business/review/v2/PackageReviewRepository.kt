/*
 * Talks to the backend for package reviews in three ways. It uploads one review picture over HTTP
 * on the IO dispatcher. It fetches the pre-review data and submits a finished review, both through
 * blocking gRPC stubs that GrpcRequest.executeProtocol runs. The upload returns its result to the
 * suspending caller, while both gRPC calls report back only through the callbacks they are given.
 * The fetch path turns its response into a PackageReviewInfo, and the submit path passes the raw
 * result flag and data straight on. The class keeps no state between calls.
 */
package com.zalleren.android.business.review.v2

import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.config.grpcClient
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.MultipartRequest
import com.zalleren.android.request.OctetStreamUploadRequest
import com.zalleren.android.request.upload.PackageReviewPictureUploadRequest
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.order.AddPackageReviewFakeResp
import com.velsatia.protoapi.order.AddPackageReviewReq
import com.velsatia.protoapi.order.AddPackageReviewResp
import com.velsatia.protoapi.order.BaseOrderPackageReq
import com.velsatia.protoapi.order.GetPackagePreReviewFakeResp
import com.velsatia.protoapi.order.OrderGrpc
import com.velsatia.protoapi.order.ProductReview
import com.velsatia.protoapi.order.ReviewTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class PackageReviewRepository {
    /**
     * An empty path returns an empty list at once and makes no request; otherwise the result is
     * whatever syncPostFile returns for a one-file upload.
     */
    suspend fun uploadPictureSync(path: String): MutableList<String> {
        if (path.isEmpty()) {
            return arrayListOf()
        }
        // Running inside Dispatchers.IO keeps the blocking syncPostFile call off the caller's
        // dispatcher; the log line records which worker thread ran it.
        return withContext(Dispatchers.IO) {
            LogUtils.d("thread Name", Thread.currentThread().name)
            val list = ArrayList<MultipartRequest.FileEntity>()
            val fileEntity = MultipartRequest.FileEntity()
            // The upload carries exactly one file entity under the part name "image", named after
            // the file itself, so a path /a/b/p.jpg is sent as p.jpg.
            fileEntity.mName = "image"
            fileEntity.mFile = File(path)
            fileEntity.mFileName = fileEntity.mFile.name
            list.add(fileEntity)
            val uploadRequest: OctetStreamUploadRequest = PackageReviewPictureUploadRequest(null)
            uploadRequest.setFileEntity(list)
            return@withContext HttpManager.getInstance().syncPostFile(uploadRequest)
        }
    }

    /**
     * Success needs a non-null response whose result is present and true. A null response and a
     * failed result both send the same localized network-error string, so onError never receives a
     * message from the server.
     */
    fun getPackagePreviewInfo(
        orderId: Long,
        packageId: String,
        onSuccess: (packageReviewInfo: PackageReviewInfo) -> Unit,
        onError: (msg: String?) -> Unit
    ) {
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<GetPackagePreReviewFakeResp> {
            override fun request(): GetPackagePreReviewFakeResp {
                // A new blocking stub is built on the shared grpcClient for each call.
                return OrderGrpc.newBlockingStub(grpcClient)
                    .getPackagePreReview(
                        BaseOrderPackageReq.newBuilder()
                            .setOrderId(orderId)
                            .setPackageNo(packageId)
                            .build()
                    )
            }

            override fun onResponse(response: GetPackagePreReviewFakeResp?) {
                response?.let {
                    // A response that arrives without a successful result is reported through
                    // onError.
                    if (response.hasResult() && response.result.result) {
                        val data = response.data
                        // Tags and product entries are appended to the lists a new
                        // PackageReviewInfo starts with, while pointsRuleMap is replaced with the
                        // response's map.
                        val packageReviewInfo = PackageReviewInfo().apply {
                            maxRewards = data.maxRewards
                            packageTags.addAll(data.deliveryReviewTagList)
                            productReviewInfoList.addAll(data.productPreReviewList)
                            maxPoints = data.maxPoints
                            pointsRuleMap = data.pointsRuleMapMap
                        }
                        onSuccess(packageReviewInfo)
                    } else {
                        onError(BoxApplication.getInstance().getString(R.string.common_network_error))
                    }
                } ?: let {
                    onError(BoxApplication.getInstance().getString(R.string.common_network_error))
                }
            }
        })
    }

    /**
     * onSuccess is the only callback and runs for every response, including failures: a null
     * response gives (false, null), and a response without a true result gives false together with
     * whatever data it carries.
     */
    fun addPackageReview(
        orderId: Long,
        packageNo: String,
        deliveryRating: Int,
        deliveryReviewTag: List<ReviewTag>,
        productReviews: List<ProductReview>,
        customerName: String,
        onSuccess: (isSuccess: Boolean, data: AddPackageReviewResp?) -> Unit
    ) {
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<AddPackageReviewFakeResp> {
            override fun request(): AddPackageReviewFakeResp {
                return OrderGrpc.newBlockingStub(grpcClient)
                    .addPackageReview(
                        AddPackageReviewReq.newBuilder()
                            .setPackageNo(packageNo)
                            .setDeliveryRating(deliveryRating)
                            .setOrderId(orderId)
                            .setCustomerName(customerName)
                            .clearProductsReview()
                            .clearDeliveryReviewTag()
                            .addAllDeliveryReviewTag(deliveryReviewTag)
                            .addAllProductsReview(productReviews)
                            .build()
                    )
            }

            override fun onResponse(response: AddPackageReviewFakeResp?) {
                onSuccess(response?.result?.result ?: false, response?.data)
            }
        })
    }
}

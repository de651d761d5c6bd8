/*
 * Supplies ViewModel factories from one object, each built once on first access and holding the
 * single repository instance created at that moment. Four repositories come through private
 * getters and the rest are constructed inline in each factory's initializer. The last two
 * factories share the CommonViewModelFactory type through injectWithFactory. No call order is
 * required, since each lazy property initializes on its own.
 */
package com.zalleren.android.viewmodel

import com.zalleren.android.api.BaseRepository
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderRepository
import com.zalleren.android.business.cart.vm.CartRepository
import com.zalleren.android.business.communityv2.CommunityRepository
import com.zalleren.android.business.similar.FindSimilarRepository
import com.zalleren.android.business.account.vm.MineRepository
import com.zalleren.android.business.pay.repository.PayPalRepository
import com.zalleren.android.business.pay.repository.PaymentRepository
import com.zalleren.android.business.product.services.ProductCombineSaleRepo
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeRepository
import com.zalleren.android.business.review.ReviewTogetherRepository
import com.zalleren.android.business.review.v2.PackageReviewRepository

object InjectorUtil {

    /**
     * A getter, not a stored value: every read builds a new PaymentRepository, and the lazy
     * factory reads it only once, so that first instance is the one kept; the three getters below
     * behave the same way.
     */
    private val paymentRepository: PaymentRepository
        get() = PaymentRepository()


    private val payPalRepository: PayPalRepository
        get() = PayPalRepository()

    private val productDetailRepository: ProductDetailRepository
        get() = ProductDetailRepository()

    private val productCombineSaleRepo: ProductCombineSaleRepo
        get() = ProductCombineSaleRepo()

    /**
     * Kotlin's default lazy is synchronized, so the factory is built on first access and cached
     * for the object's lifetime, and later reads return the same factory and repository.
     */
    val productCombineSaleVMFactory: ProductCombineSaleVMFactory by lazy {
        return@lazy ProductCombineSaleVMFactory(productCombineSaleRepo)
    }

    val productDetailViewModelFactory : ProductDetailViewModelFactory by lazy {
        return@lazy ProductDetailViewModelFactory(productDetailRepository)
    }

    val paymentViewModelFactory : PaymentViewModelFactory by lazy {
        return@lazy PaymentViewModelFactory(paymentRepository)
    }

    val payPalViewModelFactory : PayPalViewModelFactory by lazy {
        return@lazy PayPalViewModelFactory(payPalRepository)
    }

    val writePackageReViewViewModelFactory : WritePackageReViewViewModelFactory by lazy {
        return@lazy WritePackageReViewViewModelFactory(PackageReviewRepository())
    }

    val reviewTogetherViewModelFactory : ReviewTogetherViewModelFactory by lazy {
        return@lazy ReviewTogetherViewModelFactory(ReviewTogetherRepository())
    }

    val communityViewModelFactory : CommunityViewModelFactory by lazy {
        return@lazy CommunityViewModelFactory(CommunityRepository())
    }

    val cartViewModelFactory : CartViewModelFactory by lazy {
        return@lazy CartViewModelFactory(CartRepository())
    }

    val mineViewModelFactory : MineViewModelFactory by lazy {
        return@lazy MineViewModelFactory(MineRepository())
    }

    val findSimilarViewModelFactory : FindSimilarViewModelFactory by lazy {
        return@lazy FindSimilarViewModelFactory(FindSimilarRepository())
    }

    /**
     * Accepts any BaseRepository subtype, so one factory class can serve repositories without a
     * dedicated factory; the type parameter only constrains the argument, since the result is
     * always a CommonViewModelFactory.
     */
    private fun <T : BaseRepository> injectWithFactory(baseRepository: T): CommonViewModelFactory {
        return CommonViewModelFactory(baseRepository)
    }

    val returnOrExchangeViewModelFactory: CommonViewModelFactory by lazy {
        injectWithFactory(ReturnOrExchangeRepository())
    }

    val cancelOrderViewModelFactory: CommonViewModelFactory by lazy {
        injectWithFactory(CancelOrderRepository())
    }
}

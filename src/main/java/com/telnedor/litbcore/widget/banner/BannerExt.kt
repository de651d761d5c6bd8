/*
 * Two extension functions on EzBannerView that run a BannerConfig builder lambda and copy the
 * resulting values onto the view. evenlySet always applies the multi-page setup. with chooses
 * between that same setup and a single-image setup based on listCount. When listCount is zero or
 * less, with runs the lambda but leaves the view unchanged.
 */
package com.telnedor.litbcore.widget.banner

import com.telnedor.litbcore.widget.banner.decoration.MarginItemDecoration

/** 快速创建banner，不需要一步步实现 */
fun EzBannerView.evenlySet(config: BannerConfig.() -> Unit){
    val config = BannerConfig().apply(config)
    orientation = config.orientation
    interval = config.interval
    onPageSelect = config.onPageSelect
    config.adapter?.let {
        setAdapter(it)
    }
    config.transformer?.let {
        setPageTransformer(it)
    }
    // A margin of 0 adds no decoration. Any other value, including a negative one, does add one.
    if (config.itemMargin!= 0){
        // 图片间距
        addItemDecoration(MarginItemDecoration(config.itemMargin))
    }
    config.indicator?.let {
        setIndicator(it)
    }
    // 不显示单张图片
    showOnlyImage(false)
}

/** 快速设置banner,支持
 * 1. 只有一张图片的样式
 * 2.多张图片的样式
 */
fun EzBannerView.with(config: BannerConfig.() -> Unit){
    val config = BannerConfig().apply(config)
    // For example, listCount 3 takes this branch, 1 takes the single-image branch, and 0 matches
    // neither.
    if (config.listCount > 1){
        orientation = config.orientation
        interval = config.interval
        onPageSelect = config.onPageSelect
        config.adapter?.let {
            setAdapter(it)
        }
        config.transformer?.let {
            setPageTransformer(it)
        }
        if (config.itemMargin!= 0){
            // 图片间距
            addItemDecoration(MarginItemDecoration(config.itemMargin))
        }
        config.indicator?.let {
            setIndicator(it)
        }
        // 不显示单张图片
        showOnlyImage(false)
    } else if (config.listCount == 1){
        // 只有1张图片时单独处理
        // 只有1张图片时，设置点击
        clickSingleImageCallback = {
            config.onOnlyImageClick?.invoke(it)
        }
        // The ?. on the next call shows showImage() can be null, so onlyImage may receive null.
        config.onlyImage?.let {
            it.invoke(showImage())
        }
        // The listener goes through clickSingleImageCallback, so a null onOnlyImageClick makes the
        // click do nothing.
        showImage()?.setOnClickListener {
            clickSingleImageCallback.invoke(it)
        }
        // The same flag is also passed to showOnlyImage below, so the indicator setup and the
        // single-image mode stay in step.
        if (config.showIndicatorWhenOnlyImage){
            // 只有1张图片时，需要添加指示器
            config.indicator?.let {
                setIndicator(it)
            }
        }
        showOnlyImage(true, config.showIndicatorWhenOnlyImage)
    }
}

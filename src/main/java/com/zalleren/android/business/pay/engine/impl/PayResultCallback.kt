package com.zalleren.android.business.pay.engine.impl

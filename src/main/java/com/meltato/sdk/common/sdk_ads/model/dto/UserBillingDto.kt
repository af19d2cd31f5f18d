package com.meltato.sdk.common.sdk_ads.model.dto

/** ConfigAds parses purchase_user_ignore into the entries the repository stores. */
typealias UserBillingDto = UserBillingDetail

// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx): the suspending calls over
// the stand-in BillingClient, and the results they return.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { c ->
        queryProductDetailsAsync(params) { result, list -> c.resume(ProductDetailsResult(result, list)) }
    }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { c ->
        queryPurchasesAsync(params) { result, list -> c.resume(PurchasesResult(result, list)) }
    }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCancellableCoroutine { c ->
        acknowledgePurchase(params) { result -> c.resume(result) }
    }

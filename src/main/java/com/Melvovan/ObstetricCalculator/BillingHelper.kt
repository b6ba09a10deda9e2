/*
 * Keeps one Play Billing connection for the app and exposes each configured SKU's price and
 * purchased state as flows. Construction seeds a null-details flow and a false purchased flow for
 * every SKU, then connects. Once setup reports OK, details and existing purchases are queried for
 * both in-app and subscription types. Query callbacks and purchase updates write into those flows,
 * so collectors see prices appear and purchases turn true. Buying needs the SKU's details to have
 * arrived first, and purchased items not yet acknowledged are acknowledged.
 */
package com.Melvovan.ObstetricCalculator

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Play Billing for the app's products: connects to the store, keeps each SKU's details and purchase
 * state, and starts the purchase flow. Until the store answers, a SKU has no price and is not
 * purchased; only a purchase the store reports as purchased changes that.
 */
class BillingHelper private constructor(
    application: Application,
    private val inappSkus: Array<String>,
    private val subscriptionSkus: Array<String>
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The client sends purchase results to this helper's onPurchasesUpdated; pending purchases are
     * enabled, but processPurchases counts only those in PURCHASED state.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    /**
     * One flow per configured SKU, filled in init; getSkuPrice and isPurchased use getValue, so
     * asking about an unconfigured SKU throws NoSuchElementException.
     */
    private val skuDetails = HashMap<String, MutableStateFlow<SkuDetails?>>()
    /**
     * Starts false for every SKU and is only ever set to true below.
     */
    private val purchased = HashMap<String, MutableStateFlow<Boolean>>()

    /**
     * The maps are filled before startConnection so every later callback finds a flow for each
     * SKU; a SKU listed twice, or in both arrays, ends up with one pair of flows.
     */
    init {
        for (sku in inappSkus + subscriptionSkus) {
            skuDetails[sku] = MutableStateFlow(null)
            purchased[sku] = MutableStateFlow(false)
        }
        billingClient.startConnection(this)
    }

    /**
     * Emits nothing until details arrive, since null is filtered out; each later details update
     * emits its price string again.
     */
    fun getSkuPrice(sku: String): Flow<String> = skuDetails.getValue(sku).filterNotNull().map { it.price }

    fun isPurchased(sku: String): Flow<Boolean> = purchased.getValue(sku)

    /** Starts the store's purchase screen; a SKU whose details the store has not sent can't be bought. */
    fun launchBillingFlow(activity: Activity, sku: String) {
        // An unknown SKU also returns here, because this lookup uses ?. rather than getValue.
        val details = skuDetails[sku]?.value ?: return
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // On a failed setup nothing is queried, so all flows keep their initial values.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        querySkuDetails(BillingClient.SkuType.INAPP, inappSkus)
        querySkuDetails(BillingClient.SkuType.SUBS, subscriptionSkus)
        // Purchases already owned are reported here for both types, which is how a purchase from
        // an earlier session turns its SKU true.
        for (type in arrayOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
            billingClient.queryPurchasesAsync(type) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) processPurchases(purchases)
            }
        }
    }

    override fun onBillingServiceDisconnected() {}

    /**
     * Result of a launched purchase flow; a non-OK result or a null list changes no flow.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases)
        }
    }

    private fun querySkuDetails(type: String, skus: Array<String>) {
        // Empty SKU strings are dropped and an empty list skips the query, so an array with no
        // non-empty entries sends no request for that type.
        val list = skus.filter { it.isNotEmpty() }
        if (list.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(list).build()
        billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Details for SKUs absent from the maps are ignored; each match sets that SKU's
                // flow, which unblocks getSkuPrice and launchBillingFlow.
                details?.forEach { skuDetails[it.sku]?.value = it }
            }
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Pending purchases are skipped, so they neither mark the SKU nor get acknowledged.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // A purchase may cover several SKUs, and each known one is marked.
            for (sku in purchase.skus) purchased[sku]?.value = true
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // The callback is empty, so the acknowledgement outcome changes no flow.
                billingClient.acknowledgePurchase(params) { }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BillingHelper? = null

        /** One helper for the whole app; the SKUs of the first call are kept. */
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(
            application: Application,
            scope: CoroutineScope,
            inappSkus: Array<String>,
            subscriptionSkus: Array<String>
        ): BillingHelper = instance ?: synchronized(this) {
            // Double-checked: @Volatile makes a finished instance visible across threads, and this
            // second null check inside synchronized stops two callers from both constructing one.
            instance ?: BillingHelper(application, inappSkus, subscriptionSkus).also { instance = it }
        }
    }
}

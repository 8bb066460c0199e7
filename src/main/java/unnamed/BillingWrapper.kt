/*
 * Lets callers suspend on Play Billing client calls, each of which is run on the main dispatcher.
 * ensureConnection returns at once if the client is already connected, and otherwise makes one
 * connect attempt. That attempt calls session.connect under a mutex, then polls the client until
 * it reports ready and connected. If the client never does, ensureConnection throws a
 * PaymentException that carries the session's result.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import core.base.activation.payment.PaymentException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BillingWrapper(
    val session: BillingClientWrapper,
    val client: BillingClient
) {
    /**
     * Held for a whole connect-and-poll cycle, so concurrent callers run their attempts one after
     * another instead of overlapping.
     */
    private val connectionMutex = Mutex()
    suspend fun queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
        return withContext(Dispatchers.Main) {
            client.queryPurchasesAsync(params)
        }
    }

    /**
     * The client counts as usable only when isReady is true and the connection state is CONNECTED.
     */
    suspend fun ensureConnection() {
        if (client.isReady && client.connectionState == BillingClient.ConnectionState.CONNECTED) {
            return
        }

        val sr = doConnect()
        if (!client.isReady || client.connectionState != BillingClient.ConnectionState.CONNECTED) {
            // The session's result is attached so the caller can see why connecting failed.
            throw PaymentException(
                ErrorCode.DISCONNECTED, "Unable to connect to the billing service", sr
            )
        }
    }

    suspend fun acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
        return withContext(Dispatchers.Main) {
            client.acknowledgePurchase(params)
        }
    }

    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        return withContext(Dispatchers.Main) {
            client.queryProductDetails(params)
        }
    }

    private suspend fun doConnect(): PaymentResult = connectionMutex.withLock {
        withContext(Dispatchers.Main) {
            session.connect()
        }

        // poll the connection state up to 10 times, 300 ms apart
        repeat(10) {
            if (client.isReady && client.connectionState == BillingClient.ConnectionState.CONNECTED) {
                return@withLock session.result
            }
            delay(300L.milliseconds)
        }

        // Reached after all polls find no connection; the result is still returned, and
        // ensureConnection decides whether to throw.
        session.result
    }

    companion object
}

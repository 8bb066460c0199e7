/*
 * Runs the purchase flow behind PurchaseActions. Each purchase or restore request starts a billing
 * check, and the loader result decides whether to launch checkout, show a toast, or notify the
 * PurchaseHost. purchase records the product and check id, and onLoadFinished or onLoaderError
 * consume and clear them, so checkout opens only for the check that purchase started. restoreState
 * also watches LockPrefs tier changes and reports completion when the tier becomes PRO.
 */
package core.writer.activity.purchase

import ad.BillingCode
import ad.BillingException
import ad.BillingManager
import ad.Checkout
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import bd.Product
import bd.PurchaseResult
import core.writer.R
import core.writer.base.comp.BaseComp
import d7.Loader
import e7.showToast
import ea.PurchaseActions
import ea.PurchaseHost
import eb.LockPrefs
import kotlin.LazyThreadSafetyMode.NONE
import mb.Tier
import mc.AppContexts
import y6.ComponentOwner

class PurchaseFlowComp : BaseComp(),
    PurchaseActions, Loader.Callbacks<PurchaseResult> {

    /**
     * Both are cleared when any load result or error arrives.
     */
    private var pendingProduct: Product? = null
    private var pendingCheckId: Int? = null

    private val billingManager: BillingManager by lazy(NONE) {
        BillingManager(lifecycleScope).also { it.attach(this) }
    }

    override fun restoreState(parcelable: Parcelable?) {
        super.restoreState(parcelable)

        val store = LockPrefs.get().store
        // A one-slot array lets the lambda change the remembered tier. Example: if the tier was
        // PRO at registration, the first notification still reading PRO is swallowed and the slot
        // cleared. Only later PRO notifications reach the host.
        val tierHolder = arrayOfNulls<Tier>(1)
        tierHolder[0] = store.currentTier
        store.tierChanges.observe(this,
            onProductChanged@ { _ ->
                val newTier = store.currentTier
                val oldTier = tierHolder[0]
                // check if this is what we look for
                if (oldTier != null && oldTier == newTier) {
                    tierHolder[0] = null
                    return@onProductChanged
                }
                // check if purchase complete
                if (newTier === Tier.PRO) {
                    findPurchaseHost()?.onPurchaseComplete()
                }
            }
        )
    }

    override fun purchase(product: Product) {
        pendingProduct = product

        // A null id means no new check started; the product stays pending without an id, so
        // NOT_PURCHASED shows the not-found toast instead of launching checkout.
        val checkId = billingManager.startCheck(true)
        if (checkId == null) {
            AppContexts.get().showToast(R.string.tip_checking_purchase_records)
            return
        }
        pendingCheckId = checkId
    }

    override fun restorePurchases() {
        AppContexts.get().showToast(R.string.tip_checking_purchase_records)
        // No check id is recorded here, so a NOT_PURCHASED result only shows the not-found toast.
        billingManager.startCheck(true)
    }

    override fun onLoaderError(
        loader: Loader<PurchaseResult>,
        e: Throwable
    ) {
        super.onLoaderError(loader, e)
        pendingProduct = null
        pendingCheckId = null

        val errorRes: Int = when {
            e is BillingException && e.code == BillingCode.DISCONNECTED ->
                R.string.tip_failed_to_connect_google_play
            else -> R.string.error_unknown
        }
        AppContexts.get().showToast(errorRes, e)
    }

    // host find flow:
    // 1. from parent fragment
    // 2. from parent fragment's component
    // 3. from activity
    fun findPurchaseHost(): PurchaseHost? {
        val parentFragment = fragment?.parentFragment
        if (parentFragment is PurchaseHost) {
            return parentFragment
        }

        // Falls back to the first PurchaseHost component in the parent's state when the parent is
        // a ComponentOwner.
        val parentComponentOwner = parentFragment as? ComponentOwner
        val parentComponentState = parentComponentOwner?.state
        val parentComponentFinder = parentComponentState?.let { componentState ->
            componentState.find(PurchaseHost::class.java)
        }
        val parentComponentHost = parentComponentFinder
            ?.firstOrNull()
        if (parentComponentHost != null) {
            return parentComponentHost
        }

        val activity = findActivity()
        if (activity is PurchaseHost) {
            return activity
        }

        return null
    }

    private fun launchPurchase(product: Product) {
        // Without an activity the launch is dropped silently.
        val activity = findActivity() ?: return
        Checkout.launch(activity, product)
    }

    override fun onLoadFinished(
        loader: Loader<PurchaseResult>,
        result: PurchaseResult
    ) {
        super.onLoadFinished(loader, result)
        val pendingProduct = this.pendingProduct
        val pendingCheckId = this.pendingCheckId
        // The fields are cleared before branching, so each pending request is consumed by exactly
        // one result.
        this.pendingProduct = null
        this.pendingCheckId = null

        when (result) {
            PurchaseResult.NOT_PURCHASED -> {
                if (pendingProduct != null &&
                    pendingCheckId != null &&
                    pendingCheckId == loader.id
                ) {
                    launchPurchase(pendingProduct)
                } else {
                    AppContexts.get().showToast(R.string.tip_purchase_not_found)
                }
            }
            PurchaseResult.UNSUPPORTED ->
                AppContexts.get().showToast(R.string.error_unknown)
            PurchaseResult.INVALID -> {
                AppContexts.get().showToast(R.string.error_unknown)
                findPurchaseHost()?.onPurchaseFailed()
            }
            PurchaseResult.PURCHASED -> {
                LockPrefs.get().store.markPurchased()
                findPurchaseHost()?.onPurchaseComplete()
            }
        }
    }

}

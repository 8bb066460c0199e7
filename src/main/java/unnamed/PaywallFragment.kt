/*
 * A paywall fragment that checks the purchase state through the session before it launches a
 * purchase. The result of a check is cached in purchase, and the notifier is shown whenever that
 * result is not PURCHASED. The companion's flag lets launchPurchase skip the check entirely.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

class PaywallFragment : BaseFragment3(), PaywallListener, SessionOwner {

    /**
     * Null until a check succeeds; once set, launchPurchase launches directly on every later call.
     */
    private var purchase: EditionState? = null

    private fun notifyPurchase(t: EditionState) {
        activity?.run { session.notifier.show(this, t) }
    }

    private fun startPurchase(jc: AbstractAdSpec) {
        (contentFragment() as? TrackedFragment)?.trackClick()
        // Returns without launching when the fragment has no activity, although the click was
        // already tracked.
        val activity = activity ?: return
        session.purchaseService.launcher.launch(activity, jc)
    }

    override fun launchPurchase(jc: AbstractAdSpec) {
        when {
            // This is the companion's flag value, not the overriding function of the same name.
            launchWithoutCheck -> startPurchase(jc)
            purchase != null -> startPurchase(jc)
            else -> session.purchaseRequest()
                .execute(
                    op = 2,
                    scope = lifecycleScope,
                )
                .onSuccess { result ->
                    purchase = result
                    if (purchase?.state != PurchaseState.PURCHASED) {
                        notifyPurchase(result)
                    }
                }
                .onError(::handleLoadError)
                .start()
        }
    }

    /**
     * Runs the same check as launchPurchase, but its errors are dropped rather than reported.
     */
    override fun launchWithoutCheck() {
        messageCenter().showMessage(StringIds.purchaseCheckStarted)
        session.purchaseRequest()
            .execute(
                op = 2,
                scope = lifecycleScope,
            )
            .onSuccess { result ->
                purchase = result
                if (purchase?.state != PurchaseState.PURCHASED) {
                    notifyPurchase(result)
                }
            }
            .onError(::ignoreError)
            .start()
    }

    private fun ignoreError(e: Throwable) {}

    private fun handleLoadError(e: Throwable) {
        messageCenter().showMessage(StringIds.purchaseLoadError)
    }

    /**
     * launchWithoutCheck reads launchFlag through delegation on each access, so flag changes take
     * effect on the next launchPurchase.
     */
    companion object {
        val launchFlag = MutableValue(false)

        val launchWithoutCheck by launchFlag
    }
}

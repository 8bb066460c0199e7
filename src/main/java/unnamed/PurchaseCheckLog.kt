package unnamed

/**
 * Records each purchase check's outcome in the app's event log (CrashHandler's logger): the
 * profile's priority, the edition at the start of the check, the state found, the event that asked
 * for the check, whether the check finished and the purchased product.
 */
class PurchaseCheckLog {
    fun update(
        priority: Int,
        purchase: EditionMode,
        errorCode: EditionStatus?,
        event: Int,
        result: Boolean,
        productId: String?
    ) {
        CrashHandler.INSTANCE.logEvent(
            LogEvent.PURCHASE_CHECK,
            "priority=$priority, edition=$purchase, state=$errorCode, event=$event, result=$result, product=$productId"
        )
    }

    companion object {
        @JvmField
        val instance = PurchaseCheckLog()
    }
}

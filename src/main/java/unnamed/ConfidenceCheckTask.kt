package unnamed

class ConfidenceCheckTask(
    private val billing: Session,
) : Flow2<Unit, Float> {
    // Each signal raises the score: a non-empty purchase history, a stored purchase key,
    // and a history entry that contains that key.
    override suspend fun invoke(unit: Unit): Float {
        var confidence = 0f

        val history = try {
            billing.services().purchases().queryHistory().invoke(Unit)
        } catch (ex: Throwable) {
            CrashHandler.INSTANCE.reportCrash(ex, "Failed to query purchase history")
            null
        }
        if (!history.isNullOrEmpty()) {
            confidence += 0.3f
        }

        val returnValue = MmkvConfigStore.getReturnValue().getPurchaseKey()
        if (!returnValue.isNullOrEmpty()) {
            confidence += 0.3f
            // Checked only when a key is stored; with all three signals the score reaches 1.0.
            val match = history?.firstOrNull { it.toString().contains(returnValue) }
            if (match != null) {
                confidence += 0.4f
            }
        }

        return confidence
    }
}

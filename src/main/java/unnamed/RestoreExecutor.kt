package unnamed

/** Takes the outcome of a restore command run by the backup service. */
object RestoreExecutor : CommandCallback<RestorationParams, Unit>() {
    fun execute(params: RestorationParams, outcome: Outcome4<Unit>, duration: Long) {
        dispatchResult(params, outcome, duration)
    }
}

package unnamed

/**
 * The task of one upgrade step (UpgradeStepRegistry): UpgradeHelper attaches it to its step and
 * tells it the stored version the upgrade starts from, then runs it once.
 */
abstract class HandlerTask : UseCase<Unit, Unit> {
    /** The step this task belongs to. */
    lateinit var step: UpgradeStepRegistry.Step
        private set

    /** The stored version the upgrade runs from. */
    var version: Int = 0
        private set

    fun attach(step: UpgradeStepRegistry.Step) {
        this.step = step
    }

    fun setTargetVersion(version: Int) {
        this.version = version
    }
}

package unnamed

/**
 * The upgrade steps: each the version that brought it and the task that moves what an older
 * version left. UpgradeHelper runs the steps at or above the stored version.
 */
object UpgradeStepRegistry {
    class Step(val version: Int, val handler: HandlerTask?)

    /** Version 2865 moved the edit records out of the old edit.db (V2865MigrateEditRecordTask). */
    @JvmStatic
    fun getSteps(): List<Step> = listOf(
        Step(2865, LegacyEditRecordMigrationTask()),
    )
}

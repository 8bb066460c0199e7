/*
 * Backup params and timeline shared by steps, plus mutable nullable zipFile and result.
 */
package unnamed

import java.io.File

data class StepParamsHolder(
    val params: BackupParams,
    val reporter: Timeline,
    var zipFile: File? = null,
    var result: Map<BackupEntry, Outcome4<BackupItem.Status>>? = null,
)

package unnamed

import java.io.File

internal data class StepParamsHolder(
    val params: BackupParams,
    val reporter: ReportSupport.Reporter,
    var zipFile: File? = null,
    var result: Map<BackupEntry, ResultHolder<StepResults.Value>>? = null,
)

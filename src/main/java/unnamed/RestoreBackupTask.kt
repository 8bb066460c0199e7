package unnamed

class RestoreBackupTask : BaseTask<RestorationParams, Unit>() {

    override suspend fun execute(
        params: RestorationParams
    ) {
        val handler = params.mode.getPublicValue().getHandler()
        // With no handler or no restore task, the failure is reported and nothing is imported.
        if (handler == null) {
            Errors3.fail(
                "Backup mode ", params.mode, " is not ready to execute restore"
            )
            return
        }

        val task = handler.createRestoreTask(params.bundle)
        if (task == null) {
            StateErrors.fail(
                "Backup mode ", params.mode,
                " is ready but could not handle this bundle ", params.bundle
            )
            return
        }

        // Only what the task returns is passed to the importer.
        val extracted = task.run(Unit)
        RestoreImporter.importFile(extracted)
    }

}

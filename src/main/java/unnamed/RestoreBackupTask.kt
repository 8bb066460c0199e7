/*
 * Restores a backup by getting the mode's handler, having it create a restore task for the bundle,
 * running that task and importing the extracted result. A missing handler or task reports an error
 * and stops.
 */
package unnamed

class RestoreBackupTask : UseCase<RestorationParams, Unit> {

    override suspend fun exec(
        params: RestorationParams
    ) {
        val handler = params.mode.getHandler()
        if (handler == null) {
            Errors3.fail(
                "Backup mode " + params.mode + " is not ready to execute restore"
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

        val extracted = task.exec(Unit)
        RestoreImporter.importFile(extracted)
    }

}

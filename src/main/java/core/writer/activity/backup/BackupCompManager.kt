/*
 * Registers four backup-screen components with the CompManager in its init block: view, archive,
 * remote, then local.
 */
package core.writer.activity.backup

import core.writer.activity.backup.archive.ArchiveBackupComp
import core.writer.activity.backup.local.LocalBackupComp
import core.writer.activity.backup.remote.RemoteBackupComp
import core.writer.base.comp.CompManager

class BackupCompManager : CompManager() {
    init {
        add(BackupViewComp())
        add(ArchiveBackupComp())

        add(RemoteBackupComp())

        add(LocalBackupComp())
    }
}

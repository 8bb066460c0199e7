/*
 * Action context that registers only the backup tabs fragment at construction.
 */
package unnamed

import core.writer.activity.backup.BackupTabsFragment

class BackupComponent : ActionContext() {
    init {
        addItem(BackupTabsFragment(), null)
    }

    companion object
}

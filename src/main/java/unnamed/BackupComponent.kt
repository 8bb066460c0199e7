package unnamed

import core.writer.activity.backup.BackupTabsFragment

/**
 * The backup tabs fragment is registered once, when the chain is constructed.
 */
class BackupComponent : RequestChain() {
    init {
        register(BackupTabsFragment())
    }

    companion object
}

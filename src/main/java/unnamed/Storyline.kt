/*
 * Value holder for a named story directory, its order file, plots and subdirectories, compared
 * over all five fields. Its checkpoint version is the sum of six attempt counters, read once at
 * construction and again on each currentValue access. The two values differ once that total has
 * changed.
 */
package unnamed

import java.io.File

class Storyline(
    // ------------------------------ fields

    val name: String,
    val dir: File,
    private val order: File,
    val items: List<Plot>,
    val dirs: List<File>
) : Checkpoint(CacheVersion.versionOf()) {
    // ------------------------------ override methods

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Storyline) return false

        if (name != other.name) return false
        if (dir != other.dir) return false
        if (order != other.order) return false
        if (items != other.items) return false
        if (dirs != other.dirs) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals, so equal instances hash alike.
        var result = name.hashCode()
        result = 31 * result + dir.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + dirs.hashCode()
        return result
    }

    companion object {
        // ------------------------------ extension methods

        private fun CacheVersion.versionOf(): Int {
            // For example, counters 1, 0, 2, 0, 0, 3 give 6, and one more attempt on any of them
            // makes currentValue 7.
            return SessionManager2.getInstance().attemptTask.attempts +
                    FileMessage.fileMsgType.attempts +
                    ActivityLifecycleTracker.pausedKeyValue().attempts +
                    MmkvConfigStore.getStorageConfig().countedTask.attempts +
                    MmkvConfigStore.getSortConfig().trackedTask.attempts +
                    MmkvConfigStore.getDisplayConfig().watchedTask.attempts
        }
    }

    override fun toString(): String {
        // Labels differ from the property names: name prints as storylineName and items as list.
        return "Storyline(storylineName=$name, storylineDir=$dir, storylineOrder=$order, list=$items, dirs=$dirs)"
    }

    override val currentValue: Int get() = CacheVersion.versionOf()
}

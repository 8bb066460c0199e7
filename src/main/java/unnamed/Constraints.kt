package unnamed

import android.net.NetworkRequest
import android.net.Uri
import java.util.LinkedHashSet

/**
 * Equality and hashing cover every field, including the network request taken from triggers.
 */
class Constraints {
    /**
     * Shared, not copied, by the copy constructor and exposed as-is through triggers_noCopy.
     */
    private val triggers: NetworkRequestCompat // Implementation detail.

    /**
     * Returns the required network type.
     *
     * @return The [MeterType] for this [Constraints]
     */
    val requiredNetworkType: MeterType

    /**
     * Returns whether the device should be charging.
     *
     * @return `true` if charging is required
     */
    val isRequiresCharging: Boolean

    /**
     * Returns whether the device should be idle.
     *
     * @return `true` if the device is required to be idle
     */
    val isRequiresDeviceIdle: Boolean

    /**
     * Returns whether the battery should not be low.
     *
     * @return `true` if a sufficient battery level is required
     */
    val isBatteryNotLow: Boolean

    /**
     * Returns whether storage should not be low.
     *
     * @return `true` if available storage space is required
     */
    val isRequiresStorageNotLow: Boolean

    /**
     * Delay in milliseconds after a content change, -1 when unset.
     */
    val contentUpdateDelayMillis: Long

    /**
     * Maximum delay in milliseconds after a content change, -1 when unset.
     */
    val contentMaxDelayMillis: Long

    /**
     * Returns the non-null set of [ContentUriTrigger].
     *
     * @return The set of [ContentUriTrigger]
     */
    val contentUriTriggers: Set<ContentUriTrigger>

    /**
     * Content delays are -1 (unset) and there are no URI triggers; each instance gets its own
     * NetworkRequestCompat.
     */
    constructor(requiredNetworkType: MeterType, requiresCharging: Boolean, requiresDeviceIdle: Boolean, requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean) {
        triggers = NetworkRequestCompat()
        this.requiredNetworkType = requiredNetworkType
        this.isRequiresCharging = requiresCharging
        this.isRequiresDeviceIdle = requiresDeviceIdle
        this.isBatteryNotLow = requiresBatteryNotLow
        this.isRequiresStorageNotLow = requiresStorageNotLow
        contentUpdateDelayMillis = -1
        contentMaxDelayMillis = -1
        contentUriTriggers = emptySet()
    }

    /**
     * Device idle is always false through this constructor.
     */
    constructor(requiredNetworkType: MeterType = MeterType.NOT_REQUIRED, requiresCharging: Boolean = false, requiresBatteryNotLow: Boolean = false, requiresStorageNotLow: Boolean = false) : this(requiredNetworkType, requiresCharging, false, requiresBatteryNotLow, requiresStorageNotLow) {
    }

    constructor(requiredNetworkType: MeterType = MeterType.NOT_REQUIRED, requiresCharging: Boolean = false, requiresDeviceIdle: Boolean = false, requiresBatteryNotLow: Boolean = false, requiresStorageNotLow: Boolean = false, contentUpdateDelayMillis: Long = -1, contentMaxDelayMillis: Long = -1, contentUriTriggers: Set<ContentUriTrigger> = emptySet()) {
        triggers = NetworkRequestCompat()
        this.requiredNetworkType = requiredNetworkType
        this.isRequiresCharging = requiresCharging
        this.isRequiresDeviceIdle = requiresDeviceIdle
        this.isBatteryNotLow = requiresBatteryNotLow
        this.isRequiresStorageNotLow = requiresStorageNotLow
        this.contentUpdateDelayMillis = contentUpdateDelayMillis
        this.contentMaxDelayMillis = contentMaxDelayMillis
        this.contentUriTriggers = contentUriTriggers
    }

    /**
     * Takes triggers and the URI set as given; Builder relies on this after taking its own
     * snapshot of the set.
     */
    constructor(triggers: NetworkRequestCompat, requiredNetworkType: MeterType, requiresCharging: Boolean, requiresDeviceIdle: Boolean, requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean, contentUpdateDelayMillis: Long, contentMaxDelayMillis: Long, contentUriTriggers: Set<ContentUriTrigger>) {
        this.triggers = triggers
        this.requiredNetworkType = requiredNetworkType
        this.isRequiresCharging = requiresCharging
        this.isRequiresDeviceIdle = requiresDeviceIdle
        this.isBatteryNotLow = requiresBatteryNotLow
        this.isRequiresStorageNotLow = requiresStorageNotLow
        this.contentUpdateDelayMillis = contentUpdateDelayMillis
        this.contentMaxDelayMillis = contentMaxDelayMillis
        this.contentUriTriggers = contentUriTriggers
    }

    /**
     * Comes from triggers, so two instances with the same flags still differ when their requests
     * differ.
     */
    val networkRequest: NetworkRequest?
        get() = triggers.networkRequest

    /**
     * Shares the same triggers and contentUriTriggers instances as other.
     */
    constructor(other: Constraints) {
        triggers = other.triggers
        requiredNetworkType = other.requiredNetworkType
        isRequiresCharging = other.isRequiresCharging
        isRequiresDeviceIdle = other.isRequiresDeviceIdle
        isBatteryNotLow = other.isBatteryNotLow
        isRequiresStorageNotLow = other.isRequiresStorageNotLow
        contentUpdateDelayMillis = other.contentUpdateDelayMillis
        contentMaxDelayMillis = other.contentMaxDelayMillis
        contentUriTriggers = other.contentUriTriggers
    }

    fun hasContentUriTriggers(): Boolean {
        return !contentUriTriggers.isEmpty()
    }

    val triggers_noCopy: NetworkRequestCompat
        get() = triggers

    /**
     * The builder for constructing [Constraints] instances.
     */
    class Builder {
        private var triggers: NetworkRequestCompat = NetworkRequestCompat()
        private var requiredNetworkType: MeterType = MeterType.NOT_REQUIRED
        private var charging = false
        private var deviceIdle = false
        private var batteryNotLow = false
        private var storageNotLow = false
        private var contentUpdateDelayMillis = -1L
        private var contentMaxDelayMillis = -1L
        /**
         * LinkedHashSet keeps insertion order, which the built set and toString() then follow.
         */
        private var contentUriTriggers: MutableSet<ContentUriTrigger> = LinkedHashSet<ContentUriTrigger>()
        /**
         * Sets whether the device should be idle.
         *
         * @param requiresDeviceIdle `true` if the device needs to be idle
         * @return The current [Builder]
         */
        fun setRequiresDeviceIdle(requiresDeviceIdle: Boolean): Builder {
                deviceIdle = requiresDeviceIdle
            return this
        }

        /**
         * Specify the type of network that is required.
         *
         * @param requiredNetworkType One of [MeterType]
         * @return The current [Builder]
         */
        fun setRequiredNetworkType(requiredNetworkType: MeterType): Builder {
            this.requiredNetworkType = requiredNetworkType
            // Changing the network type throws away any earlier NetworkRequestCompat.
            triggers = NetworkRequestCompat()
            return this
        }

        /**
         * Sets whether battery should not be low.
         *
         * @param requiresBatteryNotLow `true` if the battery needs to not be
         * low
         * @return The current [Builder]
         */
        fun setRequiresBatteryNotLow(requiresBatteryNotLow: Boolean): Builder {
            batteryNotLow = requiresBatteryNotLow
            return this
        }

        /**
         * @return The instance of [Constraints] specified by this builder.
         */
        fun build(): Constraints {
            // toSet() takes a copy, so later builder changes never reach a built instance.
            val contentUriTriggers = contentUriTriggers.toSet()
                return Constraints(
                    triggers,
                    requiredNetworkType,
                    charging,
                    deviceIdle,
                    batteryNotLow,
                    storageNotLow,
                    contentUpdateDelayMillis,
                    contentMaxDelayMillis,
                    contentUriTriggers,
                )
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // An exact class match is required, so a subclass instance is never equal to this class.
        if (o == null || javaClass != o.javaClass) return false
        val other = o as Constraints
        if (isRequiresCharging != other.isRequiresCharging) {
            return false
        }
        if (isRequiresDeviceIdle != other.isRequiresDeviceIdle) {
            return false
        }
        if (isBatteryNotLow != other.isBatteryNotLow) {
            return false
        }
        if (isRequiresStorageNotLow != other.isRequiresStorageNotLow) {
            return false
        }
        if (contentUpdateDelayMillis != other.contentUpdateDelayMillis) {
            return false
        }
        if (contentMaxDelayMillis != other.contentMaxDelayMillis) {
            return false
        }
        if (networkRequest != other.networkRequest) {
            return false
        }
        return if (requiredNetworkType != other.requiredNetworkType) {
            false
        } else contentUriTriggers == other.contentUriTriggers
    }

    /**
     * Uses the same fields as equals(), so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        // A boolean contributes 1 when true and 0 when false.
        result = 31 * result + if (isRequiresCharging) 1 else 0
        result = 31 * result + if (isRequiresDeviceIdle) 1 else 0
        result = 31 * result + if (isBatteryNotLow) 1 else 0
        result = 31 * result + if (isRequiresStorageNotLow) 1 else 0
            // Folds the Long into an Int; an unset value of -1 gives -1 xor 0xFFFFFFFF =
            // 0xFFFFFFFF00000000, whose low 32 bits are 0.
            result = 31 * result + (contentUpdateDelayMillis xor (contentUpdateDelayMillis ushr 32)).toInt()
            result = 31 * result + (contentMaxDelayMillis xor (contentMaxDelayMillis ushr 32)).toInt()
            result = 31 * result + contentUriTriggers.hashCode()
            val nr = networkRequest
            result = 31 * result + (nr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("Constraints{"
                + "requiredNetworkType=" + requiredNetworkType
                + ", requiresCharging=" + isRequiresCharging
                + ", requiresDeviceIdle=" + isRequiresDeviceIdle
                + ", requiresBatteryNotLow=" + isBatteryNotLow
                + ", requiresStorageNotLow=" + isRequiresStorageNotLow
                + ", contentTriggerUpdateDelayMillis=" + contentUpdateDelayMillis
                + ", contentTriggerMaxDelayMillis=" + contentMaxDelayMillis
                + ", contentUriTriggers=" + contentUriTriggers
                + ", }")
    }

    /**
     * A content URI together with whether its descendants are included.
     */
    class ContentUriTrigger(val uri: Uri, val isForDescendants: Boolean) {
        /**
         * Value equality matters because triggers are kept in sets; the same URI with a different
         * descendants flag is a distinct trigger.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            val that = o as ContentUriTrigger
            if (uri != that.uri) return false
            return isForDescendants == that.isForDescendants
        }

        override fun hashCode(): Int {
            return 31 * uri.hashCode() + isForDescendants.hashCode()
        }
    }

    companion object {
        /**
         * Default [Constraints]. This includes the default of
         * [MeterType.NOT_REQUIRED].
         */
        val NONE: Constraints = Constraints(MeterType.NOT_REQUIRED, false, false, false)
    }
}

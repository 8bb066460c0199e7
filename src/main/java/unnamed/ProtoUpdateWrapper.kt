/*
 * Wraps a ResourceLoadEvent builder so callers set its fields through setters and then call build
 * to get the event. Setter names do not match the fields they write: setSize stores cachingTimeMs,
 * setFlags stores mandatoryFilesRequested, and setOffset stores cachedAssetSizeBytes. Read each
 * body before using a setter.
 */
package unnamed

import com.google.protobuf.goto_

class ProtoUpdateWrapper(private val builder: ResourceLoadEvent.Builder) {
    companion object {
        /**
         * The builder is not copied, so setter calls on the wrapper also change the caller's
         * builder.
         */
        fun wrap(builder: ResourceLoadEvent.Builder): ProtoUpdateWrapper {
            return ProtoUpdateWrapper(builder)
        }
    }

    fun setTimestamp(value: Long): Unit = run {
        builder.loadTimeMs = value
    }

    fun setFlags(value: Int): Unit = run {
        builder.mandatoryFilesRequested = value
    }

    fun setSize(value: Long): Unit = run {
        builder.cachingTimeMs = value
    }

    fun setName(value: String): Unit = run {
        builder.message = value
    }

    fun setCode(value: Int): Unit = run {
        builder.mandatoryFilesCached = value
    }

    fun setPayload(value: ErrorType): Unit = run {
        builder.errorType = value
    }

    fun setOffset(value: Long): Unit = run {
        builder.cachedAssetSizeBytes = value
    }

    fun setOptions(value: goto_): Unit = run {
        builder.errorToken = value
    }

    fun setEnabled(value: Boolean): Unit = run {
        builder.cacheHit = value
    }

    /**
     * The result of builder.build() is cast to ResourceLoadEvent before it is returned.
     */
    fun build(): ResourceLoadEvent {
        return builder.build() as ResourceLoadEvent
    }
}

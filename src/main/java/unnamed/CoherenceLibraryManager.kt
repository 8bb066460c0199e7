/*
 * Wraps a native library behind ByteStringDataSource. It provides a one-time initialisation with
 * the application context, a chunk read by position, and a WASM module that is built from the
 * first non-empty bytes written and later written to or run. readChunk and writeBytes call
 * ensureInitialized first, but toBytes does not. wasmModule is guarded by lock, while
 * initialisation synchronizes on this. Durations of native calls go to metricReporter, and thrown
 * errors are logged and turned into null or a plain return.
 */
package unnamed

import com.unity3d.coherence.new_
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource

public class CoherenceLibraryManager(
    private val contextHolder: ContextHolder,
    private val logger: Logger,
    private val metricReporter: MetricReporter,
) : ByteStringDataSource {

    private val lock = Any()

    private var wasmModule: WasmModule? = null
    private val initialized = AtomicBoolean(false)

    public fun ensureInitialized() {
        // This is a fast path without locking. The flag is checked again inside the block because
        // another thread may have finished initialising while this one waited.
        if (initialized.get()) return

        val start: TimeSource.Monotonic.ValueTimeMark

        synchronized(this) {
            if (initialized.get()) return

            val context = contextHolder.getContext()
            // The flag stays false here, so a later call retries once a context is available.
            if (context == null) {
                logger.report("AndroidCoherenceLibraryManager: ApplicationContext not initialized")
                return
            }
            val loadOptions = LoadOptions.Builder(context)
                .setId(2)
                .build()

            start = TimeSource.Monotonic.markNow()
            new_.else__3(loadOptions)

            // The flag is set only after else__3 returns; if it throws, the exception propagates
            // and the next call tries again.
            initialized.set(true)
        }

        // Only the thread that actually initialised reaches this; every early return above skips
        // the metric.
        metricReporter.reportNative("native_coherence_init_time", start.elapsedNow().inWholeMilliseconds)
    }

    override fun readChunk(position: Int): ByteArray? {
        return try {
            ensureInitialized()
            val payloadAttributes = Size2.Builder().setWidth(1).setHeightCompat(position).build()
            val start = TimeSource.Monotonic.markNow()
            val payload = new_.case__3().new__3().for__4(payloadAttributes)

            // Time is reported only when a payload came back; a null result is returned without a
            // metric.
            if (payload != null) {
                metricReporter.reportNative("native_coherence_get_common_attributes_time", start.elapsedNow().inWholeMilliseconds)
            }
            payload
        } catch (e: Throwable) {
            logger.report("CoherenceLibrary fetching payload failed", e)
            null
        }
    }

    override fun writeBytes(bytes: ByteArray) {
        try {
            ensureInitialized()

            // Empty input returns after initialisation without creating or touching the module.
            if (bytes.isEmpty()) return

            val start = TimeSource.Monotonic.markNow()

            // The first call builds the module from bytes and later calls write into the existing
            // one. The check and the assignment happen under the same lock, so two threads cannot
            // both build a module.
            synchronized(lock) {
                val loaded = wasmModule
                if (loaded != null) {
                    loaded.write(bytes)
                } else {
                    val newModule = WasmLoadRequest.Builder().setBytes(bytes).setSize(1).build()
                    wasmModule = new_.case__3().try__3().for__4(newModule)
                }
            }
            metricReporter.reportNative("native_coherence_warm_wasm_time", start.elapsedNow().inWholeMilliseconds)
        } catch (e: Throwable) {
            logger.report("CoherenceLibrary WASM warm-up failed", e)
        }
    }

    override fun toBytes(): ByteArray? {
        val module = synchronized(lock) { wasmModule }
        // Returns an empty array, not null, when nothing has been written yet; null is returned
        // only when running the module throws.
        if (module == null) return ByteArray(0)

        return try {
            val start = TimeSource.Monotonic.markNow()
            // Only reading the reference is locked; the decrypt call itself runs outside lock.
            val result = module.decrypt(ByteArray(0))
            metricReporter.reportNative("native_coherence_execute_wasm_time", start.elapsedNow().inWholeMilliseconds)
            result
        } catch (e: Throwable) {
            logger.report("CoherenceLibrary WASM execution failed", e)
            null
        }
    }

    companion object
}

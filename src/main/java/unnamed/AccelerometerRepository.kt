/*
 * Samples the default accelerometer on a separate handler thread and keeps the newest readings in
 * a bounded in-memory queue that callers drain. start reads sampling settings from the injected
 * config, resets the queue and registers the listener. Each sensor event must pass a clock-based
 * throttle before it becomes a PositionMessage and is appended, and the oldest entry is evicted
 * when the queue is full. stop unregisters the listener and quits the sensor thread; the buffer
 * object is the lock for the queue and for the throttle and size settings.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

class AccelerometerRepository(
    private val contextProvider: ContextHolder,
    private val config: InitState,
    private val logger: Logger,
    private val handlerFactory: Function0<Handler> = { createSensorThread() },
    private val clock: Function0<Long> = { elapsedNanos() },
) {

    private val running = AtomicBoolean(false)

    private val buffer = ArrayDeque<PositionMessage>(DEFAULT_BUFFER_SIZE)
    private var maxBufferSize: Int = DEFAULT_BUFFER_SIZE
    private var minIntervalNanos: Long = DEFAULT_RATE_HZ * 1_000_000L
    // Null until the first accepted event after start, so the first event is never throttled.
    private var lastSampleTime: Long? = null

    @Volatile
    private var sensorHandler: Handler? = null

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return
            // Events arrive on the sensor handler's thread; an event closer than minIntervalNanos
            // to the last accepted one is dropped.
            if (!tryAcquireSample(clock())) return
            val dsl = PositionMessageDsl.create(PositionMessage.newBuilder())
            dsl.mergeFrom(TimestampConverter.of(System.currentTimeMillis()))
            dsl.setZ(event.values[0])
            dsl.setX(event.values[1])
            dsl.setY(event.values[2])
            appendReading(dsl.build())
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    @Synchronized
    fun start() {
        if (running.get()) return
        synchronized(buffer) {
            buffer.clear()
            lastSampleTime = null
        }
        // If fetchRateLimitHz returns null, start returns with running still false; otherwise
        // running records whether registration succeeded.
        running.set(registerSensor(fetchRateLimitHz() ?: return))
    }

    @Synchronized
    fun stop() {
        // getAndSet means only the first stop after a successful start does the teardown.
        if (!running.getAndSet(false)) return
        try {
            (contextProvider.context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)
                ?.unregisterListener(listener)
        } catch (e: Exception) {
            logger.error("AccelerometerRepository: unregisterListener failed", e)
        } finally {
            // Runs even when unregisterListener throws, so the sensor thread is not left running.
            sensorHandler?.looper?.quitSafely()
            sensorHandler = null
        }
    }

    // Copies and clears in one locked step, so no reading is returned twice or lost between the
    // copy and the clear.
    fun drainBuffer(): List<PositionMessage> = synchronized(buffer) {
        buffer.toList().also { buffer.clear() }
    }

    private fun fetchRateLimitHz(): Int? {
        val cfg = config.takeIf { it.isCancelled() }?.getConfig()
            ?.takeIf { it.getFeatureFlags()?.isValid() == true }
            ?: return null
        val settings = cfg.getSettings()
        // Non-positive settings fall back to the defaults; rateHz 100 gives minIntervalNanos 100 *
        // 1,000,000 = 100,000,000 ns.
        val rateHz = settings.getMaxRateHz().takeIf { it > 0 } ?: DEFAULT_RATE_HZ
        val bufferSize = settings.getBufferSize().takeIf { it > 0 } ?: DEFAULT_BUFFER_SIZE

        synchronized(buffer) {
            maxBufferSize = bufferSize
            minIntervalNanos = rateHz.toLong() * 1_000_000L
        }
        return rateHz
    }

    private fun registerSensor(rateHz: Int): Boolean {
        val sensorManager = contextProvider.context
            ?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (sensorManager == null || sensor == null) {
            logger.warn(
                if (sensorManager == null) "AccelerometerRepository: SENSOR_SERVICE unavailable"
                else "AccelerometerRepository: TYPE_ACCELEROMETER sensor unavailable"
            )
            return false
        }

        val handler = try {
            handlerFactory()
        } catch (e: Throwable) {
            logger.error("AccelerometerRepository: sensor thread unavailable", e)
            return false
        }

        // The rate is passed as a sampling period in microseconds: rateHz 100 becomes 100 * 1000 =
        // 100,000.
        val registered = registerListener(sensorManager, sensor, rateHz * 1000, handler)
        if (registered) {
            sensorHandler = handler
        } else {
            // Quits the looper of the thread just created, so a failed registration leaves no idle
            // thread.
            handler?.looper?.quitSafely()
        }
        return registered
    }

    private fun registerListener(
        sensorManager: SensorManager,
        sensor: Sensor,
        rateUs: Int,
        handler: Handler?,
    ): Boolean = try {
        sensorManager.registerListener(listener, sensor, rateUs, handler).also { ok ->
            if (!ok) logger.warn("AccelerometerRepository: registerListener failed")
        }
    } catch (e: Exception) {
        logger.error("AccelerometerRepository: registerListener threw", e)
        false
    }

    private fun tryAcquireSample(now: Long): Boolean {
        synchronized(buffer) {
            val last = lastSampleTime
            // With minIntervalNanos 100,000,000 and last 0, now 50,000,000 is rejected, while now
            // 100,000,000 is accepted and becomes the new last.
            if (last != null && now - last < minIntervalNanos) return false
            lastSampleTime = now
            return true
        }
    }

    private fun appendReading(pos: PositionMessage) {
        synchronized(buffer) {
            // With maxBufferSize 50, the 51st append removes the first reading, so the newest 50
            // are kept.
            while (buffer.size >= maxBufferSize) buffer.pollFirst()
            buffer.addLast(pos)
        }
    }

    private companion object {
        const val DEFAULT_RATE_HZ = 100
        const val DEFAULT_BUFFER_SIZE = 50

        fun createSensorThread(): Handler {
            val thread = HandlerThread("UnityAdsAccelerometer")
            thread.start()
            return Handler(thread.looper)
        }

        fun elapsedNanos(): Long = SystemClock.elapsedRealtimeNanos()
    }
}

/*
 * Drives a repeating tick toward a deadline held by a Clock, rescheduling itself through a
 * Scheduler every delayMillis. start clears any pending tick, sets the deadline, switches to
 * forward ticking and can tick at once. Each tick passes remaining time and the deadline to
 * onUpdate, or calls onFinish once the deadline passes. cancel sets a flag that blocks every later
 * tick. The clock is created on first use as a WallClock unless initClock runs first.
 */
package unnamed

import android.os.SystemClock
import android.view.View

class CountdownTimer(
  private val scheduler: Scheduler<*>
) {

  var delayMillis: Long = 500
  var onFinish: (() -> Unit)? = null
  var onUpdate: ((Long, Long) -> Unit)? = null
  private var cancelled = false
  private var pendingValue: Any? = null

  fun cancel() {
    cancelled = true
    onFinish = null
    onUpdate = null
    clearPending()
  }

  // Decouples the tick type from the clock meter type
  private var tick: Tick? = null

  fun setTickerType(tickCls: Class<out Tick>) {
    when {
      // An existing tick of the requested class is kept, so repeated start calls reuse it.
      tickCls.isInstance(tick) -> return
    }
    tick = when (tickCls) {
      ForwardTick::class.java -> ForwardTick()
      BackwardTick::class.java -> BackwardTick()
      else -> throw IllegalStateException("$tickCls is not supported here")
    }
  }

  inner class ForwardTick : Tick {
    override fun refresh() {
      val target = getClock().deadline
      if (target != null) {
        val remaining = getClock().remaining()
        if (remaining != null) {
          if (remaining > 0) {
            val metered = onUpdate
            metered?.invoke(remaining, target)
            // Cancelling first keeps at most one run pending, even when refreshTick is called
            // directly.
            cancelScheduled()
            pendingValue = scheduler.schedule(delayMillis, tickRunnable)
          } else {
            // At zero or less remaining, clearing the deadline makes isRunning false and nothing
            // is rescheduled.
            clearPending()
            onFinish?.invoke()
          }
        }
      }
    }
  }

  inner class BackwardTick : Tick {
    override fun refresh() {
      val deadline = getClock().deadline
      if (deadline != null) {
        val remaining = getClock().remaining()
        if (remaining != null) {
          val metered = onUpdate
          // Negated, so with a deadline 300 ms past, onUpdate gets 300; this tick keeps
          // rescheduling past the deadline.
          metered?.invoke(-remaining, deadline)
          cancelScheduled()
          pendingValue = scheduler.schedule(delayMillis, tickRunnable)
        }
      }
    }
  }

  private val tickRunnable: Runnable = Runnable { refreshTick() }

  fun refreshTick() {
    if (!cancelled) tick?.refresh()
  }

  private lateinit var counter: Clock

  private fun getClock(): Clock {
    if (!::counter.isInitialized) {
      counter = WallClock()
    }
    return counter
  }

  fun initClock() {
    // Must run before any getClock call, since that call fixes the clock to a WallClock and this
    // check would then fail.
    check(!::counter.isInitialized)
    counter = ElapsedClock()
  }

  fun start(startingDelay: Long, tickImmediately: Boolean = true) {
    clearPending()
    getClock().schedule(startingDelay)
    setTickerType(ForwardTick::class.java)
    if (tickImmediately) {
      refreshTick()
    }
  }

  /**
   * Holds a deadline and measures the time remaining until it; subclasses choose the time
   * source used by [schedule] and [remaining].
   */
  abstract class Clock {
    var deadline: Long? = null
    abstract fun schedule(millis: Long)
    abstract fun remaining(): Long?
    fun clearDeadline() {
      deadline =
        null
    }
  }

  class WallClock : Clock() {
    override fun schedule(millis: Long) {
      deadline = System.currentTimeMillis() + millis
    }

    override fun remaining(): Long? {
      return deadline?.minus(System.currentTimeMillis())
    }
  }

  class ElapsedClock : Clock() {
    override fun schedule(millis: Long) {
      deadline = SystemClock.elapsedRealtime() + millis
    }

    override fun remaining(): Long? {
      return deadline?.minus(SystemClock.elapsedRealtime())
    }
  }

  fun clearPending() {
    cancelScheduled()
    getClock().clearDeadline()
  }

  fun cancelScheduled() {
    // The star projection hides the stamp type, so the cast is needed; pendingValue only holds
    // stamps this scheduler returned.
    pendingValue?.let { (scheduler as Scheduler<Any>).cancel(it) }
    pendingValue = null
  }

  /**
   * True while any deadline is set, even one already passed.
   */
  fun isRunning() = getClock().remaining() != null

  interface Scheduler<Stamp> {
    fun schedule(
      delay: Long,
      runnable: Runnable
    ): Stamp

    fun cancel(stamp: Stamp)
  }

  interface Tick {
    fun refresh()
  }

  class ViewScheduler(val view: View) : Scheduler<Runnable> {
    override fun schedule(
      delay: Long,
      runnable: Runnable
    ): Runnable {
      if (delay <= 0) {
        view.post(runnable)
      } else {
        view.postDelayed(runnable, delay)
      }
      // The runnable is its own stamp, so cancel removes every posting of it on the view.
      return runnable
    }

    override fun cancel(stamp: Runnable) {
      view.removeCallbacks(stamp)
    }
  }

  companion object
}

package core.base.arch.service

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import java.util.LinkedList
import unnamed.Command
import unnamed.FlowBuilder
import unnamed.JobSpec
import unnamed.LocaleResourceCache

abstract class CommandService : BaseService() {
  companion object {
    @JvmStatic
    fun putCommand(intent: Intent, index: Int, bundle: Bundle) {
      intent.putExtra("commander_idx", index)
          .putExtra("argument", bundle)
    }
  }

  private var started = false
  private var lastStartId = 0
  @Volatile
  private var stopping = false
  private val queue = LinkedList<Command>()

  abstract fun createCommander(index: Int): JobSpec<*, *>?
  abstract override fun foregroundType(): Int

  /**
   * Callback after a command was started or finished.
   *
   * @param command   - finished command, or null if none.
   * @param nextCommand - next command to start, or null if the queue is empty.
   */
  open fun onCommandState(command: Command? = null, nextCommand: Command? = null) {

  }

  // int command index and Bundle arguments
  fun parseCommand(intent: Intent?): Command? {
    // A null intent or a missing extra gives -1. If createCommander or fromBundle returns null,
    // the intent enqueues nothing.
    val idx = intent?.getIntExtra("commander_idx", -1) ?: -1
    @Suppress("UNCHECKED_CAST")
    val commander = createCommander(idx) as? JobSpec<Any, Any> ?: return null
    val bundle = intent?.getBundleExtra("argument")
    val data = commander.fromBundle(bundle) ?: return null
    return Command(commander, data, commander.createRequest(data))
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val result = super.onStartCommand(intent, flags, startId)
    lastStartId = startId
    // After the queue has drained, a later start request begins a new chain.
    if (stopping) {
      stopping = false
      started = false
    }

    parseCommand(intent)?.let { command ->
      queue.add(command)
    }

    // Only the first start begins the chain. Later commands wait in the queue until the running
    // one finishes.
    if (!started) {
      started = true
      invokeNext()
    }
    return result
  }

  fun invokeNext(current: Command? = null) {
    val next = queue.removeFirstOrNull()
    if (next == null) {
      // stopping is set before stopSelf. The service stops only if no later start request has
      // arrived; such a request restarts the chain.
      stopping = true
      stopSelf(lastStartId)
      cancelNotice()
      onCommandState(current, null)
      return
    }

    showMessage(LocaleResourceCache.getCurrentResources().getString(next.spec.code))
    onCommandState(current, next)

    val start = SystemClock.elapsedRealtime()
    FlowBuilder.createTask(next.task, lifecycleScope)
        .onResult {
          // For example, a start at 1000 ms and a result at 1450 ms give a duration of 450.
          val duration = SystemClock.elapsedRealtime() - start
          next.spec.execute(next.params, it, duration)
          // Commands run one at a time. Each result triggers the next one.
          invokeNext(next)
        }
        .start()
  }
}

/*
 * Runs queued commands one at a time inside a lifecycle-bound service. onStartCommand turns each
 * intent built by putCommand into a command and its argument Bundle and pushes the pair onto a
 * queue. Only the first request of a chain calls invokeNext, and each later command starts from
 * the completion handler of the one before it. String messages from the running command are
 * forwarded to onMessage, and subclasses are told of title and state changes.
 */
package core.writer.base.service

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import commands.Command
import commands.CommandQueue
import common.CommandResult
import common.TitleFormatter
import extras.getExtra
import registry.CommandRegistry
import results.ResultFlow

abstract class CommandService : LifecycleService() {
    private val pendingCommand = CommandQueue()
    private var started = false
    private var lastStartId = 0
    /**
     * Compared with each message's command, so only messages from the running command reach
     * onMessage; it is null while no message-reporting command runs.
     */
    @Volatile
    var currentCommand: String? = null

    abstract fun onAllCommandsDone()

    abstract fun setTitle(value: String)

    open fun onCommandState(last: Class<out Command<*>>? = null, current: Class<out Command<*>>? = null) = Unit

    open fun onMessage(message: String) = Unit

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val rs = super.onStartCommand(intent, flags, startId)
        lastStartId = startId
        val cmd = intent?.getExtra<Class<out Command<*>>>("command")
        val param = intent?.getBundleExtra("argument")

        // An intent missing either extra queues nothing, and if no chain is running, invokeNext
        // may then find the queue empty and stop at once.
        if (cmd != null && param != null) {
            val producer = CommandRegistry.commands[cmd]
            // Fall back to the no-arg constructor when no producer is registered
            var command = (producer?.invoke() ?: try {
                cmd.newInstance()
            } catch (e: Exception) {
                // A class that cannot be instantiated is dropped silently and nothing is queued.
                null
            }) as Command<*>?
            command?.let { pendingCommand.push(it to param) }
        }

        // If two intents arrive back to back, the first sets started and runs, while the second is
        // only pushed and is popped when the first command's result arrives.
        if (!started) {
            started = true
            invokeNext()
        }

        return rs
    }

    private fun invokeNext(last: Class<out Command<*>>? = null) {
        val ad = pendingCommand.pop()
        if (ad == null) {
            // Runs when the queue is empty: the service stops unless a later start request has
            // arrived (that one begins a new chain), and the last command is reported with no
            // current one.
            started = false
            stopSelf(lastStartId)
            onAllCommandsDone()
            onCommandState(last, null)
            return
        }

        val (command, param) = ad
        setTitle(TitleFormatter.instance().format(command.name))
        onCommandState(last, command::class.java)
        execute(command, param)
    }

    private fun execute(command: Command<*>, param: Bundle) {
        val result = command.execute(param)
        val message: (CommandResult.Message?) -> Unit = { m ->
            val msg = m?.payload
            if (msg is String && m?.command == currentCommand) {
                onMessage(msg)
            }
        }

        // Only a CommandResult registers the message filter; any other result clears
        // currentCommand, so no messages are forwarded for it.
        if (result is CommandResult<*>) {
            currentCommand = result.name
            result.handlers.register(this, message)
        } else {
            currentCommand = null
        }

        // Once this command has finished, hand its result over and start the next queued one
        ResultFlow.of(result, lifecycleScope)
            .onEach {
                command.resultHandler.handle(it)
                currentCommand = null
                invokeNext(command::class.java)
            }
            .launch()
    }

    companion object {
        @JvmStatic
        fun putCommand(intent: Intent, cmd: Class<out Command<*>>, bundle: Bundle) {
            // These keys must match the ones read in onStartCommand.
            intent.putExtra("command", cmd)
            intent.putExtra("argument", bundle)
        }
    }
}

/*
 * A foreground service that starts or stops status publishing according to a command carried in
 * its start intent. The companion object builds intents that hold the command's ordinal and a
 * creation timestamp, and it starts and stops the service while catching and reporting any
 * exception. Each start command decodes that ordinal, reports the startup time once per instance,
 * and then calls StatusPublisher to publish or to stop. A LiveData held in the companion is shared
 * by every instance. onCreate hands it to StatusPublisher, and the service observes it so that
 * each state's message is shown through showMessage.
 */
package core.writer.service.link

import core.kit.CoreApp
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.lifecycle.LiveData
import core.base.arch.service.BaseService
import unnamed.CrashHandler
import unnamed.LinkCommand
import unnamed.LinkServiceNotification
import unnamed.LinkServiceState
import unnamed.LiveDataHolder
import unnamed.LocaleResourceCache
import unnamed.PropertyRegistry
import androidx.core.content.ContextCompat
import unnamed.StatusPublisher
import unnamed.StringIds
import androidx.lifecycle.Observer

class LinkService : BaseService() {

    /**
     * 观察服务状态
     */
    private var stateObserver: Observer<LinkServiceState>? = null

    companion object {
        /**
         * One LiveData for the whole process, because it lives in the companion. Its initial state
         * uses the localized initial string read when the class loads.
         */
        private val defaultState: LiveData<LinkServiceState>
            = LiveDataHolder<LinkServiceState>(LinkServiceState(LocaleResourceCache.getCurrentResources().getString(StringIds.link_state_initial), false, null, 0, null, null, 62, null))
        fun getState() : LiveData<LinkServiceState> {
            return defaultState
        }
        /**
         * Only the state's message is forwarded. The other fields of LinkServiceState are not used
         * here.
         */
        fun dispatchState(service: LinkService, state: LinkServiceState) {
            service.showMessage(state.message)
        }

        /**
         * Failures go to CrashHandler instead of being thrown, so callers get no signal that the
         * start failed.
         */
        fun startService() {
            try {
                val intent = createIntent(LinkCommand.START)
                ContextCompat.startForegroundService(CoreApp.instance, intent)
            } catch (e: Exception) {
                CrashHandler.INSTANCE.reportCrash(e, null)
            }
        }

        /**
         * Returns the Boolean from Context.stopService, or Unit if an exception was caught, which
         * is why the return type is Any.
         */
        fun stopService(): Any {
            try {
                val intent = createIntent(LinkCommand.STOP)
                return CoreApp.instance.stopService(intent)
            } catch (e: Exception) {
                CrashHandler.INSTANCE.reportCrash(e, null)
                return Unit
            }
        }

        /**
         * The command is stored by ordinal, so reordering LinkCommand entries changes what intents
         * that were already created mean. reportStartTiming reads the timestamp back.
         */
        fun createIntent(cmd: LinkCommand): Intent {
            val intent = Intent(CoreApp.instance, LinkService::class.java)
            intent.putExtra("cmd", cmd.ordinal)
            intent.putExtra("start_timestamp", System.currentTimeMillis())
            return intent
        }

        fun createStopIntent(): Intent {
            return createIntent(LinkCommand.STOP)
        }
    }

    /**
     * 是否已经启动
     */
    var started = false

    override fun onCreate() {
        super.onCreate()
        // 设置服务需要公布的状态
        StatusPublisher.getInstance().setStateCallback(defaultState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Publishing is stopped here even when the service ends without ever receiving a STOP
        // command.
        StatusPublisher.getInstance().stopPublishing()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val r = super.onStartCommand(intent, flags, startId)
        // 订阅服务状态
        subscribeState()
        // 处理调用参数
        var cmdIntValue: Int = -1
        if (intent != null) {
            cmdIntValue = intent.getIntExtra("cmd", -1)
        }
        // A missing extra gives -1, and getOrNull turns that or any out-of-range ordinal into
        // null. In that case neither branch below runs, the service keeps running, and the timing
        // report uses id 299.
        val cmdValue = LinkCommand.getEntries().getOrNull(cmdIntValue)
        // 上报开启服务耗时
        reportStartTiming(intent, cmdValue)
        // 处理服务启动
        if (cmdValue == LinkCommand.START) {
            // 启动服务
            StatusPublisher.getInstance().publishStatus()
        } else if (cmdValue == LinkCommand.STOP) {
            // 关闭服务
            StatusPublisher.getInstance().stopPublishing()
            // 关闭服务
            stopSelf()
        }
        // The base class result is returned unchanged, so the restart behaviour stays whatever
        // BaseService decides.
        return r
    }


    /**
     * The base class hook for removing the notice is overridden to switch the link notification to
     * its running state.
     */
    override fun removeNotice() {
        LinkServiceNotification.INSTANCE.setRunningState()
    }

    override fun foregroundType(): Int {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
    }

    /**
     * 订阅状态消息
     */
    private fun subscribeState() {
        // One observer per instance. Without this guard, every start command would add another
        // observer, and each state message would be shown once for each observer.
        if (stateObserver != null) {
            // 已经订阅了消息，不要再次订阅了
            return
        }
        stateObserver = Observer<LinkServiceState> { state ->
            LinkService.dispatchState(this, state)
        }
        // 订阅状态迁移
        stateObserver?.let { defaultState.observe(this, it) }
    }

    /**
     * Runs only for the first command handled by this instance, because the started flag is set at
     * the end. Later commands report nothing.
     */
    private fun reportStartTiming(intent: Intent?, cmdValue: LinkCommand?) {
        // 上次已经上报过
        if (started) return

        // The id depends only on the command. For example, a null command from a bad intent maps
        // to 299.
        val id: Int = when(cmdValue) {
            LinkCommand.START -> 201
            LinkCommand.STOP -> 250
            else -> 299
        }

        // 计算启动时长
        var startTiming: Long? = null
        if (intent != null) {
            startTiming = intent.getLongExtra("start_timestamp", -1)
        }
        // The base class supplies this value, and it may be null when no foreground notification
        // time is known.
        var notifyTime = getForegroundNotificationShownTimestamp()

        // -2 is reported when either timestamp is missing or the notification is not later than
        // the start. For example, a start at 10000 and a notification at 10350 give 350.
        var totalTiming: Long = -2
        if (notifyTime != null && startTiming != null) {
            if (notifyTime > startTiming!!) {
                totalTiming = notifyTime - startTiming!!
            }
        }
        // 上报启动耗时
        PropertyRegistry.getState().reportTiming(200, 1, id, totalTiming)

        // 标记整体上报
        started = true
    }

    override fun showNotice(message: String) {
        // Messages shown through the base class are routed into the link notification.
        LinkServiceNotification.INSTANCE.showLinkNotification(this, message)
    }
}

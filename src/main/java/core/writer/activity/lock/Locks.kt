package core.writer.activity.lock

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import eb.LockPrefs
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mc.AppScopes
import mc.Hooks
import mc.StateRegistry
import sc.Settings
import u9.Lockable

/**
 * 应用锁管理器。
 *
 * Activity 暂停后启动延迟任务计时，到点标记待处理的锁屏提示，
 * 下次 onResume 时弹出锁屏界面。
 */
object Locks : Hooks.Base() {

    /**
     * Set when the pause delay runs out or saved state is restored. The next onResume consumes and
     * clears it.
     */
    private var pendingLockPrompt = false

    private var lockScheduled = false

    /**
     * Hash of the most recently paused activity. The delayed job fires only if no other activity
     * has paused since.
     */
    var pausedActivityHash: Int? = null
        private set

    var lockJob: Job? = null
        private set

    class State : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int so that createFromParcel can read the same int back and keep reads
            // aligned with writes.
            out.writeInt(1)
        }

        class StateCreator : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel) = State().apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<State?> {
                return Array(size) { null }
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
        }
    }

    class StateSaver : StateRegistry.Saver<State> {

        private val stateHolder = lazy(LazyThreadSafetyMode.NONE) {
            State()
        }

        val state: State
            get() = stateHolder.value

        override fun saveState(): State {
            return state
        }

        override fun restoreState(bundle: State) {
            // Any restore from saved state shows the lock on the next resume, whatever the saved
            // content is.
            setPendingLockPrompt(true)
        }

    }

    /**
     * 检查是否需要启用应用锁。
     *
     * @return true 需要锁定界面，false 不需要
     */
    fun isLockEnabled(): Boolean {
        // 优先检查密码
        return LockPrefs.appPrefs().password.isNotEmpty() ||
                // 或开启了启动锁定且设置允许锁定
                LockPrefs.appPrefs().isLockAtStart() && Settings.shouldLock()
    }

    override fun onPause(activity: Activity) {
        super.onPause(activity)
        val hashCode = activity.hashCode()
        pausedActivityHash = hashCode
        // Each pause clears a leftover prompt, so a lock appears only after a pause that outlasts
        // the delay.
        pendingLockPrompt = false
        val lockConfig = LockPrefs.appPrefs().lockConfig()
        if (lockConfig.isEnabled().not()) {
            return
        }
        if (isLockEnabled().not()) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        if (activity is Lockable && activity.shouldLock().not()) {
            return
        }
        // Configuration changes pause and recreate the activity. They must not start the lock
        // timer.
        if (Hooks.isChangingConfig()) {
            return
        }
        val previous = lockJob
        var job: Job? = null
        job = AppScopes.get().launch {
            // Waits for the earlier timer to finish cancelling, so two timers never run at once.
            previous?.cancelAndJoin()
            // 等待锁定延迟后再检查
            delay(lockConfig.getDelayMillis())
            // Another activity paused during the delay, so this timer is stale.
            if (pausedActivityHash != hashCode) {
                return@launch
            }
            // onResume or a later pause replaced or cleared this job.
            if (lockJob != job) {
                return@launch
            }
            if (Hooks.isChangingConfig()) {
                return@launch
            }
            setPendingLockPrompt(true)
        }
        lockJob = job
    }

    /**
     * 标记有待处理的锁屏提示
     *
     * onResume 发现标记为 true 时会检查是否需要显示锁屏界面。
     *
     * @param value true 表示有待处理的锁屏，false 表示无需处理
     */
    fun setPendingLockPrompt(value: Boolean) {
        pendingLockPrompt = value
    }

    /**
     * 注册状态保存器，状态恢复时将 `pendingLockPrompt` 设为 true
     */
    fun abortForStateSave() {
        StateRegistry.register(StateSaver())
    }

    /**
     * 当 Activity 恢复可见时检查锁屏状态
     *
     * 如果存在待处理的锁屏提示(`pendingLockPrompt`)，则立即显示锁屏界面
     */
    override fun onResume(activity: Activity) {
        super.onResume(activity)
        // Resuming before the delay ends cancels the timer, so a short pause never locks.
        lockJob?.cancel()
        lockJob = null
        if (pendingLockPrompt.not()) {
            return
        }
        // Cleared before the checks, so the prompt is used up even when locking is now off.
        pendingLockPrompt = false
        if (isLockEnabled().not()) {
            return
        }
        if (activity is Lockable && activity.shouldLock().not()) {
            return
        }
        LockActivity.launch(activity)
    }

    /**
     * 如果需要则启用锁屏功能
     */
    fun lockIfNeeded() {
        // 检查是否启用锁屏
        if (!isLockEnabled()) {
            return
        }
        // 检查是否启用锁屏配置
        if (LockPrefs.appPrefs().lockConfig().isEnabled().not()) {
            return
        }
        // 避免重复注册hook
        if (lockScheduled) {
            // Keeps Hooks.register and the state saver from being registered more than once.
            return
        }
        // 注册Hook
        Hooks.register(this)
        // 标记为已注册
        lockScheduled = true
        // 注册状态保存器
        abortForStateSave()
    }

}

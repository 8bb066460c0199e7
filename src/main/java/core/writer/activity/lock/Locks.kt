/*
 * Locks the app after it has been in the background. lockIfNeeded registers this object once for
 * activity lifecycle callbacks and adds a StateSaver to the process state helper. Each qualifying
 * pause launches a coroutine that waits the auto-lock timeout and then sets pendingLockPrompt,
 * unless a later pause or a resume has replaced or cleared lockJob in the meantime. Each resume
 * cancels that job, and if the flag is set it clears the flag and starts LockActivity. Restoring
 * process state also sets the flag, so a restored app shows the lock on its next resume.
 */
package core.writer.activity.lock

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.AuthStrength
import unnamed.AutoLockPolicy
import unnamed.MmkvConfigStore
import unnamed.ProcessStateHelper
import unnamed.Providers
import unnamed.SharedScope

/**
 * 应用锁管理器。
 *
 * Activity 暂停后启动延迟任务计时，到点标记待处理的锁屏提示，
 * 下次 onResume 时弹出锁屏界面。
 */
object Locks : ActivityLifecycleTracker.LifecycleCallbacks {

    /**
     * Set by the delayed job or by a state restore, and consumed only in onActivityResumed. Every
     * pause clears it, so a flag left from before the pause cannot trigger a lock.
     */
    private var pendingLockPrompt = false

    /**
     * Guards lockIfNeeded so the lifecycle registration and the StateSaver are added at most once
     * per process.
     */
    private var lockScheduled = false

    /**
     * Hash of the most recently paused activity. Each delayed job compares it with the hash it
     * captured, so a pause of another activity turns the older job into a no-op.
     */
    var pausedActivityHash: Int? = null
        private set

    /**
     * The waiting timer. A resume sets it to null, and the job's identity check treats that as
     * cancelled.
     */
    var lockJob: Job? = null
        private set

    /**
     * Carries a single int that is written and read back, and the value is never used. Its
     * presence is what the StateSaver hands out.
     */
    class State : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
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

    /**
     * Creates one State lazily, with no locking, as LazyThreadSafetyMode.NONE means. onRestore
     * ignores the bundle and only arms the pending lock prompt.
     */
    class StateSaver : ProcessStateHelper.ProcessStateListener {

        private val stateHolder = lazy(LazyThreadSafetyMode.NONE) {
            State()
        }

        val state: State
            get() = stateHolder.value

        fun saveState(): State {
            return state
        }

        override fun onRestore(bundle: Bundle) {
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
        return !MmkvConfigStore.getPublicValue().appPatternLockPattern.isNullOrEmpty() ||
                // 或开启了启动锁定且设置允许锁定
                MmkvConfigStore.getPublicValue().appFingerprintLockEnabled &&
                Providers.INSTANCE.getFileProvider().isAvailable(AuthStrength.WEAK.getFlags())
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        val hashCode = activity.hashCode()
        pausedActivityHash = hashCode
        pendingLockPrompt = false
        // The config is read once here, and its timeout is captured by the job, so changing the
        // setting during the wait does not change that wait.
        val lockConfig = MmkvConfigStore.getPublicValue().secureAutoLockMode
        if (lockConfig.isActive().not()) {
            return
        }
        if (isLockEnabled().not()) {
            return
        }
        // Finishing activities and activities being recreated for a configuration change are
        // skipped, so a rotation does not arm a lock.
        if (activity.isFinishing) {
            return
        }
        if (activity is AutoLockPolicy && activity.allowAutoLock().not()) {
            return
        }
        if (activity.isChangingConfigurations) {
            return
        }
        // The previous job is captured before launching. The new coroutine cancels it and waits
        // for it to finish, so at most one timer is left waiting.
        val previous = lockJob
        // Declared as a var before launch so the coroutine body can compare its own Job against
        // lockJob after the delay.
        var job: Job? = null
        job = SharedScope.sharedFlow.launch {
            previous?.cancelAndJoin()
            // 等待锁定延迟后再检查
            delay(lockConfig.getTimeout())
            // Example: activity A pauses and starts job A, then B pauses before the timeout.
            // pausedActivityHash now holds B's hash, so job A returns without arming the lock.
            if (pausedActivityHash != hashCode) {
                return@launch
            }
            // lockJob differs when a newer pause replaced it or a resume set it to null. Either
            // way this timer no longer applies.
            if (lockJob != job) {
                return@launch
            }
            if (activity.isChangingConfigurations) {
                return@launch
            }
            setPendingLockPrompt(true)
        }
        // Assigned after launch returns. The job reads lockJob only after its delay, so by then
        // the field already refers to it.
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
        // Each call adds another StateSaver. lockIfNeeded's lockScheduled flag limits this path to
        // one call.
        ProcessStateHelper.INSTANCE.addListener(StateSaver())
    }

    /**
     * 当 Activity 恢复可见时检查锁屏状态
     *
     * 如果存在待处理的锁屏提示(`pendingLockPrompt`)，则立即显示锁屏界面
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Resuming within the timeout cancels the timer, so a short trip away does not lock the
        // app.
        lockJob?.cancel()
        lockJob = null
        if (pendingLockPrompt.not()) {
            return
        }
        // The flag is consumed before the remaining checks. If the lock is disabled or the
        // activity opts out, the prompt is dropped rather than kept for the next activity.
        pendingLockPrompt = false
        if (isLockEnabled().not()) {
            return
        }
        if (activity is AutoLockPolicy && activity.allowAutoLock().not()) {
            return
        }
        LockActivity.start(activity)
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
        if (MmkvConfigStore.getPublicValue().secureAutoLockMode.isActive().not()) {
            return
        }
        // 避免重复注册hook
        if (lockScheduled) {
            // Keeps the lifecycle registration and the state saver from being registered twice.
            return
        }
        // 注册Hook
        ActivityLifecycleTracker.INSTANCE.register(this)
        // 标记为已注册
        lockScheduled = true
        // 注册状态保存器
        abortForStateSave()
    }

}

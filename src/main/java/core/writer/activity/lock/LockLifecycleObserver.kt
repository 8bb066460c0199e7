/*
 * Decides when LockActivity appears after the app goes to the background. lockIfNeeded registers
 * this object with ActivityLifecycleTracker and a restore listener at most once, and only when a
 * lock is configured and auto-lock mode is active. Each qualifying pause starts a delayed job. If
 * the same activity is still the last one paused, the job is still the latest one, and nothing has
 * resumed, the job sets lockOnResume. The next resume cancels any pending job and, if lockOnResume
 * is set, starts LockActivity unless the activity opts out. The callbacks and coroutines all share
 * this singleton's plain fields.
 */
package core.writer.activity.lock

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.AuthStrength
import unnamed.AutoLockPolicy
import unnamed.LiveDataEmitKt
import unnamed.LiveDataHolder
import unnamed.MmkvConfigStore
import unnamed.ProcessStateHelper
import unnamed.Providers
import unnamed.SharedScope

internal object LockLifecycleObserver : ActivityLifecycleTracker.LifecycleCallbacks {
    val lockState: LiveData<Boolean> = LiveDataHolder<Boolean>()
    /**
     * The hashCode of the most recently paused activity. A job compares it with its own value to
     * notice that another activity has been paused since.
     */
    private var lastActivityHash: Int? = null
    private var pendingLockJob: Job? = null
    private var lockOnResume = false
    /**
     * Keeps the callbacks and the restore listener from being registered twice. Nothing in this
     * file resets it.
     */
    private var lockScheduled = false
    fun lockIfNeeded() {
        if (isLockRequired() && MmkvConfigStore.getPublicValue().secureAutoLockMode.isActive && !lockScheduled) {
            ActivityLifecycleTracker.INSTANCE.register(this)
            lockScheduled = true
            ProcessStateHelper.INSTANCE.addListener(object : ProcessStateHelper.ProcessStateListener {
                override fun onRestore(bundle: Bundle) {
                    super.onRestore(bundle)
                    // After a process restore, the next resume locks at once, with no timeout.
                    lockOnResume = true
                }
            })
        }
    }

    fun isAutoLockEnabled(): Boolean {
        return MmkvConfigStore.getPublicValue().appFingerprintLockEnabled
                && Providers.INSTANCE.getFileProvider().isAvailable(AuthStrength.WEAK.getFlags())
    }

    /**
     * A null or empty stored pattern means no password is set.
     */
    fun hasPassword() = !MmkvConfigStore.getPublicValue().appPatternLockPattern.isNullOrEmpty()

    fun isLockRequired(): Boolean {
        return hasPassword() || isAutoLockEnabled()
    }

    private fun getLastActivityHash() = lastActivityHash

    private fun getLockJob() = pendingLockJob

    fun publishLockState(): Boolean {
        return LiveDataEmitKt.emitIfChanged(lockState, isLockRequired())
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Any resume cancels the countdown, so returning before the timeout ends avoids the lock.
        pendingLockJob?.cancel()
        pendingLockJob = null
        if (lockOnResume) {
            lockOnResume = false
            // The lock requirement is checked again at resume, so removing every lock while away
            // means no LockActivity is started.
            if (isLockRequired() && (activity !is AutoLockPolicy || activity.allowAutoLock())) {
                LockActivity.start(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        val hash = activity.hashCode()
        this.lastActivityHash = hash
        // Clears any earlier flag. Only a timeout that runs out after this pause can set it again.
        lockOnResume = false
        val action = MmkvConfigStore.getPublicValue().secureAutoLockMode
        if (action.isActive
            && isLockRequired()
            && !activity.isFinishing
            && (activity !is AutoLockPolicy || activity.allowAutoLock())
            && !ActivityLifecycleTracker.INSTANCE.isResumed()
        ) {
            val jobBefore = pendingLockJob
            // Once the timeout passes with the same activity still paused, lock on the next resume
            var job: Job? = null
            job = SharedScope.sharedFlow.launch {
                // Waits for the previous job first. A cancelled job's join returns without waiting
                // out its delay.
                jobBefore?.join()
                // For example, with a 30000 ms timeout and no resume for 30 s, the next resume
                // shows the lock.
                delay(action.getTimeout().milliseconds)
                if (getLastActivityHash() == hash) {
                    // job is read after the delay, when it is already assigned. A newer pause will
                    // have replaced pendingLockJob, so only the latest job may set the flag.
                    if (getLockJob() != job) {
                        return@launch
                    }
                    if (ActivityLifecycleTracker.INSTANCE.isResumed()) {
                        return@launch
                    }
                    lockOnResume = true
                }
            }
            pendingLockJob = job
        }
    }

}

/*
 * On first start, shows at most one of two guide dialogs, and none while a night-mode switch is
 * pending. tryShowGuideByCount shows GuideDialog once the stored open count reaches the configured
 * minimum, provided the guide state is not done, the user is not new and the feature is enabled.
 * Otherwise tryShowGuideByTime shows ReminderDialog if more than eight hours have passed since the
 * stored last time, no launch is pending, and it has not fired in this process. Both post their
 * dialog after 200 ms and record the showing in preferences.
 */
package core.writer.activity.main

import ab.Activities
import core.writer.activity.main.AutoNightMode.AutoNightState
import core.writer.base.comp.BaseComp
import eb.LockPrefs
import mc.Feature
import n8.GuideDialog
import ob.Thresholds
import p7.ReminderDialog
import qa.PendingLaunch

/**
 * 新手引导启动器组件。
 *
 * 控制何时显示新手引导提示。
 */
class MainGuideComp : BaseComp() {

    companion object {
        /** 每次运行仅显示一次 */
        private var guideShown = false
        /**
         * 8 × 60 × 60 × 1000 = 28,800,000 ms.
         */
        private const val HOUR_TIME = 8 * 60 * 60 * 1000L
    }

    /**
     * 显示引导并记录已显示
     */
    private fun showGuide() {
        if (isActivityFinishing()) {
            return
        }
        GuideDialog().show(findActivity())
        // 标记已显示
        LockPrefs.appPrefs().setGuideShown(true)
    }

    /**
     * 按时间间隔显示引导（重复使用）
     */
    private fun showGuideAtTime(timePoint: Long) {
        if (isActivityFinishing()) {
            return
        }
        ReminderDialog().show(findActivity())
        // 记录最后显示时间
        LockPrefs.guideTimes().setLastTime(timePoint)
    }

    override fun onFirstStart() {
        super.onFirstStart()
        val nightMode = getState().get(AutoNightMode::class.java).getNightMode()
        // Any state other than STABLE skips both guides for this start.
        if (nightMode != AutoNightState.STABLE) {
            // 夜间模式即将切换时不显示引导
            return
        }
        if (tryShowGuideByCount()) {
            return
        }
        tryShowGuideByTime()
    }

    /**
     * 检查文件打开次数是否达到阈值
     *
     * 当用户打开文件次数达到配置阈值时显示引导
     */
    fun tryShowGuideByCount(): Boolean {
        // 如果已经显示过引导则不再显示
        if (LockPrefs.guideState().isDone()) {
            return false
        }
        // 新用户不显示
        if (LockPrefs.appPrefs().isNewUser()) {
            return false
        }
        // 获取当前Activity并检查配置变更状态
        val activity = findActivity()
        if (activity != null && Activities.isChangingConfig(activity)) {
            // 处于配置变更中
            return false
        }
        // 检查引导功能是否启用
        if (Feature.isGuideEnabled().not()) {
            return false
        }
        // 获取配置的阈值
        val minVal = Thresholds.getGuideConfig().getOpenRule().getMinCount()
        // 获取当前打开计数
        val current = LockPrefs.appPrefs().getOpenCount()
        // 判断是否达到阈值
        if (minVal <= 0 || current < minVal) {
            return false
        }
        // 延迟显示引导
        getHandler().postDelayed({ showGuide() }, 200)
        return true
    }

    /**
     * 检查是否需要显示引导
     */
    fun tryShowGuideByTime(): Boolean {
        // 一次性显示引导
        if (guideShown) {
            return false
        }
        // 检查静默期
        val now = System.currentTimeMillis()
        val lastTime = LockPrefs.guideTimes().getLastTime()
        val lastWaitTime = HOUR_TIME
        // Example: 28,800,000 ms since the last time equals the wait, which still returns false;
        // one millisecond more passes.
        if (now - lastTime <= lastWaitTime) {
            // 距离上次引导不足8小时
            return false
        }
        // 检查是否有待处理的跳转
        val intent = PendingLaunch.get()
        if (intent != null) {
            return false
        }
        // 标记本次运行已显示
        guideShown = true
        // 延迟显示引导
        getHandler().postDelayed({
            showGuideAtTime(now)
        }, 200)
        return true
    }

}

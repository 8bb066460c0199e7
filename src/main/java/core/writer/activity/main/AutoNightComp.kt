/*
 * Decides on first start whether the activity's day/night appearance must switch, from the saved
 * night window and the current time. If it must, it shows a toast and recreates the activity.
 * computeNightMode runs once per instance through getNightMode's cache, and it records the newly
 * applied mode in the preferences as a side effect. onFirstStart prepares the activity, then 50 ms
 * later shows the tip, which 50 ms later recreates the activity. Each delayed step first checks
 * that the activity is not finishing.
 */
package core.writer.activity.main

import ab.Activities
import core.writer.R
import core.writer.activity.main.AutoNightMode.AutoNightState
import core.writer.base.comp.BaseComp
import e7.TimeZones
import e7.ToastUtils
import eb.LockPrefs
import mc.ActivityRecreator
import mc.AppContexts
import mc.DayNight
import xa.BaseActivity

/**
 * 自动夜间模式控制器。
 *
 * 实现 [AutoNightMode] 接口，根据时间自动切换深色模式。
 */
class AutoNightComp : BaseComp(), AutoNightMode {

    companion object

    /**
     * Null until getNightMode first runs. Caching matters because computeNightMode writes the
     * applied mode, so a second computation would return STABLE.
     */
    private var nightMode: AutoNightState? = null

    /**
     * 重新创建 Activity
     */
    private fun recreateActivity() {
        if (isActivityFinishing()) {
            return
        }
        val activity = findActivity()
        // 开启重建
        if (activity is BaseActivity && activity.isFinishing.not()) {
            // Only BaseActivity instances are recreated. Other activities get the toast but keep
            // their current appearance.
            ActivityRecreator.recreate(activity, true)
        }
    }

    /**
     * 延迟检查状态并显示提示
     */
    private fun postRecreateCheck() {
        if (isActivityFinishing()) {
            return
        }
        // 显示提示
        showNightModeTip()
    }

    override fun getNightMode(): AutoNightState {
        if (nightMode == null) {
            nightMode = computeNightMode()
        }
        return nightMode!!
    }

    override fun onFirstStart() {
        super.onFirstStart()
        if (getNightMode() == AutoNightState.STABLE) {
            // 无需改变夜间模式
            return
        }
        val activity = findActivity()
        if (activity != null) {
            Activities.prepareRecreate(activity)
        }
        // 延迟检查并显示提示
        getHandler().postDelayed({ postRecreateCheck() }, 50L)
    }

    fun computeNightMode(): AutoNightState {
        val appPrefs = LockPrefs.appPrefs()
        if (appPrefs.isAutoEnabled().not()) {
            return AutoNightState.STABLE
        }
        val isNightLocked = appPrefs.isNightLocked()
        val isDayLocked = appPrefs.isDayLocked()
        val isApplied = appPrefs.isAlreadyApplied()
        // With both modes locked, neither switch is allowed, whatever the time.
        if (isNightLocked && isDayLocked) {
            // 夜间展示模式和正常展示模式都锁定了
            return AutoNightState.STABLE
        }
        // 当前设定的夜间时间段
        val nightStart = appPrefs.getNightStart()
        val nightEnd = appPrefs.getNightEnd()
        // 系统当前时间
        val nowMillis = System.currentTimeMillis()
        // 计算当前时是否为夜间时段
        val localMillis = nowMillis - TimeZones.of().offsetAt(
            nowMillis
        )
        val nowIsNight = DayNight.isNight(localMillis, nightStart, nightEnd, strict = false)
        if (nowIsNight) {
            if (isNightLocked) {
                // 夜间模式已锁定
                return AutoNightState.STABLE
            }
            // 记录已变更为夜间模式
            appPrefs.markNightApplied()
            // isApplied was read before markNightApplied, so it still holds the previous state;
            // the branches treat true as night applied. Example: previously day (false) and now
            // inside the window gives NIGHT_REQUIRED, and a later computation would see true and
            // return STABLE.
            if (isApplied.not()) {
                // 两者不一致，需要更改夜间模式
                return AutoNightState.NIGHT_REQUIRED
            }
        } else {
            if (isDayLocked) {
                // 日间模式已锁定
                return AutoNightState.STABLE
            }
            appPrefs.markDayApplied()
            // Mirror case: night was last applied (true) and now the time is outside the window,
            // so DAY_REQUIRED is returned after recording day.
            if (isApplied) {
                // 两者不一致，需要更改日间模式
                return AutoNightState.DAY_REQUIRED
            }
        }
        return AutoNightState.STABLE
    }

    /**
     * 显示夜间模式提示并准备重新创建 Activity
     */
    fun showNightModeTip() {
        val nightMode = getNightMode()
        // Any state other than NIGHT_REQUIRED shows the day tip. This is only reached from
        // onFirstStart when the state is not STABLE.
        val isNightMode = nightMode == AutoNightState.NIGHT_REQUIRED
        // 显示夜间模式提示
        ToastUtils.show(
            AppContexts.get(),
            if (isNightMode) R.string.tip_auto_night else R.string.tip_auto_day
        )
        // 准备重新创建 Activity
        getHandler().postDelayed({ recreateActivity() }, 50L)
    }

}

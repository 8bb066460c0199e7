/*
 * Controls the collapsible tuner panel. A toggle button expands or collapses a ViewPager with one
 * page per ListTuner. The reset button calls applyData on the ConvertDataSource, and back press
 * collapses an expanded panel. The pager and the TunerAnimator are created together on the first
 * toggle, and only once data exists. The animator's end callback keeps the arrow, the reset button
 * and the tab bar matching the expanded state.
 */
package core.writer.activity.convert

import android.animation.Animator
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import anim.TunerAnimator
import app.appContext
import com.google.android.material.tabs.TabLayout
import component.StateUtils
import component.ViewBinder
import core.writer.R
import core.writer.base.comp.BaseComp
import host.BackPressHandler
import host.TunerHost
import tuner.ConvertDataSource
import tuner.ListTuner
import tuner.Tuner
import tuner.TunerPagerAdapter

/**
 * 转换菜单。
 */
class ConvertMenuComp : BaseComp(), BackPressHandler {

    /**
     * 当前色调成员。
     */
    private var tuners: List<Tuner>? = null

    /**
     * 当前色调成员视图适配器。
     */
    private var pagerAdapter: TunerPagerAdapter? = null

    /**
     * 色调栏动画器。
     */
    private var tunerAnimator: TunerAnimator? = null

    /**
     * Click listeners are set here, after registration with the host, because this is where the
     * component is wired up.
     */
    override fun restoreState(savedState: Parcelable?) {
        super.restoreState(savedState)
        // 注册到宿主
        (findActivity() as? TunerHost)?.tunerManager?.register(this, null)
        // 点击切换按钮展开色调编辑视图
        toggleBtn.setOnClickListener { toggleTuners() }
        // 点击重置按钮时应用数据
        resetBtn.setOnClickListener { state[ConvertDataSource::class.java].applyData() }
    }

    /**
     * Returning true consumes the back press, and only happens while the panel is expanded.
     */
    override fun onBackPressed(): Boolean {
        // 色调栏展开则折叠色调栏。
        if (tunerAnimator?.isExpanded == true) {
            toggleTuners()
            return true
        }
        return false
    }

    /**
     * 获取持有的所有色调成员。
     */
    private fun getTuners(): List<Tuner> {
        // The first lookup is cached, so later calls reuse the same list.
        return tuners ?: StateUtils.getAll(state, Tuner::class.java)
            .also { tuners = it }
    }

    /**
     * 切换色调大列表展开状态。
     */
    private fun toggleTuners() {
        // Before the data source has data, toggling does nothing, and no views are built.
        if (state[ConvertDataSource::class.java].data == null) {
            return // 没有数据，什么也不做。
        }
        // 首次点击时创建
        setupTuners()
        tunerAnimator?.toggle()
    }

    /**
     * 创建并配置色调视图控件。
     */
    private fun setupTuners() {
        // pagerAdapter doubles as the flag for one-time setup, since the animator is created in
        // the same call.
        if (pagerAdapter != null) return // 已经设置过了
        // Only tuners that are ListTuner get a pager page; others are left out.
        pagerAdapter = TunerPagerAdapter(getTuners().filterIsInstance<ListTuner>())
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // 色调栏动画控制
        tunerAnimator = object : TunerAnimator(viewPager, tunerPagerHeight) {

            // When expanded: arrow at 180 degrees, reset hidden, tabs shown. When collapsed, the
            // reverse.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 更新箭头
                toggleBtn.rotation =
                    if (isExpanded) 180f else 0f

                // 联动更新重置按钮可视性。
                resetBtn.visibility =
                    if (isExpanded) View.INVISIBLE else View.VISIBLE
                // 联动更新标签栏可视性。
                tabLayout.visibility =
                    if (isExpanded) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private val toggleBtn: ImageButton by ViewBinder.bind(this, R.id.imageButton_convert_tuners_toggle)
    private val tabLayout: TabLayout by ViewBinder.bind(this, R.id.tabLayout_convert_tuners)
    private val viewPager: ViewPager by ViewBinder.bind(this, R.id.viewPager_convert_tuners)
    private val resetBtn: View by ViewBinder.bind(this, R.id.button_convert_tuners_reset)

    companion object {

        /**
         * 色调页面容器高度。
         */
        private val tunerPagerHeight =
            appContext().getDimensionPixelSize(R.dimen.covert_tunerPager_height)

    }
}

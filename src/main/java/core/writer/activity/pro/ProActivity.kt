/*
 * Activity for the pro panel, whose component manager is built only when AccessChecker.check
 * passes for this activity. It uses the activity_pro layout and builds the generated binding
 * lazily from the content view. The companion's two start functions both go through launch.
 */
package core.writer.activity.pro

import android.content.Intent
import android.os.Bundle

import core.mate.arch.base.ComponentManager
import core.mate.ui.StartAble
import core.writer.R
import core.writer.base.BaseActivity
import core.writer.databinding.ActivityProBinding
import core.writer.util.AccessChecker
import core.writer.util.lazyFast

import np.u781

class ProActivity : BaseActivity() {
    override fun createComponentManager(bundle: Bundle?): ComponentManager? {
        // When the check fails, null is returned and no ProCompManager is created.
        return if (!AccessChecker.check(this, true))
            null
        else
            ProCompManager()
    }
    private val layoutId = R.layout.activity_pro
    override fun getLayoutRes(): Int = layoutId

    /**
     * Built on first access from contentView, so the first getBinding call needs the content view
     * in place.
     */
    private val bindingLazy = lazyFast { ActivityProBinding.bind(this.contentView) }

    fun getBinding(): ActivityProBinding = bindingLazy.value

    override fun onCreate(bundle: Bundle?) {
        u781.show()

        super.onCreate(bundle)

        initComponents()
    }

    companion object {
        /**
         * 开启专业版面板
         *
         * @param startAble 开启能力
         */
        @JvmStatic
        fun startPro(startAble: StartAble) {
            launch(startAble)
        }

        @JvmStatic
        fun startProForResult(startAble: StartAble, requestCode: Int?) {
            launch(startAble, requestCode)
        }

        /**
         * A null requestCode starts the activity without a result; any number, including 0, goes
         * through startActivityForResult.
         */
        fun launch(startAble: StartAble, requestCode: Int? = null) {
            val intent = Intent(startAble.context, ProActivity::class.java)
            if (requestCode != null) {
                startAble.startActivityForResult(intent, requestCode)
            } else {
                startAble.startActivity(intent)
            }
        }
    }
}

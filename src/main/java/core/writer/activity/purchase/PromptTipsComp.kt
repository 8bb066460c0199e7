/*
 * Gives the purchase screen's icon focus once the view lifecycle starts, making it focusable in
 * both modes first so requestFocus can take effect.
 */
package core.writer.activity.purchase

import android.view.View
import androidx.lifecycle.LifecycleOwner
import core.writer.R
import core.writer.base.comp.BaseComp

class PromptTipsComp : BaseComp() {

    private val iconView by findView<View>(R.id.imageView_frag_purchase_icon)

    override fun onViewLifecycleCreated(viewLifecycle: LifecycleOwner) {
        super.onViewLifecycleCreated(viewLifecycle)

        iconView.isFocusable = true
        iconView.isFocusableInTouchMode = true
        iconView.requestFocus()
    }

}

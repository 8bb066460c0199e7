/*
 * Base for the panels shown inside an OperationDlgFrag. A subclass reads its input in
 * readArguments, supplies info items and actions, and handles clicks in invokeAction. This class
 * fills the preview area once and forwards selection, opening and info updates to the host dialog.
 * The host is found through the fragment activity: dialog fails with a cast exception if that is
 * not an OperationDlgFrag, while showInfo, selectItem and openItem then do nothing.
 */
package core.writer.activity.dlg.operation.opt

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import core.writer.R
import core.writer.base.comp.BaseComp
import core.writer.widget.state.StateLayout
import j8.InfoItem
import j8.ItemAction
import j8.OperationDlgFrag
import java.io.File

/**
 * 各类型文件的功能展示
 *
 */
abstract class OptComp<T> : BaseComp() {

    open val dialog: OperationDlgFrag
        get() = super.requireFragmentActivity() as OperationDlgFrag

    /**
     * 无可预览内容时显示的文字
     */
    open val previewEmptyRes = R.string.no_preview_for_current_item

    fun showInfo(info: InfoItem) {
        val dlf = findFragmentActivity() as? OperationDlgFrag
        dlf?.viewComp?.updateInfo(info)
    }

    fun attachScrollView(view: View) {
        dialog.viewComp.setInfoPanel(view)
    }

    /**
     * 将预览ui加载到stateLayout中
     * @param stateLayout
     */
    open fun populateState(stateLayout: StateLayout) {
        // By default the preview is the scrollable empty layout, with previewEmptyRes as its
        // message.
        stateLayout.delegate.setEmptyLayout(R.layout.layout_scrollable_empty)
        stateLayout.delegate.showEmpty()
        val emptyTxtView = stateLayout.findViewById<TextView>(R.id.textView_empty)
        emptyTxtView.setText(previewEmptyRes)
        // If the first child is a NestedScrollView, it becomes the dialog's info panel.
        val scrollView = stateLayout.getChildAt(0)
        if (scrollView is NestedScrollView) {
            attachScrollView(scrollView)
        }
    }

    fun dismissDialog() = findFragmentActivity()?.dismiss()

    /**
     * Guards onLoadStep so the preview is populated at most once per instance.
     */
    private var started = false

    /**
     * 加载步骤为1时，首次填充预览
     * @param step
     */
    open fun onLoadStep(step: Int) {
        // Only step 1 populates the preview: steps such as 0 or 2 return here, and a repeated step
        // 1 returns at the started check.
        if (step != 1) {
            return
        }
        if (started) {
            return
        }
        started = true
        populateState(dialog.viewComp.stateLayout2)
    }

    fun selectItem(item: File) {
        val dlf = findFragmentActivity() as? OperationDlgFrag
        dlf?.itemCallback?.onItemSelected(item)
    }

    fun openItem(item: File) {
        val dlf = findFragmentActivity() as? OperationDlgFrag
        dlf?.itemCallback?.onItemOpened(item)
    }

    /**
     * 从对话框参数中读取数据
     * @param dlg
     * @return
     */
    open fun readArguments(dlg: OperationDlgFrag): Boolean {
        // The default accepts any arguments. Subclasses return false when required input is
        // missing and otherwise defer to super.
        return true
    }

    /**
     * 信息区显示的元数据
     * @return
     */
    abstract fun createInfoItems(): MutableList<InfoItem>

    /**
     * 可执行的操作
     * @return
     */
    abstract fun createOptions(): MutableList<ItemAction<T>>

    /**
     * 点击对应的响应
     * @param action
     * @param v
     */
    abstract fun invokeAction(action: ItemAction<T>, v: View): Boolean
}

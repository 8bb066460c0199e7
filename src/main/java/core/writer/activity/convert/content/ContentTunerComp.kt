/*
 * Shows the conversion's content text in a preview view and keeps its font size in sp across state
 * saving. bindData fills the view and warns by toast when the text is empty, and resetData puts
 * the size back to 14 sp. saveState writes the sp size into a one-entry Bundle that restoreState
 * reads back; without that entry, restoreState works the sp size out from the view's pixel size.
 */
package core.writer.activity.convert.content

import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.widget.TextView
import c8.TunerComponent
import core.writer.R
import core.writer.activity.convert.ConvertData
import core.writer.base.comp.BaseComp
import e7.DisplayUtils
import e7.ToastUtils
import mc.AppContexts
import y6.ViewBinder

class ContentTunerComp : BaseComp(), TunerComponent {

    companion object {
        private const val CONTENT_TXT_ORI_TEXT_SP = "content_txt_ori_text_sp"
    }

    private val contentTxt: TextView by ViewBinder.find(this, R.id.textView_convert_preview_content)

    /**
     * Font size in sp that saveState stores; it starts at 14 and resetData returns it to 14.
     */
    private var textSizeSp = 14

    override fun saveState(): Parcelable {
        super.saveState()
        val state = Bundle(1).apply {
            putInt(CONTENT_TXT_ORI_TEXT_SP, textSizeSp)
        }
        return state
    }


    override fun restoreState(parcelable: Parcelable?) {
        super.restoreState(parcelable)
        val bundle = parcelable as Bundle?
        if (bundle != null && bundle.containsKey(CONTENT_TXT_ORI_TEXT_SP)) {
            textSizeSp = bundle.getInt(CONTENT_TXT_ORI_TEXT_SP)
            // A stored size of zero or less is kept in the field but is not applied to the view.
            if (textSizeSp > 0) {
                contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
            }
        } else {
            // No saved size: derive the sp value from the view's current pixel size
            textSizeSp = (contentTxt.textSize / DisplayUtils.density() + 0.5f).toInt()
        }
    }


    override fun bindData(data: ConvertData) {
        super.bindData(data)
        contentTxt.text = data.content
        // Checked after the assignment, so the toast reflects what the view actually holds.
        if (contentTxt.length() == 0) {
            ToastUtils.show(AppContexts.get(), R.string.content_is_empty)
        }
    }

    override fun resetData(data: ConvertData) {
        super.resetData(data)
        textSizeSp = 14
        contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
    }
}

/*
 * Shows a seek bar in a dialog and reports its last value to a callback when the dialog is
 * dismissed or cancelled. newInstance stores the start value and maximum in the arguments, and
 * onViewCreated reads them back into the bar and indicator. onProgressChanged keeps the progress
 * field and indicator text in step until dismiss or onCancel hands the field to the callback.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

class SeekBarDialog : SafeDialogFragment(),
        SeekBar.OnSeekBarChangeListener {

    companion object {
        fun newInstance(progress: Int, max: Int = 100): SeekBarDialog {
            val dialog = SeekBarDialog()
            // Existing arguments are reused. A dialog without arguments is returned unchanged if
            // it is already added or has saved state; otherwise it gets a new Bundle.
            val args = dialog.arguments ?: run {
                if (dialog.isAdded || dialog.isStateSaved) {
                    return dialog
                }
                Bundle().also { dialog.arguments = it }
            }
            args.putInt("progress", progress)
            args.putInt("max", max)
            return dialog
        }
    }

    private var onValueChanged: ((Int?) -> Unit)? = null
    /**
     * Stays null until onProgressChanged first runs, so a dialog closed without moving the bar
     * passes null to the callback.
     */
    private var progress: Int? = null
    private val layoutRes: Int = ResourceIds3.dialogSeekbar
    private val seekbarDelegate = ViewBinder2.bindView(this, ResourceIds11.seekbar)
    private val indicatorDelegate = ViewBinder2.bindView(this, ResourceIds11.indicator)
    val seekbar: SeekBar by seekbarDelegate
    val indicator: TextView by indicatorDelegate

    fun setOnValueChanged(callback: (Int?) -> Unit): SeekBarDialog {
        onValueChanged = callback
        return this
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val maxValue = arguments?.getInt("max", 100) ?: 100
        val progressValue = arguments?.getInt("progress", 0) ?: 0
        seekbar.setMax(maxValue)
        seekbar.setProgress(progressValue)
        // Registered after setProgress, so the start value does not fire onProgressChanged or set
        // the progress field.
        seekbar.setOnSeekBarChangeListener(this)
        indicator.setText(seekbar.getProgress().toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarHelper.apply(getOptions())
    }

    override fun dismiss() {
        onValueChanged?.invoke(progress)
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        onValueChanged?.invoke(progress)
        super.onCancel(dialog)
    }

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        this.progress = progress
        indicator.setText(progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}

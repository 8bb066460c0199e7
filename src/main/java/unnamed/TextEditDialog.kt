/*
 * Dialog fragment for editing text tied to a file, with an optional image source and a cropping
 * flag passed in fragment arguments. newInstance stores them, and shouldInitialize reads them back
 * before base initialization. onCreate sizes the dialog, but only once initialized.
 * onTextConfirmed passes the text to the optional callback and dismisses; show3 opens a new
 * instance for another image, with the same file and callback.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import java.io.File

class TextEditDialog : BaseDialogFragment3(), TextEditHost {
	companion object {
		fun newInstance(sourceImage: ImageSource?, file: File, croppingEnabled: Boolean = true): TextEditDialog {
			return TextEditDialog().apply {
				// Arguments can no longer be attached once the fragment is added or its state is saved
				val args = arguments ?: run {
					// In that case the fragment is returned with no arguments, so shouldInitialize
					// later returns false.
					if (isAdded || isStateSaved) return this

					Bundle().also { arguments = it }
				}

				args.apply {
					putParcelable("img_src", sourceImage)
					putSerializable("editing_text_file", file)
					putBoolean("allow_cropping", croppingEnabled)
				}
			}
		}
	}

	private var imageSource: ImageSource? = null
	private lateinit var editingText: File
	private var allowCropping: Boolean = false
	private var onConfirmCallback: ((String) -> Unit)? = null

	override fun getLayoutRes(): Int = LayoutIds.textEditDialog

	override val editingFile: File
		get() = editingText

	override fun shouldInitialize(savedState: Bundle?): Boolean {
		// Without the file argument the dialog reports itself uninitialized and skips base setup;
		// the image source and cropping flag are read only after the file is found.
		val file = arguments?.let { BundleCompat.getSerializable(it, "editing_text_file", File::class.java) } ?: return false

		imageSource = arguments?.let { BundleCompat.getParcelable(it, "img_src", ImageSource::class.java) }
		this.editingText = file

		allowCropping = arguments?.getBoolean("allow_cropping") ?: false

		return super.shouldInitialize(savedState)
	}

	fun setOnConfirmCallback(q: ((String) -> Unit)?): TextEditDialog {
		onConfirmCallback = q
		return this
	}

	override fun createEventBus(savedState: Bundle?): ResultScreen = ResultScreen(imageSource)

	override fun isCroppingAllowed(): Boolean = allowCropping

	override fun onTextConfirmed(s: String) = with(onConfirmCallback) {
		this?.invoke(s)
		dismiss()
	}

	override fun onCreate(savedState: Bundle?) {
		super.onCreate(savedState)

		if (!this.isInitialized()) return

		StyleDefaults.applyBaseStyle(style)

		val hostActivity: FragmentActivity? = activity
		// In landscape the height is set to -1 and the half-height rule below is skipped.
		if (hostActivity != null && DeviceInfo2.isLandscape(hostActivity)) {
			style.setHeight(-1)
			return
		}
		DialogStyler.withHeightPercent(style, 0.5f)
	}

	override fun show3(x: ImageSource) {
		newInstance(x, editingText, true)
			.setOnConfirmCallback(onConfirmCallback)
			.showInActivity(activity)
	}
}

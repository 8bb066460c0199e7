package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import core.kit.CoreApp

/**
 * Dialog that shows a message about a service and offers two actions:
 * - a cancel action,
 * - opening a dialog whose confirmed text is passed on as a folder name.
 *
 * Results are delivered to the parent fragment through [Listener].
 *
 * Reads the "service_name" argument (defaulting to "Unknown") and the
 * optional "folder_name" argument.
 */
class ServiceDialogFragment : SheetDialogFragment() {

	/**
	 * Callback interface for events triggered from [ServiceDialogFragment].
	 *
	 * Implement this in the host fragment to receive user actions.
	 */
	interface Listener {
		/**
		 * Called when the cancel action is clicked.
		 */
		fun onCancel()

		/**
		 * Called with the non-empty text confirmed in the folder dialog.
		 *
		 * @param path Confirmed folder name
		 */
		fun onFolderSelected(path: String)
	}

	override fun configureBuilder(builder: DialogBuilder, savedInstanceState: Bundle?) {
		super.configureBuilder(builder, savedInstanceState)

		val context = context
		// An Activity's inflater keeps the activity theme. A detached fragment has a null context,
		// so the app instance is used instead.
		val inflater = (context as? Activity)?.layoutInflater
			?: LayoutInflater.from(context ?: CoreApp.instance)
		val holder = DialogServiceBinding.inflate(inflater)
		// A missing argument shows "Unknown" rather than failing.
		val service = arguments?.getString("service_name") ?: "Unknown"
		val folder = arguments?.getString("folder_name")
		holder.titleText.text = ResourceProvider.get().formatString(R.string.service_dialog_title, service)
		// The service name fills both format arguments of the message string.
		holder.messageText.text = ResourceProvider.get().formatString(R.string.service_dialog_message, service, service)

		builder.setView(holder.root)

		holder.cancelLayout.setDebouncedClickHandler { onDeleteClick(this@ServiceDialogFragment, it) }
		// The folder argument is read once, when the dialog is built, and may be null.
		holder.folderLayout.setDebouncedClickHandler { onFolderClick(this@ServiceDialogFragment, folder, it) }
	}


	/**
	 * Callback for folder item click.
	 *
	 * Opens the folder dialog on the parent's child fragment manager,
	 * then dismisses this dialog.
	 */
	private fun onFolderClick(dialog: ServiceDialogFragment, folderName: String?, v: View) {
		val parentFragment = dialog.parentFragment
		// With no parent fragment no folder dialog opens, but this dialog is still dismissed.
		if (parentFragment != null) {
			val fm = parentFragment.childFragmentManager
			// The folder dialog is shown on the parent's child manager, so its parentFragment is
			// the same parent that receives the Listener call.
			dialog.showFolderPicker(fm, folderName)
		}
		dialog.dismiss()
	}

	/**
	 * Opens a dialog prefilled with [startPath].
	 *
	 * A non-empty confirmed text is passed to the parent's [Listener].
	 */
	private fun showFolderPicker(fm: FragmentManager, startPath: String?) {
		val picker = MessageDialog.newInstance(startPath, ResourceProvider.get().getString(R.string.folder_name_hint))
		picker.setTitle(ResourceProvider.get().getString(R.string.folder_name_title))
		val dialog = picker.setPositiveButton(R.string.ok) { s: String ->
			if (s.isEmpty()) return@setPositiveButton
			val parent = picker.parentFragment

			// A parent that does not implement Listener gets no callback.
			val callback = parent as? Listener
			callback?.onFolderSelected(s)
		}
		val pack = dialog.build()
		pack.setTitleRes(R.string.folder_dialog_title)
		pack.setNegativeButton(R.string.cancel)
		dialog.show(fm)
	}

	/**
	 * Callback for the cancel action.
	 *
	 * Notifies parent via [Listener] and closes the dialog.
	 */
	private fun onDeleteClick(dialog: ServiceDialogFragment, v: View) {
		val parentFragment = dialog.parentFragment

		val callback = parentFragment as? Listener
		callback?.onCancel()
		dialog.dismiss()
	}

	companion object {
		/**
		 * Creates a new instance of [ServiceDialogFragment].
		 *
		 * @param serviceName Name of the service
		 * @param folderName Folder reference
		 */
		fun newInstance(
			serviceName: String,
			folderName: String
		): ServiceDialogFragment {
			val fragment = ServiceDialogFragment()
			var args = fragment.arguments
			if (args == null) {
				// Arguments cannot be set once the fragment's state is saved, so a new Bundle is
				// attached only while it is neither added nor saved.
				if (fragment.isAdded || fragment.isStateSaved) {
					return fragment
				} else {
					args = Bundle()
					fragment.arguments = args
				}
			}

			args.putString("service_name", serviceName)
			args.putString("folder_name", folderName)

			return fragment
		}
	}
}

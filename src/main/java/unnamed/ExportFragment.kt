/*
 * Screen hosted by ExportActivity. On ready it lists the book's visible files in a lifecycle-bound
 * task, shows progress on the playback controls' paging source, and hands the result to
 * handleExportResult. When files are removed, they are exported to a dated text file that then
 * opens in the reader. When files are added, they go to the printer screen. Each of these paths
 * finishes the host activity when it succeeds.
 */
package unnamed

import core.writer.util.file.FileType

import androidx.lifecycle.lifecycleScope
import core.writer.activity.export.ExportActivity
import core.writer.activity.printer.PrinterActivity
import core.writer.activity.read.ReadActivity
import java.io.File
import java.util.Locale

class ExportFragment : BaseFragment3(), FileListListener {

	override fun onReady() {
		super.onReady()

		val controls = events().requireComponent(PlaybackControls::class.java)
		val indicator = controls.queue.pagingSource

		FlowBuilder.createTask(
			VisibleFileLister().simplify(book2),
			lifecycleScope
		).wrap(indicator)
			.onSuccess { result ->
				handleExportResult(this, controls, (result as ChildGroup))
			}.onError { th ->
				onExportErrorFinish(this, (th as Throwable))
			}.start()
	}

	override fun onFilesRemoved(files: List<File>) {
		exportAsText(files) { file -> openReader(this, file) }
	}

	override fun onFilesAdded(files: List<File>) {
		val activity = activity ?: return
		// A host that is not an ExportActivity makes the method return without doing anything.
		val activity2 = if (activity is ExportActivity) activity else null ?: return

		// The request starts from the book key and an empty list, and then the given files are
		// added.
		val request = PrinterSource(activity2.book.getKey(), ArrayList()).addFiles(files)
		PrinterActivity.launch(this, request)

		activity2.finish()
	}

	fun exportAsText(files: List<File>, successReceiver: UnaryFunction<File, Unit>) {
		val activity = activity ?: return
		val activity2 = if (activity is ExportActivity) activity else null ?: return
		// The name is the book key, an underscore and today's date as yyyy-MM-dd, formatted in the
		// default locale, plus the text extension; a key "notes" gives "notes_", then the date and
		// the extension.
		val sb: StringBuilder = StringBuilder(
			String.format(
				Locale.getDefault(), "%s_%s",
				activity2.book.getKey(),
				NumberFormats.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
			)
		).also { sb ->
			sb.append(FileType.TXT.extension)
		}

		val uri: File = CacheDirs.INSTANCE.newNamedFileEnsured(sb.toString())
		val indicator = events().requireComponent(PlaybackControls::class.java).queue.pagingSource

		val params = ExportFilesTask.Params(
			output = uri,
			items = files
		)

		FlowBuilder.createTask(
			ExportFilesTask().simplify(params),
			lifecycleScope
		).wrap(indicator)
			.onSuccess { result ->
				onExportSuccess(successReceiver, activity2, result as File)
			}.onError { th ->
				onExportError(th as Throwable)
			}.start()
	}

	/**
	 * The receiver runs before finish, so it can still start an activity from the attached
	 * fragment.
	 */
	private fun onExportSuccess(
		successReceiver: UnaryFunction<File, Unit>,
		activity: ExportActivity,
		result: File
	) {
		successReceiver(result)
		activity.finish()
	}

	/**
	 * Throws if the fragment is detached or if its host is not an ExportActivity.
	 */
	val book2: FileRef
		get() = (activity!! as ExportActivity).book

	companion object {

		/**
		 * A listing failure shows a toast and closes the screen.
		 */
		fun onExportErrorFinish(fragment: ExportFragment, th: Throwable) {
			ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.exportFailed, null, 0, 6, null)

			fragment.activity?.finish()
		}

		/**
		 * A text export failure only shows the toast and leaves the screen open.
		 */
		fun onExportError(th: Throwable) {
			ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.exportFailed, null, 0, 6, null)
		}

		fun openReader(fragment: ExportFragment, file: File) {
			ReadActivity.start(fragment, file)
		}

		private fun handleExportResult(
			exportFragment: ExportFragment,
			controls: PlaybackControls,
			result: ChildGroup,
		) {
			// Counts the items across all children; for example, children with 3 and 0 items give
			// 3, and an empty result gives 0.
			val numFiles = if (!result.isEmpty()) {
				result.sortedChildren.sumOf { child -> child.items.size }
			} else {
				0
			}
			// With nothing to export, the user gets a toast and the screen closes before any
			// callback sees the result.
			if (numFiles <= 0) {
				ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.noFilesToExport, null, 0, 6, null)
				exportFragment.activity?.finish()
				return
			}

			// Every registered ResultCallback10 receives the same result.
			exportFragment.events().forEachComponent(ResultCallback10::class.java) { callback ->
				callback.onComplete(result)
			}

			// The list shows only after the result has been handed on.
			controls.queue.showContent()
		}
	}
}

/*
 * Walks the book's root directory, wraps each entry as a VolumeItem with that root, sorts the
 * items by name, and returns them with the book in an ExportResult.
 */
package unnamed

import core.writer.util.file.FileType

import java.io.File

class ExportFilesUseCase : Converter4<FileRef, ExportResult> {

	override suspend operator fun invoke(book: FileRef): ExportResult {
		// Each walked entry is cast to File, so a walk that yields any other type throws
		// ClassCastException.
		val itemList: List<VolumeItem> = FileType.DIR.walk(book.root).map { archiveEntry ->
			toExportFile(book, (archiveEntry as File))
		}.toMutableList()

		// getFile gives the sort the File inside each item.
		sortList(
			type = SortType.BY_NAME,
			itemList = itemList,
			root = book.root,
			getker = Companion::getFile
		)

		return ExportResult(book, itemList)
	}

	companion object {

		private val debugFlag = ValueSlot(false)

		fun getFile(item: VolumeItem): File {
			return item.file
		}

		private fun toExportFile(book: FileRef, file: File): VolumeItem {
			return VolumeItem(file = file, root = book.root)
		}
	}
}

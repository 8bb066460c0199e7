package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class FileImportAction extends AbstractItem {

	public final ActionMode pickerType = ActionMode.EDITOR_EXPLORER_READER;

	public FileImportAction() {
		super(ResourceIds9.importFileIcon, StringIds.importFileTitle);
	}

	public static Unit deliverFile(final UnaryFunction callback, final File file) {
		if (file == null) {
			return Unit.INSTANCE;
		}
		if (file.length() <= 0L) {
			ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.emptyFile, null, 0, 6, null);
			return Unit.INSTANCE;
		}
		callback.invoke(new ReaderPage(file));
		return Unit.INSTANCE;
	}

	@Override
	public ActionMode createNode() {
		return pickerType;
	}

	@Override
	public void subscribe(@NotNull final ExplorerFragment fragment, @NotNull final UnaryFunction<? super ToolbarItem, Unit> callback) {
		ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.selectFileHint, null, 0, 6, null);
		EventTracker dialog = fragment.events().getDialog(FilePickerDialog.class);
		dialog.setFileCallback(file -> FileImportAction.deliverFile(callback, file));
	}

	@Override
	public ToolbarItem parse(@NotNull final PageState state) {
		String content = state.getContent();
		if (content != null && content.length() != 0) {
			final File file = new File(content);
			if (file.isFile() && file.length() > 0L) {
				return new ReaderPage(file);
			}
		}
		return super.parse(state);
	}
}

/*
 * Explorer toolbar entry that opens a file in a ReaderPage. execute shows a hint and registers a
 * file listener on the fragment's ShowableDialog component, which hands each selection to
 * deliverFile; resolve rebuilds the page from a path saved in PageState.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileImportAction extends BaseEntry {

	public final FeatureKey pickerType = FeatureKey.EDITOR_EXPLORER_READER;

	public FileImportAction() {
		super(ResourceIds9.importFileIcon, StringIds.importFileTitle);
	}

	public static Unit deliverFile(final Function1 callback, final File file) {
		// A null file is ignored, an empty one shows the emptyFile message, and only a non-empty
		// file reaches the callback as a ReaderPage.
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
	public FeatureKey createDescriptor() {
		return pickerType;
	}

	@Override
	public void execute(@NotNull final ExplorerFragment fragment, @NotNull final Function1<? super ToolbarItemBase, Unit> callback) {
		ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.selectFileHint, null, 0, 6, null);
		fragment.events().requireComponent(ShowableDialog.class).setFileSelectedListener(file -> FileImportAction.deliverFile(callback, file));
	}

	@Override
	public ToolbarItemBase resolve(@NotNull final PageState state) {
		String content = state.getContent();
		// The saved path is used only if it names an existing non-empty regular file; otherwise
		// the base class resolves the state.
		if (content != null && content.length() != 0) {
			final File file = new File(content);
			if (file.isFile() && file.length() > 0L) {
				return new ReaderPage(file);
			}
		}
		return super.resolve(state);
	}
}

package unnamed;

import java.io.File;
import kotlin.Unit;

// The rest of MarkdownEditorFragment: the image insert. Its source picker (ImageSourcePickerDialog,
// whose dialog base and source types are out) hands the chosen source to the image text dialog
// (TextEditDialog, out: its host, ImageSource2 and crop and save steps are lost or out), whose text
// goes in at the cursor; the first insert shows a toast and the image renderer guide (HelpFragment,
// out). The fragment's showSourcePicker opened the picker.

final class MarkdownEditorFragmentImageInsert {
    public static final Unit onUrlInserted(MarkdownEditorFragment fragment, String text) {
        text.getClass();
        fragment.insertTextAndCheckPrompt(text);
        return Unit.INSTANCE;
    }

    public static final Unit onSourcePicked(MarkdownEditorFragment fragment, SourceType type, ImageSource source) {
        type.getClass();
        openSource(fragment, type, source);
        return Unit.INSTANCE;
    }

    /**
     * URL pickers load without a source; other types need a non-null source, else nothing is
     * opened.
     */
    public static final void openSource(MarkdownEditorFragment fragment, SourceType type, ImageSource source) {
        if (type == SourceType.URL) {
            File sourceFile = fragment.getData().getSource();
            ImageLoader.Companion.load(ImageLoader.INSTANCE, null, sourceFile, false, 4, null).onResult(str -> onUrlInserted(fragment, (String) str)).show(fragment.getActivity());
            return;
        }

        if (source == null) {
            return;
        }
        File asset = fragment.getData().getSource();
        ImageLoader.Companion.load(ImageLoader.INSTANCE, source, asset, false, 4, null).onResult(str -> onImageInserted(fragment, (String) str)).show(fragment.getActivity());
    }

    public static final Unit onImageInserted(MarkdownEditorFragment fragment, String text) {
        text.getClass();
        fragment.insertTextAndCheckPrompt(text);
        return Unit.INSTANCE;
    }

    public final void insertTextAndCheckPrompt(String text) {
        this.lastEditTime = SystemClock.elapsedRealtime();
        this.getEditor().getTextOpt().insertAtCursor(text);

        // In text mode neither the toast nor the guide is shown.
        if (EditorSettings.INSTANCE.isMarkdownImageRendererEnabled()) {
            return;
        }
        if (this.firstEdit) {
            this.firstEdit = false;
            AppContext2.getInstance().showToast(ResourceIds10.imageInserted);
        }

        int shown = MmkvConfigStore.getNativeValue().getShownMarkdownImageRendererGuideTimes2();
        // Shown while the counter is 0 to 3, so at most four times.
        if (shown <= 3) {
            AppPreferences guideSettings = MmkvConfigStore.getNativeValue();
            guideSettings.setShownMarkdownImageRendererGuideTimes(shown + 1);
            HelpFragment.Companion.show(this.getActivity(), new int[]{ResourceIds10.imageRendererGuide});
        }
    }

    @Override
    public void showSourcePicker() {
        new SourcePickerDialog().setResultListener((result0, result1) -> onSourcePicked(this, (SourceType) result0, (ImageSource) result1)).show(this.getActivity());
    }
}

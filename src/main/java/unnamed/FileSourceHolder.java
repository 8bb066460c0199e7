package unnamed;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import core.writer.activity.editor.EditorOption;

import java.io.File;

import kotlin.Unit;

/**
 * The editor's data part (FileSource3): it holds the open text's file, shows the file's text (or
 * the text the editor was opened with) in the editor view when the editor starts, and writes the
 * view's text back to the file when asked: a save request, the auto-save, the editor pausing or
 * closing. The editor's TransferListeners hear when the text is shown (onFileDownloaded), saved
 * (onFileSaved), could not be saved (onCancel) and every reason posted (onProgress).
 */
public final class FileSourceHolder extends EditorFragment2 implements FileSource3 {
    public File source;
    public boolean loading;
    public boolean released;
    public final LiveDataHolder<Boolean> ready = new LiveDataHolder<>(Boolean.FALSE);

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        this.source = requireEditorActivity().getOption().getTxt();
    }

    /** The text is shown on the first start, once every part of the editor is created. */
    @Override
    public void onStarted() {
        super.onStarted();
        if (!isReady() && !loading) {
            EditorOption option = requireEditorActivity().getOption();
            load(option.getUseContent(), option.getTargetIndex());
        }
    }

    /**
     * Shows content, or the source's text when content is null, as the editor's text with no edit
     * to undo. A source that can't be read is reported and leaves the editor as it is. Content the
     * editor was opened with is the text to keep: it is written to the source at once.
     */
    public final void load(String content, Integer cursor) {
        loading = true;
        String text;
        try {
            text = content != null ? content : source.isFile()
                    ? FileWriterFactory.instance.newDocumentWriter(source).withCharset(MmkvConfigStore.getImportValue().getDefaultCharset()).readText()
                    : "";
        } catch (Exception e) {
            loading = false;
            CrashHandler.INSTANCE.reportCrash(e, "Failed to read " + source);
            return;
        }
        EditorScreen screen = getEvents();
        screen.getTextOpt().setTitle(source.getName());
        screen.getTextOpt().replaceText(text);
        screen.getUndoOpt().reset();
        if (cursor != null) {
            screen.getCursorOpt().setCursor(cursor.intValue(), false);
        } else {
            new FileOpener().exportFile(requireEditorActivity(), screen, source);
        }
        loading = false;
        LiveDataEmitKt.emitIfChanged(ready, Boolean.TRUE);
        events().requireComponent(EditorEventsProvider.class).onBlockingKeyRemoved(EditorEventsProvider.BlockingKey.TEXT_LOADED);
        File file = source;
        events().forEachComponent(TransferListener.class, listener -> {
            listener.onFileDownloaded(file);
            return Unit.INSTANCE;
        });
        if (content != null) {
            // Not on the file yet: the undo history counts it as unsaved until it is written.
            screen.getUndoOpt().savedIndex = -1;
            commit();
        }
    }

    @Override
    public File getSource() {
        return source;
    }

    @Override
    public void setSource(File file) {
        // A source still in its place gives way to another text: what was typed is written to it
        // and the new file's text is shown. A source that was moved or renamed is only followed.
        boolean opening = isReady() && source != null && source.exists();
        if (opening) {
            commit();
        }
        this.source = file;
        if (opening) {
            load(null, null);
        }
    }

    /** A deleted source can't be written any more. */
    @Override
    public void deleteSource(File file) {
        if (source != null && FileUtils.isSameFile(file, source)) {
            released = true;
        }
    }

    @Override
    public void setListener(TransferProgress reason) {
        post(reason);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isReady() {
        return Boolean.TRUE.equals(ready.getValue());
    }

    @Override
    public boolean isEmpty() {
        return getEvents().getTextOpt().isEmpty();
    }

    @Override
    public LiveData<Boolean> stateLiveData() {
        return ready;
    }

    @Override
    public void commit() {
        // A text unchanged since its last save or load is not written again.
        if (released || !isReady() || !getEvents().getUndoOpt().isModified()) {
            return;
        }
        File file = source;
        try {
            FileWriterFactory.instance.newTextWriter(file).charset(MmkvConfigStore.getImportValue().getDefaultCharset()).write(getEvents().getTextOpt().getText());
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "Failed to save " + file);
            events().forEachComponent(TransferListener.class, listener -> {
                listener.onCancel();
                return Unit.INSTANCE;
            });
            return;
        }
        // The saved text is recorded as the last edit, as a saved note is, with the cursor: the
        // recent-file button and the book's last-edited button read that record, and FileOpener
        // puts the cursor back there when the text opens again.
        NoteEditorFragment2.saveNoteNow(file, getEvents().getTextOpt().getText().toString(), getEvents().getCursorOpt().getSelectionStart());
        events().forEachComponent(TransferListener.class, listener -> {
            listener.onFileSaved(file);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void post(TransferProgress reason) {
        commit();
        events().forEachComponent(TransferListener.class, listener -> {
            listener.onProgress(0, reason);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public boolean isEditable() {
        if (released || source == null) {
            return false;
        }
        File dir = source.getParentFile();
        return source.exists() ? source.canWrite() : dir != null && dir.canWrite();
    }
}

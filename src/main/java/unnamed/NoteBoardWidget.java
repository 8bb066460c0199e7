/*
 * Runs one shared note-board widget whose file handler is created lazily the first time it is
 * needed. On creation, the handler points at the note directory from NoteCacheStore and is
 * refreshed and started. refreshNoteFile re-points the handler when the resolved directory differs
 * from its current file. The other overrides return fixed static objects.
 */
package unnamed;

import core.writer.provider.notes.NoteBoardWidgetProvider;

import java.io.File;

public final class NoteBoardWidget extends WidgetBase<FileSelection> {
    public static final NoteBoardWidget INSTANCE = new NoteBoardWidget();
    public static final Class<NoteBoardWidgetProvider> providerClass = NoteBoardWidgetProvider.class;
    /**
     * INSTANCE is declared above this line, so it is already set when it is passed here; moving
     * this field above it would pass null.
     */
    public static final ListBinder updateScheduler = new ListBinder(INSTANCE);
    public static final WidgetRenderer widgetRenderer = new WidgetRenderer();
    /**
     * Deferring creation to the first getFileHandler call keeps createNoteFile from running while
     * the static fields are still being set up.
     */
    public static final LazyValue lazyHelper = LazyFactory.create(NoteBoardWidget::createFileHandler);

    public final int getNoteVersion() {
        // Reports the current number of notes, so the value can go down as well as up.
        return getFileHandler().getNotes().size();
    }

    @Override // unnamed.WidgetBase
    public boolean refreshNoteFile() {
        File file = getFileHandler().getFile();
        NoteCacheStore noteCacheStore = NoteCacheStore.instance;
        // A quick check outside the lock; the check is repeated inside the synchronized block
        // because another thread may switch the file in between. Both checks compare File
        // references, not paths.
        if (file == noteCacheStore.resolveNoteDir()) {
            return false;
        }
        synchronized (this) {
            NoteBoardWidget noteBoardWidget = INSTANCE;
            File currentFile = noteBoardWidget.getFileHandler().getFile();
            File noteDir = noteCacheStore.resolveNoteDir();
            if (currentFile == noteDir) {
                return false;
            }
            // The file is replaced before refresh so that the reload reads the new directory; the
            // method returns true only when this switch happens.
            noteBoardWidget.getFileHandler().setFile(noteDir);
            noteBoardWidget.getFileHandler().refresh();
            return true;
        }
    }

    @Override // unnamed.WidgetBase
    public WidgetRenderer getRenderer() {
        return widgetRenderer;
    }

    @Override // unnamed.WidgetBase
    public Class<NoteBoardWidgetProvider> getProvider() {
        return providerClass;
    }

    @Override // unnamed.WidgetBase
    public ListBinder getScheduler() {
        return updateScheduler;
    }

    public final FileHandler getFileHandler() {
        return (FileHandler) lazyHelper.getValue();
    }

    /**
     * The handler is refreshed and started before it is returned, so the first getFileHandler
     * caller receives a loaded handler.
     */
    public final FileHandler createNoteFile() {
        ScheduledTask2 noteFile = new ScheduledTask2();
        noteFile.setFile(NoteCacheStore.instance.resolveNoteDir());
        noteFile.refresh();
        noteFile.onStart();
        return noteFile;
    }

    public static FileHandler createFileHandler() {
        return INSTANCE.createNoteFile();
    }
}

package unnamed;

import android.os.Parcelable;

import core.kit.arch.io.DataException;
import kotlin.Unit;

/**
 * Loads and writes one source's content for a ContentLoader: the content kept in a saved state or
 * read from the source when the part starts, another source's content on a switch, and the
 * loader's current content written to its source on each emitted save reason. While a write runs,
 * isReady() is true and the loader takes no new save.
 */
public final class NoteLoadChain<Source, Content> {
    public final ContentLoader<Source, Content> loader;
    public final String name;
    public boolean writing;

    public NoteLoadChain(ContentLoader<Source, Content> loader, String name) {
        this.loader = loader;
        this.name = name;
    }

    public final boolean isReady() {
        return writing;
    }

    /**
     * A saved state the loader can read gives back its kept content; otherwise (or when that
     * fails) the loader's source is read.
     */
    public final void restoreState(Parcelable state, TextExtractor<Source> extractor, Object token) {
        JobLauncher<Content> kept = state != null ? loader.loadFromState(state) : null;
        if (kept == null) {
            read(loader.getSource(), extractor, token, true);
            return;
        }
        kept.onSuccess(content -> {
            loader.onContentSaved(content, token);
            return Unit.INSTANCE;
        }).onError(e -> {
            read(loader.getSource(), extractor, token, true);
            return Unit.INSTANCE;
        }).start();
    }

    /** Reads another source for the loader to show. */
    public final void observe(Source source, TextExtractor<Source> extractor, Object token) {
        read(source, extractor, token, false);
    }

    public final void read(Source source, TextExtractor<Source> extractor, Object token, boolean first) {
        if (source == null) {
            Errors3.fail("Required value was null.");
            return;
        }
        loader.readNoteText(source).onSuccess(content -> {
            if (first) {
                loader.onNoteLoaded(source, content, extractor, token);
            } else {
                loader.onNoteOpened(source, content, extractor, token);
            }
            return Unit.INSTANCE;
        }).onError(e -> {
            loader.onLoadFailed(new DataException(0, "Failed to read", e), token);
            return Unit.INSTANCE;
        }).start();
    }

    /**
     * Writes the loader's content as it is now; the loader hears the version written and the
     * reason once the write is done.
     */
    public final void emit(Object reason) {
        Source source = loader.getSource();
        if (source == null) {
            Errors3.fail("Required value was null.");
            return;
        }
        Content content = loader.getContent();
        int version = loader.getVersion();
        writing = true;
        JobLauncher<Unit> write = loader.writeNote(source, content).onSuccess(unit -> {
            writing = false;
            loader.onActionResult(source, version, reason);
            loader.onNoteWritten(source, content, null, reason);
            return Unit.INSTANCE;
        }).onError(e -> {
            writing = false;
            DataException failure = new DataException(3, "Failed to write", e);
            failure.setPayload(reason);
            loader.onLoadFailed(failure, reason);
            return Unit.INSTANCE;
        });
        if (write.start() == null) {
            writing = false;
        }
    }
}

package unnamed;

import android.os.Parcelable;

import core.kit.arch.io.DataException;

/**
 * Loads content for a source and reports status, results, refreshes and errors. onNoteWritten and
 * onFileDeleted do nothing by default; every other callback must be implemented.
 */
public interface ContentLoader<Source, Content> {

    int getVersion();

    Source getSource();

    Content getContent();

    void onActionResult(Source source, int status, Object extra);

    void onNoteLoaded(Source source, Content content, TextExtractor<Source> callback, Object extra);

    default void onNoteWritten(Source source, Content content, TextExtractor<Source> callback, Object extra) {
    }

    void onNoteOpened(Source source, Content content, TextExtractor<Source> callback, Object extra);

    void onLoadFailed(DataException exception, Object extra);

    void onContentSaved(Content content, Object extra);

    default void onFileDeleted(Source source, Object extra) {
    }

    JobLauncher<Content> loadFromState(Parcelable parcelable);

    JobLauncher<Content> readNoteText(Source source);

    JobLauncher<kotlin.Unit> writeNote(Source source, Content content);
}

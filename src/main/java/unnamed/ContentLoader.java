package unnamed;

import android.os.Parcelable;

import core.kit.arch.io.DataException;

/**
 * Loads content for a source and reports status, results, refreshes and errors. onComplete and
 * onAttach do nothing by default; every other callback must be implemented.
 */
public interface ContentLoader<Source, Content> {

    int getLoaderId();

    Source getSource();

    Content getContent();

    void onStatus(Source source, int status, Object extra);

    void onResult(Source source, Content content, LoadCallback<Source> callback, Object extra);

    default void onComplete(Source source, Content content, LoadCallback<Source> callback, Object extra) {
    }

    void onRefresh(Source source, Content content, LoadCallback<Source> callback, Object extra);

    void onError(DataException exception, Object extra);

    void saveContent(Content content, Object extra);

    default void onAttach(Source source, Object extra) {
    }

    JobLauncher<Content> loadFromParcel(Parcelable parcelable);

    JobLauncher<Content> loadFromSource(Source source);

    JobLauncher<Completion> combine(Source source, Content content);
}

/*
 * Caches text previews per file entry by storing the async load on the entry itself, so repeated
 * fetches of one entry share one operation.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class TextFetcher extends CachingMap<FileEntry4, CharSequence> {

    public TextFetcher(CoroutineScope scope) {
        super(scope);
    }

    /** Reuses the operation cached on the entry, starting one if none exists yet. */
    @Override
    public AsyncOperation<CharSequence> fetch(FileEntry4 entry) {
        AsyncOperation<CharSequence> request = entry.getContentCache();

        if (request == null) {
            // Started in the map's coroutine scope and stored on the entry before it is returned,
            // so a later fetch of the same entry finds it and doesn't start another.
            request = PreviewChapterTask.Companion.executeAsyncWithDefaults$default(
                    PreviewChapterTask.companion,
                    getScope(),
                    entry.getFile(),
                    256,
                    null,
                    8, null
            );

            entry.setContentCache(request);
        }

        return request;
    }

}

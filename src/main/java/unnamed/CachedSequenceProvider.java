/*
 * Hands out one preview load request per chapter entry, creating it on first call and storing it
 * on the entry so later calls reuse it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The chapters' preview loads: each chapter keeps its own request, made once. */
public final class CachedSequenceProvider extends LoadRequestProvider<FileEntry4, CharSequence> {
    public CachedSequenceProvider(CoroutineScope scope) {
        super(scope);
    }

    @Override
    public LoadRequest<CharSequence> provide(FileEntry4 holder) {
        LoadRequest<CharSequence> request = holder.getContentCache();
        // A null cache means no request exists yet; once stored, this same object is returned for
        // the holder on every later call.
        if (request == null) {
            LoadRequest small = PreviewChapterTask.Companion.createTask(getScope(), holder.getFile(), 256, null);
            holder.setContentCache(small);
            request = small;
        }
        return request;
    }
}

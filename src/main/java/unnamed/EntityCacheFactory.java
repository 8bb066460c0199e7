/*
 * Caches BookDetail per Book and, on a miss, builds a lazy LoadBookDetailTaskExecutor task run in
 * the cache's scope on the main dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class EntityCacheFactory extends CachingMap<Book, BookDetail> {

    public EntityCacheFactory(CoroutineScope scope) {
        super(scope);
    }

    @Override
    public Object keyOf(Book source) {
        // Combines path, title and lastModified hashes with the factor 31. A changed lastModified
        // therefore gives a different key and a fresh load.
        return (source.getPath().hashCode() * 31 + source.getTitle().hashCode()) * 31 + Long.valueOf(source.getLastModified()).hashCode();
    }

    @Override
    public AsyncOperation<BookDetail> createFlow(Book source) {
        LoadBookDetailTaskExecutor buildFlow = new LoadBookDetailTaskExecutor();
        return TaskExtKt.asLazyTask(TaskExtKt2.simplify(buildFlow, source), getScope(), DispatcherHolder.getMainDispatcher());
    }
}

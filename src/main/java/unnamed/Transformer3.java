/*
 * Operations on an AdResponse: resolving it with a Job, building or adapting a UrlResolver,
 * copying it, and testing it against a cache entry.
 */
package unnamed;

public interface Transformer3 {
    ResolveOutcome resolve(AdResponse adResponse, kotlinx.coroutines.Job job, boolean flag);

    UrlResolver resolveWith(AdResponse adResponse, j0a size);

    UrlResolver apply(UrlResolver urlResolver);

    AdResponse copy(AdResponse adResponse);

    boolean canHandle(AdResponse adResponse, CacheKeys.Entry key);
}

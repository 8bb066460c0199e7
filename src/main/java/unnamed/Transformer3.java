package unnamed;

public interface Transformer3 {
    ResolveOutcome resolve(AdResponse adResponse, jl5 job, boolean flag);

    UrlResolver resolveWith(AdResponse adResponse, j0a size);

    UrlResolver apply(UrlResolver urlResolver);

    AdResponse copy(AdResponse adResponse);

    boolean canHandle(AdResponse adResponse, CacheKeys.Entry key);
}

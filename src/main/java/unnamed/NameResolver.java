package unnamed;

/**
 * Strategy for resolving a Milton request to a name.
 */
public interface NameResolver {

    /**
     * @param request the request to resolve
     * @return the name for the request
     */
    String resolveName(io.milton.http.Request request);


}

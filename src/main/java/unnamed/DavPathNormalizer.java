/*
 * Turns a request into its path and removes every "/DavWWWRoot" in it. For example,
 * "/DavWWWRoot/docs/a.txt" becomes "/docs/a.txt".
 */
package unnamed;

public class DavPathNormalizer implements NameResolver {
    @Override
    public String resolveName(final io.milton.http.final_ request) {
        String uriPath = io.milton.http.const_.try__3(request.else__3());
        if (uriPath.contains("/DavWWWRoot")) {
            uriPath = uriPath.replace("/DavWWWRoot", "");
        }
        return uriPath;
    }
}

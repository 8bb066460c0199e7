/*
 * Value wrapper around a URL string. Equality, hash and text form are delegated to static helpers
 * that take the raw string.
 */
package unnamed;

public final class GatewayUrl {

    public final String url;

    public GatewayUrl(String url) {
        this.url = url;
    }

    public static final GatewayUrl of(String url) {
        return new GatewayUrl(url);
    }

    /**
     * getClass() throws NullPointerException on a null url; any other string is returned as is.
     */
    public static String requireNonNull(String url) {
        url.getClass();
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        return GatewayUrl.equals(this.url, obj);
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        return GatewayUrl.hashCode(url);
    }

    @Override
    public String toString() {
        return GatewayUrl.toString(url);
    }

    /**
     * True only when object is a GatewayUrl whose url matches string under Objects2.equals.
     */
    public static boolean equals(String string, Object object) {
        if (!(object instanceof GatewayUrl)) {
            return false;
        }
        if (!Objects2.equals(string, ((GatewayUrl) object).getUrl())) {
            return false;
        }
        return true;
    }

    public static int hashCode(String url) {
        // Calls hashCode on the string directly, so a null url throws.
        return url.hashCode();
    }

    public static String toString(String url) {
        return "GatewayUrl(url=" + url + ")";
    }
}

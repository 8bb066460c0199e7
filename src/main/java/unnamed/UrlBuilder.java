/*
 * Holds a URL as separate parts, with query parameters kept as entries of the ParameterMap it
 * extends, and writes them back out as a string or a java.net.URL. The constructors split a URL
 * into scheme, host, port, path segments, fragment, query and user info. When encoded is false,
 * these parts are decoded on the way in and encoded again by the builders on the way out.
 * toUrlString joins buildBase and buildPathQueryFragment, and equals and hashCode both rely on
 * that string.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class UrlBuilder extends ParameterMap {
    /**
     * Encoder used for the fragment when the parts are not already encoded.
     */
    public static final StringMapper PATH_ENCODER = new PercentEncoder("=&-_.!~*'()@:$,;/?:");
    /**
     * When true, every part is read and written as given, with no decoding or encoding.
     */
    public boolean encoded;
    public String fragment;
    public String host;
    /**
     * -1 means no port, and buildBase then leaves out the colon and number.
     */
    public int port = -1;
    /**
     * Null when there is no path; "/a/b" is held as "", "a", "b", so joining them restores the
     * leading slash.
     */
    public List<String> pathSegments;
    public String scheme;
    public String userInfo;

    /**
     * Returns the updated first flag so that the caller can thread it through successive calls.
     */
    public static boolean appendQueryParam(boolean first, StringBuilder builder, String key, Object value, boolean encoded) {
        if (first) {
            builder.append('?');
            first = false;
        } else {
            builder.append('&');
        }
        builder.append(key);
        String raw = value.toString();
        if (!encoded) {
            raw = UrlCodec.encodeQuery(raw);
        }
        // An empty value writes the key alone, so key a with "" becomes ?a rather than ?a=.
        if (raw.length() != 0) {
            builder.append('=');
            builder.append(raw);
        }
        return first;
    }

    /**
     * Splits on every slash and keeps empty segments, so "a/" gives "a" and ""; a null or empty
     * path gives null.
     */
    public static List<String> splitPath(String path, boolean encoded) {
        if (path != null && path.length() != 0) {
            List<String> segments = new ArrayList<>();
            int start = 0;
            boolean found = true;
            while (found) {
                int slash = path.indexOf('/', start);
                found = slash != -1;
                String segment;
                if (found) {
                    segment = path.substring(start, slash);
                } else {
                    segment = path.substring(start);
                }
                if (!encoded) {
                    segment = UrlCodec.decode(segment);
                }
                segments.add(segment);
                start = slash + 1;
            }
            return segments;
        }
        return null;
    }

    public static void appendQuery(Set<Map.Entry<String, Object>> set, StringBuilder builder, boolean encoded) {
        boolean first = true;
        for (Map.Entry<String, Object> entry : set) {
            Object value = entry.getValue();
            // Entries with null values are left out, and a Collection value repeats the key, so k
            // mapped to [1, 2] gives ?k=1&k=2.
            if (value != null) {
                String key = encoded ? entry.getKey() : UrlCodec.encodeQuery(entry.getKey());
                if (value instanceof Collection) {
                    for (Object element : (Collection) value) {
                        first = appendQueryParam(first, builder, key, element, encoded);
                    }
                } else {
                    first = appendQueryParam(first, builder, key, value, encoded);
                }
            }
        }
    }

    public static URL toUrl(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            Exceptions.wrapAndThrow(e);
            return null;
        }
    }

    public String getFragment() {
        return this.fragment;
    }

    @Override
    public UrlBuilder set(String key, Object value) {
        return (UrlBuilder) super.set(key, value);
    }

    public UrlBuilder(String scheme, String host, int port, String path, String fragment, String query, String userInfo, boolean encoded) {
        // The scheme is lower-cased with Locale.US so that the result does not depend on the
        // default locale.
        this.scheme = scheme.toLowerCase(Locale.US);
        this.host = host;
        this.port = port;
        this.pathSegments = splitPath(path, encoded);
        this.encoded = encoded;
        // Encoded input keeps the fragment and user info as given; otherwise both are decoded, and
        // the query is parsed by the other overload.
        if (encoded) {
            this.fragment = fragment;
            if (query != null) {
                QueryParser.parseQuery(query, this, false);
            }
            this.userInfo = userInfo;
            return;
        }
        this.fragment = fragment == null ? null : UrlCodec.decode(fragment);
        if (query != null) {
            QueryParser.parseQuery(query, this);
        }
        this.userInfo = userInfo == null ? null : UrlCodec.decode(userInfo);
    }

    public UrlBuilder(String url) {
        this(url, false);
    }

    public UrlBuilder(String url, boolean encoded) {
        this(toUrl(url), encoded);
    }

    public UrlBuilder(URL url, boolean encoded) {
        // The query, fragment and user info arrive as null when the URL has none, and the port
        // arrives as -1.
        this(url.getProtocol(), url.getHost(), url.getPort(), url.getPath(), url.getRef(), url.getQuery(), url.getUserInfo(), encoded);
    }

    public UrlBuilder() {
    }

    @Override
    public UrlBuilder clone() {
        UrlBuilder self = (UrlBuilder) super.clone();
        // The segment list is copied so that editing the clone's path leaves the original's
        // unchanged.
        if (self.pathSegments != null) {
            self.pathSegments = new ArrayList<>(self.pathSegments);
        }
        return self;
    }

    public final String buildBase() {
        StringBuilder builder = new StringBuilder();
        builder.append(Preconditions.checkNotNull(this.scheme));
        builder.append("://");
        String userInfo = this.userInfo;
        if (userInfo != null) {
            builder.append(!this.encoded ? UrlCodec.encodeUserInfo(userInfo) : userInfo);
            builder.append('@');
        }
        builder.append(Preconditions.checkNotNull(this.host));
        int port = this.port;
        if (port != -1) {
            builder.append(':');
            builder.append(port);
        }
        return builder.toString();
    }

    public final URL toUrlObject() {
        return toUrl(toUrlString());
    }

    /**
     * Resolves url against this builder's URL as java.net.URL does, so a relative path replaces
     * the last segment of the base path.
     */
    public final URL resolve(String url) {
        try {
            URL base = toUrlObject();
            return new URL(base, url);
        } catch (MalformedURLException e) {
            Exceptions.wrapAndThrow(e);
            return null;
        }
    }

    public String getHost() {
        return this.host;
    }

    public String getPathString() {
        if (this.pathSegments == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        appendPath(builder);
        return builder.toString();
    }

    public void setPathSegments(String string) {
        this.pathSegments = splitPath(string, this.encoded);
    }

    /**
     * pathSegments must be non-null here. An empty segment adds only its separator, so the
     * segments "" and "a" give /a.
     */
    public final void appendPath(StringBuilder builder) {
        int count = this.pathSegments.size();
        for (int i = 0; i < count; i++) {
            String value = this.pathSegments.get(i);
            if (i != 0) {
                builder.append('/');
            }
            if (value.length() != 0) {
                if (!this.encoded) {
                    value = UrlCodec.encodePath(value);
                }
                builder.append(value);
            }
        }
    }

    public final String buildPathQueryFragment() {
        StringBuilder result = new StringBuilder();
        if (this.pathSegments != null) {
            appendPath(result);
        }
        appendQuery(entrySet(), result, this.encoded);
        String fragment = this.fragment;
        if (fragment != null) {
            result.append('#');
            result.append(!this.encoded ? PATH_ENCODER.map(fragment) : fragment);
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return toUrlString();
    }

    public final String toUrlString() {
        return buildBase() + buildPathQueryFragment();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only when the parameter maps match as ParameterMap defines and both build the same
        // URL string.
        return super.equals(other) && (other instanceof UrlBuilder) && toUrlString().equals(((UrlBuilder) other).toUrlString());
    }

    @Override
    public int hashCode() {
        // Hashing the string that equals compares keeps the two consistent.
        return toUrlString().hashCode();
    }
}

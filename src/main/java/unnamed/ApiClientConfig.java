/*
 * Immutable client settings: client identifier, optional locale, HTTP requestor and retry count.
 * Callers get a Builder from builder(), set its public fields and call build(), which passes them
 * through the validating constructor. The constructor also rewrites an underscore locale such as
 * "en_us" into a hyphenated tag.
 */
package unnamed;

import java.util.Locale;

public class ApiClientConfig {
    public final String locale;
    public final String clientId;
    public final HttpRequestor httpRequestor;
    public final int maxRetries;

    public ApiClientConfig(String clientId,
                            String locale,
                            HttpRequestor httpRequestor,
                            int maxRetries) {
        // A null client id, a null requestor and a negative retry count are each rejected through
        // a helper call. The throw null after each call means the constructor cannot continue even
        // if the helper returns.
        if (clientId == null) {
            NullChecks.throwNpe("clientIdentifier");
            throw null;
        }
        if (httpRequestor == null) {
            NullChecks.throwNpe("httpRequestor");
            throw null;
        }
        if (maxRetries < 0) {
            Preconditions2.fail("maxRetries");
            throw null;
        }
        this.clientId = clientId;
        // The locale is stored normalized, so getLocale returns the tag form, not the string that
        // was passed in.
        this.locale = ApiClientConfig.normalizeLocale(locale);
        this.httpRequestor = httpRequestor;
        this.maxRetries = maxRetries;
    }

    public static Builder builder(String clientIdentifier) {
        if (clientIdentifier == null) {
            NullChecks.throwNpe("clientIdentifier");
            return null;
        }
        return new Builder(clientIdentifier);
    }

    public String getLocale() {
        return locale;
    }

    public String getClientId() {
        return clientId;
    }

    public HttpRequestor getHttpRequestor() {
        return httpRequestor;
    }

    public int getMaxRetries() {
        return maxRetries;
    }
    /**
     * Null yields null. A string with no underscore, or one starting with an underscore, is
     * returned unchanged. Otherwise at most three parts are split off: "en_us" gives "en-US", and
     * "de_de_x" also gives "de-DE" because localeToTag drops the variant. "en_" splits to "en" and
     * an empty country and becomes "en".
     */
    public static String normalizeLocale(String maybeLocale) {
        if (maybeLocale == null) {
            return null;
        }
        if (!maybeLocale.contains("_") || maybeLocale.startsWith("_")) {
            return maybeLocale;
        }

        String[] split = maybeLocale.split("_", 3);

        String language = split[0];
        String country = split[1];
        String variant = split.length == 3 ? split[2] : "";

        Locale tempLocale = new Locale(language, country, variant);
        return localeToTag(tempLocale);
    }

    /**
     * Builds the lower-case language plus, when present, a hyphen and the upper-case country. The
     * variant is ignored, and a locale with an empty language and country yields an empty string.
     */
    public static String localeToTag(Locale locale) {
        if (locale == null) {
            return null;
        }

        StringBuilder tag = new StringBuilder();

        // Language in lower case
        tag.append(locale.getLanguage().toLowerCase());

        // Country (region) in upper case
        if (!locale.getCountry().isEmpty()) {
            tag.append("-").append(locale.getCountry().toUpperCase());
        }

        return tag.toString();
    }

    public static final class Builder {
        public final String clientId;
        public String locale;
        public HttpRequestor httpRequestor;
        public int maxRetries;

        /**
         * Defaults are no locale, the shared default requestor and zero retries. Only the client
         * id is fixed at creation.
         */
        public Builder(String clientIdentifier) {
            this.clientId = clientIdentifier;
            this.locale = null;
            this.httpRequestor = HttpRequestors.DEFAULT;
            this.maxRetries = 0;
        }

        /**
         * The builder checks nothing itself, so invalid field values surface here through the
         * constructor.
         */
        public ApiClientConfig build() {

            return new ApiClientConfig(
                this.clientId,
                this.locale,

                this.httpRequestor,

                this.maxRetries
            );
        }
    }
}

/*
 * Holds, in public mutable fields, nine collaborators passed in together as a ScopeJob; only
 * config and session have getters, and the rest are read directly.
 */
package unnamed;

public class ServiceContext implements ScopeJob {

    public ServiceConfig config;
    public TimeRange session;
    public TimestampHolder cache;
    public ServiceClient client;
    public IntValue handler;
    public LongHolder resolver;
    public IntHolder codec;
    public ServiceParser parser;
    public String label;

    /**
     * Every argument is stored as given, with no checks; null values are kept.
     */
    public ServiceContext(ServiceConfig config, TimeRange session, TimestampHolder cache, ServiceClient client, IntValue handler, LongHolder resolver, IntHolder codec, ServiceParser parser, String label) {
        this.config = config;
        this.session = session;
        this.cache = cache;
        this.client = client;
        this.handler = handler;
        this.resolver = resolver;
        this.codec = codec;
        this.parser = parser;
        this.label = label;
    }

    public ServiceConfig getConfig() {
        return config;
    }

    public TimeRange getSession() {
        return session;
    }
}

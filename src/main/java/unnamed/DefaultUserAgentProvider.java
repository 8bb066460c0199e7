/*
 * Supplies, through one shared instance, the events package name from TransportConfig after it
 * passes Preconditions2.checkProvidesResult.
 */
package unnamed;

public final class DefaultUserAgentProvider implements ValueFactory<String> {

    /**
     * The instance is created when this holder class is first initialized, once, with thread
     * safety from class initialization.
     */
    public static final class InstanceHolder {
        public static final DefaultUserAgentProvider INSTANCE = new DefaultUserAgentProvider();
    }

    public static DefaultUserAgentProvider getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public static String getDefaultUserAgent(){
        return Preconditions2.checkProvidesResult(TransportConfig.getEventsPackageName());
    }

    @Override
    public String get() {
        return getDefaultUserAgent();
    }
}

/*
 * Builds Bundle2 objects on demand. Each get call pulls one ApplicationInfo2 and then one Context2
 * from the stored providers and passes both to newInstance, which calls the Bundle2 constructor.
 * The constructor and create only store the providers, and nothing is cached between get calls.
 */
package unnamed;

/**
 * {@link Supplier2} implementation for {@link Bundle2}
 */
public final class Bundle2Factory implements Supplier2<Bundle2> {
    public final Provider<ApplicationInfo2> tokenProvider;
    public final Provider<Context2> configProvider;

    public Bundle2Factory(Provider<ApplicationInfo2> tokenProvider, Provider<Context2> configProvider) {
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
    }

    public static Bundle2Factory create(Provider<ApplicationInfo2> tokenProvider, Provider<Context2> configProvider) {
        return new Bundle2Factory(tokenProvider, configProvider);
    }

    public static Bundle2 newInstance(ApplicationInfo2 tokenService, Context2 config) {
        return new Bundle2(tokenService, config);
    }

    @Override
    public Bundle2 get() {
        return newInstance(tokenProvider.get(), configProvider.get());
    }
}

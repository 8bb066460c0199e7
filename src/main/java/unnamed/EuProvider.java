/*
 * Builds an EuService from three suppliers: each get call asks the context, data and logger
 * suppliers for their values in that order and passes them to the service constructor.
 */
package unnamed;

public final class EuProvider implements InstanceFactory<EuService> {
    public final Slider<Context2> contextProvider;
    public final Slider<Provider3> dataProvider;
    public final Slider<Provider4<EuConfig>> loggerProvider;

    public EuProvider(Slider<Context2> contextProvider, Slider<Provider3> dataProvider, Slider<Provider4<EuConfig>> loggerProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.loggerProvider = loggerProvider;
    }

    public static EuProvider create(Slider<Context2> contextProvider, Slider<Provider3> dataProvider, Slider<Provider4<EuConfig>> loggerProvider) {
        return new EuProvider(contextProvider, dataProvider, loggerProvider);
    }

    /**
     * Static path for callers that already hold the three values and need no suppliers.
     */
    public static EuService newInstance(Context2 context, Provider3 euConfig, Provider4<EuConfig> hfc) {
        return new EuService(context, euConfig, hfc);
    }

    @Override
    public EuService get() {
        return newInstance(contextProvider.get(), dataProvider.get(), loggerProvider.get());
    }
}

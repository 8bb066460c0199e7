/*
 * Supplier that builds a new ConfigSnapshot from an InitState's mediation ad-request and network
 * settings each time it is invoked. Because the config is read again on every call, later config
 * changes show up in the next snapshot.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RequestConfigProvider implements Function0 {
    public final InitState component;

    public RequestConfigProvider(InitState component) {
        this.component = component;
    }

    @Override
    public ConfigSnapshot invoke() {
        // The arguments follow the ConfigSnapshot constructor's order, which mixes ad-request and
        // network fields and puts the user agent last.
        return new ConfigSnapshot(this.component.getConfig().getMediation().getAdRequest().getTimeoutMs(), this.component.getConfig().getMediation().getAdRequest().getRetryCount(), this.component.getConfig().getMediation().getAdRequest().getCacheSize(), this.component.getConfig().getMediation().getAdRequest().getBatchSize(), this.component.getConfig().getMediation().getAdRequest().getPriority(), this.component.getConfig().getMediation().getNetwork().getHost(), this.component.getConfig().getMediation().getNetwork().getPort(), this.component.getConfig().getMediation().getNetwork().getUseTls(), this.component.getConfig().getMediation().getNetwork().getPath(), this.component.getConfig().getMediation().getAdRequest().getUserAgent());
    }
}

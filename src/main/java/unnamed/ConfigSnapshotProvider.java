/*
 * A Kotlin Function0 that, on each call, reads the InitState's current config. It copies nine
 * values from the privacy network and device sections, plus the network enabled flag, into a new
 * ConfigSnapshot.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

/**
 * Provides a ConfigSnapshot built from the config of an InitState.
 */
public final class ConfigSnapshotProvider implements Function0 {
  public final InitState provider;

  public ConfigSnapshotProvider(InitState provider) {
    // requireNonNull makes a null InitState fail at construction instead of on the first invoke.
    this.provider = Objects.requireNonNull(provider);
  }

  @Override
  public ConfigSnapshot invoke() {
    // Arguments are positional and must match the ConfigSnapshot constructor order. The last one,
    // the enabled flag, comes from the network section even though it follows four device values.
    // getConfig is called again for every argument.
    return new ConfigSnapshot(
        provider.getConfig().getPrivacy().getNetwork().getRemoteUrl(),
        provider.getConfig().getPrivacy().getNetwork().getCacheTtl(),
        provider.getConfig().getPrivacy().getNetwork().getTimeoutMs(),
        provider.getConfig().getPrivacy().getNetwork().getMaxRetries(),
        provider.getConfig().getPrivacy().getNetwork().getBatchSize(),
        provider.getConfig().getPrivacy().getDevice().getSdk(),
        provider.getConfig().getPrivacy().getDevice().getRetryDelay(),
        provider.getConfig().getPrivacy().getDevice().getAllowedKeys(),
        provider.getConfig().getPrivacy().getDevice().getUserAgent(),
        provider.getConfig().getPrivacy().getNetwork().getEnabled()
    );
  }
}

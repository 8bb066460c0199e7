/*
 * Describes a plugin by name, version and identifier, plus an AdRevenueData factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface PluginInfo {

    String getName();

    String getVersion();

    String getIdentifier();

    Function0<AdRevenueData> getFactory();
}

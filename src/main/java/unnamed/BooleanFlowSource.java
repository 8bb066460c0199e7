/*
 * Exposes one boolean both as an immediate value and as a Flow to collect.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface BooleanFlowSource {
    boolean currentValue();
    Flow<Boolean> observe();
}

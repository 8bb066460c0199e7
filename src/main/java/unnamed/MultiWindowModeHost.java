/*
 * Registration pair for listeners that receive a ConfigState when multi-window mode changes.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface MultiWindowModeHost {
	void addOnMultiWindowModeChangedListener(Consumer<ConfigState> listener);

	void removeOnMultiWindowModeChangedListener(Consumer<ConfigState> listener);
}

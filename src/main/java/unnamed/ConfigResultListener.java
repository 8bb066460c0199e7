/*
 * Callback contract that receives a batch of ConfigEntry2 results in one call.
 */
package unnamed;

import java.util.List;

public interface ConfigResultListener {
    void onResults(List<ConfigEntry2> list);
}

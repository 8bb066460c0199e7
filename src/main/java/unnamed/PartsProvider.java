/*
 * A lifecycle owner that also exposes a map of named objects.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

public interface PartsProvider extends LifecycleOwner {
    Map<String, Object> getParts();
}

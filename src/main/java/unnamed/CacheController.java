/*
 * Resets a cache, exposes its boolean state as LiveData and checks a file's validity.
 */
package unnamed;

import java.io.File;
import androidx.lifecycle.LiveData;

public interface CacheController {
	void reset();
	
	LiveData<Boolean> observeState();
	
	boolean isValid(File target);
}

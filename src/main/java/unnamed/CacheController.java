package unnamed;

import java.io.File;

public interface CacheController {
	void reset();
	
	androidx.lifecycle.throw_<Boolean> observeState();
	
	boolean isValid(File target);
}

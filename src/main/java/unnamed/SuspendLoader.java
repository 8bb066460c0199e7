package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SuspendLoader {
   /**
    * Kotlin suspending call: returns the result or a suspension marker.
    */
   Object load(ta ad, boolean flag, Continuation<? super Unit> continuation);
}

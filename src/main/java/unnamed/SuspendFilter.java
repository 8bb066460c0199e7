/*
 * Kotlin suspending filter in which matches yields a Boolean, possibly later through the
 * continuation.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SuspendFilter {
  Object matches(FilterContext key, String name, List<FilterEntry> callback, Continuation<? super Boolean> $completion);
}

/*
 * Exposes the Kotlin function object that an implementer delegates to.
 */
package unnamed;

import kotlin.Function;

public interface FunctionDelegating {
    Function<?> getFunctionDelegate();
}

/*
 * Zero-argument function returning R that can be used both as a ResultCallback8 and as a Kotlin
 * Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ResultFunction<R> 
extends ResultCallback8<R>, Function0<R> {
       R invoke();
}

/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker, the value a suspending function returns to signal
 * that it has suspended.
 */
package unnamed;

public class SuspendUtils extends CoroutineUtils {

    public static Object suspendedMarker() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

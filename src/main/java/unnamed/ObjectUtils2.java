/*
 * Small null-check and equality helpers built on java.util.Objects and the Kotlin runtime.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public class ObjectUtils2 {

	/**
	 * A null instance goes to Intrinsics.throwNpe with the message, so the trailing null is
	 * reached only if that call returns.
	 */
	public static <T> T requireNonNullWithMessage(T instance, String message) {
		if (instance != null) {
			return instance;
		}
		Intrinsics.throwNpe(message);
		return null;
	}

	public static boolean equal(Object left, Object right) {
		return Objects.equals(left, right);
	}

	public static int hashOf(Object... objects) {
		return Objects.hash(objects);
	}

	/**
	 * Calling getClass dereferences the argument, so a null instance throws NullPointerException
	 * here.
	 */
	public static <T> T requireNonNull(T instance) {
		instance.getClass();
		return instance;
	}

}

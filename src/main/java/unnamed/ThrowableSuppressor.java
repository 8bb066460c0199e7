/*
 * Adds a suppressed exception to a Throwable through reflection, so it has an effect only where
 * Throwable exposes addSuppressed. ReflectionCache scans Throwable's public methods once at class
 * load and keeps addSuppressed(Throwable) and getSuppressed, each null if absent. addSuppressed
 * does nothing when the method is missing and rethrows any reflection failure unchecked; newRandom
 * returns a ThreadLocalRandomSource.
 */
package unnamed;

import java.lang.reflect.Method;

public class ThrowableSuppressor
{
	public static final class ReflectionCache
	{
		public static final ReflectionCache INSTANCE = new ReflectionCache();

		/**
		 * {@code Throwable.addSuppressed(Throwable)}, or null when not found.
		 */
		public static final Method addSuppressedMethod;

		/**
		 * {@code Throwable.getSuppressed()}, or null when not found.
		 */
		public static final Method getSuppressedMethod;

		static
		{
			final Method[] methods = Throwable.class.getMethods();
			Method addSuppressed = null;
			for (final Method method : methods)
			{
				if (KotlinStubsKt.objectsEqual(method.getName(), "addSuppressed"))
				{
					final Class<?>[] parameterTypes = method.getParameterTypes();
					// Requires the single parameter type to equal Throwable, so other
					// addSuppressed overloads are passed over.
					if (KotlinStubsKt.objectsEqual(ArrayIndexes.singleOrNull(parameterTypes), Throwable.class))
					{
						addSuppressed = method;
						break;
					}
				}
			}

			addSuppressedMethod = addSuppressed;
			Method getSuppressed = null;
			for (final Method method : methods)
			{
				if (KotlinStubsKt.objectsEqual(method.getName(), "getSuppressed"))
				{
					getSuppressed = method;
					break;
				}
			}

			getSuppressedMethod = getSuppressed;
		}
	}

	public void addSuppressed(final Throwable exception, final Throwable suppressed)
	{
		try
		{
			if (null != ReflectionCache.addSuppressedMethod)
				ReflectionCache.addSuppressedMethod.invoke(exception, suppressed);
		}
		catch (final Throwable exception1)
		{
			// Rethrown as-is, including an InvocationTargetException that wraps an error thrown by
			// addSuppressed itself.
			throw rethrow(exception1);
		}
	}

	public RandomSource newRandom()
	{
		return new ThreadLocalRandomSource();
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

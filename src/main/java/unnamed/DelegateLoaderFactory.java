/*
 * Builds a DelegateLastClassLoader over the given path, which looks in that path before delegating
 * to the given parent loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class DelegateLoaderFactory {
	public static DelegateLastClassLoader create(String delegatePath, ClassLoader delegateRealClassLoaderParent) {
		return new DelegateLastClassLoader(delegatePath, delegateRealClassLoaderParent);
	}
}

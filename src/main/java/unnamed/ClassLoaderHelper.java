/*
 * Loads a class by name through the loader of a given class, returning null rather than throwing
 * when it is not found.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class ClassLoaderHelper {

    public static Class loadClass(final Class classTo, final String className) {
        try {
            final ClassLoader classLoader = classTo.getClassLoader();
                if (classLoader != null) return classLoader.loadClass(className);
                else return (Class) AccessController.doPrivileged(new PrivilegedAction() {
                    public Object run() {
                        try {
                            return ClassLoader.getSystemClassLoader().loadClass(className);
                        } catch (Exception e) {}

                        return null;
                    }
                });
        } catch(ClassNotFoundException e) {
            return null;
        }
    }
}

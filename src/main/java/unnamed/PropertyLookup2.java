/*
 * Reads named settings as strings, booleans or ints. getProperty tries three sources in order:
 * java.security.Security properties, then a per-thread override map, then system properties. The
 * first and last reads run inside AccessController.doPrivileged blocks. The boolean and int
 * helpers build on getProperty. A Map placed in overrides supplies values for the current thread
 * only, and it is consulted only when no security property has that name.
 */
package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Map;

/**
 * Utility class for reading properties, uses AccessController.
 */
public class PropertyLookup2
{
    /**
     * Optional name-to-value map for each thread; getProperty reads it, and nothing here sets or
     * clears it.
     */
    public final static ThreadLocal<Map<String, String>> overrides = new ThreadLocal<Map<String, String>>();

    /**
     * Matches exactly "true" in any letter case; null, "1", "yes" or " true" all give false.
     */
    public static boolean isTrueString(String s)
    {
        return s != null && s.length() == 4 &&
            (s.charAt(0) == 't' || s.charAt(0) == 'T') &&
            (s.charAt(1) == 'r' || s.charAt(1) == 'R') &&
            (s.charAt(2) == 'u' || s.charAt(2) == 'U') &&
            (s.charAt(3) == 'e' || s.charAt(3) == 'E');
    }

    /**
     * A denied property read counts as false instead of propagating the exception.
     */
    public static boolean isPropertyTrue(final String name)
    {
        try
        {
            return isTrueString(PropertyLookup2.getProperty(name));
        }
        catch (AccessControlException e)
        {
            return false;
        }
    }

    /**
     * A missing property gives def, but an access denial gives false whatever def is.
     */
    public static boolean getBooleanProperty(final String name, final boolean def) {
        try
        {
            String p = PropertyLookup2.getProperty(name);
            if (p == null)
            {
                return def;
            }
            else
            {
                return isTrueString(p);
            }
        }
        catch (AccessControlException e)
        {
            return false;
        }
    }


    public static int getIntProperty(final String propertyName, int defVal) {

        final String value = getProperty(propertyName);

        if (value != null) {
            // A value that is present but not numeric makes Integer.parseInt throw
            // NumberFormatException.
            return Integer.parseInt(value);
        }

        return defVal;
    }

    public static String getProperty(final String name) {

        String val = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return Security.getProperty(name);
            }
        });

        if (val != null)
        {
            return val;
        }
        else
        {
            // The thread's map is checked only after the security property lookup returned null,
            // and a null entry in it falls through to the system property.
            if (overrides.get() != null)
            {
                Map m = (Map) overrides.get();

                val = (String)m.get(name);
                if (val != null)
                {
                    return val;
                }
            }
            return (String)AccessController.doPrivileged(new PrivilegedAction()
            {
                public Object run()
                {
                    return System.getProperty(name);
                }
            });
        }
    }
}

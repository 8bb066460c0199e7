/*
 * Exposes the processor count, read once when the class loads, and a system-property lookup that
 * returns null when access raises a SecurityException.
 */
package unnamed;

public final class SystemInfoKt {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();

    public static final int getPROCESSOR_COUNT() {
        return PROCESSOR_COUNT;
    }

    public static final String getSystemProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException unused) {
            return null;
        }
    }
}

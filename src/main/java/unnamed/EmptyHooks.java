/*
 * Recording hooks for start, end and frame that ignore their flags.
 */
package unnamed;

public class EmptyHooks {
    public static void recordStart(int flags) {
    }

    public static void recordEnd(int flags) {
    }

    public static void recordFrame(int flags) {
    }
}

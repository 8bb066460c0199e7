/*
 * Holds an immutable set of values: a deadline, an integer range, read/write/execute permissions,
 * dimensions, scale factors, a count and a flag. Every field is public and final and is assigned
 * once in the constructor. The nested Range, Permissions and Flag holders follow the same pattern,
 * so an instance cannot change after it is built.
 */
package unnamed;

public class Window2 {
    public final long deadline;
    public final Range range;
    public final Permissions permissions;
    public final int width;
    public final int height;
    public final double scaleX;
    public final double scaleY;
    public final int count;
    public final Flag flags;

    
    public Window2(long deadline, Range range, Permissions permissions, int width, int height, double scaleX, double scaleY, int count, Flag flags) {
        this.deadline = deadline;
        this.range = range;
        this.permissions = permissions;
        this.width = width;
        this.height = height;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.count = count;
        this.flags = flags;
    }

    
    /**
     * The comparison is strict, so with deadline 100, isBefore(100) is false and isBefore(101) is
     * true.
     */
    public boolean isBefore(long time) {
        return deadline < time;
    }

    
    public static class Range {
        public final int min;
        public final int max;

        /**
         * min and max are stored exactly as passed, with no ordering between them enforced.
         */
        public Range(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }

    
    public static class Permissions {
        public final boolean readable;
        public final boolean writable;
        public final boolean executable;

        public Permissions(boolean readable, boolean writable, boolean executable) {
            this.readable = readable;
            this.writable = writable;
            this.executable = executable;
        }
    }

    
    public static class Flag {
        public final boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

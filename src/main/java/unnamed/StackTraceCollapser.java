/*
 * Shortens stack traces by collapsing consecutive repeated blocks of frames, such as deep
 * recursion, keeping at most maxRepeats copies of each block.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StackTraceCollapser implements StackTraceFilter {
    public final int maxRepeats;
    public StackTraceCollapser(int repeats) {
        this.maxRepeats = repeats;
    }

    public static boolean isRepeat(StackTraceElement[] trace, int a, int b) {
        // True if frames a up to b recur right after b; false if that would run past the end.
        int size = b - a;
        if(b + size > trace.length) return false;
        for(int i = 0; i < size; ++i) {
            if(!trace[a + i].equals(trace[b + i]))
                return false;
        }
        return true;
    }
    public static StackTraceElement[] collapseRepeats(StackTraceElement[] trace, int maxRepeats) {
        int last = 0, n = 1;
        Map<StackTraceElement, Integer> seen = new HashMap<>();

        StackTraceElement[] res = new StackTraceElement[trace.length];

        for(int i = 0; i < trace.length; ++i) {
            StackTraceElement elem = trace[i];

            Integer b = seen.get(elem);

            // seen holds each frame's latest index, so a repeat spans from there to i; extra
            // copies beyond maxRepeats are dropped, and i skips the whole block. A B A B A B with
            // maxRepeats 2 gives A B A B.
            if(b != null && isRepeat(trace, b, i)) {
                int size = i - b;
                if(n < maxRepeats) {
                    System.arraycopy(trace, i, res, last, size);
                    last += size; ++n;
                }
                seen.put(elem, i);
                i += size - 1;
                continue;
            }

            // A non-repeating frame resets the copy count.
            res[last++] = trace[i]; n = 1;
            seen.put(elem, i);
        }
        return Arrays.copyOf(res, last);
    }
    @Override
    public StackTraceElement[] filter(StackTraceElement[] trace) {
        StackTraceElement[] collapsed = collapseRepeats(trace, maxRepeats);
        // The original array is returned when nothing was removed.
        return collapsed.length < trace.length ? collapsed : trace;
    }
}

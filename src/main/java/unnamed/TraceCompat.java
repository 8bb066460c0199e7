/*
 * Forwards to android.os.Trace, where each beginSection needs a matching endSection on the same
 * thread.
 */
package unnamed;

import android.os.Trace;

public final class TraceCompat {
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}

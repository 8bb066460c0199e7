/*
 * Wraps the Slice.Builder constructor that takes another builder and returns the new builder.
 */
package unnamed;

import android.app.slice.Slice;

public final class SliceBuilderUtil {

    public static Slice.Builder copyBuilder(Slice.Builder builder) {
        return new Slice.Builder(builder);
    }
}

/*
 * Base for components that carry a string tag and are set up through initialize. The tag follows
 * the Kotlin lateinit pattern: setTag must run before getTag. Otherwise getTag throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class TaggedComponent {
    public String tag;

    public final String getTag() {
        String tag = this.tag;
        if (tag != null) {
            return tag;
        } else {
            // This call throws, so the return null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            return null;
        }
    }

    public abstract void initialize(Context ctx, List<? extends AdObjectBase> objects, LoadListener listener, int from);

    public final void setTag( String value) {
        this.tag = value;
    }
}

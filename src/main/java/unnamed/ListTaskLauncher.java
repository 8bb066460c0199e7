/*
 * Starts a chained load of the given placeholders, passing along the callback, a concurrency limit
 * and this component's tag.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class ListTaskLauncher extends TaggedComponent {
    @Override // unnamed.TaggedComponent
    public void initialize(Context context, List<? extends AdObjectBase> placeholders, LoadListener callback, int maxConcurrentLoads) {
        if (!placeholders.isEmpty()) {
            ChainedLoader.call$default(new ChainedLoader(context, placeholders, callback, RangeUtils2.maxInt(maxConcurrentLoads, 1), getTag()), null, 1, null);
        } else {
            // An empty placeholder list is a failed check rather than a no-op.
            StateErrors.fail("Check failed.");
        }
    }
}

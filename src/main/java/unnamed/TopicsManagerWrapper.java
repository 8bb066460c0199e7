/*
 * Hands the system TopicsManager to TopicsProvider; a null context or a missing service throws
 * NullPointerException.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import java.util.Objects;

public final class TopicsManagerWrapper extends TopicsProvider {

    public TopicsManagerWrapper(Context context) {
        super((TopicsManager) Objects.requireNonNull(
                Objects.requireNonNull(context).getSystemService(TopicsManager.class)));
    }
}

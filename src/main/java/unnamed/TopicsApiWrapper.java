/*
 * Passes the Context's TopicsManager system service to the TopicsDataSource base.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;

public final class TopicsApiWrapper extends TopicsDataSource {
    public TopicsApiWrapper(Context context) {
        super((TopicsManager) context.getSystemService(TopicsManager.class));
    }
}

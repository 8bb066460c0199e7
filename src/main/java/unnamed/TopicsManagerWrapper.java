package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;

public final class TopicsManagerWrapper extends TopicsProvider {

    /**
     * Both the context and the looked-up service are null-checked before super. Without a
     * TopicsManager, construction fails with NullPointerException.
     */
    public TopicsManagerWrapper(Context context) {
        context.getClass();
        Object systemService = context.getSystemService(TopicsManager.class);
        systemService.getClass();
        super((TopicsManager) systemService);
    }
}

/*
 * Declares what an analytics backend offers: logging named events with a Bundle of parameters,
 * reading user properties, querying the maximum count of user properties for an origin, and
 * setting, clearing and listing conditional user properties. ConditionalUserProperty is a plain
 * mutable holder that is passed into setConditionalUserProperty and returned in lists.
 * writeStringToStream takes an EventListener2 callback and returns an EventHandle.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void logEvent(String name, String value, Bundle params);

    int getMaxUserProperties(String origin);

    void setConditionalUserProperty(ConditionalUserProperty property);

    void clearConditionalUserProperty(String originTimestampEventName, String publicPart, Bundle active);

    Map<String, Object> getUserProperties(boolean includeInternalNames);

    EventHandle writeStringToStream(String str, EventListener2 callback);

    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String pattern);

    public interface EventListener2 {
        void onEvent(int writable, Bundle privatePart);
    }

    /**
     * EventHandle declares no members and appears only as the return type of writeStringToStream.
     */
    public interface EventHandle {
    }

    public class ConditionalUserProperty {
        public String origin;
        public String name;
        public Object value;
        public boolean active;
        public long creationTime;
        public String triggerEvent;
        public Bundle triggerParams;
        public long triggerTimeout;
        public String triggerName;
        public long timeToLive;
        public String packageName;
        public Bundle expiredParams;
        public long timeToLiveBegin;
        public String appId;
        public Bundle timedOutParams;
    }
}

/*
 * Process-wide registry of pending requests keyed by an Integer id, reached through a lazily
 * created static instance. remove derives the key from the request's hashCode and deletes it while
 * holding the map's lock; a null request is ignored.
 */
package unnamed;

import java.util.HashMap;

public class RequestRegistry {
    public static RequestRegistry instance;
    public HashMap<Integer, PendingRequest> requests = new HashMap<>();

    public final void removeById(Integer num) {
        this.requests.remove(num);
    }

    public static RequestRegistry getInstance() {
        RequestRegistry requestRegistry = instance;
        if (requestRegistry == null) {
            requestRegistry = new RequestRegistry();
            instance = requestRegistry;
        }
        return requestRegistry;
    }

    public void remove(PendingRequest request) {
        synchronized (this.requests) {
            if (request != null) {
                removeById(new Integer(request.hashCode()));
            }
        }
    }
}

/*
 * Gathers SubscriberMethod entries for one class and reads that class's ReferenceHint annotation
 * once, when constructed. isStrong reports whether that hint asks for strong references, and
 * getListeners returns a fresh array copy.
 */
package unnamed;

import java.util.ArrayList;

public class ReferenceRegistry<T> {
    public Class<T> type;
    public ArrayList<SubscriberMethod> listeners = new ArrayList<>();
    public ReferenceHint referenceConfig;

    public SubscriberMethod[] getListeners() {
        SubscriberMethod[] subs = new SubscriberMethod[listeners.size()];
        listeners.toArray(subs);
        return subs;
    }

    public boolean isStrong() {
        // A class without the annotation counts as not strong.
        return (referenceConfig != null && referenceConfig.references().equals(ReferenceStrength.Strong));
    }

    public ReferenceRegistry(Class<T> type) {
        this.type = type;
        referenceConfig = ReflectionHelpersKt.findAnnotation(type,ReferenceHint.class);
    }

    public boolean addListener(SubscriberMethod s) {
        // Duplicates are kept, and ArrayList.add always returns true.
        return listeners.add(s);
    }
}

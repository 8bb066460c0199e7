/*
 * Keeps an unmodifiable set of property names and passes each one to the context's new__3 when a
 * result arrives. CLASS_ONLY is a shared instance holding only "class".
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PropertyFilter implements ResultCallback2 {
    public static final PropertyFilter CLASS_ONLY = new PropertyFilter(Collections.singleton("class"));
    public final Set<String> propertyNames;

    public PropertyFilter(Collection<String> collection) {
        if (collection != null) {
            // The copy drops duplicates and ignores later changes to the caller's collection.
            this.propertyNames = Collections.unmodifiableSet(new HashSet<>(collection));
        } else {
            Errors2.fail("Property names must not be null!");
            throw null;
        }
    }

    @Override
    public void onResult(vb4 context) {
        // HashSet order, so the call order is not the input order.
        for (String propertyName : getPropertyNames()) {
            context.new__3(propertyName);
        }
    }

    public Set<String> getPropertyNames() {
        return this.propertyNames;
    }
}

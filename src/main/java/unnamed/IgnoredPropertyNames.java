/*
 * Holds a fixed set of property names and, when a bean target result arrives, tells the target to
 * ignore each name; DEFAULT_IGNORED ignores only "class".
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class IgnoredPropertyNames implements BillingCallback {

    public static final IgnoredPropertyNames DEFAULT_IGNORED = new IgnoredPropertyNames(Collections.singleton("class"));
    public final Set<String> names;

    public IgnoredPropertyNames(Collection<String> bullDuplicateBytes) {
        if (bullDuplicateBytes == null) {
            ArgumentChecks.fail("Property names must not be null!");
            throw null;
        }
        // Copying into a HashSet drops duplicates and detaches the set from the caller's
        // collection. Iteration order in onResult is therefore unspecified.
        this.names = Collections.unmodifiableSet(new HashSet(bullDuplicateBytes));
    }

    @Override
    public void onResult(BeanTarget beanTarget) {
        for (String name : getNames()) {
            beanTarget.ignore(name);
        }
    }

    public Set<String> getNames() {
        return this.names;
    }
}

/*
 * Builds a description made of name/version pairs. The injected capability set is serialized once,
 * at construction. The provider's current capabilities are serialized on each getDescription call
 * and appended after a space. provider() registers the class as a Describable component, built
 * from every Capability in the container and the default provider.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class CapabilitySet implements Describable {
    public final String serialized;
    public final CapabilityProvider source;

    public CapabilitySet(Set<Capability> set, CapabilityProvider source) {
        this.serialized = serialize(set);
        this.source = source;
    }

    @Override // unnamed.Describable
    public String getDescription() {
        String it = this.serialized;
        // The provider is asked on every call, so the appended part always reflects its current
        // set; when that set is empty, only the stored string is returned.
        if (!this.source.getCapabilities().isEmpty()) {
            String serialize = serialize(this.source.getCapabilities());
            it = it + ' ' + serialize;
        }
        return it;
    }

    public static ComponentDefinition<Describable> provider() {
        ComponentDefinition<Describable> build = ComponentDefinition.builder(Describable.class)
                .dependency(ComponentDependency.setOf(Capability.class))
                .creator(container -> new CapabilitySet(container.getAll(Capability.class), CapabilityProvider.getDefault()))
                .build();
        return build;
    }

    /**
     * Joins entries as name/version separated by single spaces with no trailing space, e.g. a 1
     * and b 2 give "a/1 b/2"; order follows the set's iterator.
     */
    public static String serialize(Set<Capability> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<Capability> it = set.iterator();
        while (it.hasNext()) {
            Capability it2 = it.next();
            sb.append(it2.getName());
            sb.append('/');
            sb.append(it2.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        String sb2 = sb.toString();
        return sb2;
    }
}

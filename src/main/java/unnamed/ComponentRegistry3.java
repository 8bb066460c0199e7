/*
 * Maps node classes to rules: a builder collects bindings in a mutable map, then build wraps that
 * map as unmodifiable in a registry that answers lookups. Lookup matches the exact class key only,
 * with no search of superclasses.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry3 implements ExtensionLookup {
    public static class RegistryBuilder implements ExtensionLookup.Builder {
        public final Map<Class<? extends MarkupNode>, Rule> bindings = new HashMap<>(3);

        @Override
        public ExtensionLookup build() {
            return new ComponentRegistry3(Collections.unmodifiableMap(this.bindings));
        }

        @Override
        public <N extends MarkupNode> ExtensionLookup.Builder addExtension(Class<N> nodeType, Rule rule) {
            Map bindings = this.bindings;
            // A null rule removes any binding for the type instead of storing null; a repeated
            // type replaces the earlier rule.
            if(rule == null) {
                bindings.remove(nodeType);
                return this;
            }
            bindings.put(nodeType, rule);
            return this;
        }
    }

    public final Map<Class<? extends MarkupNode>, Rule> bindings;

    public ComponentRegistry3(Map<Class<? extends MarkupNode>, Rule> map) {
        this.bindings = map;
    }

    @Override
    public <N extends MarkupNode> Rule getExtension(Class<N> nodeType) {
        return this.bindings.get(nodeType);
    }

    @Override
    public <N extends MarkupNode> Rule getPackageExtension(Class<N> nodeType) {
        Rule rule = this.getExtension(nodeType);
        if(rule != null) {
            return rule;
        }
        // A missing binding is reported with the class name; null is returned if that report does
        // not throw.
        ExtensionErrors.reportMissing(nodeType.getName());
        return null;
    }
}

/*
 * Each option, of either subclass, adds itself to a shared static set as it is constructed, so the
 * set holds every option made so far. No equals or hashCode is overridden, so options with the
 * same key and label are still kept as separate entries.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public abstract class Option4 {
    public static final Set<Option4> instances = new HashSet();
    public final String key;
    public final String label;

    public Option4(String key, String label) {
        this.key = key;
        this.label = label;
        // Registration happens in the base constructor, before any subclass constructor body runs.
        instances.add(this);
    }

    public static class FirstOption extends Option4 {
        public FirstOption(String key, String label) {
            super(key, label);
        }
    }

    public static class SecondOption extends Option4 {
        public SecondOption(String key, String label) {
            super(key, label);
        }
    }
}

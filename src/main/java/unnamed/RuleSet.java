package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Rules stored by their key.
 */
public class RuleSet {
    /**
     * True for a set made by the no-argument constructor.
     */
    public final boolean all;
    /**
     * Rules by key.
     */
    public final Map<EmailAddress, Rule> entries = new HashMap<>();

    public static class Rule {
        public final EmailAddress key;
        public final Map<EmailAddress, Rule> children = new HashMap<>();

        /**
         * Children are keyed by their key, so with duplicate keys the last one iterated wins. Null
         * means no children.
         */
        public Rule(EmailAddress key, Set<Rule> children) {
            this.key = key;
            if (children != null) {
                for (Rule rule : children) {
                    this.children.put(rule.getKey(), rule);
                }
            }
        }

        public EmailAddress getKey() {
            return key;
        }
    }

    /**
     * Creates a rule set with one rule, without children, for each key.
     *
     * @param keys the keys of the rules
     */
    public static RuleSet fromSet(Set<EmailAddress> keys) {
        // Rule does not override equals, so each new Rule is a distinct set element.
        var rules = new HashSet<Rule>();
        for (var key : keys) {
            rules.add(new Rule(key, null));
        }
        return new RuleSet(rules);
    }

    /**
     * A later rule with the same key replaces an earlier one.
     */
    public RuleSet(Collection<Rule> rules) {
        all = false;
        for (var rule : rules) {
            entries.put(rule.getKey(), rule);
        }
    }


    /**
     * Creates an empty rule set with the all flag set.
     */
    public RuleSet() {
        // The all flag is fixed at construction. Entries start empty but can still be added.
        all = true;
    }

    /**
     * Returns the all flag.
     */
    public boolean isAll() {
        return all;
    }

    public void add(EmailAddress email) {
        // Replaces any existing rule for this address, dropping its children.
        entries.put(email, new Rule(email, null));
    }

    public Set<EmailAddress> keys() {
        // Returns a live view of the map, so removing a key here removes its rule.
        return entries.keySet();
    }

    public Collection<Rule> values() {
        return entries.values();
    }
}

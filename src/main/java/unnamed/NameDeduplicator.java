/*
 * Detects repeated names from one parser or generator. The first two distinct names are kept in
 * plain fields, and a HashSet is created only when a third distinct name arrives. reset clears all
 * three so the same instance can be reused.
 */
package unnamed;

import java.util.HashSet;

public class NameDeduplicator {
    public String content;
    public String secondaryContent;
    public HashSet<String> set;
    /**
     * The parser or generator this tracker belongs to, kept through copy and reset.
     */
    public final Object source;

    public NameDeduplicator(final Object source) {
        this.source = source;
    }

    public void reset() {
        this.content = null;
        this.secondaryContent = null;
        this.set = null;
    }

    public static NameDeduplicator fromParser(final JsonParser2 parser) {
        final NameDeduplicator nameDeduplicatorToBeReturned = new NameDeduplicator(parser);

        return nameDeduplicatorToBeReturned;
    }

    public static NameDeduplicator fromGenerator(final JsonGenerator generator) {
        final NameDeduplicator nameDeduplicatorToBeReturned = new NameDeduplicator(generator);

        return nameDeduplicatorToBeReturned;
    }

    /**
     * The copy shares the source but starts with no names seen.
     */
    public NameDeduplicator copy() {
        final NameDeduplicator duplicate = new NameDeduplicator(this.source);

        return duplicate;
    }

    // Returns true when the name has been seen before.
    public boolean addValue(final String string) {
        // Example: "a" returns false, "a" returns true, and "b" returns false. Then "c" builds the
        // set {a, b}, adds c and returns false. A second "c" returns true.
        if (this.content == null) {
            this.content = string;

            return false;
        }

        if (string.equals(this.content)) {
            return true;
        }

        if (this.secondaryContent == null) {
            this.secondaryContent = string;

            return false;
        }

        if (string.equals(this.secondaryContent)) {
            return true;
        }

        if (this.set == null) {
            this.set = new HashSet<>(16);

            this.set.add(this.content);
            this.set.add(this.secondaryContent);
        }

        // Set.add returns false for a name already present, so the negation reports a duplicate.
        return !this.set.add(string);
    }

    public Object getSource() {
        final Object source = this.source;

        return source;
    }
}

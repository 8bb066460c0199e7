/*
 * Wraps a list of Topic2 whose equality ignores order. equals requires lists of equal size and
 * then compares their contents as sets, and hashCode hashes that same set, so lists that compare
 * equal hash alike.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class TopicSet {
    public final List<Topic2> topics;

    public TopicSet(List<Topic2> topics) {
        this.topics = topics;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Lists of different length are unequal even with the same distinct topics, while [a, a,
        // b] and [a, b, b] pass this check and their sets match.
        if (!(other instanceof TopicSet) || this.topics.size() != ((TopicSet) other).topics.size()) {
            return false;
        }
        Set<Topic2> hashSet = new HashSet<>(this.topics);
        Set<Topic2> hashSet2 = new HashSet<>(((TopicSet) other).topics);
        return KotlinStubsKt.objectsEqual(hashSet, hashSet2);
    }

    @Override
    public int hashCode() {
        // Order-insensitive, matching equals
        return Objects.hash(new HashSet<>(this.topics));
    }

    @Override
    public String toString() {
        return "Topics=" + this.topics;
    }

    public final List<Topic2> getTopics() {
        return this.topics;
    }
}

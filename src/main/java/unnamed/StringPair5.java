/*
 * Mutable pair of strings with value equality over both fields.
 */
package unnamed;

import java.util.Objects;

public class StringPair5 {
    public String first;
    public String second;

    public StringPair5(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }

    @Override
    public int hashCode() {
        // The hash changes when either public field is reassigned, so a pair must not be mutated
        // while it is stored in a hash-based collection.
        return Objects.hash(this.first, this.second);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check means a subclass instance never equals a plain StringPair5;
        // Objects.equals lets either field be null.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StringPair5 other = (StringPair5) obj;
        return Objects.equals(this.first, other.getFirst()) && Objects.equals(this.second, other.getSecond());
    }
}

/*
 * Holds two nullable strings as a value pair whose equality and hash depend on both fields
 * together.
 */
package unnamed;

import java.util.Objects;

public class StringPair2 {

    public String first;

    public String second;

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a plain StringPair2
        // and equals stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StringPair2 sp = (StringPair2) obj;
        return Objects.equals(this.first, sp.getFirst())
            && Objects.equals(this.second, sp.getSecond());
    }

    public String getFirst() {
        return first;
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    public String getSecond() {
        return second;
    }

}

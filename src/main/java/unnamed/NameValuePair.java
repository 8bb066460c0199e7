/*
 * Immutable name/value pair whose equality ignores the case of the name but compares values
 * exactly; toString renders it as name=value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public class NameValuePair implements NameValuePair2, Serializable {
    private static final long serialVersionUID = -6437800749411518984L;
    public final String name;
    public final String value;

    public NameValuePair(final String name, final String value) {
        super();
        // The name must not be null; the value may be null, which equals and toString handle
        // explicitly.
        this.name = Checks4.checkNotNull(name, "Name");
        this.value = value;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (object instanceof NameValuePair) {
            final NameValuePair that = (NameValuePair) object;
            return this.name.equalsIgnoreCase(that.name)
                    && Objects.equals(this.value, that.value);
        } else {
            return false;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // The name is hashed case-insensitively to match the equalsIgnoreCase comparison in
        // equals.
        hash = HashUtil.combineObject(hash, CaseInsensitiveHash.hash(this.name));
        hash = HashUtil.combineObject(hash, this.value);
        return hash;
    }

    @Override
    public String toString() {
        // A null value prints as the bare name, unlike an empty one: ("a", null) gives "a" but
        // ("a", "") gives "a=".
        if (this.value == null) {
            return this.name;
        } else {
            final int len = this.name.length() + 1 + this.value.length();
            final StringBuilder buffer = new StringBuilder(len);
            buffer.append(this.name);
            buffer.append("=");
            buffer.append(this.value);
            return buffer.toString();
        }
    }
}

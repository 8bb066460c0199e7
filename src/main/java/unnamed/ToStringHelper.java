/*
 * Builds nested textual descriptions: Describable objects are written as a label with
 * parenthesised, comma-separated content, and Builder renders the calls into a StringBuilder.
 */
package unnamed;

public abstract class ToStringHelper {

    /**
     * Appends a label and values of the {@link Describable#accept}.
     *
     * @return this helper
     */
    public ToStringHelper append2(Describable printable) {
        if (printable == null) {
            append("null");
        } else {
            // Begin, the object's own appends and end must run in this order so the parentheses
            // balance.
            begin(printable.getLabel());
            printable.accept(this);
            end();
        }
        return this;
    }

    /**
     * Appends an escaped string value.
     *
     * @return this helper
     */
    public ToStringHelper appendName(final String value) {
        if (value == null) {
            append("null");
        } else {
            append(TextEscaper.escape(value));
        }
        return this;
    }

    public abstract ToStringHelper append(String raw);

    public abstract ToStringHelper key(String key);

    public abstract ToStringHelper begin(String label);

    public abstract ToStringHelper end();

    public static final class Builder extends ToStringHelper {

        public Builder(final StringBuilder buffer) {
            this.buffer = buffer;
        }

        public StringBuilder buffer;
        /**
         * True when the next key or value needs a leading comma; begin and key clear it, end sets
         * it.
         */
        public boolean needsSeparatorComma = false;

        @Override
        public ToStringHelper append(final String raw) {
            separate();
            buffer.append(raw);
            return this;
        }

        @Override
        public ToStringHelper begin(final String label) {
            if (label != null)
                buffer.append(label);
            buffer.append("(");
            needsSeparatorComma = false;
            return this;
        }

        @Override
        public ToStringHelper end() {
            buffer.append(")");
            needsSeparatorComma = true;
            return this;
        }

        @Override
        public ToStringHelper key(final String key) {
            separate();
            buffer.append(key).append('=');
            // Cleared so the value after a key follows the equals sign with no comma.
            needsSeparatorComma = false;
            return this;
        }

        /**
         * Writes a comma only before the second and later items; the first item just sets the
         * flag. Trace: begin(P), key(a), append(1), key(b), append(2), end() yields P(a=1, b=2).
         */
        public final void separate() {
            if (needsSeparatorComma) {
                buffer.append(", ");
            } else {
                needsSeparatorComma = true;
            }
        }
    }
}

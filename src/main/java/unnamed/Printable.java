/*
 * Base for objects that describe themselves through a ToStringHelper; toString writes through
 * appendTo into a fresh builder, and getLabel returns null unless overridden.
 */
package unnamed;

public abstract class Printable {
    public abstract void accept(ToStringHelper helper);

    public String getLabel() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        appendTo(builder);
        return builder.toString();
    }

    public final void appendTo(StringBuilder builder) {
        new ToStringHelper.Builder(builder).append2(this);
    }
}

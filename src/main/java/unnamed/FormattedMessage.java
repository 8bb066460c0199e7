/*
 * Pairs a format string with its argument array, keeping both in final fields.
 */
package unnamed;

public final class FormattedMessage {

    public final String format;

    public final Object[] args;

    public final String getFormat() {
        return this.format;
    }

    public final Object[] getArgs() {
        return this.args;
    }

    public FormattedMessage(String format, Object[] args) {
        // Calling getClass() throws NullPointerException for a null format or args before any
        // field is assigned.
        format.getClass();
        args.getClass();
        this.format = format;
        this.args = args;
    }
}

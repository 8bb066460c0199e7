/*
 * Builds one StringPair from non-null text and a colour name, and createSession returns that same
 * instance on every call.
 */
package unnamed;

public final class StringPairWrapper
        extends ConnectionTarget {
    public StringPairWrapper(final String text,
                             final String colorName) {
        super();
        text.getClass();
        colorName.getClass();
        this.pair = new StringPair(text, colorName);
    }


    @Override
    public StringPair createSession() {
        return pair;
    }

    public final StringPair pair;
}

/*
 * TaggedItem built with tag -1 and a null value, shared through INSTANCE.
 */
package unnamed;

public final class Absent extends TaggedItem<Object> {

    public static final Absent INSTANCE = new Absent();

    public Absent() {
        super(-1, null);
    }
}

/*
 * A BaseFlag that also carries a string tag fixed at construction.
 */
package unnamed;

public class TaggedValue extends BaseFlag {
    public final String tag;

    public TaggedValue(boolean checked, String tag) {
        super(checked);
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }
}

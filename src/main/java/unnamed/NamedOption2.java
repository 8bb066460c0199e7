/*
 * Passes the flag to the BaseChannel constructor and keeps a fixed name for getName.
 */
package unnamed;

public class NamedOption2 extends BaseChannel {

    public final String name;

    public NamedOption2(boolean flag, String name) {
        super(flag);
        this.name = name;
    }

    public String getName() {
        return name;
    }

}

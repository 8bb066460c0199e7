package unnamed;

/**
 * The name is fixed at construction; the flag goes to BaseChannel unchanged.
 */
public class NamedOption2 extends BaseChannel {

    public final String name;

    public NamedOption2(boolean z, String str) {
        super(z);
        this.name = str;
    }

    public String getName() {
        return name;
    }

}

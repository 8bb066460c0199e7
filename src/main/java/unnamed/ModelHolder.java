/*
 * Pairs a flag, which is passed up to FlagSource, with a final HolderModel reference that is
 * exposed through a getter.
 */
package unnamed;

public class ModelHolder extends FlagSource {
    public final HolderModel model;

    public ModelHolder(boolean flag, HolderModel model) {
        super(flag);
        this.model = model;
    }

    public HolderModel getModel() {
        return this.model;
    }
}

/*
 * Keeps the Model given at construction in a final public field.
 */
package unnamed;

public class ServiceHolder {


    public final Model context;

    public ServiceHolder(Model context) {
        this.context = context;
    }
}

/*
 * Configures an EmailComposer with fixed constructor arguments and reports DefaultBackend as its
 * entity class.
 */
package unnamed;

public final class EntityClassProvider extends EmailComposer {

    public EntityClassProvider() {
        super(null, 1, null);
    }

    @Override
    public Class<? extends BaseComponent2> getEntityClass() {
        return DefaultBackend.class;
    }

}

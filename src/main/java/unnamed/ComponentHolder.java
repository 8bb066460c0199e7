/*
 * Resolver whose default getComponent asks requireInstance for the ListScreenViews instance.
 */
package unnamed;

public interface ComponentHolder extends ContextResolver {

    default ListScreenViews getComponent() {
        return requireInstance(ListScreenViews.class);
    }
}

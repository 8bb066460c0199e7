/*
 * Shared singleton host whose buildPresenter creates a new Page on every call.
 */
package unnamed;

public final class PgProvider extends LazyPresenterHost {

    public final static PgProvider instance = new PgProvider();

    @Override
    public Page buildPresenter() {
        return new Page();
    }
}

/*
 * Creates the presenter on the first call to getPresenter. The subclass's buildPresenter result is
 * initialized with the CoreApp instance and then held by the lazy value.
 */
package unnamed;

import core.kit.CoreApp;


public abstract class LazyPresenterHost {
    public final kotlin.Lazy<DataDispatcher> lazyPresenter = LazyFactory.createLazy(() -> {
        return createPresenter(this);
    });

    public static DataDispatcher createPresenter(LazyPresenterHost host) {
        DataDispatcher presenter = host.buildPresenter();
        // init runs before the presenter is first returned, so callers of getPresenter get an
        // initialized presenter.
        presenter.init(CoreApp.Companion.getInstance());
        return presenter;
    }

    public final DataDispatcher<? extends BundleValueWriter> getPresenter() {
        return lazyPresenter.getValue();
    }


    public abstract DataDispatcher<? extends BundleValueWriter> buildPresenter();
}

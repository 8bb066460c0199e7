package unnamed;

/**
 * The banner slot's one state: it shows the slot's banner when asked to refresh, hides it when
 * cleared, and on release asks its presenter again whether a banner may show.
 */
public final class DefaultComponent extends ComponentBase {
    @Override
    public void refreshComponent() {
        super.refreshComponent();
        getComp().getPresenter().isEnabled();
    }

    @Override
    public void clearComponent() {
        super.clearComponent();
        getComp().getPresenter().onDetach();
    }

    @Override
    public void releaseComponent() {
        super.releaseComponent();
        getComp().getPresenter().dispatchUpdate();
    }
}

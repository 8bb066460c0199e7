/*
 * Side sheet screen that supplies ResourceIds3.screenConfigLayout as its layout and starts with a
 * FeatureRegistrar presenter, which setPresenter can replace.
 */
package unnamed;

public final class ScreenConfig extends SideSheetFragment {
    public final int layoutRes;
    public ActionContext presenter;

    public ScreenConfig() {
        // Fixed at construction, so getLayoutRes returns the same value for the whole life of the
        // instance.
        this.layoutRes = ResourceIds3.screenConfigLayout;
        this.presenter = new FeatureRegistrar();
    }

    @Override
    public ActionContext getPresenter() {
        return this.presenter;
    }

    @Override
    public void setPresenter(ActionContext actionContext) {
        this.presenter = actionContext;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }
}

/*
 * Fragment that shows the preference-screen layout. When it becomes visible it clears the static
 * flag on StateController and sets viewport 0 on ViewportController; when it is hidden it undoes
 * both, in reverse order.
 */
package unnamed;

public final class PreferenceScreenFragment extends BaseFragment4 {
    public final int layoutResId = ResourceIds11.fragmentPreferenceScreen;

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

        if (isVisible) {
            this.events().get(StateController.class).setStatic(false);
            this.events().get(ViewportController.class).setViewport(0);
        } else {
            this.events().get(ViewportController.class).setViewport(null);
            this.events().get(StateController.class).setStatic(true);
        }
    }
}

/*
 * Gives components typed access to their view model and router, both reached through getComponent.
 */
package unnamed;

public interface ScreenComponent extends BaseComponent {
    default BaseViewModel getViewModel() {
        BaseRegister viewModel = getViewModelHolder();
        // The holder must be non-null, or getClass throws NullPointerException, and must be a
        // BaseViewModel, or the cast throws ClassCastException.
        viewModel.getClass();
        return (BaseViewModel) viewModel;
    }

    default BaseRegister getViewModelHolder() {
        return getComponent().getLayer().getRegister();
    }

    default RetryDialogHelper getRouter() {
        ErrorUiHandler navigator = getComponent().createSpec();
        // Same rule: the navigator must be non-null and a RetryDialogHelper.
        navigator.getClass();
        return (RetryDialogHelper) navigator;
    }
}

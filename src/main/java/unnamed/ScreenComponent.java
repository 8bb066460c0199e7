package unnamed;

public interface ScreenComponent extends BaseComponent {
    default BaseViewModel getViewModel() {
        HostViewModel viewModel = getViewModelHolder();
        // The holder must be non-null and a BaseViewModel; otherwise this throws a
        // NullPointerException or ClassCastException.
        viewModel.getClass();
        return (BaseViewModel) viewModel;
    }

    default HostViewModel getViewModelHolder() {
        return getHost().getViewModelStore().obtain();
    }

    default UploadDialogs getRouter() {
        ScreenNavigator navigator = getHost().getNavigator();
        // Same rule: the navigator must be non-null and an UploadDialogs.
        navigator.getClass();
        return (UploadDialogs) navigator;
    }
}

/*
 * Returns the host activity's default view-model factory, so view models are built as the activity
 * would build them. requireActivity throws if the fragment is detached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ViewModelFactoryProvider implements ResultFunction<androidx.lifecycle.ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

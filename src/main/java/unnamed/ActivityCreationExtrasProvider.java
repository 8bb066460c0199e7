/*
 * Supplies CreationExtras for a view model. It uses the wrapped provider's result when that
 * provider exists and returns non-null, and otherwise falls back to the host activity's default
 * extras.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasProvider implements ResultFunction<CreationExtras> {
    public final ResultFunction extrasProvider;
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(ResultFunction extrasProvider, Fragment fragment) {
        this.extrasProvider = extrasProvider;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // A null provider and a provider that returns null both fall through to the activity's
        // extras.
        CreationExtras extras = this.extrasProvider != null ? (CreationExtras) this.extrasProvider.invoke() : null;
        if (extras != null) {
            return extras;
        }
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

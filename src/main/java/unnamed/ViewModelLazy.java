/*
 * Lazily gets a ViewModel of the given class from either the host's activity or the host's owner,
 * then caches it so later getValue calls skip the lookup. The store, default factory and default
 * creation extras all come from that same owner, and creation goes through ViewModelProvider.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public final class ViewModelLazy<VM extends ViewModel> implements kotlin.Lazy<VM> {
    public final FragmentLifecycleDelegate host;
    public final KClass<VM> viewModelClass;
    public final boolean fromActivity;
    /**
     * Null until the first successful getValue, and isInitialized checks only this field.
     */
    public VM cachedValue;

    public ViewModelLazy(FragmentLifecycleDelegate host, KClass<VM> viewModelClass, boolean fromActivity) {
        this.host = host;
        this.viewModelClass = viewModelClass;
        this.fromActivity = fromActivity;
    }

    @Override
    public boolean isInitialized() {
        return cachedValue != null;
    }

    @Override
    public VM getValue() {
        VM viewModel = this.cachedValue;
        if (viewModel != null) {
            return viewModel;
        }

        // FromActivity chooses whose ViewModelStore holds the instance, which decides which owner
        // it is shared with.
        LifecycleOwner owner = fromActivity
                ? host.getActivity()
                : host.getOwner();

        ViewModelStoreOwner storeOwner = owner instanceof ViewModelStoreOwner provider ? provider : null;
        ViewModelStore store = storeOwner != null ? storeOwner.getViewModelStore() : null;
        // An owner that is null or not a ViewModelStoreOwner ends here in Failures3.fail, and the
        // null return is reached only if that call returns.
        if (store == null) {
            Failures3.fail("Found no ViewModelStore from owner ", owner);
            return null;
        }

        HasDefaultViewModelProviderFactory factoryOwner =
                owner instanceof HasDefaultViewModelProviderFactory provider ? provider : null;
        ViewModelProvider.Factory factory =
                factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            Failures3.fail("Found no ViewModelProvider.Factory from owner ", owner);
            return null;
        }

        HasDefaultViewModelProviderFactory extrasOwner =
                owner instanceof HasDefaultViewModelProviderFactory provider ? provider : null;
        CreationExtras extras = extrasOwner != null
                ? extrasOwner.getDefaultViewModelCreationExtras()
                : null;
        // Missing extras fall back to the empty set instead of failing, unlike a missing store or
        // factory.
        if (extras == null) extras = CreationExtras.Empty.INSTANCE;

        // If the store already holds a ViewModel of this class, get returns that one, so a second
        // lazy on the same owner yields the same instance.
        VM finalizedViewModel = ViewModelProvider.Companion.create(store, factory, extras).get(viewModelClass);
        this.cachedValue = finalizedViewModel;
        return finalizedViewModel;
    }
}

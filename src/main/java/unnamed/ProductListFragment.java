package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;
import core.writer.activity.purchase.ProductView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Fragment for displaying a list of products with price information.
 * 
 * <p>This fragment handles:
 * <ul>
 *   <li>Loading product information from the billing system</li>
 *   <li>Displaying loading, error, and success states</li>
 *   <li>Managing product selection</li>
 *   <li>Handling product purchase interactions</li>
 * </ul>
 * 
 * <p>Subclasses must implement the abstract methods to handle specific user interactions:
 * <ul>
 *   <li>{@link #onProcessClicked} - Called when the process/purchase button is clicked</li>
 *   <li>{@link #onOfferClicked} - Called when an already picked product offer is clicked</li>
 *   <li>{@link #onCheckClicked} - Called when the check view is clicked</li>
 * </ul>
 */
public abstract class ProductListFragment extends BaseStateActivity
        implements SessionOwner, ContextResolver, View.OnClickListener {
    /**
     * Property references used to resolve the bound views.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{
            new PropertyReference1Impl(ProductListFragment.class, "productContainer",
                    "getProductContainer()Landroid/view/ViewGroup;", 0),
            new PropertyReference1Impl(ProductListFragment.class, "processBtn", "getProcessBtn()Landroid/view/View;", 0),
            new PropertyReference1Impl(ProductListFragment.class, "descTxt", "getDescTxt()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(ProductListFragment.class, "checkTxt", "getCheckTxt()Landroid/view/View;", 0)};

    /**
     * Resource ID for the fragment's layout.
     */
    public final int layoutRes = LayoutIds.productListFragment;

    /**
     * List of product views currently displayed in the UI.
     * This list is maintained to optimize view recycling.
     * 
     * @see #ensureProductViews
     */
    public List<ProductView> productViews;
    
    /**
     * Container that holds the product views.
     */
    public final LazyView productContainer = ViewBinders.viewById(this, ViewIds.productContainer, null, 2, null);
    
    /**
     * Button that initiates the purchase process.
     */
    public final LazyView processButton = ViewBinders.viewById(this, ViewIds.processBtn, null, 2, null);
    
    /**
     * Text view for displaying product descriptions or status messages.
     */
    public final LazyView descriptionView = ViewBinders.viewById(this, ViewIds.descTxt, null, 2, null);
    
    /**
     * Clickable check view.
     */
    public final LazyView checkView = ViewBinders.clickableViewById(this, ViewIds.checkTxt, 0L,
            (Function1<View, Unit>) view -> {
                // A finishing activity counts as absent, so the click is dropped instead of
                // reaching onCheckClicked.
                FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    activity = null;
                }
                if (activity == null) {
                    return Unit.INSTANCE;
                }

                onCheckClicked(activity, view);

                return Unit.INSTANCE;
            }, 2, null);

    /**
     * Whether products are currently being loaded.
     */
    public volatile boolean isLoading;

    /**
     * The last product state applied to the UI.
     */
    public ProductState state;

    /**
     * Sets up pull-to-refresh functionality and initiates product loading.
     * 
     * <p>This function:
     * <ol>
     *   <li>Sets up the refresh callback</li>
     *   <li>Initiates the product loading process</li>
     * </ol>
     * 
     * @see #loadProducts()
     */
    public final void setupRefresh() {
        // This callback replaces the reconnecting one set in onReady once the connection is ready.
        getStateLayout().setRefreshable(() -> {
            ToastResources.show(LocaleResourceCache.getCurrentResources(), StringIds.refreshing, null, 0, 6, null);
            // Overlapping refreshes are harmless because loadProducts returns early while a query
            // is running.
            loadProducts();
        });
        loadProducts();
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * Loads the products if the billing connection is ready; otherwise shows
     * the error state and connects on refresh.
     */
    @Override
    public void onReady() {
        super.onReady();
        
        // With no ready connection, nothing is queried until a refresh finds it ready.
        if (getSession().getConnection().isReady()) {
            setupRefresh();
            return;
        }

        getStateLayout().showError();
        getStateLayout().setRefreshable(() -> {
            // Each refresh checks readiness again: while not ready it only starts a connect, so a
            // later refresh does the loading.
            if (!getSession().getConnection().isReady()) {
                FragmentActivity activity = getActivity();
                // When detached, a refresh does nothing at all.
                if (activity != null) {
                    getSession().getConnection()
                        .connect(activity);
                }
                return;
            }
            setupRefresh();
        });
    }

    /**
     * Observes the purchase state and notifies the hosts once the user is PRO.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        
        // The adState argument is ignored; the store's current state is read again and only PRO
        // triggers anything.
        LiveDataObservers.observe(MmkvConfigStore.getReturnValue().doNothing().getStoreName(), this, adState -> {
            if (MmkvConfigStore.getReturnValue().doNothing().getCurrentState() == AdState.PRO) {
                Fragment fragment = getHostFragment();
                TrackedFragment trackedFragment;
                if (fragment instanceof TrackedFragment) {
                    trackedFragment = (TrackedFragment) fragment;
                } else {
                    trackedFragment = null;
                }
                if (trackedFragment != null) {
                    // Dismissal is tracked before the purchase listener is told.
                    trackedFragment.trackDismiss();
                }
                
                PurchaseListener purchaseActionListener = findPurchaseListener();
                if (purchaseActionListener != null) {
                    purchaseActionListener.onPurchased();
                }
            }
            
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onShow() {
        super.onShow();
        // Only a host that is a TrackedFragment gets a view event.
        Fragment fragment = getHostFragment();
        TrackedFragment trackedFragment;
        if (fragment instanceof TrackedFragment) {
            trackedFragment = (TrackedFragment) fragment;
        } else {
            trackedFragment = null;
        }
        if (trackedFragment != null) {
            trackedFragment.trackView();
        }
    }

    @Override
    public Session getSession() {
        return SessionOwner.super.getSession();
    }

    @Override
    public <T> T requireInstance(Class<T> cls) {
        return ContextResolver.super.requireInstance(cls);
    }

    @Override
    public <T> T resolveInstance(Class<T> cls, Object key) {
        return ContextResolver.super.resolveInstance(cls, key);
    }

    /**
     * Called when a view is clicked. Delegates to {@link #onProcessClicked} or {@link #onOfferClicked}.
     * 
     * @param view The view that was clicked
     */
    @Override
    public void onClick(View view) {
        // The process button acts on the picked view's offer; it returns silently if nothing is
        // picked, the offer is null or the activity is gone.
        if (Objects.equals(view, getProcessButton())) {
            ProductView selectedView = getSelectedProductView();
            if (selectedView == null) {
                return;
            }
            
            ProductOffer spec = selectedView.getOffer();
            if (spec == null) {
                return;
            }
            
            FragmentActivity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                activity = null;
            }
            if (activity == null) {
                return;
            }
            
            onProcessClicked(activity, view, spec);
        } else if (view instanceof ProductView) {
            ProductView productView = (ProductView) view;
            // Unbound views are ignored because selectProduct rejects them.
            if (!productView.isBound()) {
                return;
            }
            
            ProductOffer spec = productView.getOffer();
            
            // The first tap picks the view; a tap on the already picked view goes to
            // onOfferClicked.
            if (!productView.isPicked()) {
                selectProduct(productView);
            } else {
                FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    activity = null;
                }
                if (activity == null) {
                    return;
                }
                
                onOfferClicked(activity, view, spec);
            }
        }
    }
    
    /**
     * Loads product information and updates the UI with the current state.
     * 
     * <p>This function:
     * <ol>
     *   <li>Gets the current purchase state</li>
     *   <li>Queries the available products</li>
     *   <li>Updates the UI based on the result</li>
     * </ol>
     * 
     * @see #applyProductState
     * @see #showSkuDetailsFailure
     */
    private void loadProducts() {
        // The guard is cleared only in onComplete; if that callback never runs, every later load
        // is skipped.
        if (isLoading) return;
        isLoading = true;
        getStateLayout().showLoading();
        // The snapshot and available list are captured once, so the resulting state pairs products
        // with the exact list that was queried.
        final PurchaseSnapshot snapshot = getSession().getPurchaseStore().getSnapshot();
        List available = snapshot.getMappedAvailable();
        FlowBuilder.launch(
                getSession().getBilling().getProducts().query(available),
                        LifecycleScopes.getLifecycleScope(this),
                null,
                2,
                null
        )
                .onSuccess(products -> {
                    applyProductState(new ProductState(snapshot, available, (List) products));
                    return Unit.INSTANCE;
                })
                .onError(error -> {
                    showSkuDetailsFailure((Throwable) error);
                    return Unit.INSTANCE;
                })
                .onComplete(result -> {
                    isLoading = false;
                    return Unit.INSTANCE;
                })
                .start();
    }

    /**
     * Handles the error case when product information cannot be loaded.
     * 
     * <p>This function:
     * <ul>
     *   <li>Reports the crash</li>
     *   <li>Updates the UI to remove loading state</li>
     *   <li>Shows an error dialog if appropriate</li>
     * </ul>
     * 
     * @param error The error that occurred
     */
    public final void showSkuDetailsFailure(Throwable error) {
        // The failure is reported before any check, even when the dialog is suppressed.
        CrashHandler.INSTANCE.reportCrash(error, "onSkuDetailsFailure: Failed to query");
        getStateLayout().showError();
        
        SkuDetailsTracker handler = null;
        Fragment fragment = getHostFragment();
        TrackedFragment trackedFragment;
        if (fragment instanceof TrackedFragment) {
            trackedFragment = (TrackedFragment) fragment;
        } else {
            trackedFragment = null;
        }
        if (trackedFragment != null) {
            handler = trackedFragment.findTrackingHost();
        }
        
        // A tracking host can veto the failure dialog; with no such host it is shown.
        if (handler != null) {
            if (!handler.canShowSkuDetailsFailure()) {
                return;
            }
        }
        
        FragmentActivity activity = getActivity();
        // The dialog needs an activity; it is skipped when detached.
        if (activity != null) {
            getSession().getConnection()
                .showFailure(activity, error);
        }
    }

    /**
     * Applies the given product state to the UI, either displaying the products
     * or showing an error message if counts don't match.
     * 
     * @param state The state containing product information to display
     */
    public final void applyProductState(ProductState state) {
        if (!state.isComplete()) {
            // The message shows offers found over descriptors expected, e.g. 2 offers for 3
            // descriptors gives "Mismatched count 2/3".
            String message = "Mismatched count " + state.getOffers().size() + '/' + state.getCatalog().getDescriptors().size();
            getStateLayout().showError();
            DialogBuilder.setPositiveButtonDefaults(
                    new DialogBuilder(
                            Integer.valueOf(StringIds.defaultLabel),
                            null, null,
                            message, null, null, null, null, null,
                            null, null, null, null, null, null,
                            null, null, null, null, null, null,
                            null, null, null, null, null, null,
                            null, null, null, null, null, null,
                            null, null, null, null,
                            -10, 3, null
                    ),
                    StringIds.ok, null, 2, null
            ).showOrNull(getActivity());
            // The state is not stored, so this.state keeps the previously bound one.
            return;
        }
        
        bindProducts(state);
    }

    /**
     * Handles the case when the process/purchase button is clicked.
     * 
     * @param activity The Android activity context
     * @param view The clicked view
     * @param spec The product specification being purchased
     */
    public abstract void onProcessClicked(FragmentActivity activity, View view, ProductOffer spec);

    /**
     * Handles the case when a product offer is clicked.
     * 
     * @param activity The Android activity context
     * @param view The clicked view
     * @param spec The product specification that was clicked
     */
    public abstract void onOfferClicked(FragmentActivity activity, View view, ProductOffer spec);

    /**
     * Handles the case when the check view is clicked.
     * 
     * @param activity The Android activity context
     * @param view The clicked view
     */
    public abstract void onCheckClicked(FragmentActivity activity, View view);

    /**
     * Binds the given product state to the UI, updating the product views
     * with the appropriate information and selecting the first product.
     * 
     * @param state The state containing product information to display
     */
    public final void bindProducts(ProductState state) {
        // Stored before binding, so it is set even if binding stops partway.
        this.state = state;
        // Views are sized by offer count, but the loop walks descriptors; the index stays in range
        // only when both counts match, which callers check with isComplete first.
        List<ProductView> views = ensureProductViews(state.getOffers().size());
        getStateLayout().showContent();

        int index = 0;
        for (Descriptor descriptor : state.getCatalog().getDescriptors()) {
            ProductView view = views.get(index);
            // Offers are keyed by descriptor; a missing entry stops binding, leaving later views
            // untouched and nothing picked.
            Object value = state.getOffers().get(descriptor);
            if (value == null) {
                Errors3.fail("Required value was null.");
                return;
            }
            ProductOffer product = (ProductOffer) value;

            ViewUtils2.setDebouncedClickListenerDefault(view, this, 0L, 2, null);

            OfferCallbacks callbacks = product.getCallbacks();
            String label;
            // The label falls back to defaultLabel when callbacks are null or the formatter
            // returns null or an empty string.
            if (callbacks != null) {
                label = OfferLabels.format(callbacks);
                if (label != null) {
                    if (label.length() == 0) {
                        label = null;
                    }
                    if (label == null) {
                        label = LocaleResourceCache.getCurrentResources().getString(StringIds.defaultLabel);
                    }
                } else {
                    label = LocaleResourceCache.getCurrentResources().getString(StringIds.defaultLabel);
                }
            } else {
                label = LocaleResourceCache.getCurrentResources().getString(StringIds.defaultLabel);
            }

            view.bind(this, label, descriptor, product, state.detailsFor(descriptor));
            // Made visible here since reused views keep their earlier visibility.
            view.setVisibility(View.VISIBLE);
            index++;
        }

        // The first view becomes the default pick, which also sets the description text.
        selectProduct(CollectionHelpers.first(views));
        // The process button is wired only after a pick exists, so its taps find a selected view.
        ViewUtils2.setDebouncedClickListenerDefault(getProcessButton(), this, 0L, 2, null);
    }

    /**
     * Ensures the correct number of product views are created and available.
     * Reuses existing views if the count matches.
     * 
     * @param count The number of product views needed
     * @return A list of product views
     */
    public final List<ProductView> ensureProductViews(int count) {
        // Try to reuse existing views
        if (productViews != null && productViews.size() == count) {
            // Reuse depends on count alone; reused views are rebound by the caller.
            return productViews;
        }

        // Clear existing views if we need to change the count
        getProductContainer2().removeAllViews();
        List<ProductView> newViews = new ArrayList<>();

        // Inflate new views
        Activity activity = null;
        // The inflater comes from the host activity when there is one; otherwise from the host
        // context, or the app instance if that is null.
        Context context = getHostContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        LayoutInflater inflater;
        if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
            inflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
        }

        for (int i = 0; i < count; i++) {
            // Inflating with the parent but not attached keeps the item's layout params; it is
            // attached explicitly on the next line.
            View view = inflater.inflate(LayoutIds.productItem, getProductContainer2(), false);
            ProductView productView = (ProductView) view;
            getProductContainer2().addView(productView);
            newViews.add(productView);
        }

        // Cached for reuse and for the selection lookups.
        productViews = newViews;
        return newViews;
    }

    public final TextView getDescriptionView() {
        // Index 2 must stay the descTxt entry of PROPERTIES.
        return (TextView) descriptionView.getValue(this, PROPERTIES[2]);
    }

    /**
     * Gets the currently selected product view.
     * 
     * @return The currently selected ProductView or null if none is selected
     */
    public final ProductView getSelectedProductView() {
        // Null before any bind; otherwise the first picked view in list order.
        ProductView selectedProductView = null;
        if (productViews != null) {
            for (ProductView item : productViews) {
                if (item.isPicked()) {
                    selectedProductView = item;
                    break;
                }
            }
        }
        return selectedProductView;
    }

    public final View getProcessButton() {
        // Index 1 must stay the processBtn entry of PROPERTIES.
        return (View) processButton.getValue(this, PROPERTIES[1]);
    }

    public final ViewGroup getProductContainer2() {
        // Index 0 must stay the productContainer entry of PROPERTIES.
        return (ViewGroup) productContainer.getValue(this, PROPERTIES[0]);
    }

    /**
     * Selects the specified product view and updates the UI to reflect the selection.
     * Deselects all other product views.
     * 
     * @param view The product view to select
     */
    public final void selectProduct(ProductView view) {
        if (view.isBound()) {

            // Requires productViews to be set; afterwards exactly this view is picked.
            for (ProductView item : productViews) {
                item.setPicked(item == view);
            }

            ProductOffer offer = view.getOffer();
            OfferCallbacks cb = offer.getCallbacks();
            // The checks run in order: default callbacks get the terms text, non-renewing offers
            // the non-renewing text, and other subscriptions the subscription text; anything else
            // hides the description.
            if (Objects.equals(cb, OfferCallbacks.Companion.getDefault())) {
                getDescriptionView().setVisibility(View.VISIBLE);
                getDescriptionView().setText(StringIds.defaultTermsDesc);
            } else if (cb != null && !cb.getAutoRenew()) {
                getDescriptionView().setVisibility(View.VISIBLE);
                getDescriptionView().setText(StringIds.nonRenewingDesc);
            } else {
                if (offer.getOptions().getType() == ProductType.SUBS) {
                    getDescriptionView().setVisibility(View.VISIBLE);
                    // Resolved through the locale cache, unlike the id-based texts above, which
                    // resolve via the view's context.
                    getDescriptionView().setText(LocaleResourceCache.getCurrentResources().getString(StringIds.subscriptionDesc));
                } else {
                    getDescriptionView().setVisibility(View.GONE);
                }
            }
            return;
        }
        
        ArgumentChecks.fail("Failed requirement.");
    }

    /**
     * Finds the purchase listener in the parent fragment, its events or the activity.
     * Used to notify when a purchase is completed.
     * 
     * @return The listener or null if not found
     */
    public final PurchaseListener findPurchaseListener() {
        Fragment hostFragment = getHostFragment();
        // Lookup order is the host's parent fragment, then that parent's event components, then
        // the activity; the first match wins.
        Fragment fragment = hostFragment != null ? hostFragment.getParentFragment() : null;

        if (fragment instanceof PurchaseListener) {
            return (PurchaseListener) fragment;
        }

        Host host = fragment instanceof Host ? (Host) fragment : null;
        ComponentHost events;
        PurchaseListener listener;
        if (host != null && (events = host.events()) != null) {
            listener = (PurchaseListener) events.findComponent(PurchaseListener.class);
        } else {
            listener = null;
        }
        if (listener != null) {
            return listener;
        }

        // Check activity as last resort
        FragmentActivity activity = getActivity();
        if (activity instanceof PurchaseListener) {
            return (PurchaseListener) activity;
        }
        
        return null;
    }
}

/*
 * Shows purchasable products and drives selection and purchase from them. onReady either waits for
 * a refresh gesture or calls bindRefresh, which queries offers for the session's SKU state through
 * a lifecycle-scoped task. onDataLoaded checks the result and bindData binds it to one inflated
 * ProductView per offer. The volatile loading flag keeps one query in flight at a time. A tap on
 * an unpicked ProductView selects it, a tap on the picked one goes to onProductTapped, and the
 * process button hands the picked offer to onBuyClicked. Subclasses supply these click actions,
 * and host fragments and activities are found by type checks at call time.
 */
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
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class BaseProductFragment extends BaseStateFragment implements BaseComponent, View.OnClickListener {
    /**
     * Property handles passed to each LazyView. The index order (0 container, 1 process button, 2
     * description, 3 check text) must match the getters below.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(BaseProductFragment.class, "productContainer", "getProductContainer()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(BaseProductFragment.class, "processBtn", "getProcessBtn()Landroid/view/View;", 0), new PropertyReference1Impl(BaseProductFragment.class, "descTxt", "getDescTxt()Landroid/widget/TextView;", 0), new PropertyReference1Impl(BaseProductFragment.class, "checkTxt", "getCheckTxt()Landroid/view/View;", 0)};
    /**
     * Last bundle handed to bindData.
     */
    public OfferBundle data;
    public final int layoutResId = AppResourceIds.productsFragment;
    /**
     * Set when a query starts and cleared by onLoadFinished. While it is true, loadProducts
     * returns at once, so repeated refreshes cannot start a second query.
     */
    public volatile boolean loading;
    public final LazyView productContainer = ViewBinder2.bindDefault(this, ResourceIds12.productContainer, null, 2, null);
    public final LazyView processBtn = ViewBinder2.bindDefault(this, ResourceIds12.processBtn, null, 2, null);
    public final LazyView descTxt = ViewBinder2.bindDefault(this, ResourceIds12.descTxt, null, 2, null);
    /**
     * Debounced clicks on the check text go through handleProcessClick to the subclass's
     * onProcessClicked.
     */
    public final LazyView checkTxt = ViewBinder2.bindDebounceClickDefault(this, ResourceIds12.checkTxt, 0L, (UnaryFunction<View, Unit>) view -> handleProcessClick(this, view), 2, null);
    /**
     * Holds one view per offer and is rebuilt only when the offer count changes. It is null until
     * the first bindData.
     */
    public List<ProductView> productViews;

    public abstract void onBuyClicked(FragmentActivity fragmentActivity, View view, ScheduledTask scheduledTask);

    public abstract void onProductTapped(FragmentActivity fragmentActivity, View view, ScheduledTask scheduledTask);

    public abstract void onProcessClicked(FragmentActivity fragmentActivity, View view);

    /**
     * The retry refresh is installed before the first load. A pull after a failure therefore shows
     * a toast and queries again.
     */
    public static final void bindRefresh(BaseProductFragment fragment) {
        fragment.getStateLayout().setRefreshable(() -> onRetry(fragment));
        fragment.loadProducts();
    }

    private final void loadProducts() {
        if (!this.loading) {
            this.loading = true;
            getStateLayout().showLoading();
            // The SKU state is read once, and that same bundle and key list go to the success
            // callback, so the bound data matches what was queried.
            final SkuBundle skuBundle = getComponent().createState().getState();
            final List<ItemKey> accepted = skuBundle.getMappedAvailable();
            FlowBuilder.createTask(getComponent().getLayer().getRegister().queryOffers(accepted), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this))
                    .onSuccess(available -> onDetailsLoaded(this, skuBundle, accepted, (List) available))
                    .onError(error -> onDetailsFailed(this, error))
                    .onResult(result -> onLoadFinished(this, result))
                    .start();
        }
    }

    public static Unit onLoadFinished(BaseProductFragment fragment, Outcome4<?> result) {
        fragment.loading = false;
        return Unit.INSTANCE;
    }

    public static Unit onDetailsLoaded(BaseProductFragment fragment, SkuBundle skuBundle, List<ItemKey> accepted, List available) {
        OfferBundle bundle = new OfferBundle(skuBundle, accepted, available);
        fragment.onDataLoaded(bundle);
        return Unit.INSTANCE;
    }

    public static Unit onDetailsFailed(BaseProductFragment fragment, Throwable error) {
        fragment.showError(error);
        return Unit.INSTANCE;
    }

    public static void onRetry(BaseProductFragment fragment) {
        ResourceToaster.showToast$default(AppContext2.getMessage(), ResourceIds10.retryToast, null, 0, 6, null);
        fragment.loadProducts();
    }

    /**
     * The spec is asked again on every refresh. While it disallows back, the spec's onStart runs
     * on the host activity and nothing loads. Once it allows back, bindRefresh takes over the
     * refresh gesture and loads.
     */
    public static void onRefresh(BaseProductFragment fragment) {
        if (!fragment.getComponent().createSpec().allowsBack()) {
            FragmentActivity host = fragment.getActivity();
            if (host != null) {
                fragment.getComponent().createSpec().onStart(host);
            }
            return;
        }
        bindRefresh(fragment);
    }

    /**
     * Runs on every emission of the reward rules state. The emitted value is ignored and the
     * edition mode is re-read from the store. Only PRO refreshes the ProductHost parent and
     * notifies the purchase listener.
     */
    public static Unit onPurchaseChanged(BaseProductFragment fragment, EditionMode it) {
        if (MmkvConfigStore.getReturnValue().getEditionMode() == EditionMode.PRO) {
            Fragment hostFragment = fragment.getHostFragment();
            ProductHost parent;
            if (hostFragment instanceof ProductHost) {
                parent = (ProductHost) hostFragment;
            } else {
                parent = null;
            }
            if (parent != null) {
                parent.refresh();
            }
            PurchaseListener listener = fragment.findPurchaseListener();
            if (listener != null) {
                listener.onPurchased();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A missing or finishing activity drops the click.
     */
    public static Unit handleProcessClick(BaseProductFragment fragment, View view) {
        FragmentActivity host = fragment.getActivity();
        if (host == null || host.isFinishing()) {
            host = null;
        }
        if (host == null) {
            return Unit.INSTANCE;
        }
        fragment.onProcessClicked(host, view);
        return Unit.INSTANCE;
    }

    /**
     * The crash is reported and the loading state is replaced by content on every failure. The
     * spec's failure dialog then appears unless the ProductHost parent's tracker declines it.
     */
    public final void showError(Throwable error) {
        CrashHandler.INSTANCE.reportCrash(error, "onSkuDetailsFailure: Failed to query");
        getStateLayout().showContent();
        boolean show = true;
        Fragment hostFragment = getHostFragment();
        ProductHost parent;
        if (hostFragment instanceof ProductHost) {
            parent = (ProductHost) hostFragment;
        } else {
            parent = null;
        }
        FeatureTracker tracker = parent != null ? parent.getTracker() : null;
        if (tracker != null) {
            show = tracker.canShowSkuDetailsFailure();
        }
        if (show) {
            FragmentActivity host = getActivity();
            if (host != null) {
                getComponent().createSpec().onFailure(host, error);
            }
        }
    }

    /**
     * Requires a bound view, and afterwards only this view in productViews is picked. The
     * description takes the first matching case. A fallback period equal to
     * OfferPeriod.createDefault() shows descDefaultPeriod. A period that does not auto-renew shows
     * descNonRenewing. A SUBS pay type shows the subscription text. Anything else hides the view.
     * For example, a SUBS offer whose auto-renewing period differs from the default skips the
     * first two cases and shows the subscription text.
     */
    public final void selectProduct(ProductView productView) {
        boolean descriptionShown = false;
        if (!productView.isBound()) {
            Errors2.fail("Failed requirement.");
            return;
        }
        List<ProductView> list = this.productViews;
        if (list == null) {
            KotlinStubsKt.throwLateinitNotInitialized("productViews");
            list = null;
        }
        for (ProductView it : list) {
            it.setPicked(it == productView);
        }
        ScheduledTask offer = productView.getOffer();
        OfferPeriod type = offer.getFallback();
        boolean nonRenewingShown = false;
        if (KotlinStubsKt.objectsEqual(type, OfferPeriod.createDefault())) {
            getDescText().setVisibility(View.VISIBLE);
            getDescText().setText(ResourceIds10.descDefaultPeriod);
            descriptionShown = true;
        }
        if (!descriptionShown) {
            if (type != null) {
                if (!type.getAutoRenew()) {
                    getDescText().setVisibility(View.VISIBLE);
                    getDescText().setText(ResourceIds10.descNonRenewing);
                    nonRenewingShown = true;
                }
            }
            descriptionShown = nonRenewingShown;
        }
        if (!descriptionShown) {
            if (offer.getScheduler().getType() == PayType.SUBS) {
                getDescText().setVisibility(View.VISIBLE);
                getDescText().setText(AppContext2.getContext().loadString(ResourceIds10.descSubscription));
                return;
            }
            getDescText().setVisibility(View.GONE);
        }
    }

    /**
     * Search order: first the host fragment's parent if it is a PurchaseListener. Next, when that
     * parent is a Host, a PurchaseListener component from its events. Then the activity. Null if
     * none match.
     */
    public final PurchaseListener findPurchaseListener() {
        Fragment it = getHostFragment();
        Host host = null;
        Fragment parentFragment = it != null ? it.getParentFragment() : null;
        if (parentFragment instanceof PurchaseListener) {
            return (PurchaseListener) parentFragment;
        }
        if (parentFragment instanceof Host) {
            host = (Host) parentFragment;
        }
        if (host != null) {
            ActionContext events = host.events();
            if (events != null) {
                PurchaseListener vp = events.findComponent(PurchaseListener.class);
                if (vp != null) {
                    return vp;
                }
            }
        }
        FragmentActivity host2 = getActivity();
        if (host2 instanceof PurchaseListener) {
            return (PurchaseListener) host2;
        }
        return null;
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // Each change of the reward rules state calls onPurchaseChanged, with the observation tied
        // to this fragment.
        LiveDataBinder.observe(MmkvConfigStore.getReturnValue().getRewardRules().getStateFlow(), this, edition -> onPurchaseChanged(this, edition));
    }

    @Override
    public void onResumeOnce() {
        super.onResumeOnce();
        Fragment hostFragment = getHostFragment();
        ProductHost parent;
        if (hostFragment instanceof ProductHost) {
            parent = (ProductHost) hostFragment;
        } else {
            parent = null;
        }
        if (parent != null) {
            parent.onResumed();
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        // The check text is inflated with the content above, after the views were first bound to
        // the activity, so its click listener is attached now.
        checkTxt.tryResolve();
        // Without back allowed, the content shows at once, no query is made, and the refresh
        // gesture goes to onRefresh.
        if (!getComponent().createSpec().allowsBack()) {
            getStateLayout().showContent();
            getStateLayout().setRefreshable(() -> onRefresh(this));
            return;
        }
        bindRefresh(this);
    }

    @Override
    public <T> T requireInstance(Class<T> cls) {
        return BaseComponent.super.requireInstance(cls);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutResId;
    }

    /**
     * There are two click sources. The process button buys the picked product's offer. A bound
     * ProductView is selected on its first tap and passed to onProductTapped when tapped while
     * already picked. Nothing happens if no product is picked, its offer is null, or the activity
     * is gone or finishing.
     */
    @Override
    public void onClick(View view) {
        FragmentActivity activity = null;
        if (KotlinStubsKt.objectsEqual(view, getProcessButton())) {
            ProductView productView = findPickedProduct();
            if (productView != null) {
                ScheduledTask offer = productView.getOffer();
                if (offer != null) {
                    FragmentActivity host = getActivity();
                    if (host != null && !host.isFinishing()) {
                        activity = host;
                    }
                    if (activity != null) {
                        onBuyClicked(activity, view, offer);
                        return;
                    }
                }
            }
        } else if (view instanceof ProductView) {
            ProductView productView2 = (ProductView) view;
            if (productView2.isBound()) {
                ScheduledTask offer2 = productView2.getOffer();
                if (!productView2.isPicked()) {
                    selectProduct(productView2);
                    return;
                }
                FragmentActivity host2 = getActivity();
                if (host2 != null && !host2.isFinishing()) {
                    activity = host2;
                }
                if (activity != null) {
                    onProductTapped(activity, view, offer2);
                }
            }
        }
    }

    @Override
    public SessionComponent getComponent() {
        return BaseComponent.super.getComponent();
    }

    /**
     * Keys are matched to views by position in the available SKU order, so the first key fills the
     * first view. A key with no offer stops binding through StateErrors.fail. Each view gets this
     * fragment as a throttled click listener, so its taps reach onClick.
     */
    public final void bindData(OfferBundle data) {
        this.data = data;
        List<ProductView> productViews = obtainProductViews(data.getAvailableOffers().size());
        getStateLayout().showContent();
        Iterator<ItemKey> iterator = data.getSkus().getAvailable().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            ItemKey key = (ItemKey) item;
            ProductView view = productViews.get(index);
            Object obj = data.getAvailableOffers().get(key);
            if (obj == null) {
                StateErrors.fail("Required value was null.");
                return;
            }
            ScheduledTask offer = (ScheduledTask) obj;
            ViewExtensionsKt.setThrottledClickListener$default(view, this, 0L, 2, null);
            OfferPeriod fallback = offer.getFallback();
            String label;
            // The label is the formatted fallback period. A missing period, a null result or an
            // empty string all fall back to the fallbackLabel resource.
            if (fallback != null) {
                label = PeriodFormatter.formatPeriod(fallback);
                if (label != null) {
                    if (label.length() == 0) {
                        label = null;
                    }
                    if (label == null) {
                        label = AppContext2.getContext().loadString(ResourceIds10.fallbackLabel);
                    }
                } else {
                    label = AppContext2.getContext().loadString(ResourceIds10.fallbackLabel);
                }
            } else {
                label = AppContext2.getContext().loadString(ResourceIds10.fallbackLabel);
            }
            view.bind(this, label, key, offer, data.getOfferFor(key));
            view.setVisibility(View.VISIBLE);
            index = nextIndex;
        }
        // The first view starts picked, which also sets the description. The process button gets
        // its listener only after every view is bound.
        selectProduct(kotlin.collections.CollectionsKt.first(productViews));
        ViewExtensionsKt.setThrottledClickListener$default(getProcessButton(), this, 0L, 2, null);
    }

    /**
     * Returns the existing views when their count equals size. Otherwise it empties the container
     * and inflates size new views; going from 3 offers to 2, for example, replaces all three views
     * with two new ones.
     */
    public final List<ProductView> obtainProductViews(int size) {
        List<ProductView> list = this.productViews;
        Activity activity = null;
        if (list != null) {
            if (list == null) {
                KotlinStubsKt.throwLateinitNotInitialized("productViews");
                list = null;
            }
            if (list.size() == size) {
                List<ProductView> current = this.productViews;
                if (current == null) {
                    KotlinStubsKt.throwLateinitNotInitialized("productViews");
                    return null;
                }
                return current;
            }
        }
        getProductContainer2().removeAllViews();
        List<ProductView> views = new ArrayList<>();
        Context context = resolveContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        LayoutInflater inflater;
        // The activity's inflater is preferred. Without an activity, the fragment's context or,
        // failing that, the app context supplies one.
        if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
            inflater = LayoutInflater.from(context == null ? CoreApp.Companion.getContext() : context);
        }
        for (int i = 0; i < size; i++) {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // explicitly.
            ProductView view = (ProductView) inflater.inflate(AppResourceIds.productItem, getProductContainer2(), false);
            getProductContainer2().addView(view);
            views.add(view);
        }
        this.productViews = views;
        return views;
    }

    public final TextView getDescText() {
        return (TextView) this.descTxt.getValue(this, properties[2]);
    }

    public final ProductView findPickedProduct() {
        List<ProductView> list = this.productViews;
        ProductView picked = null;
        if (list != null) {
            if (list == null) {
                KotlinStubsKt.throwLateinitNotInitialized("productViews");
                list = null;
            }
            for (ProductView element : list) {
                if (element.isPicked()) {
                    picked = element;
                    break;
                }
            }
        }
        return picked;
    }

    public final View getProcessButton() {
        return (View) this.processBtn.getValue(this, properties[1]);
    }

    public final ViewGroup getProductContainer2() {
        return (ViewGroup) this.productContainer.getValue(this, properties[0]);
    }

    @Override
    public <T> T findInstance(Class<T> cls, Object key) {
        return BaseComponent.super.findInstance(cls, key);
    }

    /**
     * A bundle that lacks offers is not bound. Instead the content shows with a dialog giving
     * offers found over SKUs expected, such as "Mismatched count 2/3" when one of three SKUs had
     * no offer.
     */
    public final void onDataLoaded(OfferBundle data) {
        if (!data.hasAllOffers()) {
            String error = "Mismatched count " + data.getAvailableOffers().size() + "/" + data.getSkus().getAvailable().size();
            getStateLayout().showContent();
            DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(Integer.valueOf(ResourceIds10.fallbackLabel), null, null, error, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, -10, 3, null), ResourceIds10.dialogAction, null, 2, null).showOrNull(getActivity());
            return;
        }
        bindData(data);
    }
}

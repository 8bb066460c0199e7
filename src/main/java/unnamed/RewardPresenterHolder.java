/*
 * Holds one WidgetPresenter at a time and replaces it whenever a new ScrollerStyleMode arrives.
 * That presenter is built on a ContainerViewFactory for the target ViewGroup. bindLifecycle
 * registers a cached observer on LiveData that feeds each change into updateWidget, and release
 * unregisters it and resets the presenter. The listener and settings may be stored before any
 * presenter exists and are applied when updateWidget creates one.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Objects;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

/** Holds the presenter of a widget and rebinds it when the observed style changes. */
public final class RewardPresenterHolder {

    /** Presenter of the current widget; null when no widget is bound */
    public WidgetPresenter presenter;

    /** Widget currently bound to the presenter */
    public ViewHolderFactory currentWidget;

    /**
     * Kept so that a presenter created later in updateWidget is given these settings through
     * addListener.
     */
    public SheetSettings settings;
    public BoundsAdjuster listener;
    /**
     * Single observer reused across bindLifecycle calls; release removes it from pendingLifecycle
     * and clears both fields.
     */
    public ChangeObserver<ScrollerStyleMode> cachedCallback;
    public LiveData<ScrollerStyleMode> pendingLifecycle;

    /** Rebinds the widget when the style differs from the bound one. */
    public final void updateWidget(
            ScrollerStyleMode style, ViewGroup target, FloatSource callback) {
        ViewHolderFactory current =
                (presenter != null) ? presenter.getConfig() : null;

        ContainerViewFactory currentWidget =
                (current instanceof ContainerViewFactory) ? (ContainerViewFactory) current : null;

        ViewSettings currentDimens =
                (currentWidget != null) ? currentWidget.getSettings() : null;

        // Identity comparison between the bound factory's settings and the new style. With no
        // presenter, currentDimens is null, so any non-null style triggers teardown and rebuild.
        if (currentDimens != style) {
            if (presenter != null) {
                presenter.resetController();
            }
            presenter = null;

            // For NONE, presenter stays null after the old one is reset, so no widget is bound.
            if (style != ScrollerStyleMode.NONE) {
                currentWidget =
                        new ContainerViewFactory(
                                Objects.requireNonNull(target.getContext()),
                                style
                        );

                ViewHolderFactory config = currentWidget;
                presenter = new WidgetPresenter(config);

                // The listener stored earlier, possibly null, is applied to the fresh presenter,
                // and the settings are applied too when they are set.
                presenter.setBoundsCalculator(listener);

                this.currentWidget = currentWidget;
                presenter.bindController(target, callback);
                if (settings != null) {
                    presenter.addListener(settings);
                }
            }
        }
    }

    /**
     * Unlike assignListener, this also pushes the listener to a presenter that is already bound.
     */
    public final void setListener(BoundsAdjuster listener) {
        this.listener = listener;
        if (presenter != null) {
            presenter.setBoundsCalculator(listener);
        }
    }

    public final void assignListener(BoundsAdjuster listener) {
        this.listener = listener;
    }

    public final void assignSettings(SheetSettings listener) {
        this.settings = listener;
    }

    /**
     * Clean up lifecycle observer and reset presenter.
     */
    public final void release() {
        // The presenter field is not cleared here, so a later updateWidget with a different style
        // calls resetController on it again.
        if (presenter != null) {
            presenter.resetController();
        }

        ChangeObserver<ScrollerStyleMode> callback = cachedCallback;
        cachedCallback = null;

        // Unregistration is done only when an observer was cached.
        if (callback != null) {
            LiveData<ScrollerStyleMode> lifecycle = pendingLifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver(callback);
            }
            pendingLifecycle = null;
        }
    }

    /**
     * Observes style changes and rebinds the widget on each change.
     */
    public final void bindLifecycle(
            LifecycleOwner owner,
            ViewGroup target,
            FloatSource callback,
            LiveData<ScrollerStyleMode> lifecycle) {
        // Reuse the observer if one was already created
        ChangeObserver<ScrollerStyleMode> cachedCallback =
                this.cachedCallback =
                        (this.cachedCallback != null) ? this.cachedCallback :
                                (ChangeObserver<ScrollerStyleMode>)
                                        (changedConfig -> updateWidget(changedConfig, target, callback));


        // The cached lambda keeps the target and callback of the first call, so later calls keep
        // rebinding into that first target. pendingLifecycle records only the latest LiveData,
        // which is the only one release unregisters from.
        lifecycle.observe(owner, cachedCallback);
        pendingLifecycle = lifecycle;
    }

    /**
     * Unlike assignSettings, this also applies the settings to a bound presenter, here through
     * setListeners rather than the addListener used at creation.
     */
    public final void setSettings(final SheetSettings settings) {
        this.settings = settings;

        if (presenter != null) {
            presenter.setListeners(settings);
        }
    }

    /**
     * Static forwarder that reorders its arguments into updateWidget's order.
     */
    public static void forwardUpdate(RewardPresenterHolder presenterHolder, ViewGroup panel, FloatSource items, ScrollerStyleMode changedConfig) {
        presenterHolder.updateWidget(changedConfig, panel, items);
    }
}

/*
 * Lets a subclass choose a theme for a sheet and pushes that choice into a shared
 * SelectionViewModel. When the current selection already matches, or nothing can be resolved, it
 * closes the parent dialog instead. The current selection is read from a LiveData that is fetched
 * from the view model on first use and then kept. submitSelection asks the user to confirm, and
 * completeSelection then either selects again or applies the theme directly. loadImage shows a
 * preview drawable, loading it in the background when it is not cached; pendingRequestCode makes
 * sure only the newest load reaches the view.
 */
package unnamed;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseSheetFragment extends BaseFragment3 {

    public SheetBinding binding;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must come from a single thread.
     */
    public final kotlin.Lazy selectionState = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            () -> getSelectionFlow(this)
    );
    /**
     * Holds the id of the newest background preview load. It is null when the preview came from
     * the renderer's cached drawable, which stops an older load from binding.
     */
    public java.lang.Integer pendingRequestCode;

    public abstract Class<? extends ThemeMode> getModelClass();

    public abstract SheetBinding createBinding(ItemViewBinding manager);

    public abstract ScreenResolverFactory getSelector();

    public abstract void applySelection(
            ThemeConfig selection,
            boolean isDark
    );

    public abstract void setLoading(boolean isVisible);

    public boolean isEnabled() {
        return true;
    }

    /**
     * Passing null makes updateSelection take its theme from the selector's screen for the current
     * dark mode.
     */
    public void reload() {
        updateSelection(null);
    }

    /**
     * Compares the current selection with the selector's feature screen for the current dark mode.
     * If they match, it shows a notice and dismisses the parent dialog. If they differ, it
     * resolves a theme and calls select with false as the last flag, or dismisses when the screen
     * or theme is missing. A null selector yields a null themeMode, so the call only dismisses.
     */
    public final void updateSelection(ThemeConfig selection) {
        boolean isDark = ViewModels.obtainViewModel(this).isDarkTheme();
        ScreenResolverFactory selector = getSelector();
        ThemeMode currentSelection = (ThemeMode) getSelectionState().goto__3();
        ThemeMode themeMode = selector != null ? selector.resolveFeatureScreen(isDark) : null;

        // The null check stops two nulls from counting as a match.
        if (Intrinsics.areEqual(currentSelection, themeMode) && themeMode != null) {
            new SelectionNotice().show(getActivity());
            DialogFragment fragment = getParentDialog();
            if (fragment != null) {
                fragment.dismiss();
            }
        } else {
            // Fall back to the selector's theme when none was passed in
            EditorThemeOption screen = selection == null && selector != null
                    ? selector.resolveScreen(isDark)
                    : null;
            ThemeConfig themeName = selection != null
                    ? selection
                    : screen != null
                    ? screen.resolveTheme(isDark)
                    : null;

            if (themeMode == null || themeName == null) {
                DialogFragment fragment = getParentDialog();
                if (fragment != null) {
                    fragment.dismiss();
                }
            } else {
                // The find result is null-checked here, so a missing view model just skips the
                // select call.
                SelectionViewModel viewModel = (SelectionViewModel) this.getViewModels().find(SelectionViewModel.class);
                if (viewModel != null) {
                    viewModel.select(
                            themeMode,
                            null,
                            themeName,
                            false
                    );
                }
            }
        }
    }

    /**
     * Shows the confirmation dialog only when both the fallback screen and the feature screen
     * resolve; otherwise it does nothing.
     */
    public void submitSelection() {
        ScreenResolverFactory selector = getSelector();
        EditorThemeOption theme = selector != null ? selector.resolveFallbackScreen() : null;
        boolean isDefaultTheme = ViewModels.obtainViewModel(this).isDarkTheme();
        ThemeMode themeMode = selector != null ? selector.resolveFeatureScreen(isDefaultTheme) : null;

        if (theme != null && themeMode != null) {
            launchRequest(
                    () -> completeSelection(
                            this,
                            themeMode,
                            theme,
                            isDefaultTheme,
                            selector
                    )
            );
        }
    }

    /**
     * Builds a dialog titled confirmTitle, with every other constructor argument null except the
     * trailing -2 and 3. It adds a default negative button using confirmMessage and a positive
     * button that runs onPositive. It shows the dialog on the activity and returns its holder.
     */
    public final DialogHolder launchRequest(Function0<Unit> onPositive) {
        DialogBuilder dialogBuilder = new DialogBuilder(
                Integer.valueOf(StringIds.confirmTitle),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                -2,
                3,
                null
        );

        return DialogBuilder.setNegativeButtonDefaults(dialogBuilder, StringIds.confirmMessage, null, 2, null)
                .setPositiveButton(StringIds.confirmAction, onPositive)
                .show(getActivity());
    }

    /**
     * Runs after the user confirms, so the selection is read again at that moment. If it still
     * equals the target mode, select is called with the option's mode and theme and true as the
     * last flag. Otherwise the selector's bound screen is cleared and the theme is applied
     * straight through applySelection.
     */
    public static Unit completeSelection(
            BaseSheetFragment fragment,
            ThemeMode themeConfig,
            EditorThemeOption initialState,
            boolean isDefaultDark,
            ScreenResolverFactory selector
    ) {
        ThemeMode themeMode = (ThemeMode) fragment.getSelectionState().goto__3();

        if (themeMode != null && Intrinsics.areEqual(themeMode, themeConfig)) {
            SelectionViewModel viewModel = (SelectionViewModel) fragment.getViewModels().get(SelectionViewModel.class);
            viewModel.select(themeConfig, initialState.getMode(), initialState.resolveTheme(isDefaultDark), true);
        } else {
            selector.bindScreen(null);
            fragment.applySelection(initialState.resolveTheme(isDefaultDark), isDefaultDark);
        }
        return Unit.INSTANCE;
    }

    /**
     * A cached default drawable is bound at once and clears the pending id. If there is none, a
     * fresh id is recorded and a task is started in the fragment's lifecycle scope.
     */
    public final void loadImage(ThemeConfig themePreview) {
        ImageTarget currentRenderer = themePreview.getRenderer();
        CanvasItem cachedDrawable = currentRenderer.getDefault();

        if (cachedDrawable != null) {
            this.pendingRequestCode = null;
            ImageViewKt.bindImageDrawable(this.getBinding().preview, cachedDrawable);
        } else {
            int requestCode = CommonUtilsKt.nextId();
            // Set before the task starts, so any load still running from an earlier call no longer
            // matches.
            this.pendingRequestCode = requestCode;

            CanvasItemPipeline.createTask(
                    currentRenderer.build(true),
                    LifecycleScopes
                            .getLifecycleScope(this),
                    Constants.getDefaultBehavior()
            )
                    .onSuccess(
                            item -> showLoadedImage(
                                    requestCode, this,
                                    (CanvasItem) item
                            )
                    )
                    .onFailure(
                            throwable -> {
                                // Failures are dropped; handleError only returns Unit.
                                return handleError(this, throwable);
                            }
                    )
                    .start();
        }
    }

    /**
     * Binds only when requestCode is still the newest id and the activity exists and is not
     * finishing. For example, if load 5 is followed by load 6 and 5 finishes last, pending is 6
     * and the result of 5 is ignored.
     */
    public static Unit showLoadedImage(int requestCode, BaseSheetFragment fragment, CanvasItem item) {
        java.lang.Integer n = fragment.pendingRequestCode;

        if (n != null && requestCode == n) {
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                ImageViewKt.bindImageDrawable(fragment.getBinding().preview, item);
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit handleError(BaseSheetFragment fragment, Throwable throwable) {
        return Unit.INSTANCE;
    }

    public final boolean isBound() {
        return binding != null;
    }

    /**
     * Throws UninitializedPropertyAccessException when the binding is unset, so the return of null
     * is never reached; callers can check isBound first.
     */
    public final SheetBinding getBinding() {
        SheetBinding b = this.binding;
        if (b != null) {
            return b;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(SheetBinding binding) {
        this.binding = binding;
    }

    public final LiveData<ThemeMode> getSelectionState() {
        return (LiveData<ThemeMode>) this.selectionState.getValue();
    }

    public void onReady() {
    }

    /**
     * Supplier for the selectionState lazy; it uses get, unlike the null-checked find in
     * updateSelection.
     */
    public static LiveData getSelectionFlow(BaseSheetFragment fragment) {
        SelectionViewModel viewModel = (SelectionViewModel) fragment.getViewModels().get(SelectionViewModel.class);
        return viewModel.getSelection();
    }
}

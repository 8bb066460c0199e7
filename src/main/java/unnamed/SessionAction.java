/*
 * Toolbar button binder for the edit menu. A click sets a Toggleable component's position to 1,
 * then gathers an item from each toolbar entry that provides one into a batch shown as an action
 * sheet. In beta mode a dialog may appear first, and the batch is submitted when the dialog is
 * dismissed. The dialog's neutral button stores an opt-out that skips it on later clicks. Beta
 * mode also swaps the button's drawing: onRecycle sets a text badge and onBind clears it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Locale;
import kotlin.Unit;

public final class SessionAction extends ImageButtonBinder {
    public final BarPosition menuType = BarPosition.MENU;
    public final TreeNode behavior = NavigationTree.INSTANCE.getEditMenu();

    /**
     * Called when the beta alert is dismissed, so the click still ends in a submitted batch after
     * the dialog closes.
     */
    public static Unit onDialogDismiss(SessionAction action, ReaderFragment readerFragment) {
        action.submitBatch(readerFragment);
        return Unit.INSTANCE;
    }

    /**
     * Stores the opt-out flag that onButtonClick reads, so later clicks skip the alert.
     */
    public static Unit onNeutralClick() {
        MmkvConfigStore.getNativeValue().setDontShowBetaEditorAlert(true);
        return Unit.INSTANCE;
    }

    @Override
    public void onBind(ReaderFragment readerFragment, View view) {
        super.onBind(readerFragment, view);
        // In beta mode the indicator is cleared here; onRecycle is where it gets set.
        if (BetaModes.isBetaMode(readerFragment) && view instanceof DrawableTarget2) {
            ((DrawableTarget2) view).setDrawing(null);
        }
    }

    @Override
    public BarPosition createFactory() {
        return this.menuType;
    }

    @Override
    public boolean shouldAttachBadge(ReaderFragment readerFragment) {
        // A badge is shown as soon as any mode's binder reports a positive count.
        for (BarPosition editorMode : readerFragment.getItems()) {
            // Entries whose factory is not an ImageButtonBinder are skipped, as are binders
            // without a badge model.
            ListItemViewFactory factory = ToolbarLayouts.INSTANCE.findItem(editorMode);
            ImageButtonBinder binder;
            if (factory instanceof ImageButtonBinder) {
                binder = (ImageButtonBinder) factory;
            } else {
                binder = null;
            }
            if (binder != null) {
                TreeNode badgeModel = binder.getBadgeModel();
                if (badgeModel != null && badgeModel.getTotalValue() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final TextBadgeDrawable createIndicator(Context context) {
        TextBadgeDrawable drawing = new TextBadgeDrawable();
        // Upper-cased with Locale.ROOT so the label does not change with the device locale.
        String upperCase = LocaleResourceCache.getCurrentResources().getString(StringIds.indicatorLabel).toUpperCase(Locale.ROOT);
        drawing.setText(upperCase);
        drawing.setWidthRatio(0.6f);
        int i = ResourceIds12.resCase;
        Number number = IconResolver.resolve(context, i);
        // If the color cannot be resolved, the failure is reported and null is returned, so
        // onRecycle passes null to setDrawing.
        if (number != null) {
            drawing.setBackgroundColor(number.intValue());
            return drawing;
        }
        ErrorReporter2.report(ReflectUtils.describeObject(context), i);
        return null;
    }

    public final void submitBatch(ReaderFragment readerFragment) {
        BatchBuilder batchBuilder = new BatchBuilder();
        // Items are added in the order of getItems(); factories that are not ItemProvider2 add
        // nothing.
        for (BarPosition editorMode : readerFragment.getItems()) {
            ListItemViewFactory factory = ToolbarLayouts.INSTANCE.findItem(editorMode);
            if (factory instanceof ItemProvider2) {
                Item2 item = ((ItemProvider2) factory).getItem(readerFragment.events().getHost());
                // A provider without an item aborts the whole batch.
                if (item == null) {
                    return;
                }
                batchBuilder.add(item);
            }
        }
        // The sheet is shown on the activity's support fragment manager with no tag.
        ActionSheetFragment.Factory.create(batchBuilder, null).show(readerFragment.getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public TreeNode getBadgeModel() {
        return this.behavior;
    }

    @Override
    public void onRecycle(ReaderFragment readerFragment, View view) {
        super.onRecycle(readerFragment, view);
        if (BetaModes.isBetaMode(readerFragment) && view instanceof DrawableTarget2) {
            DrawableTarget2 drawingView = (DrawableTarget2) view;
            Context context = view.getContext();
            drawingView.setDrawing(createIndicator(context));
        }
    }

    @Override
    public void onButtonClick(ReaderFragment readerFragment, View view, boolean longPress) {
        // Set before the beta check, so it happens on every click whether or not the alert shows.
        readerFragment.events().requireComponent(Toggleable.class).setPosition(1);
        if (BetaModes.isBetaMode(readerFragment) && !MmkvConfigStore.getNativeValue().getDontShowBetaEditorAlert2()) {
            String text = LocaleResourceCache.getCurrentResources().getString(IdGroup.titleId);
            DialogHolder dialogHandle = DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(Integer.valueOf(StringIds.dialogTitle), null, null,
                    text, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, -10, 3, null), StringIds.positiveLabel, null, 2, null)
                    .setNeutralButton(StringIds.neutralLabel, SessionAction::onNeutralClick)
                    .showOrNull(readerFragment.getActivity());
            // showOrNull can return null; then no dismiss listener is added and this click submits
            // nothing.
            if (dialogHandle != null) {
                dialogHandle.addOnDismissListener(() -> onDialogDismiss(this, readerFragment));
            }
            return;
        }
        submitBatch(readerFragment);
    }
}

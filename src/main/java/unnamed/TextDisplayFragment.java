/*
 * Applies stored display settings to the editor's content view whenever state is restored.
 * onRestoreState sets text size and line spacing, starts an asynchronous font load, then captures
 * the gravity and applies alignment and padding. A loaded font is applied with the stored style
 * flags inside a runEdit. A failed load shows a message and resets the stored font and style
 * choices.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

public final class TextDisplayFragment extends BaseEditorFragment implements FontController {

    /**
     * Captured in applyStoredSettings before any alignment is applied, so AUTO can restore it;
     * while null, AUTO leaves gravity unchanged.
     */
    public Integer originalGravity;

    /**
     * Falls back after a failed load: clears the saved font choice and turns off the bold
     * and italic flags, so the failure is not repeated on the next restore.
     */
    public static final Unit onFontLoadFailed(Throwable error) {
        error.getClass();
        ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), ResourceIds10.fontLoadFailed, null, 0, 6, null);
        FontManager.INSTANCE.saveSelection(null);
        MmkvConfigStore.getImportValue().setFontBoldEnabled(false);
        MmkvConfigStore.getImportValue().setFontItalicEnabled(false);
        return Unit.INSTANCE;
    }

    public static final Unit onFontLoaded(TextDisplayFragment fragment, Typeface typeface) {
        typeface.getClass();
        fragment.setTypeface(typeface, MmkvConfigStore.getImportValue().computeFlags());
        return Unit.INSTANCE;
    }

    @Override
    public float getLetterSpacing() {
        return this.getEditor().getContent().getLineSpacingMultiplier();
    }

    @Override
    public void setTextListener(TextAlignmentMode alignment) {
        alignment.getClass();
        int newGravity;
        switch (alignment) {
            // AUTO falls back to the captured gravity, and the other modes set fixed gravity
            // values.
            case AUTO:
                Integer gravity = this.originalGravity;
                if (gravity == null) {
                    return;
                }
                newGravity = gravity;
                break;
            case CENTER:
                newGravity = 49;
                break;
            case LEFT:
                newGravity = 51;
                break;
            case RIGHT:
                newGravity = 53;
                break;
            default:
                WhenBranchesKt.throwNoWhenBranchMatched();
                return;
        }
        this.getEditor().getContent().setGravity(newGravity);
    }

    @Override
    public float getLineSpacing() {
        // Converts the pixel text size to scaled units and adds 0.5; example: 42 px at scaled
        // density 3 gives 14.5.
        return this.getEditor().getContent().getTextSize() / DisplayProperties.getInstance().getScaledDensity() + 0.5f;
    }

    @Override
    public void setTypeface(final Typeface font, final int style) {
        // The typeface change runs as a labelled edit through runEdit rather than directly.
        this.getEditor().getTextOpt().runEdit("setting font", () -> applyTypeface(this, font, style));
    }

    public static Unit applyTypeface(TextDisplayFragment fragment, Typeface font, int style) {
        fragment.getEditor().getContent().setTypeface(font, style);
        return Unit.INSTANCE;
    }

    @Override
    public void onRestoreState(final Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Size and spacing come first, then the font load starts, and applyStoredSettings runs
        // last so it captures the gravity before changing alignment.
        this.setTextSize(MmkvConfigStore.getImportValue().getFontSize());
        this.setShadow(MmkvConfigStore.getImportValue().getLineSpaceExtra(), MmkvConfigStore.getImportValue().getLineSpaceMultiplier());
        this.loadTypefaceFromSettings();
        this.applyStoredSettings();
    }

    @Override
    public void setTextSize(float sizeInSp) {
        this.getEditor().getContent().setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSp);
    }

    @Override
    public Typeface getTypeface() {
        return this.getEditor().getContent().getTypeface();
    }

    @Override
    public void setPadding(int start, int end) {
        View content = this.getEditor().getContent();
        content.setPadding(start, content.getPaddingTop(), end, content.getPaddingBottom());
    }

    @Override
    public void setShadow(float extraSpacing, float multiplier) {
        this.getEditor().getContent().setLineSpacing(extraSpacing, multiplier);
    }

    public final void loadTypefaceFromSettings() {
        final LoadedFile ownFontSource = FontManager.INSTANCE.loadSelection();
        // The default font loads too, so the stored style (bold) applies to it; an owned file
        // loads only once the view model is ready.
        if (!(ownFontSource instanceof OwnedFile) || !((OwnedFile) ownFontSource).getOwner().getOwner() || ViewModels.obtainViewModel(this).isBusy()) {
            // The load is skipped only for an OwnedFile whose owner flag is true while the view
            // model is not busy.
            FlowBuilder.createTask((UseCase<Unit, Typeface>) (unit, continuation) -> ownFontSource.createConverter().convert(unit), LifecycleOwnerKt.getLifecycleScope(this))
                    .onSuccess(typeface -> onFontLoaded(this, typeface))
                    .onError(TextDisplayFragment::onFontLoadFailed).start();
        }
    }

    public final void applyStoredSettings() {
        this.originalGravity = this.getEditor().getContent().getGravity();
        Context context = this.resolveContext();
        // A null context counts as portrait.
        final boolean isPortrait = !(context != null && AppInfoUtils.isLandscape(context));
        this.setTextListener(MmkvConfigStore.getImportValue().resolveAlignmentMode(isPortrait));
        // The true call gives the start padding and the false call the end padding, both for the
        // current orientation.
        this.setPadding(MmkvConfigStore.getImportValue().computeWidth(isPortrait, true), MmkvConfigStore.getImportValue().computeWidth(isPortrait, false));
    }
}

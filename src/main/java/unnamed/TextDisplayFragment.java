package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import kotlin.Unit;

public final class TextDisplayFragment extends BaseEditorFragment implements TextStyleTarget {

    public Integer originalGravity;

    /**
     * Falls back after a failed load: clears the saved font choice and turns off the default-font
     * and italic flags, so the failure is not repeated on the next restore.
     */
    public static final Unit onFontLoadFailed(Throwable it) {
        it.getClass();
        ResourceToaster.showToast(AppContext2.getInstance(), ResourceIds10.fontLoadFailed, null, 0, 6, null);
        FontManager.instance.saveSelection(null);
        PreferenceHolder.getExtra().setDefaultFontEnabled(false);
        PreferenceHolder.getExtra().setItalicEnabled(false);
        return Unit.INSTANCE;
    }

    public static final Unit onFontLoaded(TextDisplayFragment fragment, Typeface typeface) {
        typeface.getClass();
        fragment.setTypefaceStyle(typeface, PreferenceHolder.getExtra().getTypefaceStyle());
        return Unit.INSTANCE;
    }

    @Override
    public float getLetterSpacing() {
        return this.getEditor().getContent().getLineSpacingMultiplier();
    }

    @Override
    public void setAlignment(AlignmentMode alignment) {
        alignment.getClass();
        int newGravity;
        // AUTO restores the gravity captured in applyStoredSettings; before that capture it
        // changes nothing.
        switch (alignment) {
            case AUTO:
                Integer gravity = this.originalGravity;
                if (gravity == null) {
                    return;
                }
                newGravity = gravity;
                break;
            case CENTER:
                // Gravity flags: 49 is TOP | CENTER_HORIZONTAL (48 | 1), 51 is TOP | LEFT, 53 is
                // TOP | RIGHT.
                newGravity = 49;
                break;
            case LEFT:
                newGravity = 51;
                break;
            case RIGHT:
                newGravity = 53;
                break;
            default:
                WhenBranchesKt.noBranchMatched();
                return;
        }
        this.getEditor().getContent().setGravity(newGravity);
    }

    @Override
    public float getLineSpacing() {
        return this.getEditor().getContent().getTextSize() / AppSettings.Companion.getScaledDensity().getDensity() + 0.5f;
    }

    @Override
    public void setTypefaceStyle(final Typeface font, final int style) {
        this.getEditor().getTextOpt().runTask("setting font", () -> applyTypeface(this, font, style));
    }

    public static Unit applyTypeface(TextDisplayFragment fragment, Typeface font, int style) {
        fragment.getEditor().getContent().setTypeface(font, style);
        return Unit.INSTANCE;
    }

    @Override
    public void onRestoreState(final Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Order matters: applyStoredSettings reads the current gravity as the AUTO fallback before
        // it applies the stored alignment.
        this.setTextSize2(PreferenceHolder.getExtra().getTextSize());
        this.setTranslation(PreferenceHolder.getExtra().getLineSpacing(), PreferenceHolder.getExtra().getLineSpacingExtra());
        this.loadTypefaceFromSettings();
        this.applyStoredSettings();
    }

    @Override
    public void setTextSize2(float sizeInSp) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
        this.getEditor().getContent().setTextSize(2, sizeInSp);
    }

    @Override
    public Typeface getTypeface2() {
        return this.getEditor().getContent().getTypeface();
    }

    @Override
    public void setPadding(int start, int end) {
        View content = this.getEditor().getContent();
        // Only the left and right padding change; top and bottom are kept.
        content.setPadding(start, content.getPaddingTop(), end, content.getPaddingBottom());
    }

    @Override
    public void setTranslation(float lineSpacing, float extraSpacing) {
        this.getEditor().getContent().setLineSpacing(lineSpacing, extraSpacing);
    }

    public final void loadTypefaceFromSettings() {
        final FontSource ownFontSource = FontManager.instance.loadSelection();
        // Default-provider fonts are never loaded here; an owned file loads only once the view
        // model is ready.
        if (!(ownFontSource instanceof DefaultFontProvider) && (!(ownFontSource instanceof OwnedFile) || !((OwnedFile) ownFontSource).getOwner().isOwned() || ViewModels.forFragment(this).isReady())) {
            TaskBuilder.asTask(ownFontSource.getLoader(), ListContext.from(this), null, 2, null)
                    .onSuccess(typeface -> onFontLoaded(this, (Typeface) typeface))
                    .onError(TextDisplayFragment::onFontLoadFailed).execute();
        }
    }

    public final void applyStoredSettings() {
        this.originalGravity = this.getEditor().getContent().getGravity();
        Context context = this.getHostContext();
        // With no host context the layout counts as portrait.
        final boolean isPortrait = !(context != null && AppInfoUtils.isLandscape(context));
        this.setAlignment(PreferenceHolder.getExtra().getAlignment(isPortrait));
        this.setPadding(PreferenceHolder.getExtra().getPadding(isPortrait, true), PreferenceHolder.getExtra().getPadding(isPortrait, false));
    }
}

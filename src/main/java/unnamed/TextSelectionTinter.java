/*
 * Tints the text cursor and selection handles of a TextView. Each callback fetches one drawable
 * and tints it with the given colour int, returning true, or returns false when the view has no
 * such drawable. The drawable chosen follows the method body, not the callback's name, and one
 * shared object is kept in instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import core.writer.widget.text.AppEditText;

public final class TextSelectionTinter implements EditorActionHandler2 {

    public static final TextSelectionTinter instance = new TextSelectionTinter();

    @Override
    public SelectionWatcher wrapInput(AppEditText text, SelectionWatcher style) {
        // Defers to the interface default without change.
        return EditorActionHandler2.super.wrapInput(text, style);
    }

    @Override
    public boolean onEditorActionDone(TextView textView, int n) {
        Drawable drawable = textView.getTextSelectHandleLeft();
        if (drawable != null) {
            this.tintDrawable(drawable, n);
            return true;
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView textView, int n) {
        // Picks the middle selection handle from getTextSelectHandle.
        Drawable drawable = textView.getTextSelectHandle();
        if (drawable != null) {
            this.tintDrawable(drawable, n);
            return true;
        }
        return false;
    }

    public final void tintDrawable(Drawable drawable, int n) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables that share the same resource state.
        drawable.mutate().setTint(n);
    }

    @Override
    public boolean onEditorActionNext(TextView textView, int n) {
        // Here the cursor drawable is the one tinted.
        Drawable drawable = textView.getTextCursorDrawable();
        if (drawable != null) {
            this.tintDrawable(drawable, n);
            return true;
        }
        return false;
    }

    @Override
    public boolean onEditorActionSearch(TextView textView, int n) {
        // Tints the right selection handle; onEditorActionDone handles the left one.
        Drawable drawable = textView.getTextSelectHandleRight();
        if (drawable != null) {
            this.tintDrawable(drawable, n);
            return true;
        }
        return false;
    }
}

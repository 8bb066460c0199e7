/*
 * Tints a TextView's cursor and selection handles with a given color through the
 * EditorActionHandler callbacks. onGo tints the cursor, onNext the left handle, onDone the middle
 * handle and onSend the right handle. Each returns false and does nothing when the view has no
 * such drawable. prepareInput keeps the interface default.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import core.writer.widget.text.AppEditText;

public final class TextCursorTinter implements EditorActionHandler {
    public static final TextCursorTinter INSTANCE = new TextCursorTinter();

    @Override
    public PendingActionController prepareInput(AppEditText text, PendingActionController ft) {
        return EditorActionHandler.super.prepareInput(text,ft);
    }

    @Override
    public boolean onGo(TextView view, int color) {
        Drawable drawable = view.getTextCursorDrawable();
        if (drawable == null) return false;
        tintDrawable(drawable, color);
        return true;
    }

    @Override
    public boolean onNext(TextView view,int color) {
        Drawable drawable = view.getTextSelectHandleLeft();
        if (drawable == null) return false;
        tintDrawable(drawable, color);
        return true;
    }

    @Override
    public boolean onDone(TextView view,int color) {
        Drawable drawable = view.getTextSelectHandle();
        if (drawable == null) return false;
        tintDrawable(drawable, color);
        return true;
    }

    @Override
    public boolean onSend(TextView view,int color) {
        Drawable drawable = view.getTextSelectHandleRight();
        if (drawable == null) return false;
        tintDrawable(drawable, color);
        return true;
    }

    public final void tintDrawable(Drawable d, int color) {
        // mutate() comes first so the tint changes only this view's drawable and not state it
        // shares with other drawables.
        d.mutate().setTint(color);
    }
}

package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;

/**
 * The cursor and handle tinter of Android 9: the editor keeps its cursor as one drawable
 * (Editor.mDrawableForCursor) instead of the older two-drawable array.
 */
public final class TextSelectionTinterApi28 extends EditorCursorTinter {
    public static final TextSelectionTinterApi28 instance = new TextSelectionTinterApi28();

    @Override
    public void initCursorFields(Class<?> editorClass) {
        super.initCursorFields(editorClass);
        this.cursorDrawableRes = ReflectUtils.findDeclaredField(editorClass, "mDrawableForCursor");
    }

    @Override
    public boolean tintCursor(Object editor, Drawable drawable, int color) throws IllegalAccessException {
        Field field = this.cursorDrawableRes;
        if (field == null) {
            return false;
        }
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        field.set(editor, drawable);
        return true;
    }
}

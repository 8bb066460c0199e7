package unnamed;

/**
 * The cursor and handle tinter before Android 9: the editor keeps its cursor as a two-drawable
 * array (Editor.mCursorDrawable), which the reflective base fills.
 */
public final class TextSelectionTinterLegacy extends EditorCursorTinter {
    public static final TextSelectionTinterLegacy instance = new TextSelectionTinterLegacy();
}

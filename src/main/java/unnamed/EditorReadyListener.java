package unnamed;

/**
 * An editor part told once the editor is ready (EditorFragment3, when its last blocking key goes).
 */
public interface EditorReadyListener {
    void onEditorReady();
}

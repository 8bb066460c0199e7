/*
 * Editor mode that reports EditorMode.STABLE and, when constructed, registers a fixed set of
 * editor items in its ActionContext. getMode returns the final mode field, so the reported mode
 * never changes.
 */
package unnamed;

public final class StableModeRules extends ActionContext implements ModeProvider {
    public final EditorMode mode = EditorMode.STABLE;

    public StableModeRules() {
        // Each of the thirteen items is added through addItemDefault with the same null and 2
        // arguments, in the order written here.
        ActionContext.addItemDefault(this, new EditorFragment3(), null, 2, null);
        ActionContext.addItemDefault(this, new MarkdownEditorFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new FileSourceHolder(), null, 2, null);
        ActionContext.addItemDefault(this, new EditorFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new TextDisplayFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new KeyboardFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new KeyboardShortcutFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new EditorCounter(), null, 2, null);
        ActionContext.addItemDefault(this, new FileManagerFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new ReaderFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new UndoBarFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new EditorThemeComp(), null, 2, null);
        ActionContext.addItemDefault(this, new ExplorerFragment(), null, 2, null);
    }

    @Override // unnamed.ModeProvider
    public EditorMode getMode() {
        return this.mode;
    }
}

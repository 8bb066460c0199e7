/*
 * Host for the beta editor mode. Its constructor registers every component through
 * ActionContext.addItemDefault with the same extra arguments, and getMode reports BETA.
 */
package unnamed;

public final class ModuleHost extends ActionContext implements ModeProvider {
  public final EditorMode mode = EditorMode.BETA;

  public ModuleHost() {
    // Components of the beta editor, registered in this order.
    ActionContext.addItemDefault(this, new EditorFragment3(), null, 2, null);

    MarkdownEditorFragment md = new MarkdownEditorFragment();
    // The markdown fragment is switched to the rich renderer before it is registered.
    md.setUseRichRenderer(true);
    ActionContext.addItemDefault(this, md, null, 2, null);

    ActionContext.addItemDefault(this, new FileSourceHolder(), null, 2, null);

    ActionContext.addItemDefault(this, new EditorFragment(), null, 2, null);
    ActionContext.addItemDefault(this, new KeyboardFragment(), null, 2, null);
    ActionContext.addItemDefault(this, new KeyboardShortcutFragment(), null, 2, null);
    ActionContext.addItemDefault(this, new EditorCounter(), null, 2, null);
    ActionContext.addItemDefault(this, new FileManagerFragment(), null, 2, null);
    ReaderFragment options = new ReaderFragment();
    // The reader fragment is locked before it is added.
    options.setLocked(true);
    ActionContext.addItemDefault(this, options, null, 2, null);
    ActionContext.addItemDefault(this, new EditorBarFragment(), null, 2, null);
    ActionContext.addItemDefault(this, new TextDisplayFragment(), null, 2, null);
    ActionContext.addItemDefault(this, new EditorThemeComp(), null, 2, null);

    ActionContext.addItemDefault(this, new ExplorerFragment(), null, 2, null);
  }

  @Override public EditorMode getMode() {
    return mode;
  }
}

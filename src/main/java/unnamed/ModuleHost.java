package unnamed;

public final class ModuleHost extends ModuleHost2 implements ModeProvider {
  public final EditorMode mode = EditorMode.BETA;

  /**
   * Components are registered one by one in the constructor, so the order of these calls is the
   * registration order.
   */
  public ModuleHost() {
    // Components of the beta editor, registered in this order.
    ModuleHost2.register(this, new EditorFragment2(), null, 2, null);

    ModuleHost2.register(this, new MainEditorFragment(), null, 2, null);

    // The markdown fragment is configured before it is registered, so it is already in
    // rich-renderer mode when the host receives it.
    MarkdownEditorFragment md = new MarkdownEditorFragment();
    md.setUseRichRenderer(true);
    ModuleHost2.register(this, md, null, 2, null);

    ModuleHost2.register(this, new EditorFragment(), null, 2, null);

    ModuleHost2.register(this, new EditorFragment3(), null, 2, null);
    ModuleHost2.register(this, new KeyboardFragment(), null, 2, null);
    ModuleHost2.register(this, new KeyboardShortcutFragment(), null, 2, null);
    ModuleHost2.register(this, new CounterGadget(), null, 2, null);
    ModuleHost2.register(this, new FileManagerFragment(), null, 2, null);
    OptionsFragment options = new OptionsFragment();
    // The options fragment is also marked editor-scoped before registration.
    options.setEditorScoped(true);
    ModuleHost2.register(this, options, null, 2, null);
    ModuleHost2.register(this, new EditorBarFragment(), null, 2, null);
    ModuleHost2.register(this, new TextDisplayFragment(), null, 2, null);
    ModuleHost2.register(this, new EditorThemeComp(), null, 2, null);

    ModuleHost2.register(this, new ExplorerFragment(), null, 2, null);
    ModuleHost2.register(this, new EditorEventHandler(), null, 2, null);
  }

  /**
   * Always BETA, since mode is a final field.
   */
  @Override public EditorMode getMode() {
    return mode;
  }
}

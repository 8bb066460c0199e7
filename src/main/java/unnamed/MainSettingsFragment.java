package unnamed;

public final class MainSettingsFragment extends ActionContext {

    public MainSettingsFragment() {
        super();
        {
            ActionContext.addItemDefault(this, new NoteListFragment(), null, 2,null);
        }
        {
            ActionContext.addItemDefault(this, new StateFragment(), null, 2, null);
        }
    }

}

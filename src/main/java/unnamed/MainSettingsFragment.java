package unnamed;

public final class MainSettingsFragment extends ModuleHost2 {

    public MainSettingsFragment() {
        super();
        {
            ModuleHost2.addModule(this, new NoteListFragment(), null, 2,null);
        }
        {
            ModuleHost2.addModule(this, new StateFragment(), null, 2, null);
        }
        {
            RecyclerFragment f = new RecyclerFragment();
            f.setRecyclerId(ResourceIds12.settingsRecycler);
            f.setViewGroupId(ResourceIds12.settingsContainer);
            ModuleHost2.addModule(this, f, null, 2, null);
        }
    }

}

/*
 * Builds a settings screen by adding three child items to the ActionContext in a fixed order: the
 * note list, the state view, and a CardFragment wired to the settings recycler and container IDs.
 */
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
        {
            // The notes grid's drag bar (RecyclerFragment is CardFragment, the scroller part).
            CardFragment f = new CardFragment();
            f.setRecyclerId(ResourceIds12.settingsRecycler);
            f.setContainerId(ResourceIds12.settingsContainer);
            ActionContext.addItemDefault(this, f, null, 2, null);
        }
    }

}

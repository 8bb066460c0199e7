/*
 * Passes null to its base and, on each start, moves to ResetDestination through BaseFragment3.
 */
package unnamed;

public final class ResetSettingsFragment extends BasePresenter {
    public ResetSettingsFragment() {
        super(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        BaseFragment3.moveTo(this, ResetDestination.class, null, false, 6, null);
    }
}

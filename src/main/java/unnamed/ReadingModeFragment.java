package unnamed;

/**
 * Component with the reading-mode layout; entering focus mode deactivates the
 * activation listener and resets the counter, leaving it restores both.
 */
public final class ReadingModeFragment extends Component {

    public final int layoutResId = ResourceIds12.fragment_reading_mode;

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void onFocusModeChanged(boolean enable) {
        super.onFocusModeChanged(enable);
        // Entering deactivates and then zeroes the count. Leaving clears the count with null and
        // then reactivates, in the reverse order.
        if(enable) {
             events().get(ActivationListener.class).setActive(false);
             events().get(ResultCallback4.class).onCount(0);
             return;
        }
        events().get(ResultCallback4.class).onCount(null);
        events().get(ActivationListener.class).setActive(true);
    }
}

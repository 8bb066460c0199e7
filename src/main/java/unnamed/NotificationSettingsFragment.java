/*
 * Supplies the notification settings layout id. When the component becomes visible it disables the
 * NotificationToggle and selects position 0 in the FileListView; when hidden it clears that
 * selection with null and re-enables the toggle.
 */
package unnamed;

public final class NotificationSettingsFragment extends Component {

    public final int layoutId = ActionIds.notificationSettings;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            events().get(NotificationToggle.class).setEnabled(false);
            events().get(FileListView.class).setSelectedPosition(0);
        } else {
            events().get(FileListView.class).setSelectedPosition(null);
            events().get(NotificationToggle.class).setEnabled(true);
        }
    }
}

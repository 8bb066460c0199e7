/*
 * Base for preference entries whose click runs the superclass handling and then opens a dialog.
 * The dialog shows text looked up by the subclass's notification id, and the subclass also
 * supplies the channel id and the title.
 */
package unnamed;

public abstract class BaseNotificationTask extends BaseCheckBoxPreferenceFragment {
    public abstract int getNotificationId();

    public abstract String getChannelId();

    public abstract String getTitle();

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        String channel = getChannelId();
        String title = getTitle();

        // A null or empty channel id falls through to the plain message dialog below; otherwise
        // the dialog gets an attached fragment that carries the id and the title.
        if (channel != null && !channel.isEmpty()) {
            ChannelContent content = new ChannelContent(TextProvider.getInstance().getText(getNotificationId()), channel);
            DialogFragmentBase dialog = DialogFactory.INSTANCE.create(content);
            ActionMenuFragment descFragment = new ActionMenuFragment();
            descFragment.setItemId(getNotificationId());
            descFragment.setLabel(title);
            descFragment.attach(dialog);
            dialog.showInActivity(getHostActivity());
            return;
        }

        MessageDialogs.INSTANCE.create(TextProvider.getInstance().getText(getNotificationId()), title, true).showInActivity(getHostActivity());

    }
}

/*
 * Describes a tab whose title and subtitle ids are fixed at construction. getId returns the
 * subtitle id and getPreferenceResId returns the title id. The file name and description are read
 * from ItemData's tab config on every call.
 */
package unnamed;

public final class TitledTabInfo extends TaskNotifierBase {
    public final int titleResId;
    public final int subtitleResId;

    @Override
    public String getFileName() {
        return ItemData.INSTANCE.getTabConfig().getFileNameText();
    }

    @Override
    public String getDescription() {
        return ItemData.INSTANCE.getTabConfig().getDescriptionText();
    }

    @Override
    public int getId() {
        return subtitleResId;
    }

    @Override
    public int getPreferenceResId() {
        return titleResId;
    }

    public TitledTabInfo() {
        this.titleResId = StringIds.tabTitle;
        this.subtitleResId = StringIds.tabSubtitle;
    }
}

package unnamed;

import java.io.File;

public final class CacheLoader extends BaseCheckBoxPreferenceFragment {
    public final int maxCount;

    public int retryCount;
    public CacheLoader(){
        // maxCount holds a string id and getPreferenceResId returns it as the preference resource
        // id.
        maxCount = StringIds.cacheLoaderTitle;
        retryCount = 10;

    }
    @Override // unnamed.BaseCheckBoxPreferenceFragment

    public void refreshState() {
        // The superclass refresh runs before the title is recomputed from the current target file.
        super.refreshState();
        File file = TodoWidgetHelper.INSTANCE.getTargetFile();
        setTitle(StorageLabels.INSTANCE.resolveLabelForFile(file));
    }
    @Override
    public int getPreferenceResId() {
        return this.maxCount;
    }
}

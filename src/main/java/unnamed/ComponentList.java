/*
 * Screen that exposes a fixed array of eleven preference fragments, an icon resource id and a
 * count value, all set once per instance and returned unchanged by the three overridden getters.
 */
package unnamed;

public final class ComponentList extends BaseScreen2 implements CountProvider {
    public final int titleRes = ResourceIds10.screenTitle;
    public final int iconRes = StyleIds2.styleId19;

    /**
     * Built once per instance, and getRenderers returns this same array object, so any change a
     * caller makes to it is seen by later callers.
     */
    public final BasePreferenceFragment[] renderers = new BasePreferenceFragment[] {
        new DataDirLocation(),
        new AppDatabaseDir(),
        new DatabaseDirConfig(),
        new StorageDirConfig(),
        new FileCacheModule(),
        new MediaDirConfig(),
        new SdCardDirConfig(),
        new CacheDirSettings(),
        new CacheDirProvider(),
        new TempDirConfig(),
        new StorageTypeConfig()
    };

    @Override
    public BasePreferenceFragment[] getRenderers() {
        return renderers;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int getCount() {
        return titleRes;
    }
}

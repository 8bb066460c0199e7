/*
 * Feature descriptor with a fixed title, module class and session provider; its enabled state is
 * read from AppSettings on each call, and onCreateHolder inflates the binding's top stub to build
 * the item holder.
 */
package unnamed;

/**
 * Settings feature that is enabled while {@link AppSettings#getImportValue()}
 * is on.
 */
public final class SettingsFeature extends FeatureBase {
    public final Class<DisplayModes.DayMode> moduleClass = DisplayModes.DayMode.class;
    public final int titleRes = Texts.V4;

    @Override
    public SessionProvider4 getSessionProvider() {
        return SessionProvider4.INSTANCE;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public boolean isEnabled() {
        // Read on each call, so toggling the setting takes effect without recreating the feature.
        return AppSettings.getImportValue().isOn();
    }

    @Override
    public Class<DisplayModes.DayMode> getModuleClass() {
        return moduleClass;
    }

    @Override
    public SettingsItemHolder onCreateHolder(ItemViewBinding parent) {
        return SettingsItemHolder.create(parent.stubTop.inflate());
    }
}

/*
 * Holds process-wide lazy defaults for analytics-related objects and pushes a fixed list of data
 * entries to a writer to refresh user properties. Each Lazy calls its matching default method on
 * its first getValue. updateProperties gets the writer through getWriter, dispatches defaultItems
 * to it, and then stores the update time.
 */
package unnamed;

import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PropertyRegistry {

    public static final PropertyRegistry INSTANCE = new PropertyRegistry();

    /**
     * NONE mode does no locking, so reading these values for the first time from several threads
     * at once is unsynchronized.
     */
    public static final Lazy<DataDispatcher<? extends BundleValueWriter>> writerProvider =
            LazyKt.lazy(
                    LazyThreadSafetyMode.NONE,
                    PropertyRegistry::defaultWriter
            );

    public static final Lazy<AnalyticsConfig> stateProvider =
            LazyKt.lazy(
                    LazyThreadSafetyMode.NONE,
                    PropertyRegistry::defaultState
            );

    public static final Lazy<ScreenEventTracker> keyProvider =
            LazyKt.lazy(
                    LazyThreadSafetyMode.NONE,
                    PropertyRegistry::defaultKey
            );

    public static final Lazy<EventFilter> nameProvider =
            LazyKt.lazy(
                    LazyThreadSafetyMode.NONE,
                    PropertyRegistry::defaultName
            );

    public static final Lazy<MigrationEvent> settingsProvider =
            LazyKt.lazy(
                    LazyThreadSafetyMode.NONE,
                    PropertyRegistry::defaultSettings
            );

    /**
     * Always true, so the guard in updateProperties never skips the update.
     */
    public final boolean isEnabled() {
        return true;
    }

    public static DataDispatcher<? extends BundleValueWriter> defaultWriter() {
        return PgProvider.instance.getPresenter();
    }

    public static AnalyticsConfig defaultState() {
        return AnalyticsConfig.DEFAULT;
    }

    public static ScreenEventTracker defaultKey() {
        return ScreenEventTracker.DEFAULT;
    }

    public static EventFilter defaultName() {
        return EventFilter.DEFAULT;
    }

    public static MigrationEvent defaultSettings() {
        return MigrationEvent.DEFAULT;
    }

    /**
     * Built once in the static block below with a single FeatureFlag2, then wrapped by
     * Lists3.asImmutable.
     */
    public static final List<DataEntry> defaultItems;

    static {
        List<DataEntry> items = Lists3.newList();
        items.add(new FeatureFlag2());
        defaultItems = Lists3.asImmutable(items);
    }

    public final void updateProperties() {
        if (!isEnabled()) {
            return;
        }

        try {
            // The timestamp is written only if dispatchAll returns without throwing; any Throwable
            // from either call is reported instead of propagated.
            getWriter().dispatchAll(defaultItems);
            MmkvConfigStore.getThrowValue().setUserPropertiesUpdatedTimestamp(System.currentTimeMillis());
        } catch (Throwable e) {
            CrashHandler.INSTANCE.reportCrash(e, "Failed to update properties");
        }
    }

    public final DataDispatcher<? extends BundleValueWriter> getWriter() {
        // The cast only restates the field's element type; getValue runs defaultWriter on the
        // first call.
        return (DataDispatcher<? extends BundleValueWriter>) writerProvider.getValue();
    }

    public static final AnalyticsConfig getState() {
        return stateProvider.getValue();
    }

    public static final ScreenEventTracker getKeyValue() {
        return keyProvider.getValue();
    }

    public static final EventFilter getNameValue() {
        return nameProvider.getValue();
    }

    public static final MigrationEvent getSettings() {
        return settingsProvider.getValue();
    }
}

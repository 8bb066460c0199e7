/*
 * Holds a singleton that pushes a list of value providers through a provider fetched from
 * AppServices, records the update time on success and reports any failure. The provider and the
 * default value source, status, counters, settings and limits are each held in a lazy, so each
 * factory runs only when its value is first read. update checks shouldUpdate, which always returns
 * true, and then calls updateAll with the list built in the static block.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

/** Updates all properties. */
public final class PropertyUpdater {
    public static final PropertyUpdater INSTANCE = new PropertyUpdater();
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these lazies give no guarantee when several
     * threads read one for the first time at the same moment.
     */
    public static final Lazy providerLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, PropertyUpdater::appProvider);
    public static final Lazy valueSourceLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, PropertyUpdater::defaultValueSource);
    public static final Lazy statusLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, PropertyUpdater::defaultStatus);
    public static final Lazy countersLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, PropertyUpdater::defaultCounters);
    public static final Lazy settingsLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, PropertyUpdater::defaultSettings);
    public static final Lazy limitsLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, PropertyUpdater::defaultLimits);

    public static final List<ValueProvider4> properties;

    static {
        // Nothing is added between createListBuilder and build, so properties holds an empty list.
        List<ValueProvider4> builder = CollectionsKt.createListBuilder();
        properties = CollectionsKt.build(builder);
    }

    public final Provider5<? extends AttributeVisitor> provider() {
        return (Provider5) providerLazy.getValue();
    }

    public static final ValueSource valueSource() {
        return (ValueSource) valueSourceLazy.getValue();
    }

    public static final StatusType status() {
        return (StatusType) statusLazy.getValue();
    }

    public static final Counters counters() {
        return (Counters) countersLazy.getValue();
    }

    public static final Limits limits() {
        return (Limits) limitsLazy.getValue();
    }

    public final boolean shouldUpdate() {
        return true;
    }

    public final void update() {
        if (!shouldUpdate()) {
            return;
        }
        // A Throwable from provider lookup, updateAll or the time store is passed to
        // ErrorReporter2 instead of reaching the caller, and the last-update time is stored only
        // when updateAll returns normally.
        try {
            provider().updateAll(properties);
            PreferenceHolder.getLimiter().setLastUpdateTime(System.currentTimeMillis());
        } catch (Throwable e) {
            ErrorReporter2.INSTANCE.report(e, "Failed to update properties");
        }
    }

    // Default property provider factories are only resolved if the corresponding property is accessed

    public static StatusType defaultStatus() {
        return StatusType.DEFAULT;
    }

    public static ValueSource defaultValueSource() {
        return ValueSource.DEFAULT;
    }

    /**
     * Only providerLazy calls this, so AppServices is reached on the first call to provider() and
     * not when the class loads.
     */
    public static Provider5 appProvider() {
        return AppServices.INSTANCE.services().provider();
    }

    public static Settings defaultSettings() {
        return Settings.DEFAULT;
    }

    public static Counters defaultCounters() {
        return Counters.DEFAULT;
    }

    public static Limits defaultLimits() {
        return Limits.DEFAULT;
    }
}

/*
 * Keeps SettingEntry messages in a state flow holding a map keyed by key.continue__2().
 * applyChange and updateEntry copy an existing entry through its builder, set a value from
 * timeProvider (as the source or as the update time), and write the result back with storeEntry.
 * storeEntry swaps in a new map instead of changing the old one. buildSnapshot splits the current
 * entries by isActive into the two lists of a SettingsSnapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.MapsKt;

public final class ProtoSettingsStorage implements ProtoCache {
    /**
     * The map is never changed in place; each write publishes a whole new map.
     */
    public final ValueHolder8<Map<String, SettingEntry>> entries = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public final ValueProvider timeProvider;

    public ProtoSettingsStorage(ValueProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    @Override
    public void applyChange(com.google.protobuf.goto_ key) {
        // A key with no stored entry is ignored.
        com.google.protobuf.public_ setting = findEntry(key);
        if (setting != null) {
            MessageBuilderWrapper3.Companion companionWrapper = MessageBuilderWrapper3.Companion;
            com.google.protobuf.public_.for_ settingBuilder = setting.new__3();

            MessageBuilderWrapper3 builder = companionWrapper.wrap((SettingEntry.Builder) settingBuilder);
            builder.setSource(timeProvider.invoke());

            storeEntry(key, builder.build());
        }
    }

    @Override
    public void storeEntry(com.google.protobuf.goto_ key, SettingEntry setting) {
        // old is read again on each pass, so a write by another thread makes the loop rebuild from
        // the newer map; MapsKt.plus replaces an existing value under the same key.
        ValueHolder8<Map<String, SettingEntry>> state = entries;
        Object old;
        // Retries until the map with the new entry replaces the one it was built from.
        while (!state.valuesEqual(old = state.getValue(),
                MapsKt.plus((Map) old, Pairs.pairOf(key.continue__2(), setting)))) {}
    }

    @Override
    public SettingEntry findEntry(com.google.protobuf.goto_ key) {
        // Returns null when the key has no entry.
        return entries.getValue().get(key.continue__2());
    }

    @Override
    public void updateEntry(com.google.protobuf.goto_ key) {
            com.google.protobuf.public_ setting = findEntry(key);
            if (setting != null) {
                MessageBuilderWrapper3.Companion companionWrapper = MessageBuilderWrapper3.Companion;
                com.google.protobuf.public_.for_ builder = setting.new__3();
                MessageBuilderWrapper3 wrapper = companionWrapper.wrap((SettingEntry.Builder) builder);
                wrapper.setUpdatedAt(timeProvider.invoke());

                storeEntry(key, wrapper.build());
            }
        }

    @Override
    public SettingsSnapshot buildSnapshot() {
        // Example: with three entries of which two are active, the snapshot gets two recent files
        // and one recent entry.
        Iterable<SettingEntry> values = entries.getValue().values();
        ArrayList<SettingEntry> activeEntries = new ArrayList<>();
        ArrayList<SettingEntry> otherEntries = new ArrayList<>();
        for (SettingEntry entry : values) {
            (entry.isActive() ? activeEntries : otherEntries).add(entry);
        }
        kotlin.Pair pair = new kotlin.Pair<>(activeEntries, otherEntries);

        List files = (List) pair.getFirst();
        List data = (List) pair.getSecond();
        SettingsSnapshot.Builder snapshotBuilder = SettingsSnapshot.newBuilder();

        RecentHistoryWrapper builder = RecentHistoryWrapper.Companion.wrap(snapshotBuilder);

        // Active entries go to the recent files list, all other entries to the recent entries
        // list.
        builder.addFiles(builder.getRecentFiles(), files);

        builder.addEntries(builder.getRecentEntries(), data);
        return builder.build();
    }
}

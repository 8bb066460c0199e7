package unnamed;

import java.util.List;

/**
 * Source of items, with a factory for list-backed instances and the shared
 * encoder configuration.
 */
public abstract class ItemSource {
    public static ItemSource fromItems(List<SessionRecord> items) {
        return new ListItemSource(items);
    }

    public static ObjectWriter defaultOptions() {
        return new JsonEncoderBuilder().configure(JsonConfig.DEFAULT).setIgnoreNullValues(true).createEncoder();
    }

    public abstract List<SessionRecord> getItems();
}

/*
 * Collects every ConfigValue in a named group from the request's client, following next-page
 * tokens until a page reports no more, and wraps each one as a ConfigEntry with false as its last
 * argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryListReader {
    public static final EntryListReader INSTANCE = new EntryListReader();

    public final List<ConfigEntry> listEntries(CredentialAuthRequest request, String group) {
        ArrayList<ConfigEntry> entries = new ArrayList<>();
        ConfigPage page = request.getClient().getPage(group);
        while (true) {
            for (ConfigItem item : page.getItems()) {
                ConfigValue it =(ConfigValue) (item instanceof ConfigValue ? item : null);
                if (it != null) {
                    String name = it.getName();
                    String value = it.getValue();
                    String label = it.getTitle();
                    // The label falls back from title to default title to the raw value, so an
                    // item with neither title is labelled by its value.
                    if (label == null && ((label = it.getDefaultTitle()) == null)) {
                        label = it.getValue();
                    }
                    entries.add(new ConfigEntry(name, value, label, it.getTimestamp(), false));
                }
            }
            if (!page.hasMore()) {
                return entries;
            }
            page = request.getClient().getPageByToken(page.getNextToken());
        }
    }
}

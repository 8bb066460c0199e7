/*
 * Declares item accessors that all fail when called: each body runs throw null, which raises
 * NullPointerException, so the class supplies signatures only.
 */
package unnamed;

import java.util.List;

public final class PlaceholderItem extends PlaceholderBase {
    public final boolean isEnabled() {
        throw null;
    }
    public final boolean isVisible() {
        throw null;
    }
    public final String getTitle() {
        throw null;
    }
    public final String getSubtitle() {
        throw null;
    }
    public final String getDescription() {
        throw null;
    }
    public final boolean isSelected() {
        throw null;
    }
    public final List<String> getTags() {
        throw null;
    }
}

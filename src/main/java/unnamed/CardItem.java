/*
 * Holds the display text and two URLs for one card. Equality, hash code and string form use key
 * alone, so two cards with the same key but different text are equal and collapse into one entry
 * in hash-based collections.
 */
package unnamed;

public final class CardItem {


    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getLabel() {
        return label;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        return key;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when key is null.
        return key.hashCode();
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof rejects null and other types before Objects2.equal compares only the keys.
        return other instanceof CardItem && Objects2.equal(((CardItem) other).key, this.key);
    }

    public CardItem(final String key,
             final String label,
             final String title,
             final String description,
             final String subtitle,
             final String iconUrl,
             final String linkUrl) {
        this.key = key;
        this.label = label;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.linkUrl = linkUrl;
    }

    public final String key;

    public final String label;

    public final String title;

    public final String description;

    public final String subtitle;

    public final String iconUrl;

    public final String linkUrl;
}

/*
 * Value holder whose equality, hash code and text all come from its item list.
 */
package unnamed;

import java.util.List;

public final class MenuPage {
    public final List<Object> items;

    public MenuPage(List<? extends Object> list) {
        list.getClass();
        // The list is stored as given, not copied, so changes made through the caller's reference
        // show up here and alter hashCode.
        this.items = (List<Object>) list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuPage)) {
            return false;
        }
        MenuPage menuPage = (MenuPage) obj;
        // Uses List equality, so two pages with equal items in the same order are equal even when
        // their list classes differ.
        return Objects2.areEqual(this.items, menuPage.items);
    }

    public final List<Object> getItems() {
        return this.items;
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "MenuPage(items=" + this.items + ")";
    }
}

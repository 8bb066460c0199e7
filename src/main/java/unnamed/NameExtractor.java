/*
 * Supplies an item's name as its label for a LabelProvider.
 */
package unnamed;

public class NameExtractor implements LabelProvider<Timestamped> {
    @Override
    public String getLabel(Timestamped item) {
        return item.getName();
    }
}

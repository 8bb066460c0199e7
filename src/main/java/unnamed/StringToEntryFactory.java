/*
 * Parses each input string into a CardItem with fixed defaults; the scope argument is ignored.
 */
package unnamed;

public final class StringToEntryFactory implements Transformer5<String, CardItem> {

    @Override
    public CardItem transform(String input, UrlResolver scope) {
        return UriUtils.parseWithDefaults(input, null, 1, null);
    }
}

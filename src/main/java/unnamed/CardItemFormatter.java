/*
 * Formats a CardItem with its own toString and ignores the options.
 */
package unnamed;

public final class CardItemFormatter implements Formatter2<CardItem> {
	
	@Override
	public String format(CardItem item, ConfigScope options) {
		return item.toString();
	}
}

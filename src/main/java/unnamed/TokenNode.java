/*
 * Stores one symbol of a token spec chain, with its optional and repeatable flags and source
 * reference, and exposes them through TokenSpec.
 */
package unnamed;

/**A node in a chain of token specs.*/
public class TokenNode implements TokenSpec{
	public TokenNode next, prev;
	public final char symbol;
	public final boolean optional, repeatable;
	public final SourceRef source;

	/**
	 * size is copied from maxLength, so both start at 1, and a later change to one does not update
	 * the other.
	 */
	public int maxLength = 1, size = maxLength;
	public TokenNode(SourceRef src, char value, boolean optional,
			boolean repeatable, TokenNode next){
		this.source = src;
		this.symbol = value;
		this.optional = optional;
		this.repeatable = repeatable;
		this.next = next;
	}

	@Override public boolean isRepeatable(){return repeatable;}
	@Override public int length(){return size;}
	@Override public int getMaxLength(){return maxLength;}
	@Override public boolean isOptional(){return optional;}
}

/*
 * Holds one token's data: kind code, source position, single symbol, text and raw text, each
 * changed through a plain setter. As a BlockNode, accept hands the token to the visitor's
 * visitConst.
 */
package unnamed;

public class Token extends BlockNode {
	public String rawText;

	public void setText(String s1) {
		text = s1;
	}

	@Override
	public void accept(KeywordVisitor wildcardVisitor) {
		wildcardVisitor.visitConst(this);
	}

	public int getKind() {
		return this.kind;
	}

	public int kind;

	public int position;

	public String getRawText() {
		return this.rawText;
	}

	public char symbol;

	public String text;

	public String getText() {
		return this.text;
	}

	public void setSymbol(char c) {
		symbol = c;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setKind(int k) {
		kind = k;
	}

	public char getSymbol() {
		return this.symbol;
	}

	public void setRawText(String s1) {
		rawText = s1;
	}

	public int getPosition() {
		return this.position;
	}

}

/*
 * Tree node holding a mutable title; accept dispatches to the visitor's visitTitled with itself.
 */
package unnamed;

public class TitledVisitable extends TreeNode3 {

	public String title;

	@Override
	public void accept(KeywordVisitor visitor) {
		visitor.visitTitled(this);
	}

	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
}

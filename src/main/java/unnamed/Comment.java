package unnamed;

import org.jdom2.IllegalDataException;

/**
 * A class representing a comment in an XML document.
 */
public class Comment extends Content {

	private static final long serialVersionUID = 200L;

	/** This comment's text */
	public String content;

	/**
	 * Creates a <code>Comment</code> without text.
	 */
	public Comment() {
		// Text stays null until setText is called.
		super(CType.Comment);
	}

	/**
	 * This will create a new <code>Comment</code> with the supplied text.
	 *
	 * @param text
	 *        <code>String</code> text for the <code>Comment</code>.
	 * @throws IllegalDataException
	 *         if the given text is not legal comment data.
	 */
	public Comment(String text) {
		super(CType.Comment);
		setText(text);
	}

	/**
	 * Returns the textual data for this <code>Comment</code>.
	 *
	 * @return <code>String</code> - text for this <code>Comment</code>.
	 */
    public String getText() {
		return content;
	}

	/**
	 * This will set the textual data of the <code>Comment</code>.
	 *
	 * @param text
	 *        <code>String</code> text for this <code>Comment</code>.
	 * @return <code>Comment</code> - this Comment modified.
	 * @throws IllegalDataException
	 *         if the given text is not legal comment data.
	 */
    public Comment setText(String text) {
		// Text is checked before assigning, so rejected text leaves the previous content in place.
		String reason = Verifier.checkCommentData(text);
		if (reason != null) {
			throw new IllegalDataException(text, "comment", reason);
		}
		content = text;
		return this;
	}

	/**
	 * Returns a copy of this comment
	 * @return The cloned <code>Comment</code>.
	 */
	@Override
	public Comment clone() {
		return (Comment) super.clone();
	}

	@Override
	public Comment setParent(Parent parent) {
		// Overrides only to narrow the return type to Comment for chained calls.
		return (Comment) super.setParent(parent);
	}

	/**
	 * Returns the output of this comment wrapped in "[Comment: ...]".
	 *
	 * @return <code>String</code> - description of this comment.
	 */
	@Override
    public String toString() {
		// Uses the XML outputter, so the text appears as it would be written in a document.
		return new StringBuffer()
			.append("[Comment: ")
			.append(new XmlOutputter().contentToString(this))
			.append("]").toString();
	}
}

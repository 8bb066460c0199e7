package unnamed;

public final class IndexRange extends TextStyleSpan implements CounterController {
	/** The source mark. */
	public final ParagraphMark<?> source;

	/** The start index. */
	public int startIndex;

	/** The end index. */
	public int endIndex;

	public IndexRange(ParagraphMark<?> source) {
		// With no bounds given, both indices start at -1.
		this(source, -1, -1);
	}

	public IndexRange(ParagraphMark<?> window, int startIndex, int endIndex) {
		// Only the fifth argument is given; the first four take their defaults.
		super(null, null, null, null, Float.valueOf(-0.3F), 15, null);
		// The window argument is stored as source, which getController returns.
		this.source = window;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	@Override
	public int getCount() {
		return startIndex;
	}

	@Override
	public void setCount(int position) {
		this.startIndex = position;
	}

	@Override
	public int getIndex() {
		return endIndex;
	}

	@Override
	public void setIndex(int limit) {
		this.endIndex = limit;
	}

	@Override
	public ParagraphMark<?> getController() {
		return source;
	}
}

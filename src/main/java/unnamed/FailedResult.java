/*
 * Holds a throwable as a tagged item built with Integer.MAX_VALUE and a null value.
 */
package unnamed;

public final class FailedResult<T> extends TaggedItem<T> {

	public final Throwable throwable;

	public FailedResult(Throwable source) {
		super(Integer.MAX_VALUE, null);
		this.throwable = source;
	}

	public final Throwable getThrowable() {
		return throwable;
	}

}

package unnamed;

/** Placeholder implementation whose column lookup always throws. */
public final class StubCursor implements SqlStatement {

	public final int getColumnIndex(String key) {
		// throw null raises NullPointerException for every key.
		throw null;
	}

}

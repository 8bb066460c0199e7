/*
 * Immutable, slash-separated name path held as a chain of parent links. Each node stores its last
 * segment and its depth. parse and of build chains from strings, either under root (depth 0) or
 * from a parentless first segment (depth 1). equals, hashCode and toPathString each walk the
 * parent chain, and LENGTH_COMPARATOR orders paths by depth.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public class NamePath implements Serializable {

	private static final long serialVersionUID = -8411900835514833454L;

	/**
	 * Shared root instance with null parent, null name and depth 0. A leading slash in parse
	 * resets to it.
	 */
	public final static NamePath root = new NamePath();

	public final int depth;

	public final String name;

	public final NamePath parent;

	/**
	 * Lazily cached hash, where 0 means not yet computed. A computed value of 0 is simply
	 * recalculated on each call.
	 */
	public int hash;

	public NamePath() {
		this.parent = null;
		this.name = null;
		this.depth = 0;
	}

	/**
	 * A null parent gives depth 1, not 0. Such a node is a top-level segment and is distinct from
	 * one placed under root. For example, of("a") has a null parent, while of("/a") has root as
	 * its parent.
	 */
	public NamePath(NamePath parent, String name) {
		if (name == null) {
			ArgumentChecks.fail("name may not be null");
			throw null;
		}
		this.parent = parent;
		this.name = name;
		if (parent != null) {
			this.depth = parent.depth + 1;
		} else {
			this.depth = 1;
		}
	}

	/**
	 * Splits path on '/' and appends each non-empty segment as a child of cursor. An empty path
	 * returns parent unchanged. Example: parse(null, "/a//b") goes to root at index 0, then child
	 * a, skips the empty segment between slashes, and adds b after the loop. The result is depth
	 * 2.
	 */
	public static NamePath parse(NamePath parent, String path) {
		StringBuilder segment = null;

		NamePath cursor = parent;

		for (int i = 0; i < path.length(); i++) {
			char ch = path.charAt(i);
			if (ch == '/') {
				// A slash at index 0 makes the path absolute, whatever parent was passed.
				if (i == 0) {
					cursor = NamePath.root;
				} else {
					// An empty segment, from a doubled or trailing slash, adds no node.
					if (segment == null || segment.length() <= 0) {
						segment = null;
						continue;
					}
					String segmentText = segment.toString();
					if (cursor != null) {
						cursor = cursor.child(segmentText);
					} else {
						cursor = new NamePath(null, segmentText);
					}
					segment = null;
				}
			} else {
				if (segment == null) {
					segment = new StringBuilder();
				}
				segment.append(ch);
			}
		}

		// The last segment has no closing slash, so it is added after the loop.
		if (segment != null && segment.length() > 0) {
			String segmentText = segment.toString();
			if (cursor != null) {
				cursor = cursor.child(segmentText);
			} else {
				cursor = new NamePath(null, segmentText);
			}
		}

		return cursor;
	}

	/**
	 * Two parentless paths match. Otherwise the parents are compared with equals, which recurses
	 * up both chains.
	 */
	public static boolean sameParent(NamePath p1, NamePath p2) {
		if (p2.parent == null) {
			return p1.parent == null;
		}
		return p2.parent.equals(p1.parent);
	}

	public static NamePath of(String path) {
		if (path == null || path.length() == 0) {
			return NamePath.root;
		}
		return NamePath.parse(null, path);
	}

	/**
	 * Fills the array from the end while walking up depth parents. For "/a/b" (depth 2) the result
	 * is {"a","b"}, and root is not included.
	 */
	public String[] getSegments() {
		NamePath segment = this;
		int count = depth;
		String[] out = new String[count];
		while (count-- > 0) {
			out[count] = segment.getName();
			segment = segment.getParent();
		}
		return out;
	}

	/**
	 * Root yields an empty string, so a path under root gets a leading slash: "/a/b". A parentless
	 * path has none: "a/b".
	 */
	public String toPathString() {
		if (isRoot()) {
			return "";
		} else if (parent == null) {
			return name;
		} else {
			return parent.toString() + "/" + name;
		}
	}

	public boolean isRoot() {
		return parent == null && name == null;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof NamePath) {
			NamePath namepath = (NamePath) obj;
			if (isRoot()) {
				return namepath.isRoot();
			}
			if (sameParent(this, namepath)) {
				return this.name.equals(namepath.name);
			}
		}
		return false;
	}

	public NamePath child(String name) {
		return new NamePath(this, name);
	}

	public String getName() {
		return name;
	}

	/**
	 * Every parentless node, including root, hashes to 158. Child nodes XOR the parent's hash with
	 * their name's hash, so equal paths get equal hashes.
	 */
	@Override
	public int hashCode() {
		int h = hash;
		if (h == 0) {
			if (parent == null) {
				hash = 158;
				return 158;
			}
			h = parent.hashCode() ^ name.hashCode();
			hash = h;
		}
		return h;
	}

	public int getDepth() {
		return depth;
	}

	@Override
	public String toString() {
		return toPathString();
	}

	public NamePath getParent() {
		return parent;
	}

	public static final LengthComparator LENGTH_COMPARATOR = new LengthComparator();

	/**
	 * Compares depth, the number of segments, not the string length.
	 */
	public static class LengthComparator implements Comparator<NamePath> {

		@Override
		public int compare(NamePath p1, NamePath p2) {
			return Integer.valueOf(p1.getDepth()).compareTo(Integer.valueOf(p2.getDepth()));
		}

	}

}

/*
 * Document node holding an array of sections and a metadata map, with lookup by position or by
 * type.
 */
package unnamed;

import java.util.Map;

public class SectionedDocument extends DocumentNode {

	static public final char[] HEADER_EXTENSION = new char[]{'.','H','E','A','D','E','R'};
	static public final char[] TEXT_EXTENSION = new char[]{'.','T','E','X','T'};

	public Element2[] sections;
	public Map<String, Object> metadata;

	public Element2 getSection(int index) {
		return sections[index];
	}

	/**
	 * Scans in array order and returns the first section that is an instance of type, or null if
	 * none is; sections must be assigned first.
	 */
	public <T extends Element2> T findSection(Class<T> type) {
		for (int i = 0; i < sections.length; i++) {
			if (type.isInstance(sections[i])) {
				return type.cast(sections[i]);
			}
		}
		return null;
	}

	public int getSectionCount() {
		return sections.length;
	}

	public Map<String, Object> getMetadata() {
		return metadata;
	}

}

package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

public final class LineIndexLoader implements Converter4 {
	@Override
	public Object loadFile(Object o, Continuation continuation) {
		return loadFile((File) o, continuation);
	}

	public Object loadFile(File file, Continuation<? super Map<String, Integer>> continuation) {
		// Null, non-file or zero-length input gives an empty map without reading the file.
		return file == null || !file.isFile() || file.length() <= 0 ? MapsKt.emptyMap() : parseLines(FileWriterFactory.instance.newDocumentWriter(file).readText());
	}

	// Maps each non-empty line accepted by the heading rule to its start offset.
	public final Map<String, Integer> parseLines(String str) {

		str.getClass();
		LinkedHashMap linkedHashMap = new LinkedHashMap();
		int length = str.length();
		// i is the start of the current line, or -1 between lines, so CR, LF and blank lines never
		// start an entry.
		int i = -1;
		for (int i2 = 0; i2 < length; i2++) {
			char charAt = str.charAt(i2);
			if (charAt == '\r' || charAt == '\n') {
				if (i != -1) {
					int i3 = MarkdownHeadingRule.Companion.findSeparatorIndex(str, i, i2);
					if (i3 >= 0) {
						// A repeated line keeps its first place in the map order but takes the
						// later offset.
						linkedHashMap.put(str.substring(i, i2), Integer.valueOf(i));
					}
					i = -1;
				}
			} else if (i == -1) {
				i = i2;
			}
		}
		// The last line may have no terminator. For "ab\r\ncd", the candidates are "ab" at 0 and
		// "cd" at 4.
		if (i != -1) {
			int length1 = str.length();
			int i4 = MarkdownHeadingRule.Companion.findSeparatorIndex(str, i, length1);
			if (i4 >= 0) {
				linkedHashMap.put(str.substring(i, length1), Integer.valueOf(i));
			}
		}
		return linkedHashMap;
	}
}

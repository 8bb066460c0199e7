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
	public final Map<String, Integer> parseLines(String text) {

		text.getClass();
		LinkedHashMap offsets = new LinkedHashMap();
		int length = text.length();
		// lineStart is the start of the current line, or -1 between lines, so CR, LF and blank lines never
		// start an entry.
		int lineStart = -1;
		for (int i = 0; i < length; i++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n') {
				if (lineStart != -1) {
					int separatorIndex = MarkdownHeadingRule.Companion.findSeparatorIndex(text, lineStart, i);
					if (separatorIndex >= 0) {
						// A repeated line keeps its first place in the map order but takes the
						// later offset.
						offsets.put(text.substring(lineStart, i), Integer.valueOf(lineStart));
					}
					lineStart = -1;
				}
			} else if (lineStart == -1) {
				lineStart = i;
			}
		}
		// The last line may have no terminator. For "ab\r\ncd", the candidates are "ab" at 0 and
		// "cd" at 4.
		if (lineStart != -1) {
			int textEnd = text.length();
			int separatorIndex = MarkdownHeadingRule.Companion.findSeparatorIndex(text, lineStart, textEnd);
			if (separatorIndex >= 0) {
				offsets.put(text.substring(lineStart, textEnd), Integer.valueOf(lineStart));
			}
		}
		return offsets;
	}
}

/*
 * Splits a laid-out text into vertical chunks of about height pixels, calling block once for each
 * chunk with its character range and its top and bottom in pixels. Lines are scanned in order, and
 * a chunk closes after line i when the next line's bottom would pass the running limit or lie more
 * than height below the chunk's top.
 */
package unnamed;

import android.text.Layout;
import kotlin.Unit;

public final class TextLayoutSplitter {

    public static final void splitLines(Layout layout, String text, int height, UnaryFunction<? super TextLine, Unit> block) {
        int bottom;
        if (layout == null) {
            throw new NullPointerException();
        }
        if (text == null) {
            throw new NullPointerException();
        }
        if (block == null) {
            throw new NullPointerException();
        }
        int lineCount = layout.getLineCount();
        // An empty layout produces no calls, even when text is not empty.
        if (lineCount > 0) {
            // One TextLine is reused and changed for every call, so block must copy its values if
            // it keeps them after the call.
            TextLine line = new TextLine(0, 0, 0, 0, 15, null);
            int topHeight = layout.getLineTop(0);
            int currentHeight = height;
            int startIndex = 0;
            for (int i = 0; i < lineCount; i++) {
                int lineIndex = i + 1;
                // The check uses the bottom of the next line, so a chunk ends before that line
                // would overflow; the last line compares its own bottom.
                if (lineIndex >= lineCount) {
                    bottom = layout.getLineBottom(i);
                } else {
                    bottom = layout.getLineBottom(lineIndex);
                }
                int lineBottom = bottom;
                if (lineBottom > currentHeight || lineBottom - topHeight > height) {
                    int endIndex = layout.getLineEnd(i);
                    line.setTop(topHeight);
                    line.setStart(startIndex);
                    line.setEnd(endIndex);
                    topHeight = layout.getLineTop(lineIndex);
                    currentHeight += topHeight + height;
                    line.setBottom(topHeight);
                    block.invoke(line);
                    startIndex = endIndex;
                }
            }
            // Remaining text after the last split goes into a final open-ended chunk
            if (startIndex < text.length()) {
                line.setTop(topHeight);
                // Bottom -1 marks the final chunk as open-ended; its top is the top of the
                // remaining text.
                line.setBottom(-1);
                line.setStart(startIndex);
                line.setEnd(text.length());
                block.invoke(line);
            }
        }
    }
}

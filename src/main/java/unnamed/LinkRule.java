/*
 * Finds Markdown image links shaped like ![text](url) in a range of text and turns each into an
 * ImageMark span. LinkScanner walks the characters with a small state machine that records where
 * '!', '[', ']' and the opening '(' sit, and calls a callback at the matching ')'. onSpansChanged
 * runs the shared scanner with matchLink as that callback. matchLink resolves the path through
 * MarkdownImageResolver and appends a ParagraphMark with offsets relative to the range start, and
 * onSpansChanged then copies the newly appended marks into output.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Ref;

public abstract class LinkRule implements SpanChangeListener<ImageMark>, ContentFactory<ImageMark> {

    /**
     * A single scanner is shared by every rule; this works because all scan state lives in locals
     * of scanBrackets.
     */
    public static final LinkScanner scanner = new LinkScanner();

    public static boolean matchLink(CharSequence markdown, MarkdownConfig config, LinkRule rule,
                                     int offset, List<ParagraphMark<ImageMark>> results,
                                     int bracketStart, int bracketMid, int bracketEnd,
                                     int parenStart, int parenEnd) {
        // linkEnd is exclusive, one past the closing ')'. For "![a](b.png)" at index 0:
        // bracketStart 0, parenEnd 10, linkEnd 11, and rawUrl is the whole link text.
        int linkEnd = parenEnd + 1;
        String rawUrl = markdown.subSequence(bracketStart, linkEnd).toString();
        String urlStr = MarkdownImageResolver.INSTANCE.extractImagePath(config.getDir(), rawUrl);
        // A link whose path the resolver cannot extract gets no mark.
        if (urlStr == null) return false;
        String resolvedUrl = MarkdownImageResolver.INSTANCE.resolveUrl(urlStr, config);
        ImageMark mark = new ImageMark(rawUrl, urlStr, resolvedUrl);
        // Positions are made relative to offset, so a link at 20..31 scanned from 20 is stored as
        // 0..11; rule fills both the listener and the factory slots.
        results.add(new ParagraphMark<>(rule, rule, mark,
            bracketStart - offset, linkEnd - offset));
        // Returning false tells scanBrackets to keep going, so every link in the range is matched,
        // not just the first.
        return false;
    }

    @Override
    public void onSpansChanged(CharSequence markdown, int start, int end,
                     MarkdownConfig config, List<ParagraphMark<ImageMark>> matches,
                     List<ParagraphMark<ImageMark>> output) {
        // matches may already hold earlier marks, so only those appended after initialSize during
        // this scan are copied to output.
        int initialSize = matches.size();
        LinkScanner.scanInto(scanner, markdown, start, end, (bracketStart, bracketMid, bracketEnd, parenStart, parenEnd) ->
                matchLink(markdown, config, this, start, matches, bracketStart, bracketMid, bracketEnd, parenStart, parenEnd));
        int addedSize = matches.size();
        for (int i = initialSize; i < addedSize; i++) {
            output.add(matches.get(i));
        }
    }

    public static final class LinkScanner {

        /**
         * The callback receives the positions of '!', '[', ']', '(' and the closing ')' in that
         * order; returning true ends the scan. Only an adjacent "![" and "](" are accepted.
         */
        public final void scanBrackets(CharSequence markdown, int fromIndex, int toIndex,
                                  Function5<? super Integer, ? super Integer, ? super Integer,
                                          ? super Integer, ? super Integer, Boolean> captureCb) {
            int bangMark      = -1;
            int leftLSquare   = -1;
            int rightLSquare  = -1;
            int leftLBracket  = -1;
            int depth         = 0;

            for (int idx = fromIndex; idx < toIndex; idx++) {
                char ch = markdown.charAt(idx);
                switch (ch) {
                    case '\r':
                    case '\n':
                        // A link cannot span lines, so a line break drops any partial match.
                        bangMark = -1; leftLSquare = -1; rightLSquare = -1;
                        leftLBracket = -1; depth = 0;
                        break;
                    case '!':
                        // A '!' restarts matching at itself, even in the middle of a link.
                        bangMark = idx; leftLSquare = -1; rightLSquare = -1;
                        leftLBracket = -1; depth = 0;
                        break;
                    case '[':
                        // A '[' counts only directly after '!'; otherwise the partial match is
                        // dropped.
                        if (bangMark == -1 || idx - bangMark != 1) {
                            bangMark = -1; leftLSquare = -1; rightLSquare = -1;
                            leftLBracket = -1; depth = 0;
                        } else {
                            leftLSquare = idx; rightLSquare = -1;
                            leftLBracket = -1; depth = 0;
                        }
                        break;
                    case ']':
                        // A ']' needs the "![" pair before it; a second valid ']' just moves
                        // rightLSquare later.
                        if (bangMark == -1 || leftLSquare == -1 || leftLSquare - bangMark != 1 || idx <= leftLSquare) {
                            bangMark = -1; leftLSquare = -1; rightLSquare = -1;
                            leftLBracket = -1; depth = 0;
                        } else {
                            rightLSquare = idx;
                        }
                        break;
                    case '(':
                        if (bangMark != -1) {
                            if (leftLSquare - bangMark != 1 || rightLSquare <= leftLSquare || idx <= rightLSquare) {
                                bangMark = -1; leftLSquare = -1; rightLSquare = -1;
                                leftLBracket = -1; depth = 0;
                            } else {
                                // depth counts nested '(' in the target, so "![a](b(c).png)"
                                // closes at the last ')': '(' at 4 gives depth 1, '(' at 6 gives
                                // 2, ')' at 8 gives 1, and ')' at 13 fires the callback.
                                depth++;
                                if (depth == 1) {
                                    // A '(' not directly after ']' leaves leftLBracket unset, so
                                    // the ')' test below never passes for that link.
                                    if (leftLBracket == -1 && idx - rightLSquare == 1) leftLBracket = idx;
                                }
                            }
                        } else {
                            bangMark = -1; leftLSquare = -1; rightLSquare = -1;
                            leftLBracket = -1; depth = 0;
                        }
                        break;
                    case ')':
                        // An unmatched closing parenthesis leaves the state unchanged.
                        if (bangMark != -1 && leftLSquare - bangMark == 1 && rightLSquare > leftLSquare
                                && leftLBracket - rightLSquare == 1 && idx > leftLBracket) {
                            // An inner ')' only closes one nesting level.
                            if (depth > 1) {
                                depth--;
                            } else {
                                // After a match that does not stop the scan, all state resets so
                                // the next link starts clean.
                                if (captureCb.call(bangMark, leftLSquare, rightLSquare, leftLBracket, idx))
                                    return;
                                bangMark = -1; leftLSquare = -1; rightLSquare = -1;
                                leftLBracket = -1; depth = 0;
                            }
                        }
                        break;
                    default:
                        // Other characters leave the state unchanged.
                        break;
                }
            }
        }

        /**
         * Returns the index of the '!' of the first complete image link in the range, or -1. The
         * callback returns true to stop at that first match, and Ref.IntRef lets the lambda write
         * the result.
         */
        public final int findElement(CharSequence text, int startIndex, int endIndex) {
            final Ref.IntRef result = new Ref.IntRef();
            result.element = -1;
            scanBrackets(text, startIndex, endIndex, (bracketStart, bracketMid, bracketEnd, parenStart, parenEnd) -> {
                result.element = bracketStart;
                return true;
            });
            return result.element;
        }

        public static void scanInto(LinkScanner scanner, CharSequence markdown, int startIdx, int endIdx, Function5<? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Boolean> captureCb) {
            scanner.scanBrackets(markdown, startIdx, endIdx,  captureCb);
        }
    }
}

/*
 * Reformats the editor's whole text in place: bind reads the current text, runs it through
 * Companion.compose with the new-line, padding and indent-preservation settings, then writes the
 * result back. compose starts at the first character the whitespace rule accepts and keeps every
 * accepted character. Of each run of other characters it keeps only the first, and it replaces
 * each line break with the configured break followed by the padding. appendPrefix decides for each
 * line whether padding goes in. When preservation is on, it uses isExcludedRange to leave thematic
 * breaks, headings, link starts and span matches unpadded. canBind shows a help screen before
 * deferring to the base check.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ComposeTextFormatAction extends ViewHolderBinder {
    /**
     * Single shared instance through which bind reaches the compose helpers.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Action type reported by getBinding; fixed at COMPOSE.
     */
    public final ActionType binding = ActionType.COMPOSE;

    public ComposeTextFormatAction() {
        super(null);
    }

    @NonNull
    @Override
    public ActionType getBinding() {
        return binding;
    }

    @Override
    public boolean canBind(EditorBarFragment fragment, View view) {
        int[] oks = {
                R.string.overall_compose_text_desc_part_0,
                R.string.ad,
        };

        HelpFragment.Companion.show(fragment.getActivity(), oks);
        return super.canBind(fragment, view);
    }

    @Override
    public void bind(@NonNull EditorBarFragment fragment, @NonNull View view) {
        // All three settings are read at the moment of binding, so a changed setting takes effect
        // on the next run.
        CharSequence composed = COMPANION.compose(
                fragment.getEditor().getTextOpt().getText(),
                Settings.getExtra().getNewLineMode(),
                Settings.getExtra().getPaddingMode(),
                Settings.getExtra().isPreserveIndent()
        );

        // Replaces the entire text, including any part compose dropped, such as everything before
        // the first whitespace character.
        fragment.getEditor().getTextOpt().setText(composed);
    }

    public final static class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * @param str      data
         * @param srcIndex check offset
         * @return -1 not found
         */
        public final int indexOfSpace(@NonNull CharSequence str, int srcIndex) {
            // Linear scan from srcIndex; a srcIndex at or past the end returns -1 without reading
            // any character.
            int i = srcIndex;
            int totalLen = str.length();

            while (i < totalLen) {
                char c = str.charAt(i);
                boolean isWhitespace = PunctuationRules.INSTANCE.getWhitespaceRule().isWhitespace(c);
                if (isWhitespace) {
                    return i;
                }
                i++;
            }

            return -1;
        }

        /**
         * @param text  src
         * @param from  start offset
         * @param until end offset (exclusive)
         * @return true if we should skip prefixing
         */
        public final boolean isExcludedRange(@NonNull CharSequence text, int from, int until) {
            boolean tbr;

            // Each test below runs on the same [from, until) line, and the first match ends the
            // check.
            tbr = ThematicBreakPlugin.Companion.isThematicBreak(text, from, until);
            if (tbr) {
                return true;
            }

            tbr = HeadingRule.MATCHER.matches(text, from, until);
            if (tbr) {
                return true;
            }

            // A scan that ends exactly at from is treated as excluded.
            int scanned = LinkRule.scanner.scanEnd(text, from, until);
            if (scanned == from) {
                return true;
            }

            tbr = SpanRules.Companion.matches(SpanRules.INSTANCE, text, from, until, false, 8, null);
            if (tbr) {
                return true;
            }

            return false;
        }

        /**
         * @param sb               mutable
         * @param padding          value
         * @param curr             text being composed
         * @param index            current
         * @param preserveHeadings whether excluded lines get no prefix
         */
        public final void appendPrefix(@NonNull StringBuilder sb,
                                       @NonNull String padding,
                                       @NonNull CharSequence curr,
                                       int index,
                                       boolean preserveHeadings) {
            boolean skipExcluded;

            skipExcluded = preserveHeadings;
            // With preservation off, every line gets the padding without being scanned.
            if (skipExcluded) {
                // only process single line
                int lineEnd = indexOfLineEnd(curr, index);
                if (lineEnd < 0) {
                    lineEnd = curr.length();
                }

                // An empty line, where the break sits right at index, is never tested and so
                // always gets the padding.
                if (lineEnd > index) {
                    boolean isExclude = isExcludedRange(curr, index, lineEnd);
                    if (isExclude) {
                        return;
                    }
                }
            }

            sb.append(padding);
        }

        /**
         * @param content        src
         * @param profile        line break to use
         * @param paddingStyle   prefix of each line
         * @param preserveIndent whether excluded lines get no prefix
         * @return composed text
         */
        @NonNull
        public final CharSequence compose(@NonNull CharSequence content,
                                          @NonNull ComposeNewLineMode profile,
                                          @NonNull ComposePaddingMode paddingStyle,
                                          boolean preserveIndent) {
            // Text with no whitespace character yields an empty result, and anything before the
            // first whitespace character is dropped.
            int index = indexOfSpace(content, 0);
            if (index == -1) {
                return "";
            }

            int totalLen = content.length();
            // Reserves about 10% over the input length for padding and line breaks; for 100
            // characters the float product truncates to 110.
            int exponent = (int) (((float) totalLen) * 1.1F);
            final StringBuilder sb = new StringBuilder(exponent);

            String padding = paddingStyle.getPadding();
            String repl = profile.getLineBreak();

            appendPrefix(sb, padding, content, index, preserveIndent);
            // Starts false so the first non-whitespace character after the starting position is
            // kept.
            boolean isSpace = false;

            while (index < totalLen) {
                char c = content.charAt(index);

                // Line breaks are tested before the whitespace rule, so '\r' and '\n' are never
                // copied as they are and always become repl. Example, assuming the rule accepts '
                // ' and rejects letters: "ab cd\nef gh" starts at index 2 and copies ' ' and 'c'
                // but drops 'd'. At the break it jumps to the space at 8, then copies ' ' and 'g'
                // and drops 'h', giving padding + " c" + repl + padding + " g".
                boolean isLineEnd = c == '\r' || c == '\n';
                if (isLineEnd) {
                    // continue at the next matching character after the line break
                    index = indexOfSpace(content, index + 1);
                    // isSpace is set here, but index points at a whitespace character, which
                    // clears it again on the next pass.
                    if (index >= 0) {
                        sb.append(repl);
                        appendPrefix(sb, padding, content, index, preserveIndent);
                        isSpace = true;
                    } else {
                        // A break followed by no whitespace character ends the output there,
                        // dropping the rest of the text and the break itself.
                        break;
                    }
                } else {
                    // of consecutive characters not matching the rule only the first is kept
                    boolean isWhitespace = PunctuationRules.INSTANCE.getWhitespaceRule().isWhitespace(c);
                    if (isWhitespace) {
                        sb.append(c);
                        isSpace = false;
                    } else if (!isSpace) {
                        sb.append(c);
                        isSpace = true;
                    }
                    index++;
                }
            }

            CharSequence tbr = sb;
            return tbr;
        }

        /**
         * Returns the index of the first '\r' or '\n' at or after start, or -1 when the rest of
         * the text has none.
         */
        public final int indexOfLineEnd(@NonNull CharSequence content, int start) {
            int from = start;
            int to = content.length();
            for (int i = from; i < to; i++) {
                char c = content.charAt(i);
                boolean isLineEnd = c == '\r' || c == '\n';
                if (isLineEnd) {
                    return i;
                }
            }

            return -1;
        }
    }
}

/*
 * Turns editor text into dash-prefixed list items for a whole range, a selection, the current line
 * or a new line. Each override first calls the base handler, then edits text through
 * context.getEditor().getTextOpt(). applyToRange uses applyBulletPrefix to mark a dash prefix that
 * is already there, and inserts "- " only when the text has no such prefix. The prefix pattern is
 * one static Regex, built lazily and reached through BulletPatternHolder.
 */
package unnamed;

import kotlin.text.MatchResult;

import kotlin.text.Regex;

import kotlin.LazyThreadSafetyMode;

public final class BulletListFormatter extends TextStyleHandler {

    public final TextStyle listType = TextStyle.LIST;

    public static final BulletPatternHolder patternHolder = new BulletPatternHolder();

    public static final class BulletPatternHolder {

        public static final Regex patternOf(BulletPatternHolder holder) {
            return holder.getPattern();
        }

        public final Regex getPattern() {
            return (Regex) BulletListFormatter.bulletPattern.getValue();
        }

        public BulletPatternHolder() {
        }
    }

    /**
     * Created through LazyFactory with LazyThreadSafetyMode.NONE, which asks for no locking around
     * the first creation.
     */
    public static final LazyValue<Regex> bulletPattern = LazyFactory.create(LazyThreadSafetyMode.NONE, BulletListFormatter::createBulletPattern);

    public static Regex createBulletPattern() {
        // Anchored at the start: optional whitespace, one dash, then any whitespace. For "  -
        // item" the match is "  -  ", length 5.
        return new Regex("^\\s*-\\s*");
    }

    @Override
    public TextStyle getListType() {
        return this.listType;
    }

    @Override
    public void applyToRange(RenderContext context, boolean enabled, int start, int end) {

        super.applyToRange(context, enabled, start, end);
        if (!applyBulletPrefix(context, enabled, start, end, context.getEditor().getTextOpt().getText(start, end))) {
            context.getEditor().getTextOpt().insert(start, "- ");
        }
    }

    @Override
    public void splitRange(RenderContext context, boolean enabled, int start, int end) {

        super.splitRange(context, enabled, start, end);
        // The end newline goes in before the start text, so the end offset is still correct.
        // Inserting at start first would shift the text and put the newline in the wrong place.
        context.getEditor().getTextOpt().insert(end, "\n");
        context.getEditor().getTextOpt().insert(start, "\n- ");
    }

    @Override
    public void applyToSelection(RenderContext context, boolean enabled) {

        super.applyToSelection(context, enabled);
        context.getEditor().getTextOpt().insertAtCursor("- ");
    }

    @Override
    public void applyAfterLineBreak(RenderContext context, boolean enabled, int start, int end) {

        super.applyAfterLineBreak(context, enabled, start, end);
        // Uses start + 1, so the dash goes one character past start.
        context.getEditor().getTextOpt().insert(start + 1, "- ");
    }

    // Marks an existing bullet prefix; returns false when the text has none yet.
    public final boolean applyBulletPrefix(RenderContext context, boolean enabled, int start, int end, CharSequence charSequence) {
        // Null or empty text returns true, so applyToRange inserts no dash into an empty range.
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        MatchResult match = BulletPatternHolder.patternOf(patternHolder).find(charSequence, 0);
        if (match == null) {
            return false;
        }
        // The marked span runs from start to start plus the match length. For "- a" at start 10,
        // it covers 10 to 12.
        context.getEditor().getTextOpt().markPrefix(start, match.getValue().length() + start);
        return true;
    }

    @Override
    public void applyToCurrentLine(RenderContext context, boolean enabled) {

        super.applyToCurrentLine(context, enabled);
        context.getEditor().getTextOpt().insertAtCursor("- ");
    }
}

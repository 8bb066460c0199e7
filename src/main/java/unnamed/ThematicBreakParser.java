/*
 * Recognizes thematic-break lines: three or more of a single marker (-, _ or *), with only spaces
 * or tabs between them. The block starter rejects lines indented four or more columns and scans
 * from the mark index. The resulting parser never continues past its one line.
 */
package unnamed;

public class ThematicBreakParser extends NoOpListener {

    public static boolean isThematicBreak(CharSequence line, int index) {

        return scanThematicBreak(line, index);
    }

    public static boolean scanThematicBreak(CharSequence line, int index) {
        int underscores = 0;
        int dashes = 0;
        int asterisks = 0;
        int length = line.length();

        // Any other character rejects the line at once. "- - -" passes, but "-*-", "--" and an
        // empty remainder all fail.
        for (int i = index; i < length; i++) {
            char c = line.charAt(i);
            switch (c) {
                case '_':
                    underscores++;
                    break;
                case '-':
                    dashes++;
                    break;
                case '*':
                    asterisks++;
                    break;
                case ' ':
                case '\t':

                    break;
                default:
                    return false;
            }
        }


        // At least three of one marker and none of the others.
        return (dashes >= 3 && underscores == 0 && asterisks == 0) || (underscores >= 3 && dashes == 0 && asterisks == 0)
                || (asterisks >= 3 && dashes == 0 && underscores == 0);
    }

    public final ThematicBreakNode state = new ThematicBreakNode();

    public ThematicBreakParser() {

    }

    @Override
    public BlockNode getBlock() {
        return state;
    }

    @Override
    public BlockStart tryContinue(Tokenizer2 tokenizer) {

        // A break occupies one line, so continuation is always refused.
        return BlockStart.none();
    }

    public static class ThematicBreakBlockStarter extends BaseBlockStarter {
        @Override
        public Condition2 tryStart(Tokenizer2 tokenizer, MatchedBlock matchedBlockParser) {

            int indent = tokenizer.getColumn();

            if (indent >= 4) {
                return Condition2.empty();
            }
            int mark = tokenizer.getMarkIndex();
            CharSequence line = tokenizer.getLine();
            boolean isThematicBreak = isThematicBreak(line, mark);
            // On a match, parsing resumes at the end of the line.
            return isThematicBreak ? Condition2.allOf(new ThematicBreakParser()).atMost(line.length()) : Condition2.empty();
        }
    }
}

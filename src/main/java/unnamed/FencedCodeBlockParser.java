/*
 * Recognizes and collects fenced code blocks. The factory takes a line indented less than
 * Tabs.CODE_BLOCK_INDENT, and parseFence accepts it if it starts with a run of three or more of
 * one fence character; the run's character, length and indentation go into a shared Token. For
 * each later line, tryContinue ends the block on a closing fence, or skips up to the opening
 * indentation in spaces. onText keeps the first text as the info string and appends the rest as
 * lines. onReset then stores the unescaped, trimmed info string and the contents in the Token that
 * getBlockState returns.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Parser for fenced code blocks.
 */
public class FencedCodeBlockParser extends NoOpListener {

    /**
     * Holds the fence character as symbol, the fence run length as kind and the opening
     * indentation as position.
     */
    public final Token blockData = new Token();
    public String infoString;
    public StringBuilder contents;

    public FencedCodeBlockParser(
            final char symbol,
            final int length,
            final int indentation) {
        contents = new StringBuilder();
        blockData.setSymbol(symbol);
        blockData.setKind(length);
        blockData.setPosition(indentation);
    }

    public static FencedCodeBlockParser tryStart(
            CharSequence line, int nextNonSpace, int indentation) {
        return parseFence(line, nextNonSpace, indentation);
    }

    // The first line is the info string, the rest is the block's content.
    @Override
    public void onText(@NotNull final CharSequence text) {
        if (infoString == null) {
            infoString = text.toString();
        } else {
            contents.append(text);
            contents.append('\n');
        }
    }

    @Override
    public void onReset() {
        blockData.setRawText(StringUnescaper.unescape(infoString.trim()));
        blockData.setText(contents.toString());
    }

    @Override
    public BlockNode getBlockState() {
        return blockData;
    }

    public static FencedCodeBlockParser parseFence(
            final CharSequence line, final int index, final int indentation) {

        char symbol = 0;
        int fenceLength = 0;
        final int length = line.length();

        for (int i = index; i < length; i++) {
            final char c = line.charAt(i);
            if (c == '`' || c == '~') {
                // Mixing backticks and tildes rejects the line outright, so "``~" gives null
                // rather than a shorter fence.
                if (symbol == 0 || symbol == c) {
                    symbol = c;
                    ++fenceLength;
                } else {
                    return null;
                }
            } else {
                break;
            }
        }

        // For example, "```java" counts 3 and opens a block, while "``" does not.
        if (fenceLength >= 3) {
            if (symbol == '`') {
                // A backtick fence is rejected when another backtick follows the run anywhere on
                // the line.
                final int search = Tabs.find(
                        '`', line, index + fenceLength);
                if (search != -1) {
                    return null;
                }
            }
            return new FencedCodeBlockParser(
                    symbol, fenceLength, indentation);
        }

        return null;
    }

    public final boolean isClosingFence(final CharSequence line, final int index) {
        final char symbol = blockData.getSymbol();
        final int length = blockData.getKind();
        // Counts the fence characters starting at index; the closing run must be at least as long
        // as the opening one, so a four-character fence is not closed by three.
        final int fences = Tabs.skip(
                symbol, line, index, line.length()) - index;
        return fences >= length && Tabs.skipWhitespace(line, index + fences, line.length()) == line.length();
    }

    @Override
    public BlockStart tryContinue(final Tokenizer2 tokenizer) {
        final int index = tokenizer.getMarkIndex();
        int column = tokenizer.getIndex();
        final CharSequence line = tokenizer.getLine();
        // A closing fence is only recognized when its column is below the code-block indent.
        if (tokenizer.getColumn() < Tabs.CODE_BLOCK_INDENT && isClosingFence(line, index)) {
            return BlockStart.finished();
        }
        // Drops at most as many leading spaces as the opening fence had. With indentation 2,
        // content "    x" continues two columns in.
        int currentCol = blockData.getPosition();
        int length = line.length();
        while (currentCol > 0
                && column < length
                && line.charAt(column) == ' ') {
            ++column;
            --currentCol;
        }
        return BlockStart.atIndex(column);
    }

    public static class FencedCodeBlockParserFactory extends AbstractBlockFactory {

        @Override
        public Condition2 tryOpen(
                @NotNull final Tokenizer2 tokenizer, @NotNull final BlockContext context) {
            final int indent = tokenizer.getColumn();
            if (indent >= Tabs.CODE_BLOCK_INDENT) {
                return Condition2.empty();
            }
            final int index = tokenizer.getMarkIndex();
            final CharSequence line = tokenizer.getLine();
            final FencedCodeBlockParser blockParser = FencedCodeBlockParser.tryStart(line, index, indent);
            if (blockParser != null) {
                final Token block = FencedCodeBlockParser.getBlockData(blockParser);
                // The reported position is just past the opening fence run, that is, index plus
                // the fence length.
                return Condition2.allOf(blockParser)
                        .atMost(index + block.getKind());
            } else {
                return Condition2.empty();
            }
        }
    }

    public static Token getBlockData(
            final FencedCodeBlockParser blockParser) {
        return blockParser.blockData;
    }
}

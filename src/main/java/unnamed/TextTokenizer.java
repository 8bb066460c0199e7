/*
 * Callback that is always active and accepts every block element. It shares one TokenAnalyzer as
 * its state, builds each parse step from the input's index, and ignores messages.
 */
package unnamed;

public class TextTokenizer extends NoOpCallback {

    public final TokenAnalyzer analyzer = new TokenAnalyzer();

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean canHandle(BlockElement href) {
        return true;
    }

    @Override
    public TokenAnalyzer getState() {
        return analyzer;
    }

    @Override
    public ParseStep createRequest(ParserInput result) {
        return ParseStep.of(result.getIndex());
    }

    @Override
    public void showMessage(CharSequence msg) {}
}

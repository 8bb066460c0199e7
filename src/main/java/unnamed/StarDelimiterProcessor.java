package unnamed;

public final class StarDelimiterProcessor extends DelimiterProcessor {
    public StarDelimiterProcessor() {
        super('*');
    }

    @Override
    public MutableCounter createNode(MarkdownRenderer renderer, RenderContext2 renderContext, SpanSpec<SpanContent> node, BlockPosition endSpan) {
        // renderer, renderContext and endSpan are not used; every node gets the same fixed
        // arguments.
        return new MutableCounter(node, 0, 0, 6, null);
    }
}

/*
 * Renders an editable text by parsing it into per-line pairs of block position and span set,
 * wrapping those pairs in a MarkdownDocument, and returning that document.
 */
package unnamed;

import android.text.Editable;

import java.util.List;

public final class SpanLayoutProcessor extends MarkdownRenderer {
    @Override
    public Object render(int i, RenderSession writerRenderSession, Editable editable, RenderContext2 renderContext2, SuspendCallback<? super MarkdownDocument> callback) {
        List<Pair3<BlockPosition, SpanSet>> parseLines = writerRenderSession.parseLines(i, editable, renderContext2);
        MarkdownDocument markdownDocument = new MarkdownDocument(parseLines);
        RenderRequest renderRequest = writerRenderSession.getListener();
        // The match count is stored as the result id only when the session's listener exists and
        // is enabled.
        if (renderRequest != null && renderRequest.isEnabled()) {
            markdownDocument.setResultId(MeasurementSpec2.boxInt(markdownDocument.countMatches()));
        }
        return markdownDocument;
    }

    public SpanLayoutProcessor(RenderHost renderHost) {
        super(renderHost);
    }
}

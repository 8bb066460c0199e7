package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Interface to plugin various serialization formats.
 */
public interface ContentWriter {
    /**
     * Writes a processing instruction into the given <code>Writer</code>
     * 
     * @param writer the writer
     * @param context the output context
     * @param instruction the instruction to be written
     * @throws IOException error writing
     */
    public void writeProcessingInstruction(Writer writer, OutputContext context, ProcessingInstruction instruction) throws IOException;

    /**
     * Writes an element; shares the writer, context and IOException rules of
     * writeProcessingInstruction.
     */
    public void writeElement(Writer writer, OutputContext context, ElementNode element) throws IOException;

    /**
     * Writes a text node under the same contract.
     */
    public void writeText(Writer writer, OutputContext context, TextNode text) throws IOException;
}

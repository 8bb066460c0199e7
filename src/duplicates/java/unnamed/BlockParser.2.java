/*
 * Declares a block parser contract: reset, feed text, accept blocks, report completion and produce
 * a block start from a tokenizer.
 */
package unnamed;

public interface BlockParser {

    void reset();

    boolean isDone();

    boolean accept(BlockNode block);

    BlockNode getBlock();

    boolean hasNext();

    void feed(CharSequence context);

    void setErrorHandler(ErrorHandler errorHandler);

    BlockStart start(Tokenizer2 t);
}

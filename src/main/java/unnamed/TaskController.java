/*
 * Defines control of a read task: start, pause and cancel, state and progress queries, request
 * enqueueing, and a read that returns a ByteSink4 for a length.
 */
package unnamed;

public interface TaskController {
    void pause();

    void cancel();

    TaskState getState();

    Source2 enqueue(ReadRequest readRequest);

    void setListener(RequestBuilderBase requestBuilder);

    long getProgress(ReadRequest readRequest);

    void start();

    ReadRequest.Builder prepare(boolean flag);

    ByteSink4 read(RequestBuilderBase requestBuilder, long length);
}

/*
 * A pipeline stage that writes for a task, given an object and an iterable.
 */
package unnamed;

public interface MetadataWriter extends PipelineStage {

    public void write(PipelineTask pipelinetask, Object object, Iterable iterable);
}

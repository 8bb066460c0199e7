/*
 * Component host whose default getTaskService looks up the CompressionRequest component by its
 * class.
 */
package unnamed;

public interface ScopedEntityProvider extends ComponentHost {
    default CompressionRequest getTaskService() {
        return getComponent(CompressionRequest.class);
    }
}

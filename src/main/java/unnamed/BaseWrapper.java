/*
 * Adds the TreeNode and Timestamped3 interfaces to BaseItems and passes constructor arguments
 * straight through.
 */
package unnamed;

public class BaseWrapper extends BaseItems implements TreeNode, Timestamped3 {
    public BaseWrapper(ContextHolder2 kind, Object obj, BaseItems baseItems) {
        super(kind, obj, baseItems);
    }
}

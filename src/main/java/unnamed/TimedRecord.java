/*
 * Composite with no members of its own, typed as both TreeNode and DateRecord.
 */
package unnamed;

public class TimedRecord extends BaseComposite implements TreeNode, DateRecord {
}

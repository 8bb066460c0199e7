/*
 * Cloneable, serializable tree node that exposes its parent and takes state updates.
 */
package unnamed;

import java.io.Serializable;

public interface TreeNode4 extends Cloneable, Serializable {

  TreeNode4 getParent();

  void applyState(TreeState res, int pos, boolean onlySetAll);

}

/*
 * Moves root into dst's parent, first merging by canonical path when dst is already a directory; a
 * dst without a parent returns early.
 */
package unnamed

import java.io.File

internal class FileCopyTask : MoveTask(typeName) {
  public suspend fun moveNode(root: File, dst: File) {
    if (dst.isDirectory()) {
      mergeDirectories(FileUtils.getCanonicalPathOf(root), FileUtils.getCanonicalPathOf(dst))
    }
    moveIntoParent(dst.parentFile ?: return, root, dst)
  }

  private companion object {
    private val typeName: String = FileCopyTask::class.java.name
  }
}

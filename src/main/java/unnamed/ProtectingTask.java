/*
 * Task holding a FileInfoFragment through WeakRefTask; executing it calls refresh(true) on that
 * fragment.
 */
package unnamed;

public final class ProtectingTask
        extends WeakRefTask<FileInfoFragment>
{

   public ProtectingTask(FileInfoFragment parent)
   {
      super(parent);
   }

   @Override
   public void execute(FileInfoFragment parent)
   {
      parent.refresh(true);
   }

}

/*
 * Handler that adds nothing to BaseHandler: both construction and handling pass straight up.
 */
package unnamed;

public class ForwardingHandler extends BaseHandler
{
   public ForwardingHandler(SmbPath path, SmbTreeConnect treeConnect)
   {
      super(path, treeConnect);
   }

   @Override
   public void handle(FileId fileId)
   {
      super.handle(fileId);

   }
}

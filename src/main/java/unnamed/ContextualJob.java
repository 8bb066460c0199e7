/*
 * Adds no behaviour: it passes its three constructor arguments to FolderResource and takes on the
 * CalendarComponent and NamedItem2 types.
 */
package unnamed;

public class ContextualJob extends FolderResource implements CalendarComponent, NamedItem2 {
   public ContextualJob(Context3 context, Object key, FolderResource fileFactoryHelper) {
      super(context, key, fileFactoryHelper);
   }
}

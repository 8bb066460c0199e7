/*
 * Writes items to a database through a statement prepared from the SQL text returned by
 * getEncoding, with subclasses binding each item in writeItem. writeTo runs the statement once for
 * one item; writeAll prepares a single statement and reuses it for every element. A null item or
 * iterable does nothing.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;

public abstract class ItemWriter<T> {
   public abstract String getEncoding();

   public abstract void writeItem(SqlStatement statement, T item);

   public final void writeTo(ActionContext context, T item) {
      if (item != null) {
         SqlStatement statement = context.prepareStatement(this.getEncoding());
         // Records the failure so CloseQuietly2.close sees it when closing in finally; the
         // exception is still rethrown.
         Throwable failure = null;

         try {
            this.writeItem(statement, item);
            statement.step();
         } catch (Throwable e) {
            failure = e;
            throw e;
         } finally {
            CloseQuietly2.close(statement, failure);
         }

      }
   }

   public final void writeAll(ActionContext context, Iterable<? extends T> items) {
      if (items != null) {
         SqlStatement statement = context.prepareStatement(this.getEncoding());
         Throwable failure = null;

         try {
            Iterator<? extends T> iterator = items.iterator();

            while(iterator.hasNext()) {
               T element = iterator.next();
               if (element != null) {
                  this.writeItem(statement, element);
                  statement.step();
                  // Reset after each step so the same statement can be bound and run again for the
                  // next element; null elements are skipped without touching it.
                  statement.reset();
               }
            }

            Unit unit = Unit.INSTANCE;
         } catch (Throwable e) {
            failure = e;
            throw e;
         } finally {
            CloseQuietly2.close(statement, failure);
         }

      }
   }
}

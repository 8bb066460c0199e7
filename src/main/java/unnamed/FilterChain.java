/*
 * A ParseResult that carries a fixed array of WorkerController filters plus a priority and offset,
 * both -1 until set, and a closed flag. The setters and close return the same instance so calls
 * can be chained; close only sets the flag, and nothing in this class clears it.
 */
package unnamed;

public class FilterChain extends ParseResult {
   public final WorkerController[] filters;
   public int priority = -1;
   public int offset = -1;
   public boolean closed = false;

   public FilterChain(WorkerController... filters) {
      this.filters = filters;
   }

   public WorkerController[] getFilters() {
      return this.filters;
   }

   @Override
   public ParseResult setPriority(int priority) {
      this.priority = priority;
      return this;
   }

   public int getPriority() {
      return this.priority;
   }

   @Override
   public ParseResult setOffset(int offset) {
      this.offset = offset;
      return this;
   }

   public int getOffset() {
      return this.offset;
   }

   @Override
   public ParseResult close() {
      this.closed = true;
      return this;
   }

   public boolean isClosed() {
      return this.closed;
   }
}

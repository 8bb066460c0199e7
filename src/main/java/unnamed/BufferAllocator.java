/*
 * Hands out char and byte buffers from a BufferPool3 by slot number: slots 0 and 1 for chars and
 * bytes, and slot 3 for the charsC release. Each alloc method records its buffer in a field and
 * calls StateErrors.fail if that field is still set. Each release method checks the returned array
 * against the recorded one, clears the field, and gives the array back to the same slot. This lets
 * each alloc method be called again only after its buffer is released.
 */
package unnamed;

public class BufferAllocator {

   public final PositionHandler pool;
   public char[] charsC;
   public final BufferPool3 allocator;
   public byte[] bytesA;
   public byte[] bytesB;
   public char[] charsA;
   public char[] charsB;
   public final ContentSource context;
   public EncodingType sink;
   @Deprecated public final Object owner;
   public final boolean isPooled;

   public ContentSource getContext() {
      return this.context;
   }



   public EncodingType getSink() {
      return this.sink;
   }

   public void setSink(EncodingType sink) {
      this.sink = sink;
   }

   public PositionHandler getPool() {
      return this.pool;
   }

   public boolean isPooled() {
      return this.isPooled;
   }

   /**
    * context must be non-null because its raw content is read below. A null pool is replaced with
    * PositionHandler.getDefault().
    */
   public BufferAllocator(PositionHandler pool, BufferPool3 allocator, ContentSource context, boolean isPooled) {
      super();
      this.pool = pool != null ? pool : PositionHandler.getDefault();
      this.allocator = allocator;
      this.context = context;
      this.owner = context.getRawContent();
      this.isPooled = isPooled;
   }

   public char[] allocCharsA() {
      this.checkNotAllocated(this.charsA);
      this.charsA = this.allocator.takeChars(0);
      return this.charsA;
   }

   public char[] allocCharsB() {
      this.checkNotAllocated(this.charsB);
      this.charsB = this.allocator.takeChars(1);
      return this.charsB;
   }

   /**
    * Shares slot 0 and the charsA field with allocCharsA, so only one of the two may be
    * outstanding at a time. The pool is asked for at least minSize chars.
    */
   public char[] allocChars(int minSize) {
      this.checkNotAllocated(this.charsA);
      this.charsA = this.allocator.takeCharsAtLeast(0, minSize);
      return this.charsA;
   }

   public byte[] allocBytesA() {
      this.checkNotAllocated(this.bytesA);
      this.bytesA = this.allocator.takeBytes(0);
      return this.bytesA;
   }

   public byte[] allocBytesB() {
      this.checkNotAllocated(this.bytesB);
      this.bytesB = this.allocator.takeBytes(1);
      return this.bytesB;
   }

   /**
    * A null buffer is ignored. Otherwise the field is cleared before the buffer goes back to slot
    * 0, so allocCharsA or allocChars may be called again; the other release methods follow the
    * same pattern.
    */
   public void releaseCharsA(char[] buffer) {
      if (buffer != null) {
         this.checkCapacity(buffer, this.charsA);
         this.charsA = null;
         this.allocator.releaseChars(0, buffer);
      }

   }

   public void releaseCharsB(char[] buffer) {
      if (buffer != null) {
         this.checkCapacity(buffer, this.charsB);
         this.charsB = null;
         this.allocator.releaseChars(1, buffer);
      }

   }

   public void releaseCharsC(char[] buffer) {
      if (buffer != null) {
         this.checkCapacity(buffer, this.charsC);
         this.charsC = null;
         this.allocator.releaseChars(3, buffer);
      }

   }

   public void releaseBytesA(byte[] buffer) {
      if (buffer != null) {
         this.checkCapacity(buffer, this.bytesA);
         this.bytesA = null;
         this.allocator.releaseBytes(0, buffer);
      }

   }

   public void releaseBytesB(byte[] buffer) {
      if (buffer != null) {
         this.checkCapacity(buffer, this.bytesB);
         this.bytesB = null;
         this.allocator.releaseBytes(1, buffer);
      }

   }

   /**
    * Reaching StateErrors.fail means the matching alloc method was called again without a release
    * in between.
    */
   public final void checkNotAllocated(Object buffer) {
      if (buffer != null) {
         StateErrors.fail("Trying to call same allocXxx() method second time");
      }

   }

   /**
    * The same array or a larger replacement is accepted. For an original of length 4000, returning
    * that array or one of length 8000 passes, while one of length 2000 throws the
    * IllegalArgumentException.
    */
   public final void checkCapacity(char[] buffer, char[] original) {
      if (buffer != original && buffer.length < original.length) {
         throw this.capacityError();
      }
   }

   public final void checkCapacity(byte[] buffer, byte[] original) {
      if (buffer != original && buffer.length < original.length) {
         throw this.capacityError();
      }
   }

   public final IllegalArgumentException capacityError() {
      return new IllegalArgumentException("Trying to release buffer smaller than original");
   }



   /**
    * Builds a new ForwardingObserver from the resolved pool and the allocator on every call. The
    * buffers held in this object's fields are not handed over.
    */
   public TextBuffer2 toBuffer() {
      PositionHandler positions = this.pool;
      return new ForwardingObserver(positions, this.allocator);
   }
}

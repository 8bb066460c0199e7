package unnamed;

public interface TextAppender {
   /**
    * Bit 2 of the mask makes flag default to false. A non-null marker is an unsupported super call
    * and nothing is added.
    */
   static void add$default(TextAppender appender, CharSequence text, boolean flag, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 2) != 0) {
            flag = false;
         }

         appender.append(text, flag);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: add");
      }
   }

   void append(CharSequence text, boolean flag);
}

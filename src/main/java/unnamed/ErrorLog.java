package unnamed;

public final class ErrorLog {
   public static void throwNpe(String str) {
      throw new NullPointerException(str);
   }
}

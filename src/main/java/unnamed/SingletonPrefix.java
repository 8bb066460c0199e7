package unnamed;

public final class SingletonPrefix extends Prefix {
   /**
    * Shared instance; the constructor stays public, so other instances can still be created.
    */
   public static final SingletonPrefix INSTANCE = new SingletonPrefix();

   public SingletonPrefix() {
      // FileCopyTask is this store in its moving version: both keep the folders' order under one prefix.
      super(FileCopyTask.class.getName());
   }
}

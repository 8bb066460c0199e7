package unnamed;

public final class PersistentIntSetting extends TreeNode {
   public PersistentIntSetting(String name) {
      super(name);
   }

   @Override
   public int getValue() {
      // Reads the value stored under this node's name.
      return MmkvConfigStore.getNativeValue().getIntForKey(this.getName());
   }

   @Override
   public void applyValue(int value) {
      // Stores the value in the settings under this node's name.
      MmkvConfigStore.getNativeValue().putIntForKey(this.getName(), value);
   }

}

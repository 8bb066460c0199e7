package unnamed;

public final class PersistentIntSetting extends TreeNode {
   public PersistentIntSetting(String name) {
      super(name);
   }

   @Override
   public int getValue() {
      // Reads the value stored under this node's name.
      return EncryptedMmkvStore.getTransformer().deleteLegacyConfig(this.getName());
   }

   @Override
   public void applyValue(int value) {
      // Stores the value in the encrypted store under this node's name.
      EncryptedMmkvStore.getTransformer().putInt(this.getName(), value);
   }

}

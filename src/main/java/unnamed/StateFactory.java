/*
 * Builds state objects from seeds and digests. createRootState checks the root seed length against
 * mark.getFlags() and sizes the tree as 2 to the power mark.getOffset(); buildState turns a
 * DigestState into an LmsPublicKey through a Tree from TreeFactory; updateState feeds bytes into a
 * root state's digest and then builds the key from it.
 */
package unnamed;

public class StateFactory {

   public static RootState createRootState(Placement mark,
                                           DigestParamsAlt digestParamsAlt,
                                           int height,
                                           byte[] publicKey,
                                           byte[] pkt) {
      // A null or too-short pkt goes to ValidationHelper.fail with the required length, then null
      // is returned if that call returns.
      if (pkt == null || pkt.length < mark.getFlags()) {
         ValidationHelper.fail("root seed is less than ", mark.getFlags());
         return null;
      } else {
         // Example: an offset of 5 gives a treeSize of 32.
         int treeSize = 1 << mark.getOffset();
         return new RootState(mark, digestParamsAlt, height, publicKey, treeSize, pkt);
      }
   }


   public static LmsPublicKey buildState(DigestState ds) {
      Tree tree = TreeFactory.createTree(ds.getParameters(), ds.getSeed(), ds.getHeight());
      return new LmsPublicKey(
              ds.getParameters().getTreeSize(),
              tree,
              ds.getRootSeed(),
              ds.getPublicSeed());
   }

   public static LmsPublicKey updateState(RootState rootState, byte[] data) {
      DigestState digest = rootState.getDigest();
      // Updates the DigestState returned by getDigest before the key is built; a null data throws
      // NullPointerException at data.length.
      digest.update(data, 0, data.length);

      return buildState(digest);
   }

}

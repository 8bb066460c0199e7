/*
 * Groups a DavResource, a TreeNode and a remote path, each set once by the constructor and never
 * reassigned.
 */
package unnamed;

public class RemoteFileEntry implements Holder {

    public final DavResource store;

    public final TreeNode callback;

    public final String remotePath;

    public RemoteFileEntry(DavResource store, TreeNode callback, String remotePath) {
        this.store = store;
        this.callback = callback;
        this.remotePath = remotePath;
    }
}

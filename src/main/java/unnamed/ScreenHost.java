/*
 * Host bound to an SMB path and tree connection, adding nothing beyond HostBase.
 */
package unnamed;

public class ScreenHost extends HostBase {
    public ScreenHost(SmbPath path, SmbTreeConnect tree) {
        super(path, tree);
    }
}

/*
 * Holder grouping three final values set once in the constructor: a DavResource, a TreeNode and a
 * string tag.
 */
package unnamed;

public class SessionConfig
        implements Holder {

    public final DavResource scheduler;

    public final TreeNode logger;

    public final String tag;

    public SessionConfig(DavResource scheduler, TreeNode logger, String tag){
        this.scheduler = scheduler;
        this.logger = logger;
        this.tag = tag;
    }
}

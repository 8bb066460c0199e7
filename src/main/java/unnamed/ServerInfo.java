package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * Holds a server object's identity, which is set once by {@link #initialize}.
 */
public class ServerInfo {

    public UUID uuid;
    public SmbSession2 owner;
    public int revision;
    public Set<ServerMember> members;
    public String label;
    public int priority;
    public boolean initialized;

    /**
     * Identity fields stay null or zero until initialize is called.
     */
    public ServerInfo(String label, int priority) {
        this.label = label;
        this.priority = priority;
        initialized = false;
    }

    /**
     * Tests another ServerInfo for equality
     *
     * @param srvInfo the ServerInfo object to test
     *
     * @return true if the ServerInfo objects are equal
     */
    public boolean matches(ServerInfo srvInfo) {
        // Dereferences srvInfo's uuid, owner and members. An uninitialized argument throws
        // NullPointerException. Label and priority are not compared.
        boolean sameUuid = srvInfo.getUuid().equals(uuid);
        boolean sameOwner = srvInfo.getOwner().equals(owner);
        boolean sameRevision = srvInfo.getRevision() == revision;
        // Set equality compares elements, not order.
        boolean sameMembers = srvInfo.getMembers().equals(members);
        return sameUuid &&
               sameOwner &&
               sameRevision &&
               sameMembers;
    }


    /**
     * Returns the revision number for this server
     *
     * @return revision number
     */
    public int getRevision() {
        return revision;
    }

    /**
     * Returns the assigned uuid for this server
     *
     * @return server uuid
     */
    public UUID getUuid() {
        return uuid;
    }

    /**
     * Returns the server members
     *
     * @return server members
     */
    public Set<ServerMember> getMembers() {
        return members;
    }

    /**
     * Returns the server label
     *
     * @return server label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Returns the server owner
     *
     * @return server owner
     */
    public SmbSession2 getOwner() {
        return owner;
    }


    /**
     * Initialize the ServerInfo
     *
     * @param uuid      the server uuid
     * @param owner     the server owner
     * @param revision  the server revision
     * @param members   the server members
     */
    public void initialize(UUID uuid, SmbSession2 owner, int revision, Set<ServerMember> members) {
        // One-shot: the flag is set before the fields are assigned. A second call keeps the first
        // values and goes to StateChecks2.fail with the label.
        if(!initialized) {
            initialized = true;

            this.uuid = uuid;
            this.owner = owner;
            this.revision = revision;
            this.members = members;
        }
        else {
            StateChecks2.fail("Server object '%s' already initialized", new Object[]{label});
        }
    }

    public int getPriority() {
        return priority;
    }

}

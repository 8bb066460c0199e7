/*
 * Builds the SQL that stores an identity hash in row 42 of room_master_table, replacing any
 * existing row.
 */
package unnamed;

public final class RoomMasterQueries {
    public static final RoomMasterQueries INSTANCE = new RoomMasterQueries();

    public static final String insertIdentityHash(String hash) {
        hash.getClass();
        return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + hash + "')";
    }
}

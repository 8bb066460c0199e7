/*
 * Binds a string setting to the key player.server_id.value in the given ConfigStore.
 */
package unnamed

class PlayerServerIdPref(store: ConfigStore) : ConfiguredItem<String>(
    store = store,
    key = "player.server_id.value",
) {
    companion object
}

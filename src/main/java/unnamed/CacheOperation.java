/*
 * Names six kinds of cache operation; the constants carry no data.
 */
package unnamed;

public enum CacheOperation {
    SET,

    DELETE,

    CLEAR,

    WRITE,

    READ,

    INIT,

}

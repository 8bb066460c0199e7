/*
 * Records typed SQL bind arguments by 1-based index and replays them either into another
 * ProtoWriter or onto a SqlStatement. Instances come from obtain, which reuses a pooled instance
 * of equal or larger capacity. from fills one by letting a Callback write into it through
 * ForwardingBindArgs. asStatement wraps the recorded values in a NamedAction named by the SQL. The
 * write methods store a type code per index, and handle and bindTo read it back with the same
 * mapping.
 */
package unnamed

import java.util.TreeMap

class BindArgs(private val capacity: Int) : Callback, ProtoWriter {

    /**
     * Sized capacity + 1 so a 1-based parameter index is the array index; slot 0 is never used,
     * and an index above capacity throws.
     */
    private val types = IntArray(capacity + 1)
    private val longs = LongArray(capacity + 1)
    private val doubles = DoubleArray(capacity + 1)
    private val strings = arrayOfNulls<String>(capacity + 1)
    private val blobs = arrayOfNulls<ByteArray>(capacity + 1)

    private var size = 0
    @Volatile private var sql: String? = null

    private fun init(statement: String, sz: Int) {
        sql = statement
        size = sz
    }

    override fun getName(): String {
        return sql ?: Errors.fail("Required value was null.")
    }

    override fun getCount(): Int {
        return size
    }

    override fun close() {
        // do nothing
    }

    override fun handle(writer: ProtoWriter) {
        val count = getCount()
        for (i in 1..count) {
            when (types[i]) {
                1 -> writer.writeTag(i)
                2 -> writer.writeInt64(i, longs[i])
                3 -> writer.writeDouble(i, doubles[i])
                4 -> {
                    val stringValue = strings[i] ?: return ArgumentChecks.fail("Required value was null.")
                    writer.writeString(i, stringValue)
                }
                5 -> {
                    val bytesValue = blobs[i] ?: return ArgumentChecks.fail("Required value was null.")
                    writer.writeBytes(i, bytesValue)
                }
            }
        }
    }

    /**
     * Type codes shared with handle and bindTo are 1 null, 2 long, 3 double, 4 string and 5 blob;
     * a slot still holding 0 is skipped on replay.
     */
    override fun writeTag(indexOneBased: Int) {
        types[indexOneBased] = 1
    }

    override fun writeInt64(indexOneBased: Int, value: Long) {
        types[indexOneBased] = 2
        longs[indexOneBased] = value
    }

    override fun writeDouble(indexOneBased: Int, value: Double) {
        types[indexOneBased] = 3
        doubles[indexOneBased] = value
    }

    override fun writeString(indexOneBased: Int, value: String) {
        types[indexOneBased] = 4
        strings[indexOneBased] = value
    }

    override fun writeBytes(indexOneBased: Int, value: ByteArray) {
        types[indexOneBased] = 5
        blobs[indexOneBased] = value
    }

    private fun bindTo(statement: SqlStatement) {
        val count = getCount()
        for (i in 1..count) {
            when (types[i]) {
                1 -> statement.bindNull(i)
                2 -> statement.bindLong(i, longs[i])
                3 -> statement.bindDouble(i, doubles[i])
                4 -> {
                    val stringValue = strings[i] ?: return ArgumentChecks.fail("Required value was null.")
                    statement.bindText(i, stringValue)
                }
                5 -> {
                    val bytesValue = blobs[i] ?: return ArgumentChecks.fail("Required value was null.")
                    statement.bindBlob(i, bytesValue)
                }
            }
        }
    }

    fun asStatement(): NamedAction {
        return NamedAction(getName()) { statement ->
            drainInto(this, statement)
        }
    }

    companion object {
        // Instances pooled by capacity; a pooled instance is reused for any smaller argument count.
        private val pool = TreeMap<Int, BindArgs>()

        /**
         * Takes the smallest pooled capacity that is at least argCount. For example, with
         * capacities 4 and 8 pooled, argCount 5 gets the 8 instance with size 5. Removing it under
         * the lock keeps it from reaching two callers at once.
         */
        fun obtain(sql: String, argCount: Int): BindArgs {
            synchronized(pool) {
                val e = pool.ceilingEntry(argCount)
                if (e != null) {
                    pool.remove(e.key)
                    val query = e.value
                    query.init(sql, argCount)
                    return query
                }
            }
            val query = BindArgs(argCount)
            query.init(sql, argCount)
            return query
        }

        /**
         * Name and count come from the callback before it writes, so each index it writes must
         * stay within that count.
         */
        fun from(callback: Callback): BindArgs {
            val args = obtain(callback.getName(), callback.getCount())
            callback.handle(ForwardingBindArgs(args))
            return args
        }

        private fun drainInto(args: BindArgs, statement: SqlStatement) {
            args.bindTo(statement)
        }
    }
}

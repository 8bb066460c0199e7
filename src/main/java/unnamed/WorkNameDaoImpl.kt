/*
 * Stores and queries WorkName rows that pair a name with a work spec id. onChanged runs a blocking
 * write through an insert adapter whose statement ignores conflicting rows. parseList runs a
 * blocking read that returns every name bound to the given id.
 */
package unnamed

import kotlin.reflect.KClass

public class WorkNameDaoImpl(
  public val __db: WorkDatabase2
) : WorkNameDao {
  private val __insertionAdapterOfWorkName: ItemWriter<WorkName>

  init {
    this.__insertionAdapterOfWorkName = object : ItemWriter<WorkName>() {
      public override fun getEncoding(): String = "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"

      public override fun writeItem(statement: SqlStatement, entity: WorkName) {
        // Bind indexes are 1-based and follow the column order in the INSERT text.
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.workSpecId)
      }
    }
  }

  public override fun onChanged(workName: WorkName) {
    performBlocking(__db, false, true) { _connection ->
      __insertionAdapterOfWorkName.writeTo(_connection, workName)
    }
  }

  public override fun parseList(stringValue: String): List<String> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT name FROM workname WHERE work_spec_id=?"
    val _stmt: SqlStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, stringValue)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        // Column 0 is name, the only column selected.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      // Empty when no row matches the id.
      _result
    } finally {
      // Runs even when binding or stepping throws, so the statement is always released.
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}

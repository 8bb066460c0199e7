/*
 * Checked exception that carries one of the ERR_ codes below as code, plus an optional data
 * payload the caller can set.
 */
package core.writer.util.io

class DataException(val code: Int, message: String?, cause: Throwable?) : Exception(message, cause) {

    var data: Any? = null

    companion object {
        const val ERR_FAILED_TO_READ = 0
        const val ERR_FAILED_TO_RETRIEVE = 1
        const val ERR_FAILED_TO_OPEN = 2
        const val ERR_FAILED_TO_WRITE = 3
    }
}

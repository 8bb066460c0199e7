/*
 * A closed set of outcomes: idle, or an error carrying a message and a numeric code.
 */
package unnamed

sealed class Result {
    object Idle : Result()
    data class Error(val message: String, val errorCode: Int) : Result()
}

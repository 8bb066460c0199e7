/*
 * Adapts an InputStream to OutputStreamWriter2, whose default block copies the whole stream into
 * the given output.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream

class InputStreamWriter(
    val stream: InputStream,
    block: UnaryFunction<OutputStream, Unit> = { output -> stream.copyTo(output) }
) : OutputStreamWriter2(block)

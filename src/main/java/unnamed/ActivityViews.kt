package unnamed

import android.app.Activity
import android.view.View

/**
 * The view of the given id in this activity's content, looked up on the first read, once the
 * content has been set.
 */
fun <T : View> Activity.bindView(id: Int): kotlin.Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id)!! }

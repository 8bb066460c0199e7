package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import core.kit.CoreApp

/** The feedback mail: the subject and the text handed to a mail app. */
fun CoreApp.send(subject: String, text: String): Intent =
    Intent(Intent.ACTION_SEND)
        .setType("message/rfc822")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)

/** Starts the intent from the fragment; when that fails and useChooser is set, through a chooser. */
fun handleResult(fragment: Fragment, intent: Intent, useChooser: Boolean): Boolean =
    try {
        fragment.startActivity(intent)
        true
    } catch (e: Exception) {
        useChooser && handleResult(fragment, Intent.createChooser(intent, null), false)
    }

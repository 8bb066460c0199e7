/*
 * Shows a popup pack handed over in the launch intent: createIntent stores the pack, onCreate
 * passes it to a dialog, and the dialog's queue callback closes the activity.
 */
package core.writer.activity.message

import android.content.Intent
import android.os.Bundle
import core.base.arch.activity.BaseActivity
import core.writer.App
import unnamed.ActivityCallbacks
import unnamed.DialogFactory
import unnamed.DialogView2
import unnamed.PopupPack
import unnamed.getParcelableCompat

class MessageActivity : BaseActivity(), ActivityCallbacks, DialogView2.QueueListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pack = intent?.getParcelableCompat("pack", PopupPack::class.java)
        // Without a pack there is nothing to show, so the activity finishes at once.
        if (pack == null) {
            finish()
        } else {
            with(DialogFactory.createDialog(this)) {
                setQueueListener(this@MessageActivity)
                showPack(pack)
            }
        }
    }

    override fun onQueueEmpty(code: Int) {
        // Only queue-empty code 3 ends the activity; other codes leave it open.
        if (code == 3) {
            finish()
        }
    }

    companion object {
        fun createIntent(pack: PopupPack): Intent {
            return Intent(App.createApp(), MessageActivity::class.java).apply {
                // This key must match the one onCreate reads.
                putExtra("pack", pack)
            }
        }
    }
}

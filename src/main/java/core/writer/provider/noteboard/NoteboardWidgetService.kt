/*
 * Gives the noteboard widget a views factory over repository items loaded at request time; the
 * incoming intent is not read.
 */
package core.writer.provider.noteboard

import android.content.Intent
import android.widget.RemoteViewsService

import board.NoteboardRepository
import board.loadItems

import boardwidget.NoteboardViewsFactory

class NoteboardWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return NoteboardViewsFactory(NoteboardRepository.getInstance().loadItems())
    }
}

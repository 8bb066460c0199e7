/*
 * Abstract base for handlers that receive an AudioService and an Intent and return whether they
 * handled that intent.
 */
package unnamed;

import android.content.Intent;

import core.writer.service.audio.AudioService;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AudioIntentHandler {
    public AudioIntentHandler() {
    }

    public AudioIntentHandler(DefaultConstructorMarker marker) {
        this();
    }

    public abstract boolean handleIntent(AudioService service, Intent intent);

}

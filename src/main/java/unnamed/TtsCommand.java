/*
 * Text-to-speech audio command. The companion builds an intent of type 8 that carries a
 * SynthBundle under "synth_bundle" and starts it as a foreground service. handleIntent later reads
 * that bundle back and passes it to the service's synthesize. Before starting, startSynthesis asks
 * SynthesisSupport whether the content can be synthesized, and it reports any start failure to
 * ErrorReporter2 instead of throwing.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import core.writer.service.audio.AudioService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TtsCommand extends AudioIntentHandler {
    public static final TtsCommand.Companion Companion = new TtsCommand.Companion((DefaultConstructorMarker)null);

    public TtsCommand() {
        super(null);
    }

    @Override
    public boolean handleIntent(AudioService service, Intent intent) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(intent, "intent");
        SynthBundle bundle = PendingIntentKt.getParcelableExtraCompat(intent, "synth_bundle", SynthBundle.class);
        // Without a bundle there is nothing to synthesize, so false tells the caller that the
        // intent was not handled.
        if (bundle == null) {
            return false;
        } else {
            service.synthesize(bundle);
            return true;
        }
    }

    public static final class Companion {
        private final int SYNTH_TTS = 8;

        public final Intent createIntent(String outputDir, String ids, Uri uri) {
            Intent intent = AudioService.Companion.forType(this.SYNTH_TTS);
            // The bundle is tagged ExportType.TTS, and its key must match the "synth_bundle" key
            // that handleIntent reads.
            intent.putExtra("synth_bundle", (Parcelable)(new SynthBundle(ExportType.TTS, outputDir, ids, uri)));
            return intent;
        }

        public Companion() {
        }

        public final boolean startSynthesis(String outputDir, SpeechContent content, Uri uri) {
            Intrinsics.checkNotNullParameter(outputDir, "outputDir");
            Intrinsics.checkNotNullParameter(content, "content");
            if (!SynthesisSupport.INSTANCE.canSynthesize(content)) {
                return false;
            }
            // True means only that the service start call returned without an exception; it does
            // not wait for synthesis to finish.
            boolean started;
            try {
                Intent intent = this.createIntent(outputDir, content.joinIds(), uri);
                ForegroundServices.startForegroundService(CoreApp.Companion.getInstance(), intent);
                started = true;
            } catch (Exception e) {
                ErrorReporter2.reportDefault(ErrorReporter2.INSTANCE, e, null, 2, null);
                started = false;
            }

            return started;
        }

        /**
         * Default-argument bridge in which bit 4 of mask means uri was omitted. For example, mask
         * 4 replaces any passed uri with null, while mask 0 keeps it.
         */
        public static boolean startSynthesisDefault(TtsCommand.Companion companion, String outputDir, SpeechContent content, Uri uri, int mask, Object unused) {
            if ((mask & 4) != 0) {
                uri = null;
            }

            return companion.startSynthesis(outputDir, content, uri);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

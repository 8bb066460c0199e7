package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Notification;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import core.writer.service.audio.AudioService;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.ExportType;
import unnamed.FileUtils;
import unnamed.IdleStateEnum;
import unnamed.ResourceIds12;
import unnamed.Selection2;
import unnamed.Result2;
import unnamed.SpeechContent;
import unnamed.WebSessionRepository;

/** Read aloud: the speech engine speaks a text's sentences in order; pause and play. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudJobTest {

    /** Starts the engine unless an earlier test left it ready; the system's service answers its start. */
    static ShadowTextToSpeech readyEngine() {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        if (engine.getConnectionState() != IdleStateEnum.READY) {
            engine.clearCache();
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            shadowMainLooper().idle();
        }
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
        return shadowOf(engine.getSettings().getTts());
    }

    @Test
    public void theEngineSpeaksTheSentencesInOrderAndPausesAndPlays() {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        ShadowTextToSpeech tts = readyEngine();
        int spoken = tts.getSpokenTextList().size();

        SpeechContent content = SpeechContent.companion.parse("One sentence! Another one? The last.", 12);
        assertEquals(Arrays.asList("One sentence", " Another one", " The last."), content.getSegments());
        assertTrue(engine.isSessionValid(content));
        assertEquals(content.getSegments(), tts.getSpokenTextList().subList(spoken, spoken + 3));
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        assertEquals(IdleStateEnum.SPEAKING, engine.getConnectionState());
        // One reading at a time: another text is refused while this one is read.
        assertFalse(engine.isSessionValid(SpeechContent.companion.parse("Other text.", 12)));
        assertEquals(spoken + 3, tts.getSpokenTextList().size());

        // The first sentence is done; pause stops the engine, play speaks the rest again.
        tts.getUtteranceProgressListener().onDone(content.getIds().get(0));
        engine.refresh();
        assertTrue(tts.isStopped());
        assertFalse(engine.isActive());
        engine.clearCache();
        assertEquals(Arrays.asList(" Another one", " The last."), tts.getSpokenTextList().subList(spoken + 3, spoken + 5));
        tts.getUtteranceProgressListener().onDone(content.getIds().get(1));
        tts.getUtteranceProgressListener().onDone(content.getIds().get(2));
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
    }

    @Test
    public void aSentenceTheEngineFailsOnEndsTheReadingWithAFailure() {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        ShadowTextToSpeech tts = readyEngine();
        SpeechContent content = SpeechContent.companion.parse("One sentence! Another one? The last.", 12);
        assertTrue(engine.isSessionValid(content));

        tts.getUtteranceProgressListener().onError(content.getIds().get(1), TextToSpeech.ERROR_SYNTHESIS);
        shadowMainLooper().idle();
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
        assertTrue(engine.getStatusLiveData().getValue() instanceof Result2.Failure);
    }

    /** The play/pause button's icon on the service's notice. */
    static int playPauseIcon(AudioService service) {
        Notification notice = shadowOf(service).getLastForegroundNotification();
        View views = notice.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        ImageView button = views.findViewById(ResourceIds12.playPauseButton);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theNoticesPauseAndPlayButtonsPauseAndPlayTheReading() throws Exception {
        File speech = File.createTempFile("speech", ".mp3");
        Files.write(speech.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileUtils.getCanonicalPathOf(speech)), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AudioService service = Robolectric.buildService(AudioService.class).create().startCommand(0, 1).get();
        ArrayList<File> files = new ArrayList<>(Arrays.asList(speech));
        service.play(new Selection2(ExportType.TTS, "A text", files));
        shadowMainLooper().idle();
        assertEquals(R.drawable.ic_audio_pause, playPauseIcon(service));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioService.ACTION_PAUSE).setPackage("core.writer"));
        shadowMainLooper().idle();
        assertEquals(R.drawable.ic_audio_play, playPauseIcon(service));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioService.ACTION_PLAY).setPackage("core.writer"));
        shadowMainLooper().idle();
        assertEquals(R.drawable.ic_audio_pause, playPauseIcon(service));
    }
}

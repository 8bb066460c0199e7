package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.speech.tts.TextToSpeech;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.IdleStateEnum;
import unnamed.SpeechContent;
import unnamed.WebSessionRepository;

/** Read aloud: the speech engine speaks a text's sentences in order; pause and play. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudJobTest {

    @Test
    public void theEngineSpeaksTheSentencesInOrderAndPausesAndPlays() {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        engine.clearCache();
        // The system's text to speech service answers the engine's start.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowMainLooper().idle();
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());

        SpeechContent content = SpeechContent.companion.parse("One sentence! Another one? The last.", 12);
        assertEquals(Arrays.asList("One sentence", " Another one", " The last."), content.getSegments());
        assertTrue(engine.isSessionValid(content));
        assertEquals(content.getSegments(), tts.getSpokenTextList());
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        assertEquals(IdleStateEnum.SPEAKING, engine.getConnectionState());

        // The first sentence is done; pause stops the engine, play speaks the rest again.
        tts.getUtteranceProgressListener().onDone(content.getIds().get(0));
        engine.refresh();
        assertTrue(tts.isStopped());
        assertFalse(engine.isActive());
        engine.clearCache();
        assertEquals(Arrays.asList(" Another one", " The last."), tts.getSpokenTextList().subList(3, 5));
        tts.getUtteranceProgressListener().onDone(content.getIds().get(1));
        tts.getUtteranceProgressListener().onDone(content.getIds().get(2));
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
    }
}

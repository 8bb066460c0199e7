package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import core.writer.activity.editor.EditorActivity;
import core.writer.activity.purchase.PurchaseActivity;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import unnamed.EditionMode;
import unnamed.MmkvConfigStore;
import unnamed.TtsPlayerFragment;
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

    /** Opens the text in the editor and its bar menu's speech item: the speech panel opens on the text. */
    static TtsPlayerFragment speechPanelOn(String text) throws Exception {
        File draft = new File(Files.createTempDirectory("texts").toFile(), "story.txt");
        Files.write(draft.toPath(), text.getBytes("UTF-8"));
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(draft, null)).setup().get();
        EditorJobTest.menuEntry(editor, R.string.barItemSpeech).performClick();
        RecycleBinJobTest.awaitMain(() -> editor.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TtsPlayerFragment && f.getView() != null));
        readyEngine();
        shadowMainLooper().idle();
        return (TtsPlayerFragment) editor.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TtsPlayerFragment).findFirst().get();
    }

    @Test
    public void theEditorsSpeechItemReadsTheOpenTextAloudThroughTheService() throws Exception {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        TtsPlayerFragment panel = speechPanelOn("Once upon a time. The end!");
        ShadowTextToSpeech tts = shadowOf(engine.getSettings().getTts());
        int spoken = tts.getSpokenTextList().size();
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            panel.getView().findViewById(R.id.tts_play).performClick();
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
        assertEquals(Arrays.asList("Once upon a time. The end!"), tts.getSpokenTextList().subList(spoken, tts.getSpokenTextList().size()));
        assertEquals(IdleStateEnum.SPEAKING, engine.getConnectionState());

        // The reading goes to the audio service: the system hands it the command on a later pass of
        // the main loop, while the engine speaks; the service shows the reading on its notice.
        Intent reading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioService.class.getName(), reading.getComponent().getClassName());
        new Handler(Looper.getMainLooper()).post(() -> service.onStartCommand(reading, 0, 1));
        shadowMainLooper().idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("story.txt", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
    }

    @Test
    public void theKeyboardToolbarsSpeakActionReadsTheCursorsParagraphAloud() throws Exception {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        File draft = new File(Files.createTempDirectory("texts").toFile(), "lines.txt");
        Files.write(draft.toPath(), "First line.\nSecond line here.".getBytes("UTF-8"));
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(draft, null)).setup().get();
        ShadowTextToSpeech tts = readyEngine();
        int spoken = tts.getSpokenTextList().size();
        editor.events().requireComponent(unnamed.EditorEventsProvider.class).getScreen().getCursorOpt().setCursor(16, false);
        EditorJobTest.showKeyboard(editor);
        shadowMainLooper().idleFor(java.time.Duration.ofSeconds(1));
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            EditorJobTest.keyboardTool(editor.findViewById(R.id.secondList), unnamed.ActionType.SPEAK).performClick();
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
        assertEquals(Arrays.asList("Second line here."), tts.getSpokenTextList().subList(spoken, tts.getSpokenTextList().size()));
        assertEquals(IdleStateEnum.SPEAKING, engine.getConnectionState());

        // The audio service takes the reading over, and the engine is ready again.
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        Intent reading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioService.class.getName(), reading.getComponent().getClassName());
        new Handler(Looper.getMainLooper()).post(() -> service.onStartCommand(reading, 0, 1));
        shadowMainLooper().idle();
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
    }

    @Test
    public void playingUnpaidOpensThePurchaseScreenAndReadsNothing() throws Exception {
        TtsPlayerFragment panel = speechPanelOn("A short story.");
        ShadowTextToSpeech tts = shadowOf(WebSessionRepository.INSTANCE.getSettings().getTts());
        int spoken = tts.getSpokenTextList().size();

        panel.getView().findViewById(R.id.tts_play).performClick();
        Intent opened = shadowOf(panel.getActivity()).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(spoken, tts.getSpokenTextList().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}

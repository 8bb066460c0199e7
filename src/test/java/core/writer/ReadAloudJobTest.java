package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import core.writer.activity.editor.EditorActivity;
import core.writer.service.audio.AudioService;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.junit.After;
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

/**
 * Read aloud: the speech engine synthesizes a text's sentences into sound files and merges them into
 * one MP3 file, which the audio service plays, or saves where the user chose; pause and play.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudJobTest {

    /** Readies the engine: a reading an earlier test left is stopped, a stopped engine is started. */
    static ShadowTextToSpeech readyEngine() {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        if (engine.getConnectionState() != IdleStateEnum.READY) {
            engine.refresh();
        }
        if (engine.getConnectionState() != IdleStateEnum.READY) {
            engine.clearCache();
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            shadowMainLooper().idle();
        }
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
        return shadowOf(engine.getSettings().getTts());
    }

    /**
     * What a test left posted to the engine's live data lands before the next test: a post the
     * main loop drops between tests would hold back the live data's later posts.
     */
    @After
    public void settle() {
        shadowMainLooper().idle();
    }

    /** Writes half a second of a tone as 16-bit mono PCM WAV, the form the system's engine writes. */
    static void writeTone(File file) throws IOException {
        int rate = 22050;
        int frames = rate / 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + frames * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + frames * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(frames * 2);
        for (int i = 0; i < frames; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        Files.write(file.toPath(), wav.array());
    }

    /** The system engine's part for a one-sentence text: it writes the sentence's file and reports it done. */
    static void engineSynthesizesTheSentence(ShadowTextToSpeech tts) throws IOException {
        shadowMainLooper().idle();
        SpeechContent reading = ((Result2.Processing) WebSessionRepository.INSTANCE.getStatusLiveData().getValue()).content;
        writeTone(tts.getLastSynthesizeToFile());
        tts.getUtteranceProgressListener().onDone(reading.getIds().get(0));
    }

    /** An MP3 file: it starts with an MPEG audio frame's sync bits and holds more than its header. */
    static void assertMp3(File file) throws IOException {
        byte[] sound = Files.readAllBytes(file.toPath());
        assertTrue(sound.length > 1000);
        assertEquals((byte) 0xFF, sound[0]);
        assertEquals(0xE0, sound[1] & 0xE0);
    }

    @Test
    public void aSentenceTheEngineFailsOnEndsTheSynthesisWithAFailure() {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        ShadowTextToSpeech tts = readyEngine();
        SpeechContent content = SpeechContent.companion.parse("One sentence! Another one? The last.", 12);
        assertEquals(Arrays.asList("One sentence", " Another one", " The last."), content.getSegments());
        assertTrue(engine.isSessionValid(content));
        assertEquals(IdleStateEnum.SYNTHESIZING, engine.getConnectionState());
        assertEquals(" The last.", tts.getLastSynthesizeToFileText());
        // One reading at a time: another text is refused while this one is synthesized.
        assertFalse(engine.isSessionValid(SpeechContent.companion.parse("Other text.", 12)));

        tts.getUtteranceProgressListener().onError(content.getIds().get(1), TextToSpeech.ERROR_SYNTHESIS);
        shadowMainLooper().idle();
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
        assertTrue(engine.getStatusLiveData().getValue() instanceof Result2.Failure);
    }

    @Test
    public void aSentenceFileThatHoldsNoSoundFailsTheMerge() throws Exception {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        ShadowTextToSpeech tts = readyEngine();
        SpeechContent content = SpeechContent.companion.parse("One sentence.", 4000);
        assertTrue(engine.isSessionValid(content));
        // The test engine writes the sentence's text, not sound, into its file.
        tts.getUtteranceProgressListener().onDone(content.getIds().get(0));
        RecycleBinJobTest.awaitMain(() -> engine.getStatusLiveData().getValue() instanceof Result2.Failure);
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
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

    /** Clicks a panel button as a paid user with storage access, as the read-aloud feature gate and the storage ask want. */
    static void clickPaid(View button) {
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            button.performClick();
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
    }

    /** The system hands the audio service the command the reading started, on a later pass of the main loop. */
    static AudioService serviceTakesTheReading() {
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        Intent reading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioService.class.getName(), reading.getComponent().getClassName());
        new Handler(Looper.getMainLooper()).post(() -> service.onStartCommand(reading, 0, 1));
        shadowMainLooper().idle();
        return service;
    }

    @Test
    public void theEditorsSpeechItemReadsTheOpenTextAloudThroughTheService() throws Exception {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        TtsPlayerFragment panel = speechPanelOn("Once upon a time. The end!");
        ShadowTextToSpeech tts = shadowOf(engine.getSettings().getTts());
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new MediaInfo(500, 0);
        });
        clickPaid(panel.getView().findViewById(R.id.tts_play));
        assertEquals("Once upon a time. The end!", tts.getLastSynthesizeToFileText());
        assertEquals(IdleStateEnum.SYNTHESIZING, engine.getConnectionState());

        // The service waits on the engine, which synthesizes the text; the merged file is played.
        AudioService service = serviceTakesTheReading();
        assertNull(ShadowToast.getTextOfLatestToast());
        engineSynthesizesTheSentence(tts);
        RecycleBinJobTest.awaitMain(() -> !played.isEmpty());
        File merged = ((Result2.Success) engine.getStatusLiveData().getValue()).getTarget();
        assertMp3(merged);
        assertEquals(DataSource.toDataSource(FileUtils.getCanonicalPathOf(merged)), played.get(0));
        assertEquals("story.txt", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.ic_audio_pause, playPauseIcon(service));
        assertEquals(IdleStateEnum.READY, engine.getConnectionState());
    }

    @Test
    public void aTextLongerThanTheEnginesLimitIsReadInPiecesCutAtItsCommas() throws Exception {
        // The first cut goes back to the first comma; the second comma, passed over then, cuts the
        // second piece, and the rest is the third.
        int limit = TextToSpeech.getMaxSpeechInputLength();
        String words = "word ".repeat(limit);
        TtsPlayerFragment panel = speechPanelOn("A," + words.substring(0, limit - 1) + "," + words.substring(0, limit / 2) + ",d");
        ShadowTextToSpeech tts = shadowOf(WebSessionRepository.INSTANCE.getSettings().getTts());
        clickPaid(panel.getView().findViewById(R.id.tts_play));
        assertEquals(words.substring(0, limit / 2) + ",d", tts.getLastSynthesizeToFileText());
        assertEquals(IdleStateEnum.SYNTHESIZING, WebSessionRepository.INSTANCE.getConnectionState());
    }

    @Test
    public void theSpeechPanelsExportSavesTheTextAsAnMp3FileWhereTheUserChose() throws Exception {
        TtsPlayerFragment panel = speechPanelOn("Once upon a time. The end!");
        ShadowTextToSpeech tts = shadowOf(WebSessionRepository.INSTANCE.getSettings().getTts());
        clickPaid(panel.getView().findViewById(R.id.tts_export));
        Intent create = shadowOf(panel.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("audio/mp3", create.getType());
        File chosen = new File(Files.createTempDirectory("saved").toFile(), "Once upon a time.mp3");
        shadowOf(panel.getActivity()).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        assertEquals("Once upon a time. The end!", tts.getLastSynthesizeToFileText());

        AudioService service = serviceTakesTheReading();
        engineSynthesizesTheSentence(tts);
        RecycleBinJobTest.awaitMain(() -> service.getString(R.string.saveSucceededMessage).equals(ShadowToast.getTextOfLatestToast()));
        assertMp3(chosen);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The saved file's notice offers to share it.
        NotificationManager notices = service.getSystemService(NotificationManager.class);
        Notification saved = shadowOf(notices).getNotification(unnamed.AudioNotification.AUDIO_SAVED_URI);
        assertEquals("Once upon a time.mp3", saved.extras.getString(Notification.EXTRA_TITLE));
        Intent share = shadowOf(saved.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Uri.fromFile(chosen), share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData());
    }

    @Test
    public void theKeyboardToolbarsSpeakActionReadsTheCursorsParagraphAloud() throws Exception {
        WebSessionRepository engine = WebSessionRepository.INSTANCE;
        File draft = new File(Files.createTempDirectory("texts").toFile(), "lines.txt");
        Files.write(draft.toPath(), "First line.\nSecond line here.".getBytes("UTF-8"));
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(draft, null)).setup().get();
        ShadowTextToSpeech tts = readyEngine();
        editor.events().requireComponent(unnamed.EditorEventsProvider.class).getScreen().getCursorOpt().setCursor(16, false);
        EditorJobTest.showKeyboard(editor);
        shadowMainLooper().idleFor(java.time.Duration.ofSeconds(1));
        clickPaid(EditorJobTest.keyboardTool(editor.findViewById(R.id.secondList), unnamed.ActionType.SPEAK));
        assertEquals("Second line here.", tts.getLastSynthesizeToFileText());
        assertEquals(IdleStateEnum.SYNTHESIZING, engine.getConnectionState());
        assertEquals(AudioService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void playingUnpaidOpensThePaywallAndReadsNothing() throws Exception {
        TtsPlayerFragment panel = speechPanelOn("A short story.");

        panel.getView().findViewById(R.id.tts_play).performClick();
        PurchaseJobTest.closePaywall(panel.getActivity());
        assertEquals(IdleStateEnum.READY, WebSessionRepository.INSTANCE.getConnectionState());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}

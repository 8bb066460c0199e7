package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import core.writer.activity.MarkdownActivity;
import core.writer.activity.book.BookActivity;
import core.writer.activity.convert.ConvertActivity;
import core.writer.activity.export.ExportActivity;
import core.writer.activity.img.ImageActivity;
import core.writer.activity.printer.PrinterActivity;
import core.writer.activity.proxy.ProxyActivity;
import core.writer.activity.read.ReadActivity;
import core.writer.activity.recyclebin.RecycleBinActivity;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.HeadingSpan;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import unnamed.ActionSheetFragment;
import unnamed.AppDirectories;
import unnamed.BookLoader;
import unnamed.ChildGroup;
import unnamed.ExportFilesTask;
import unnamed.SelectableFile;
import unnamed.VisibleFileLister;
import unnamed.DataSource;
import unnamed.EditionMode;
import unnamed.MmkvConfigStore;
import unnamed.FileArgs;
import unnamed.LazyInstance;
import unnamed.PrintJobHost;
import unnamed.PrintShareController;
import unnamed.PrinterSource;
import unnamed.ViewItem2;
import unnamed.LinkTextFragment;
import unnamed.PdfPrintAdapter;
import unnamed.ProxyFileViewer;
import unnamed.TitledSource;
import unnamed.TunerOrigin;
import unnamed.ZigzagDecoration;

/** Export, read mode, Markdown preview and print. */
@RunWith(RobolectricTestRunner.class)
public class ExportJobTest {
    @Test
    public void readModeListsTheTextLineByLine() throws Exception {
        ReadActivity read = openInReadMode(write("story.txt", "First line.\nSecond line.\nThird line."));
        RecyclerView lines = read.findViewById(R.id.recyclerView);
        RecycleBinJobTest.awaitMain(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);

        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        assertEquals("Second line.", ((TextView) lines.findViewHolderForAdapterPosition(1).itemView).getText().toString());
    }

    @Test
    public void readModeOfAnEmptyTextCloses() throws Exception {
        ReadActivity read = openInReadMode(write("empty.txt", ""));
        RecycleBinJobTest.awaitMain(read::isFinishing);
    }

    @Test
    public void theMarkdownPreviewRendersHeadingsAndEmphasis() {
        RecycleBinActivity host = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        LinkTextFragment preview = new LinkTextFragment();
        preview.attach(host);

        preview.showText("# Chapter One\n\nIt was *very* dark.");

        Spanned shown = (Spanned) preview.getBinding().textView.getText();
        assertEquals("Chapter One", spanned(shown, HeadingSpan.class));
        assertEquals("very", spanned(shown, EmphasisSpan.class));
    }

    @Test
    public void theMarkdownGuideShowsItsHeadingsAndEmphasisOnItsPageAndInThePreviewSheet() throws Exception {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        MarkdownActivity.start(from, R.string.markdownGuideTitle, "markdown_guide.md");
        MarkdownActivity page = Robolectric.buildActivity(MarkdownActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecycleBinJobTest.awaitMain(() -> page.textView.getText() instanceof Spanned);
        Spanned guide = (Spanned) page.textView.getText();
        assertTrue(Arrays.stream(guide.getSpans(0, guide.length(), HeadingSpan.class))
                .anyMatch(span -> "Markdown guide".equals(guide.subSequence(guide.getSpanStart(span), guide.getSpanEnd(span)).toString())));
        assertEquals("emphasis", spanned(guide, EmphasisSpan.class));
        assertEquals(page.getString(R.string.markdownGuideTitle), ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());

        unnamed.ContentSheet sheet = unnamed.ContentSheet.Companion.newInstance(new TitledSource("Guide", "markdown_guide.md"));
        sheet.show(from.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = sheet.getDialog().findViewById(unnamed.ViewIds.stateText);
        RecycleBinJobTest.awaitMain(() -> shown.getText() instanceof Spanned && shown.getText().length() > 0);
        assertEquals("Guide", ((Toolbar) sheet.getDialog().findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("emphasis", spanned((Spanned) shown.getText(), EmphasisSpan.class));
    }

    @Test
    public void aPreviewWhoseTextCannotBeReadShowsTheErrorState() throws Exception {
        RecycleBinActivity host = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        LinkTextFragment preview = new LinkTextFragment();
        preview.attach(host);

        preview.bindState(new TitledSource("Help", "missing.md"));
        RecycleBinJobTest.awaitMain(() -> preview.getBinding().getRoot().isErrorShown());
    }

    @Test
    public void aMarkdownPageWhoseTextIsMissingCloses() throws Exception {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        MarkdownActivity.start(from, R.string.markdown, "missing.md");

        MarkdownActivity page = Robolectric.buildActivity(MarkdownActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecycleBinJobTest.awaitMain(page::isFinishing);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTextConvertedToAnImageIsSavedAsAnImageFileThatTheImageScreenShows() throws Exception {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ConvertActivity.startActivity(from, write("tale.txt", "Once upon a time."));
        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        DataSource export = convert.events().requireComponent(DataSource.class);
        RecycleBinJobTest.awaitMain(() -> export.getData() != null);
        assertEquals("Once upon a time.", ((TextView) convert.findViewById(R.id.z8)).getText().toString());

        // The screen's bar shows the save item.
        android.view.Menu bar = ((Toolbar) convert.findViewById(R.id.toolbar)).getMenu();
        assertTrue(bar.findItem(R.id.action_export).isVisible());
        bar.performIdentifierAction(R.id.action_export, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecycleBinJobTest.awaitMain(convert::isFinishing);
        Intent shown = shadowOf(convert).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), shown.getComponent().getClassName());
        File image = (File) shown.getSerializableExtra("image");
        assertTrue(image.getName().startsWith("tale."));
        assertTrue(image.length() > 0);

        // The image screen decodes and shows it.
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, shown).setup().get();
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView view = viewer.getImgView();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        RecycleBinJobTest.awaitMain(() -> {
            view.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
            return view.isImageLoaded();
        });
    }

    @Test
    public void theTunersPanelOpensAndItsResetButtonPutsThePreviewBack() throws Exception {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ConvertActivity.startActivity(from, write("fable.txt", "A fox met a crow."));
        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        DataSource export = convert.events().requireComponent(DataSource.class);
        RecycleBinJobTest.awaitMain(() -> export.getData() != null);
        TextView content = convert.findViewById(R.id.z8);
        float shown = content.getTextSize();
        content.setTextSize(40);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        convert.findViewById(R.id.reset_btn).performClick();
        assertEquals(shown, content.getTextSize(), 0.01f);

        convert.findViewById(R.id.toggle_panel_line).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(convert.getResources().getInteger(R.integer.animation_duration), convert.findViewById(R.id.tuner_view).getLayoutParams().height);
        assertEquals(View.VISIBLE, convert.findViewById(R.id.stats_tabs).getVisibility());
    }

    /** The header tuner's cover cell puts a cover beside the header's fields, in the preview and the saved image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeaderTunersCoverCellShowsACoverInThePreviewAndTheSavedImage() throws Exception {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ConvertActivity.startActivity(from, write("ode.txt", "Sing, muse."));
        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecycleBinJobTest.awaitMain(() -> convert.events().requireComponent(DataSource.class).getData() != null);
        assertEquals("ode", ((TextView) convert.findViewById(R.id.detailTitle)).getText().toString());
        assertTrue(convert.findViewById(R.id.header).getBackground() instanceof ZigzagDecoration);
        assertEquals(null, convert.findViewById(R.id.coverImage));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        convert.findViewById(R.id.toggle_panel_line).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        convert.findViewById(R.id.tuner_view).findViewWithTag(TunerOrigin.COVER).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cover = convert.findViewById(R.id.coverImage);
        assertEquals("ode", ((TextView) convert.findViewById(R.id.detailTitle)).getText().toString());
        convert.findViewById(R.id.toggle_panel_line).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        shadowOf(convert).clickMenuItem(R.id.action_export);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecycleBinJobTest.awaitMain(convert::isFinishing);
        File image = (File) shadowOf(convert).getNextStartedActivity().getSerializableExtra("image");
        byte[] bytes = Files.readAllBytes(image.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertTrue(image.getName().equals("ode.jpg") && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
        int[] at = new int[2];
        int[] preview = new int[2];
        cover.getLocationInWindow(at);
        convert.findViewById(R.id.preview).getLocationInWindow(preview);
        int shown = saved.getPixel(at[0] - preview[0] + cover.getWidth() / 2, at[1] - preview[1] + cover.getHeight() / 2);
        int expected = convert.getColor(R.color.tunerIndicator);
        assertTrue(Math.abs(Color.red(shown) - Color.red(expected)) < 24 && Math.abs(Color.blue(shown) - Color.blue(expected)) < 24);
    }

    /** A text longer than the screen converts whole: the image ends with its last line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTextOfTwoHundredLinesConvertsToAnImageThatEndsWithItsLastLine() throws Exception {
        StringBuilder text = new StringBuilder("Line 1");
        for (int i = 2; i <= 200; i++) text.append("\nLine ").append(i);
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ConvertActivity.startActivity(from, write("long.txt", text.toString()));
        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecycleBinJobTest.awaitMain(() -> convert.events().requireComponent(DataSource.class).getData() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        shadowOf(convert).clickMenuItem(R.id.action_export);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecycleBinJobTest.awaitMain(convert::isFinishing);
        File image = (File) shadowOf(convert).getNextStartedActivity().getSerializableExtra("image");
        Bitmap saved = BitmapFactory.decodeFile(image.getPath());
        // The last line's place in the preview the image was drawn from.
        TextView content = convert.findViewById(R.id.z8);
        int offset = content.getTop() + ((View) content.getParent()).getTop() + content.getPaddingTop();
        int top = offset + content.getLayout().getLineTop(199);
        int bottom = offset + content.getLayout().getLineBottom(199);
        assertTrue(saved.getHeight() + " < " + bottom, saved.getHeight() >= bottom);
        boolean inked = false;
        for (int y = top; y < bottom && !inked; y++) {
            for (int x = 0; x < saved.getWidth() && !inked; x++) inked = Color.red(saved.getPixel(x, y)) < 128;
        }
        assertTrue(inked);
    }

    @Test
    public void convertingATextThatIsGoneClosesTheScreen() {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ConvertActivity.startActivity(from, new File(from.getFilesDir(), "home/gone.txt"));
        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(convert.isFinishing());
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void aPdfToPrintIsHandedToThePrintManager() throws Exception {
        RecordingPrintManager.jobs.clear();
        ProxyActivity proxy = openPrintViewer(write("print/chapter.pdf", "%PDF-1.4"));
        RecycleBinJobTest.awaitMain(() -> !RecordingPrintManager.jobs.isEmpty());

        PdfPrintAdapter job = RecordingPrintManager.jobs.get(0);
        assertEquals("chapter", job.getFileName());
        assertTrue(proxy.isFinishing());
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void anEmptyPdfIsNotPrintedAndTheScreenCloses() throws Exception {
        RecordingPrintManager.jobs.clear();
        ProxyActivity proxy = openPrintViewer(write("print/empty.pdf", ""));
        RecycleBinJobTest.awaitMain(proxy::isFinishing);
        assertTrue(RecordingPrintManager.jobs.isEmpty());
    }

    /** The export screen that opens the print screen is not built: its intent starts it here. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {RecordingPrintManager.class, RecordingPdfDocument.class})
    public void aTextPrintedFromThePrintScreenReachesThePrintManagerAsAPdfOfItsPages() throws Exception {
        RecordingPrintManager.jobs.clear();
        RecordingPdfDocument.pages = 0;
        StringBuilder tale = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            tale.append("Line ").append(i).append(" of the tale.\n");
        }
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        PrinterSource source = new PrinterSource("Tale", new ArrayList<>()).addFile(write("print/tale.txt", tale.toString()));
        PrinterActivity printer = Robolectric.buildActivity(PrinterActivity.class, PrinterActivity.Companion.createIntent(from, source)).setup().get();
        LazyInstance<ViewItem2> steps = printSteps(printer);
        RecycleBinJobTest.awaitMain(() -> steps.get() instanceof PrintShareController);
        int pages = ((PrintShareController) steps.get()).document.getPages().getPageCount();
        assertTrue(pages > 1);

        // Once the preview shows its pages, the document goes to the print manager.
        RecyclerView preview = printer.findViewById(R.id.recycler_view);
        RecycleBinJobTest.awaitMain(() -> preview.getAdapter() != null);
        preview.measure(0, 0);
        preview.layout(0, 0, 1000, 1400);
        RecycleBinJobTest.awaitMain(printer::isFinishing);
        Robolectric.buildActivity(ProxyActivity.class, shadowOf(printer).getNextStartedActivity()).setup();
        RecycleBinJobTest.awaitMain(() -> !RecordingPrintManager.jobs.isEmpty());
        assertEquals("Tale", RecordingPrintManager.jobs.get(0).getFileName());
        assertEquals(pages, RecordingPdfDocument.pages);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = RecordingPdfDocument.class)
    public void thePrintScreenPreviewsThePagesAndItsShareButtonSendsThemAsAPdf() throws Exception {
        RecordingPdfDocument.pages = 0;
        StringBuilder tale = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            tale.append("Line ").append(i).append(" of the story.\n");
        }
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        PrinterSource source = new PrinterSource("Story", new ArrayList<>()).addFile(write("print/story.txt", tale.toString()));
        PrinterActivity printer = Robolectric.buildActivity(PrinterActivity.class, PrinterActivity.Companion.createIntent(from, source)).setup().get();
        RecyclerView pages = printer.findViewById(R.id.recycler_view);
        RecycleBinJobTest.awaitMain(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1);
        assertEquals("Story.pdf", ((Toolbar) printer.findViewById(R.id.toolbar)).getTitle().toString());
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 1400);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        Bitmap drawn = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(drawn));
        assertTrue(hasDarkPixel(drawn));

        // The first page shown starts the print, which writes the document; the share sends that one.
        LazyInstance<ViewItem2> steps = printSteps(printer);
        RecycleBinJobTest.awaitMain(() -> steps.get() instanceof PrintShareController
                && ((PrintShareController) steps.get()).loadedDocument != null);
        int count = ((PrintShareController) steps.get()).document.getPages().getPageCount();
        printer.findViewById(R.id.share_btn).performClick();
        Intent sent = awaitSend();
        assertEquals(count, RecordingPdfDocument.pages);
        assertEquals("application/pdf", sent.getType());
        android.net.Uri pdf = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://core.writer.FileProvider", pdf.getScheme() + "://" + pdf.getAuthority());
        assertEquals("Story.pdf", pdf.getLastPathSegment());
    }

    /** The print screen's steps, as its PrintJobHost runs them. */
    private static LazyInstance<ViewItem2> printSteps(PrinterActivity printer) {
        return ((PrintJobHost) printer.events().getComponents().stream()
                .filter(part -> part instanceof PrintJobHost).findFirst().get()).getMachine();
    }

    /** The next ACTION_SEND that the app started. */
    static Intent awaitSend() throws InterruptedException {
        Intent[] sent = new Intent[1];
        RecycleBinJobTest.awaitMain(() -> {
            while (sent[0] == null || !Intent.ACTION_SEND.equals(sent[0].getAction())) {
                sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (sent[0] == null) {
                    return false;
                }
            }
            return true;
        });
        return sent[0];
    }

    @Test
    public void theBookMenusExportScreenListsTheBooksTextsAndExportsTheTickedOnesIntoOneFile() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Shore");
        try {
            ExportActivity export = exportScreenWithTwoTicked(book);
            assertEquals("2/2", ((Toolbar) export.findViewById(R.id.toolbar)).getTitle().toString());

            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
            try {
                export.findViewById(R.id.fab_file).performClick();
                RecycleBinJobTest.awaitMain(export::isFinishing);
            } finally {
                MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            }
            Intent read = shadowOf(export).getNextStartedActivity();
            File out = (File) read.getSerializableExtra(read.getExtras().keySet().iterator().next());
            String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("Dry.") && text.contains("Wet."));
        } finally {
            FilesKt.deleteRecursively(book);
        }
    }

    @Test
    public void anUnpaidExportOpensThePaywallAndWritesNothing() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Reef");
        try {
            ExportActivity export = exportScreenWithTwoTicked(book);
            export.findViewById(R.id.fab_file).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PurchaseJobTest.closePaywall(export);
            assertTrue(!export.isFinishing());
        } finally {
            FilesKt.deleteRecursively(book);
        }
    }

    /** Unticking a shown volume's row redraws its rows in place: the list keeps its four rows. */
    @Test
    public void untickingAShownVolumeKeepsTheListsRowsInPlace() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Cove");
        try {
            ExportActivity export = exportScreenWithTwoTicked(book);
            RecyclerView list = export.findViewById(R.id.volume_list);
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);

            assertEquals("1/2", ((Toolbar) export.findViewById(R.id.toolbar)).getTitle().toString());
            assertEquals(4, list.getChildCount());
            for (int i = 0; i < 4; i++) {
                assertEquals(i, list.getChildAdapterPosition(list.getChildAt(i)));
            }
        } finally {
            FilesKt.deleteRecursively(book);
        }
    }

    /** The export screen opened from the book screen's menu on a book of two texts, both ticked. */
    private static ExportActivity exportScreenWithTwoTicked(File book) throws Exception {
        write(book, "Sand.txt", "Dry.");
        write(book, "Part/Wave.txt", "Wet.");
        BookActivity screen = BooksJobTest.openBook(book);
        Toolbar bar = screen.findViewById(R.id.toolbar);
        RecycleBinJobTest.awaitMain(() -> bar.getMenu().findItem(R.id.menuXmlItem) != null);
        BooksJobTest.chooseToolbarPopupItem(screen, R.id.menuXmlItem, 2);
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();

        // Each volume heads its texts: [book, Sand, Part, Wave].
        RecyclerView list = export.findViewById(R.id.volume_list);
        RecycleBinJobTest.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return export;
    }

    /** The lister and writer that the export screen runs, on volumes and the chapter order. */
    @Test
    public void aBooksTextsAreListedByVolumeInChapterOrderAndExportedUnderTheirHeadings() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Tides");
        File out = new File(book.getParentFile(), "Tides.txt");
        try {
            write(book, "Prologue.txt", "Calm.");
            File second = write(book, "Part/Chapter 2.txt", "Ebb.");
            File tenth = write(book, "Part/Chapter 10.txt", "Flood.");
            write(book, ".drafts/Secret.txt", "Hidden.");

            ChildGroup volumes = (ChildGroup) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    new VisibleFileLister().exec(BookLoader.createBook(book), cont));
            assertEquals(2, volumes.getSortedChildren().size());
            List<File> part = new ArrayList<>();
            for (SelectableFile text : volumes.getSortedChildren().get(1).getItems()) {
                part.add(text.getFile());
            }
            assertEquals(Arrays.asList(tenth, second), part);

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    new ExportFilesTask().exec(new ExportFilesTask.Params(out, part), cont));
            assertEquals("# Chapter 10\n\nFlood.\n\n# Chapter 2\n\nEbb.", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        } finally {
            // The working folder outlives the test: the book leaves no folder for the later tests.
            FilesKt.deleteRecursively(book);
            out.delete();
        }
    }

    /** A hidden text in a shown folder stays out of the export's list, as out of the book's. */
    @Test
    public void aHiddenTextInAShownFolderIsNotListedForExport() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Shoals");
        try {
            File shown = write(book, "Part/Chapter 1.txt", "Sand.");
            write(book, "Part/.Chapter 1.txt", "Old sand.");

            ChildGroup volumes = (ChildGroup) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    new VisibleFileLister().exec(BookLoader.createBook(book), cont));
            List<File> part = new ArrayList<>();
            for (SelectableFile text : volumes.getSortedChildren().get(1).getItems()) {
                part.add(text.getFile());
            }
            assertEquals(Arrays.asList(shown), part);
        } finally {
            FilesKt.deleteRecursively(book);
        }
    }

    @Test
    public void aPrintSourceWhoseTextIsGoneClosesThePrintScreen() throws Exception {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        PrinterSource source = new PrinterSource("Gone", new ArrayList<>()).addFile(new File(from.getFilesDir(), "home/gone.txt"));
        PrinterActivity printer = Robolectric.buildActivity(PrinterActivity.class, PrinterActivity.Companion.createIntent(from, source)).setup().get();
        RecycleBinJobTest.awaitMain(printer::isFinishing);
    }

    /** The PDF writer of this host (its native part is missing here), counting the pages drawn. */
    @Implements(PdfDocument.class)
    public static class RecordingPdfDocument {
        static int pages;

        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            pages++;
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            out.write(("%PDF-1.4\n% " + pages + " pages\n").getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void close() {
        }
    }

    /** Starts the print hand-off through the intent ProxyFileViewer.Companion.launch builds. */
    private static ProxyActivity openPrintViewer(File pdf) {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ProxyFileViewer.Companion.launch(from, new FileArgs.Params(pdf));
        return Robolectric.buildActivity(ProxyActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The print manager of this host, keeping each document it is handed. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        static final List<PdfPrintAdapter> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobs.add((PdfPrintAdapter) documentAdapter);
            return null;
        }
    }

    @Test
    public void theReadModeMenuOpensTheFileSheetWhoseConvertEntryOpensTheConvertScreen() throws Exception {
        File text = write("sheet.txt", "A line.");
        ReadActivity read = openInReadMode(text);
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = read.findViewById(R.id.toolbar);
        assertEquals(bar, read.getSupportActionBar() == null ? null : read.findViewById(R.id.toolbar));
        assertEquals("sheet", bar.getSubtitle().toString());
        assertTrue(bar.getMenu().findItem(R.id.retry).isVisible());
        bar.getMenu().performIdentifierAction(R.id.retry, 0);
        RecycleBinJobTest.awaitMain(() -> read.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ActionSheetFragment));
        ActionSheetFragment sheet = (ActionSheetFragment) read.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActionSheetFragment).findFirst().get();
        RecyclerView entries = sheet.getDialog().findViewById(R.id.recyclerView);
        RecycleBinJobTest.awaitMain(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 1);

        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent convert = shadowOf(read).getNextStartedActivity();
        assertEquals(ConvertActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals(text, convert.getSerializableExtra("file"));
    }

    /** Starts read mode through the intent ReadActivity.start builds. */
    private static ReadActivity openInReadMode(File text) {
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ReadActivity.start(from, text);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
    }

    /** Whether some pixel of the bitmap is dark, as printed text is on a white page. */
    private static boolean hasDarkPixel(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.luminance(bitmap.getPixel(x, y)) < 0.5f) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String spanned(Spanned text, Class<?> kind) {
        Object span = text.getSpans(0, text.length(), kind)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    private static File write(File dir, String path, String text) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static File write(String path, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "home/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}

/*
 * Selection screen for a book-based theme mode that previews a title and image and turns a
 * confirmed choice into a theme. getPreviousThemeOption lazily builds a HandleProvider from the
 * book that BookSourceProvider points to, and bindPreview reads the current book selection from it
 * to fill the title and image. confirm asks for an unlock when the view model reports the feature
 * disabled. Otherwise it reuses the stored EditorThemeOption for the selection or builds one from
 * the playback theme or a dark-mode default, then finishes with that theme. submitCurrentSelection
 * resets the preview through runWithLoading.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ThemePreviewFragment extends SelectionFragment {
    public HandleProvider cddownloader;
    public final Class<ThemeMode.BookSelection> stateClass = ThemeMode.BookSelection.class;

    /**
     * Clears the stored value, redraws the preview with no theme, and reactivates
     * PlaybackStateSource only when the selected item is a book selection; returns Unit so it can
     * serve as the runWithLoading lambda.
     */
    public static Unit resetPreview(ThemePreviewFragment fragment) {
        HandleProvider dialogState = fragment.getPreviousThemeOption();
        if (dialogState != null) {
            dialogState.setValue(null);
        }
        fragment.bindPreview(null, true);
        if (fragment.getSelectedItemLiveData().getValue() instanceof ThemeMode.BookSelection) {
            fragment.getComponents().require(PlaybackStateSource.class).setActive(true);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    private final Book loadBook() {
        BookSourceProvider provider = getComponents().get(BookSourceProvider.class);
        File source;
        if (provider != null) {
            source = provider.getSource();
        } else {
            source = null;
        }
        // Null when there is no provider or the provider has no source file.
        if (source != null) {
            return BookLoader.INSTANCE.load(source);
        }
        return null;
    }

    // Appends the text after a line break and enlarges it.
    public final SpannedString formatTitle(String input) {
        SpannableStringBuilder buf = new SpannableStringBuilder();
        buf.append(StringFormatUtil.formatWithPrefix(ResourceIds10.titlePrefix, "\n" + input, false, false, 6, null));
        // The span starts at the first occurrence of input in the built text and covers its
        // length, drawing it at 1.2 times the size.
        int i = StringsKt.indexOf(buf, input, 0, false);
        int to = input.length() + i;
        buf.setSpan(new RelativeSizeSpan(1.2F), i, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return new SpannedString(buf);
    }

    @Override
    public HandleProvider getPreviousThemeOption() {
        HandleProvider cached = this.cddownloader;
        // A null result is cached as null, so each later call tries loading again until a book is
        // found.
        if (cached == null) {
            Book book = loadBook();
            HandleProvider created;
            if (book != null) {
                created = new HandleProvider(book);
            } else {
                created = null;
            }
            this.cddownloader = created;
            return created;
        }
        return cached;
    }

    public final void bindImage(ItemLayoutBinding2 binding, Book book, PaperTheme theme) {
        // A theme takes priority: the preview is drawn from it and the book file is not used.
        if (theme != null) {
            this.loadPreview(theme);
            return;
        }
        File file;
        if (book != null) {
            file = book.getFile();
        } else {
            file = null;
        }
        FileCache cache = ServiceLocator.INSTANCE.getServices().getFileCache();
        // Only an existing regular file is loaded; a missing or non-file path falls back to the
        // default request.
        if (file != null && file.isFile()) {
            ImageRequest request = cache.loadFile(file);
            ImageView leftImage = binding.leftImage;
            ImageRequest.into(request, leftImage, null, 2, null);
            return;
        }
        ImageRequest request = cache.load(ImageRequestBuilder2.DEFAULT.build());
        ImageView leftImage = binding.leftImage;
        ImageRequest.into(request, leftImage, null, 2, null);
    }

    public final void bindTitle(ItemLayoutBinding2 binding, Book book, boolean loaded, PaperTheme theme) {
        if (theme != null) {
            binding.titleText.setTextColor(theme.getTextColor2());
            binding.rightImage.setBackgroundResource(DrawableIds2.themedBackground);
        } else {
            // -1 as a color int is opaque white, paired with the default background when no theme
            // is given.
            binding.titleText.setTextColor(-1);
            binding.rightImage.setBackgroundResource(DrawableIds2.defaultBackground);
        }

        String title;
        if (book != null) {
            title = book.getTitle();
        } else {
            title = null;
        }
        // A non-empty book title wins, then emptyTitle while not loaded, then missingBookMessage
        // once loaded with no title.
        if (title != null && title.length() != 0) {
            binding.titleText.setText(this.formatTitle(title));
            return;
        }

        if (!loaded) {
            binding.titleText.setText(ResourceIds10.emptyTitle);
            return;
        }
        binding.titleText.setText(ResourceIds10.missingBookMessage);
    }

    @Override
    public Class<ThemeMode.BookSelection> getItemClass() {
        return this.stateClass;
    }

    @Override
    public void confirm() {
        boolean enabled = ViewModels.forFragment(this).isEnabled();
        PaperTheme theme = null;
        // When disabled, only an unlock request for EDITOR_THEME is made and nothing is selected.
        if (!enabled) {
            EditionViewModel.requestUnlock(ViewModels.forFragment(this), FeatureKey.EDITOR_THEME, null, 2, null);
            return;
        }
        HandleProvider preview = getPreviousThemeOption();
        ThemeMode.BookSelection selection;
        if (preview != null) {
            selection = preview.getSelection(true);
        } else {
            selection = null;
        }
        if (selection == null) {
            AppContext2.getInstance().showToast(ResourceIds10.missingBookMessage);
            return;
        }
        // preview is non-null here, because a non-null selection can only have come from it.
        EditorThemeOption target = preview.getOption(true);
        if (target == null) {
            PlaybackStateSource source = getComponents().get(PlaybackStateSource.class);
            PaperTheme current;
            if (source != null && (current = source.get()) != null) {
                theme = PaperThemes.of(current);
            } else {
                theme = null;
            }
            if (theme == null) {
                // Without a playback theme, the default for the activity's dark or light mode is
                // used.
                boolean dark = DisplayModes.isDark(getActivity());
                theme = ThemeDefaults.INSTANCE.forDarkMode(dark).resolveTheme(true);
            }
            target = new EditorThemeOption(null, theme);
            target.setAppearance(selection);
            // Stores the new option under the selected book through the shared companion before
            // applying it to playback.
            HandleProvider.companion.put(selection.getBook(), target);
            PlaybackStateSource playbackSource = getComponents().get(PlaybackStateSource.class);
            if (playbackSource != null) {
                playbackSource.applyState(selection, null, theme, false);
            }
        }
        // theme is still null only when a stored option existed, in which case that option
        // resolves the theme.
        finishSelection(theme == null ? target.resolveTheme(true) : theme);
    }

    @Override
    public void submitCurrentSelection() {
        // Does nothing while disabled, unlike confirm, which requests an unlock.
        if (!ViewModels.forFragment(this).isEnabled()) {
            return;
        }
        runWithLoading(() -> resetPreview(this));
    }

    @Override
    public ItemLayoutBinding2 extractBinding(LayoutInflaterWrapper inflater) {
        ItemLayoutBinding2 binding = inflater.binding;
        return binding;
    }

    @Override
    public void updateEnabled(boolean enabled) {
        Integer icon = enabled ? Integer.valueOf(DrawableIds2.enabledIcon) : null;
        ImageView rightImage = getBinding().rightImage;
        ImageViewBinder.setDrawableResource(rightImage, icon);
    }

    @Override
    public void onPostSetup() {
        super.onPostSetup();
        this.getBinding().titleText.setTypeface(Typeface.DEFAULT_BOLD);
        // Converts 32 dp to pixels with rounding, e.g. density 2.0 gives 64.5, truncated to 64;
        // the same margin is passed for both given sides.
        int margin = (int) (32.0F * DisplayProperties.Companion.instance().getDensity() + 0.5F);
        TextView titleText = this.getBinding().titleText;
        ViewExtensions.updateMargins(titleText, margin, null, margin, null, 10, null);
    }

    @Override
    public void bindPreview(PaperTheme theme, boolean loaded) {
        HandleProvider dialogState = getPreviousThemeOption();
        ThemeMode.BookSelection selection;
        Book book;
        // No provider or no selection leaves book null, so the title and image show their
        // fallbacks.
        if (dialogState != null && (selection = dialogState.getSelection(loaded)) != null) {
            book = selection.getBook();
        } else {
            book = null;
        }
        this.bindTitle(this.getBinding(), book, loaded, theme);
        this.bindImage(this.getBinding(), book, theme);
    }
}

/*
 * Dialog that shows a speech document's title, length and text, lets the user tune speech rate,
 * pitch and language, and then plays or exports the speech. The text-to-speech engine lives in the
 * shared ProfileHolder.INSTANCE: onViewCreated observes its state, and handleSynthState applies
 * the stored settings or drives the state container. Seek bar and picker changes go both to
 * MmkvConfigStore and to the live engine. Play and export pass a permission gate, and export goes
 * through the system create-document screen, whose result returns in onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.kit.widget.state.StateConstraintLayout;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.CollectionsKt;

public final class SpeechExportDialog extends BaseDialogFragment3 {
    
    
    /**
     * Views are bound lazily by resource id; each getter below reads its view with the
     * viewDelegates entry at that field's position, so field order and array order must stay in
     * step.
     */
    public final LazyView stateContainer = ViewBinder2.bindView(this, ResourceIds12.stateContainer, null, 2, null);
    public final LazyView titleTxtView = ViewBinder2.bindView(this, ResourceIds12.titleTxtView, null, 2, null);
    public final LazyView textCountTxtView = ViewBinder2.bindView(this, ResourceIds12.textCountTxtView, null, 2, null);
    public final LazyView contentTxtView = ViewBinder2.bindView(this, ResourceIds12.contentTxtView, null, 2, null);
    /**
     * Plain click binding that opens the language picker; sysSettingBtn below uses the same form
     * to open the system speech settings.
     */
    public final LazyView languageTxt = bindClick(ResourceIds12.languageTxt, view -> onLanguageClick(this, view));
    public final LazyView languageCurrentTxt = ViewBinder2.bindView(this, ResourceIds12.languageCurrentTxt, null, 2, null);
    public final LazyView rateValueTxt = ViewBinder2.bindView(this, ResourceIds12.rateValueTxt, null, 2, null);
    public final LazyView rateSeekBar = ViewBinder2.bindView(this, ResourceIds12.rateSeekBar, null, 2, null);
    public final LazyView pitchValueTxt = ViewBinder2.bindView(this, ResourceIds12.pitchValueTxt, null, 2, null);
    public final LazyView pitchSeekBar = ViewBinder2.bindView(this, ResourceIds12.pitchSeekBar, null, 2, null);
    /**
     * Play and export use debounced clicks and both reach startAction, with 1 meaning play and 2
     * meaning export.
     */
    public final LazyView playBtn = ViewBinder2.bindClickDebounced(this, ResourceIds12.playBtn, 0L, (Function1<View, Unit>) view -> onPlayClick(this, view), 2, null);
    public final LazyView exportBtn = ViewBinder2.bindClickDebounced(this, ResourceIds12.exportBtn, 0L, (Function1<View, Unit>) view -> onExportClick(this, view), 2, null);
    public final LazyView sysSettingBtn = bindClick(ResourceIds12.sysSettingBtn, view -> onSettingsClick(this, view));
 
    
    /**
     * Must be set through setDocument before the view is created; while null, onViewCreated leaves
     * the text fields unset, startAction and saveToUri return at once, and launchCreateDocument
     * suggests no file name.
     */
    public SpeechContent document;
    
    
    public final void setDocument(final SpeechContent content) {
        this.document = content;
    }

    
    
    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }
    
    /**
     * Layout resource handed to the base class through getLayoutRes.
     */
    public final int layoutId = AppResourceIds.dialogSpeechExport;
    
    public final TextView getContentTxtView2() {
        return (TextView)this.contentTxtView.getValue(this, viewDelegates[3]);
    }

    public final TextView getLanguageCurrentTxt2() {
        return (TextView)this.languageCurrentTxt.getValue(this, viewDelegates[5]);
    }

    public final SeekBar getPitchSeekBar2() {
        return (SeekBar)this.pitchSeekBar.getValue(this, viewDelegates[9]);
    }

    public final TextView getPitchValueTxt2() {
        return (TextView)this.pitchValueTxt.getValue(this, viewDelegates[8]);
    }

    public final Button getPlayBtn2() {
        return (Button)this.playBtn.getValue(this, viewDelegates[10]);
    }

    public final SeekBar getRateSeekBar2() {
        return (SeekBar)this.rateSeekBar.getValue(this, viewDelegates[7]);
    }

    public final TextView getRateValueTxt2() {
        return (TextView)this.rateValueTxt.getValue(this, viewDelegates[6]);
    }

    public final StateConstraintLayout getStateContainer2() {
        return (StateConstraintLayout)this.stateContainer.getValue(this, viewDelegates[0]);
    }

    private final TextView getTitleTxtView2() {
        return (TextView)this.titleTxtView.getValue(this, viewDelegates[1]);
    }

    public final TextView getTextCountTxtView2() {
        return (TextView)this.textCountTxtView.getValue(this, viewDelegates[2]);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
         private Companion() {
        }

        /**
         * Returns a dialog with no document; callers set one with setDocument before showing it.
         */
        public final SpeechExportDialog newInstance() {
            return new SpeechExportDialog();
         }
         
         
      }
    
    /**
     * Request code 1 is the one launchCreateDocument uses; only a successful result that carries a
     * document Uri triggers saveToUri, and a cancel does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }

            if (resultCode == Activity.RESULT_OK && data != null && uri != null) {
                this.saveToUri(uri);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyleDefaults.applyBaseStyle(this.getStyle());
    }


    /**
     * Set only after the speech-settings screen started without throwing, so onResume knows the
     * user is coming back from it.
     */
    public boolean awaitingSettingsReturn;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the engine profile only on the first resume after the settings screen, and
        // only while the container is still refreshing; the flag is cleared on every resume, so
        // later resumes skip this.
        if (this.awaitingSettingsReturn && this.getStateContainer2().isRefreshing()) {
            ProfileHolder.INSTANCE.refresh();
        }

        this.awaitingSettingsReturn = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh comes before observing, and every state the LiveData emits afterwards runs
        // handleSynthState.
        ProfileHolder.INSTANCE.refresh();

        ProfileHolder.INSTANCE.getStateLiveData()
                .observe(this.getViewLifecycleOwner(), new FunctionObserver((Function1<IdleStateEnum, Unit>) (state) -> {
                    onStateChanged(this, state);
                    return Unit.INSTANCE;
                })
        );

        Analytics.getInstanceDefault(
                Analytics.DEFAULT,
                null,
                1,
                null
        ).getTracker().trackView(this.getStateContainer2());

        // Both seek bars start from the stored rate and pitch; this runs before the document
        // check, so the sliders are set up even without a document.
        this.bindSeekBar(
                this.getRateSeekBar2(),
                this.getRateValueTxt2(),
                MmkvConfigStore.getImportValue().getSpeechRate()
        );
        this.bindSeekBar(
                this.getPitchSeekBar2(),
                this.getPitchValueTxt2(),
                MmkvConfigStore.getImportValue().getPitch()
        );

        SpeechContent doc = this.document;
        if (doc == null) {
            return;
        }

        // A null title falls back to the default title string, but an empty title is shown as is,
        // unlike saveToUri, which replaces empty titles too.
        String title = doc.getTitle();
        this.getTitleTxtView2().setText(
                title != null ? title : AppContext2.getContext().getString(ResourceIds10.defaultTitle)
        );

        // The total length goes through formatWithCommasDefault and fills the single argument of
        // the count format string.
        Object[] args = new Object[] {
                FormatKt.formatWithCommasDefault(doc.getTotalLength(),
                        false,
                        1,
                        null)
        };

        this.getTextCountTxtView2().setText(
                AppContext2.getContext().getFormattedString(ResourceIds10.textCountFormat, args)
        );

        // Segments are joined into one string; a null join result shows as empty text.
        String content = CollectionUtils4.joinToString(doc.getSegments());
        this.getContentTxtView2().setText(content == null ? "" : content);
    }
    
    /**
     * Exports the speech to uri through TtsCommand and closes the dialog on success; on failure
     * the dialog stays open and shows a toast, so the user can try again.
     */
    public final void saveToUri(final Uri uri) {
        final SpeechContent doc = this.document;
        if (doc == null) return;
        
       final String baseTitle = doc.getTitle();
        // Null or empty titles both become the default title, so export never receives an empty
        // title.
        final String cleanTitle = baseTitle != null && baseTitle.length() != 0
              ? baseTitle
              : null;
        final String title = cleanTitle != null
              ? cleanTitle
              : AppContext2.getContext().getString(ResourceIds10.defaultTitle);
        
        
        if (TtsCommand.Companion.export(title, doc, uri)) {
            this.dismiss();
        }
        else {
            ResourceToaster.showToastDefault(
                    AppContext2.getContext(),
                    ResourceIds10.exportFailed,
                    null,
                    0,
                    6,
                    null
            );
        }
        
    }
    
    
    /**
     * Fills the current-language label once: a non-empty label means it was already filled here or
     * by the picker, so nothing is overwritten.
     */
    public final void updateLanguageText() {
        CharSequence selected = this.getLanguageCurrentTxt2().getText();
        if (selected.length() > 0) {
            return;
        }
        
        
        TextToSpeechWrapper config = ProfileHolder.INSTANCE.getConfig();
        if (config == null) {
            return;
        }
        
        // Copies the engine's available languages into a list, so a position found here can be
        // reused for both the display names and the locale.
        List<Locale> available = CollectionUtils4.toMutableList(config.getAvailableLanguages());
        
        CharSequence storedTag = MmkvConfigStore.getImportValue().getLanguageTag();
        int matchIndex = -1;
        // Looks for the first locale whose compat tag equals the stored tag; an empty list, or a
        // missing or empty tag, leaves matchIndex at -1.
        if (!available.isEmpty() && storedTag != null && storedTag.length() != 0) {
            int index = 0;
            
            for (Locale locale : available) {
                if (KotlinStubsKt.objectsEqual(LocaleUtils.toCompatLanguageTag(locale), storedTag)) {
                    matchIndex = index;
                    break;
                }
                
                ++index;
            }
        }
        
        // Without a match, the label shows the engine's current locale name, or the
        // defaultLanguage string when that name is null or empty, and the engine locale is left
        // alone.
        if (matchIndex < 0) {
            Locale lang = config.getLocale();
            CharSequence displayName = lang != null ? LocaleUtils.getDisplayName(lang, true) : null;
            if (displayName == null || displayName.length() == 0) {
                this.getLanguageCurrentTxt2().setText(ResourceIds10.defaultLanguage);
                return;
            }
            
            this.getLanguageCurrentTxt2().setText(displayName);
        } else {
            // With a match, the label takes the display name at the same position and the engine
            // switches to that locale, restoring the stored choice.
            String name = (String) LocaleUtils.getDisplayNames(available).get(matchIndex);
            this.getLanguageCurrentTxt2().setText(name);
            config.setLocale(available.get(matchIndex));
        }
        
        
    }
    
    
    /**
     * Progress is (int)(initial * 10) - 5, so 1.0 gives 5 and 2.0 gives 15, and 1.25 truncates to
     * 7, which the listener reads back as 1.2; the label still shows the unrounded initial value.
     */
    public final void bindSeekBar(SeekBar seekBar, TextView label, float initial) {
        seekBar.setMax(15);
        seekBar.setProgress((int) (initial * (float) 10) - 5);
        label.setText(String.valueOf(initial));
        // The listener is attached after setProgress, so the starting position doesn't call
        // setRate or setPitch and rewrite the stored values.
        seekBar.setOnSeekBarChangeListener(this.seekBarListener);
    }

    /**
     * Stores the rate, shows it, and applies it to the engine only when ProfileHolder has one;
     * otherwise handleSynthState applies the stored value once the engine is loaded or ready.
     */
    public final void setRate(float rate) {
        MmkvConfigStore.getImportValue().setSpeechRate(rate);
        this.getRateValueTxt2().setText(String.valueOf(rate));
        TextToSpeechWrapper config = ProfileHolder.INSTANCE.getConfig();
        if (config != null) {
            config.setSpeechRate(rate);
        }
    }

    /**
     * Mirrors setRate for pitch: stored in MmkvConfigStore, shown in the label, and pushed to the
     * engine when one exists.
     */
    public final void setPitch(float rate) {
        MmkvConfigStore.getImportValue().setPitch(rate);
        this.getPitchValueTxt2().setText(String.valueOf(rate));
        TextToSpeechWrapper config = ProfileHolder.INSTANCE.getConfig();
        if (config != null) {
            config.setPitch(rate);
        }

    }
    
    /**
     * Shared by both seek bars, which it tells apart by comparing the reporting bar with the rate
     * and pitch getters; it calls the setter whether or not the user made the change, and any
     * other bar is ignored.
     */
    public final SimpleSeekBarListener seekBarListener = new SimpleSeekBarListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // progress 0..15 maps to 0.5..2.0
            float value = ((float)progress + 5) / 10.0f;
            if (KotlinStubsKt.objectsEqual(seekBar, rateSeekBarOf(SpeechExportDialog.this))) {
                onRateChanged(SpeechExportDialog.this, value);
            }
            else if (KotlinStubsKt.objectsEqual(seekBar, pitchSeekBarOf(SpeechExportDialog.this))) {
                onPitchChanged(SpeechExportDialog.this, value);
            }
        }
    };
    
    /**
     * Calls back at once when skipChecks is set or the stored permissions allow it; otherwise it
     * hands the feature and callback to the activity-scoped view model's runWhenGranted.
     */
    public final void runWithPermission(final FeatureKey requirement, final ResultFunction<Unit> callback) {
        if (this.skipChecks) {
            callback.invoke();
        } else if (MmkvConfigStore.getReturnValue().getPermissions().isAllowed()) {
            callback.invoke();
        } else {

            ViewModels.forActivity(this)
                    .runWhenGranted(requirement, callback);
        }
    }


    /**
     * Idle while loading reloads the container, and idle otherwise stops it. LOADED and READY
     * apply the stored rate and pitch, reset the container and fill the language label. The
     * remaining states stop the container.
     */
    public final void handleSynthState() {
        var state = ProfileHolder.INSTANCE.getState();

        switch (state) {
            case IDLE -> {

                if (ProfileHolder.INSTANCE.isLoading()) {

                    this.ensureDelegateReady();
                } else {

                    getStateContainer2().stop();
                }
            }
            case PREPARING -> {
                getStateContainer2().stop();
            }
            // Stored values are applied again here because setRate and setPitch only reach the
            // engine when one exists at that moment.
            case LOADED, READY -> {

                TextToSpeechWrapper config = ProfileHolder.INSTANCE.getConfig();
                if (config != null) {
                    config.setSpeechRate(MmkvConfigStore.getImportValue().getSpeechRate());
                    config.setPitch(MmkvConfigStore.getImportValue().getPitch());
                }


                showRetryState();


                updateLanguageText();
            }
            case SYNTHESIZING, SPEAKING, MERGING -> {
                getStateContainer2().stop();
            }
        }
    }

    /**
     * Reloads the state container and installs the error listener plus the layout fix only while
     * no listener is set, so repeated idle states don't install them again.
     */
    private final void ensureDelegateReady() {

        getStateContainer2().reload();

        if (getStateContainer2().getDelegate().getErrorListener() == null) {
            getStateContainer2().getDelegate().setErrorListener(action -> onErrorAction(this, action));

            fixErrorLayout();
        }
    }


    /**
     * Gives the error view zero width and height and sets four constraint fields to 0. It reuses
     * the view's params when they are already ConstraintLayout params and creates new ones
     * otherwise, and does nothing when there is no error view.
     */
    public final void fixErrorLayout() {
        View errorView = getStateContainer2().getErrorView();
        if (errorView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = errorView.getLayoutParams();
        ConstraintLayout.LayoutParams params = lp instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) lp : null;
        if (params == null) {
            params = new ConstraintLayout.LayoutParams(0, 0);
        }
        params.width = 0; // MATCH_CONSTRAINT
        params.height = 0; // MATCH_CONSTRAINT
        // constrain to the parent
        params.catch__2 = 0;
        params.final__2 = 0;
        params.static__2 = 0;
        params.throws__2 = 0;
        errorView.setLayoutParams(params);
    }


    /**
     * Clears the container state and restores the play button's label and background.
     */
    public final void showRetryState() {
        getStateContainer2().resetState();
        getPlayBtn2().setText(ResourceIds10.playButtonText);
        getPlayBtn2().setBackgroundResource(
              DrawableIds2.playButtonBackground
        );
    }
    

    /**
     * Offers the engine's available languages in a single-choice dialog; with no engine, no set or
     * an empty set, a toast says no language is available.
     */
    public final void showLanguagePicker() {
        List<Locale> languages = null;
        TextToSpeechWrapper tts = ProfileHolder.INSTANCE.getConfig();
        if (tts != null) {
            Set set = tts.getAvailableLanguages();
            if (set != null) {
                languages = CollectionUtils4.toList(set);
            }
        }

        if (languages != null && !languages.isEmpty()) {
            if (languages.size() > 1) {
                // Sorting happens before the index and display names are computed, so both line up
                // with the list that the callback indexes into.
                CollectionsKt.sortWith(languages, new LocaleLanguageComparator());
            }

            // tts is non-null here because languages is only set when tts exists; the current
            // locale's position picks the preselected row.
            int currentIndex = CollectionUtils4.indexOf(languages, tts.getLocale());
            List displayNames = LocaleUtils.getDisplayNames(languages);
            List<Locale> sortedLanguages = languages;
            DialogBuilder.setSingleChoiceDefault(
                    new DialogBuilder(Integer.valueOf(ResourceIds10.languagePickerTitle), null, null, null, null, null, null,
                            null, null, null, null, null, null
                            , null, null, null, null, null
                            , null, null, null, null, null
                            , null, null, null, null, null
                            , null, null, null, null, null
                            , null, null, -2, 3, null), displayNames, currentIndex, false, false,
                    (Function1<Integer, Unit>) (index) -> onLanguageSelected(sortedLanguages, tts, this, displayNames, index), 12,
                    null).showOrNull(this.getActivity());
        } else {
            ResourceToaster.showToastDefault(
                    AppContext2.getContext(),
                    ResourceIds10.noLanguageAvailable,
                    null,
                    0,
                    6,
                    null
            );
        }
    }

    /**
     * When true, runWithPermission skips the permission check.
     */
    public boolean skipChecks;
    
    /**
     * Any state other than READY first releases the engine; the action goes ahead only if the
     * state reads READY afterwards, and otherwise the click does nothing.
     */
    public final void startAction(final int action) {
        if (this.document == null) return;
        var holder = ProfileHolder.INSTANCE;
        var state = holder.getState();
        
        if (state != IdleStateEnum.READY) {
            holder.release();
        }
        
        
        if (holder.getState() == IdleStateEnum.READY) {
            // Play is gated by SPEECH_PLAY and export by SPEECH_EXPORT; onExportConfirm then
            // branches on the same action number.
            FeatureKey feature = action == 1 ? FeatureKey.SPEECH_PLAY : FeatureKey.SPEECH_EXPORT;
            ResultFunction<Unit> decideRedirect = () -> onExportConfirm(action, this);
            this.runWithPermission(
                    feature,
                    decideRedirect
            );
        }
    }
    
    
    /**
     * Opens the system create-document screen for an openable audio/mp3 file with a name built
     * from the document; request code 1 brings the chosen Uri back through onActivityResult.
     */
    public final void launchCreateDocument() {
        Intent output = (Intent)(new Intent("android.intent.action.CREATE_DOCUMENT"));
        output.setType("audio/mp3");
        output.addCategory("android.intent.category.OPENABLE");
        SpeechContent doc = this.document;
        output.putExtra("android.intent.extra.TITLE", doc != null
                ? TtsUtils.buildFileNameDefault(doc, null, 1, null)
                : null);
        IntentUtilsKt.startActivityForResultSafelyDefault(this, output, 1, false,
                4, null);
    }
    
    
    /**
     * Opens the system text-to-speech settings; if startActivity throws, the flag is cleared and a
     * toast carries the exception.
     */
    public final void openTtsSettings() {
        try {
            this.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
            this.awaitingSettingsReturn = true;
        } catch (Exception e) {
            this.awaitingSettingsReturn = false;
            ResourceToaster.showToastDefault(
                    AppContext2.getContext(),
                    ResourceIds10.openSettingsFailed,
                    e,
                    0,
                    4,
                    null
            );
        }

    }
    
    /**
     * ERROR opens the speech settings and any other action closes the dialog; always returns true.
     */
    public static boolean onErrorAction(final SpeechExportDialog dialog, final ErrorAction action) {
        if (action == ErrorAction.ERROR) {
            dialog.openTtsSettings();
        } else {
            dialog.dismiss();
        }

        return true;
    }
    
    /**
     * Static bridges keep the click and observer lambdas short; each returns Unit.INSTANCE because
     * the Kotlin function types expect Unit.
     */
    public static Unit onLanguageClick(final SpeechExportDialog dialog, final View view) {
        dialog.showLanguagePicker();
        return Unit.INSTANCE;
    }


    public static Unit onStateChanged(final SpeechExportDialog dialog, final IdleStateEnum state) {
        dialog.handleSynthState();
        return Unit.INSTANCE;
    }

    
    public static Unit onPlayClick(final SpeechExportDialog dialog, final View view) {
        dialog.startAction(1);
        return Unit.INSTANCE;
    }
    
    public static Unit onExportClick(final SpeechExportDialog dialog, final View view) {
      
        dialog.startAction(2);
        return Unit.INSTANCE;
    }
    
    public static Unit onSettingsClick(final SpeechExportDialog dialog, final View view) {
        dialog.openTtsSettings();
        return Unit.INSTANCE;
    }
    
    
    
    
    /**
     * Applies the picked locale to the engine, stores its compat tag so updateLanguageText can
     * match it later, and shows its display name; languages and displayNames must share the sorted
     * order for it to index both.
     */
    public static Unit onLanguageSelected(final List languages, final TextToSpeechWrapper tts, final SpeechExportDialog dialog, final List displayNames, final int it) {
        Locale selected = (Locale) languages.get(it);
        tts.setLocale(selected);
        MmkvConfigStore.getImportValue().setLanguageTag(LocaleUtils.toCompatLanguageTag(selected));
        dialog.getLanguageCurrentTxt2().setText((CharSequence) displayNames.get(it));
        return Unit.INSTANCE;
    }
    
    /**
     * Export (2) goes straight to the create-document screen; any other value shows ChoiceDialog
     * first and continues in onSaveAccessResult.
     */
    public static Unit onExportConfirm(final int which, final SpeechExportDialog dialog) {
        if (which == 2) {
            dialog.launchCreateDocument();
        } else {
            ChoiceDialog.Companion.show(dialog.getActivity(), 1, (Function1<Boolean, Unit>) (granted) -> onSaveAccessResult(dialog, granted));
        }
        return Unit.INSTANCE;
    }
    
    
    /**
     * A toast is shown unless granted is exactly TRUE, so null counts as refused; saveToUri is
     * then called with a null uri in both cases.
     */
    public static final Unit onSaveAccessResult(SpeechExportDialog dialog, Boolean granted) {
        if (!KotlinStubsKt.objectsEqual(granted, Boolean.TRUE)) {
            ResourceToaster.showToastDefault(
                    AppContext2.getContext(),
                    ResourceIds10.accessDenied,
                    null,
                    0, 6,
                    null
            );
        }
        
        SpeechExportDialog.saveToUriDefault(dialog, null, 1, null);
        return Unit.INSTANCE;
    }
    
    
    public static final SeekBar pitchSeekBarOf(SpeechExportDialog seekBar) {
        return seekBar.getPitchSeekBar2();
    }
    
    
    public static final SeekBar rateSeekBarOf(SpeechExportDialog seekBar) {
        return seekBar.getRateSeekBar2();
    }
    
    public static final void onRateChanged(SpeechExportDialog dialog, float value) {
        dialog.setRate(value);
        return;
    }

    public static final void onPitchChanged(SpeechExportDialog dialog, float value) {
        dialog.setPitch(value);
        return;
    }
    
                                 
    /**
     * Bit 0 of mask replaces uri with null and marker is ignored; for example mask 1 calls
     * saveToUri(null).
     */
    public static void saveToUriDefault(SpeechExportDialog dialog, Uri uri, int mask, Object marker) {
        dialog.saveToUri((mask & 1) != 0 ? null : uri);
    }


    /**
     * Property descriptors in view-field order, at indexes 0 to 12; the getters read entries 0 to
     * 3 and 5 to 10 by fixed index, so inserting or reordering entries changes which view each
     * getter returns.
     */
    public static final KProperty<Object>[] viewDelegates = {
            new PropertyReference1Impl(SpeechExportDialog.class,
                    "stateContainer", "getStateContainer()Lcore/kit/widget/state/StateConstraintLayout;", 0),
            new PropertyReference1Impl(SpeechExportDialog.class,
                    "titleTxtView", "getTitleTxtView()Landroid/widget/TextView;", 0),
            new PropertyAccessor(SpeechExportDialog.class, "textCountTxtView"
                    , "getTextCountTxtView()Landroid/widget/TextView;", 0),
            new PropertyAccessor(SpeechExportDialog.class, "contentTxtView"
                    , "getContentTxtView()Landroid/widget/TextView;", 0),
            new PropertyAccessor(SpeechExportDialog.class, "languageTxt"
                    , "getLanguageTxt()Landroid/widget/TextView;", 0),
            new PropertyAccessor(SpeechExportDialog.class, "languageCurrentTxt"
                    , "getLanguageCurrentTxt()Landroid/widget/TextView;", 0),
            new PropertyAccessor(SpeechExportDialog.class, "rateValueTxt"
                    , "getRateValueTxt()Landroid/widget/TextView;", 0),
            new PropertyAccessor(SpeechExportDialog.class, "rateSeekBar"
                    , "getRateSeekBar()Landroid/widget/SeekBar;", 0),
            new PropertyReference1Impl(SpeechExportDialog.class,
                    "pitchValueTxt", "getPitchValueTxt()Landroid/widget/TextView;", 0),
            new PropertyAccessor(SpeechExportDialog.class, "pitchSeekBar"
                    , "getPitchSeekBar()Landroid/widget/SeekBar;", 0),
            new PropertyAccessor(SpeechExportDialog.class, "playBtn", "getPlayBtn()Landroid/widget/Button;"
                    , 0),
            new PropertyReference1Impl(SpeechExportDialog.class, "exportBtn", "getExportBtn()Landroid/view/View;",
                    0),
            new PropertyReference1Impl(SpeechExportDialog.class, "sysSettingBtn","getSysSettingBtn()Landroid/view/View;",
                    0)
    };
    
}

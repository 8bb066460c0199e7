/*
 * Shows a dialog that speaks or exports a SpeechContent, with controls for language, rate and
 * pitch. Engine state comes from WebSessionRepository's connection LiveData, and each change moves
 * the StateConstraintLayout between content, retry and error views. Language, rate and pitch picks
 * are saved to MmkvConfigStore and pushed to the engine when one exists. Play and export both pass
 * requestPlayOrExport and the entitlement gate. Play ends in saveDocument without a URI after a
 * ChoiceDialog, while export's picked URI returns through onActivityResult to saveDocument.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import core.writer.R
import core.kit.widget.state.StateConstraintLayout
import java.util.Locale

class TtsPlayerFragment : BaseDialogFragment3() {

    private val layoutRes = R.layout.import_tts_player_dialog

    private val stateContainer: StateConstraintLayout by bind<StateConstraintLayout>(R.id.state_container, null)

    private val titleTxtView: TextView by bind<TextView>(R.id.tts_title, null)

    private val textCountTxtView: TextView by bind<TextView>(R.id.tts_count, null)

    private val contentTxtView: TextView by bind<TextView>(R.id.tts_content, null)

    private val languageTxt: TextView by bindClick<TextView>(R.id.tts_lang_select) { onLanguageClick(it) }

    private val languageCurrentTxt: TextView by bind<TextView>(R.id.tts_lang_current, null)

    private val rateValueTxt: TextView by bind<TextView>(R.id.tts_rate_value, null)

    private val rateSeekBar: SeekBar by bind<SeekBar>(R.id.tts_rate_seekbar, null)

    private val pitchValueTxt: TextView by bind<TextView>(R.id.tts_pitch_value, null)

    private val pitchSeekBar: SeekBar by bind<SeekBar>(R.id.tts_pitch_seekbar, null)

    private val playBtn: Button by bindDebounceClick<Button>(R.id.tts_play, 500L) { onPlayClick(it) }

    private val exportBtn: View by bindDebounceClick<View>(R.id.tts_export, 500L) { onExportClick(it) }

    private val sysSettingBtn: View by bindClick<View>(R.id.tts_system_setting) { onSettingsClick(it) }

    /**
     * Set only after the system TTS settings screen starts; onResume reads it once and clears it.
     */
    private var returningFromSettings = false

    /**
     * Content to speak or export; while null, requestPlayOrExport and saveDocument do nothing and
     * onViewCreated leaves the header texts unset.
     */
    private var exportItem: SpeechContent? = null

    private var bypassGate = false

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Result of the ChoiceDialog opened for playback: anything but true, including null, shows a
     * toast first, yet saveDocument runs without a URI either way.
     */
    fun onEntitlementResult(b: Boolean?) {
        if (b != true) ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.book_toc_load_success_with_backup)
        saveDocument()
    }

    /**
     * Shows the error view; the retry filter and full-size error layout are installed only while
     * no filter is set, so repeated IDLE states don't redo that setup.
     */
    private fun initStateContainer() {
        stateContainer.showError()
        if (stateContainer.delegate.stateFilter == null) {
            stateContainer.delegate.stateFilter = ::onErrorRetry
            adjustErrorViewLayout()
        }
    }

    fun onExportClick(view: View) {
        requestPlayOrExport(2)
    }

    /**
     * From ERROR it opens TTS settings, from any other state it dismisses the dialog, and it
     * returns true in both cases.
     */
    fun onErrorRetry(st: StateKind): Boolean {
        if (st == StateKind.ERROR) openTtsSettings() else dismiss()
        return true
    }

    fun onPlayerStateChange(state: IdleStateEnum) {
        handleSpeechState()
    }

    fun onLanguageClick(view: View) = showLanguagePicker()
    fun onPlayClick(view: View) = requestPlayOrExport(1)
    fun onSettingsClick(view: View) = openTtsSettings()

    /**
     * The lists share indexes, since showLanguagePicker builds the names from the same locales, so
     * p selects a matching locale and label; the compat tag stored here is what
     * updateLanguageLabel later searches for.
     */
    fun onLanguageSelected(l: List<Locale>, w: TextToSpeechWrapper, n: List<String>, p: Int) {
        val locale = l[p]
        w.setLanguage(locale)
        MmkvConfigStore.getImportValue().setSpeechLanguageTag(LocaleUtils.toCompatLanguageTag(locale))
        languageCurrentTxt.setText(n[p])
    }

    /**
     * Mode 2 opens the file picker for export; any other mode shows a ChoiceDialog whose answer
     * goes to onEntitlementResult.
     */
    fun onPlayOrExportCheck(m: Int) {
        if (m == 2) launchCreateDocument() else ChoiceDialog.Companion().show(
            activity,
            1
        ) { onEntitlementResult(it) }
    }

    fun pitchBarOf(): SeekBar = pitchSeekBar
    fun rateBarOf(): SeekBar = rateSeekBar

    fun setPitchFromSlider(v: Float) = applyPitch(v)
    fun setRateFromSlider(v: Float) = applyRate(v)

    private fun adjustErrorViewLayout() {
        // Existing ConstraintLayout params are reused when present, and the view is pinned to all
        // four parent edges at MATCH_CONSTRAINT size so it fills the container.
        val view = stateContainer.errorView ?: return
        val currentParams = view.layoutParams as? ConstraintLayout.LayoutParams
            ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
        currentParams.apply {
            width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        view.layoutParams = currentParams
    }

    override fun onActivityResult(rc: Int, rs: Int, data: Intent?) {
        super.onActivityResult(rc, rs, data)
        // Request code 1 belongs to launchCreateDocument; only an OK result that carries a URI
        // saves, and a cancel is ignored.
        if (rc == 1) {
            val u = data?.data
            if (rs == Activity.RESULT_OK && u != null) saveDocument(u)
        }
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        StyleDefaults.applyBaseStyle(getStyle())
    }

    override fun onResume() {
        super.onResume()
        // Clears the repository cache only on the first resume after opening settings while still
        // in error; the flag is reset in every case.
        if (returningFromSettings && stateContainer.isError) WebSessionRepository.INSTANCE.clearCache()
        returningFromSettings = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = WebSessionRepository.INSTANCE

        // Clears the cache, then observes connection state for the view's lifetime;
        // handleSpeechState ignores the emitted value and rereads the current state.
        settings.clearCache()
        settings.getConnectionLiveData().observe(
            viewLifecycleOwner,
            ::onPlayerStateChange
        )

        // 设置 SeekBar 初始状态
        setupSeekBar(rateSeekBar, rateValueTxt, MmkvConfigStore.getImportValue().getSpeechRate())
        setupSeekBar(pitchSeekBar, pitchValueTxt, MmkvConfigStore.getImportValue().getSpeechPitch())


        // Filled only when setExportItem ran before the view was created; a null title shows the
        // unnamed-book text, and the preview is the first segment or empty.
        exportItem?.let { e ->
            titleTxtView.text = e.title ?: LocaleResourceCache.getCurrentResources().getString(R.string.book_unnamed)
            textCountTxtView.text = LocaleResourceCache.getCurrentResources().getFormattedString(
                R.string.import_audio_char_count,
                NumberFormats.formatGroupedDigits(e.totalLength.toLong(), false)
            )
            contentTxtView.text = e.segments.firstOrNull() ?: ""
        }

    }

    /**
     * uri is null on the play path and the picked document on export; success dismisses the
     * dialog, failure toasts and leaves it open.
     */
    private fun saveDocument(uri: Uri? = null) {
        exportItem?.let {
            val t = it.title?.let { v -> v.ifEmpty { null } }
                ?: LocaleResourceCache.getCurrentResources().getString(R.string.book_unnamed)
            val ok = SynthesizeIntentHandler.Companion.trySynthesize(t, it, uri)
            if (ok) {
                dismiss()
            } else {
                val resources = LocaleResourceCache.getCurrentResources()
                ResourceToaster.showToast(resources, R.string.import_audio_save_fail)
            }
        }
    }

    private fun updateLanguageLabel() {
        // Runs only while the label is empty, so a pick made in the language dialog is not
        // overwritten.
        if (languageCurrentTxt.text.isNotEmpty()) return
        val engine = WebSessionRepository.INSTANCE.getSettings() ?: return
        val locales = engine.getAvailableLanguages().toList() // 转为List方便查找索引
        val lastLangCode = MmkvConfigStore.getImportValue().getSpeechLanguageTag()
        // idx is -1 with no languages or no stored tag; if the tag matches the locale at index 3,
        // display name 3 is shown and that locale set on the engine, otherwise the engine
        // default's name or the unset text appears.
        val idx = if (locales.isEmpty() || lastLangCode.isNullOrEmpty()) -1
        else locales.indexOfFirst { LocaleUtils.toCompatLanguageTag(it) == lastLangCode }
        if (idx < 0) {
            val sys =
                engine.getDefaultLanguage()?.let { v -> LocaleUtils.getDisplayName(v, true) }
            if (sys.isNullOrEmpty()) languageCurrentTxt.setText(R.string.import_audio_lang_unset)
            else languageCurrentTxt.text = sys
        } else {
            languageCurrentTxt.text = LocaleUtils.getDisplayNames(locales)[idx]
            engine.setLanguage(locales[idx])
        }
    }

    private fun applyPitch(v: Float) {
        // Saves first, updates the label, then reaches the engine only if settings exist;
        // handleSpeechState reapplies the stored value on READY or LOADED.
        MmkvConfigStore.getImportValue().setSpeechPitch(v)
        pitchValueTxt.text = v.toString()
        WebSessionRepository.INSTANCE.getSettings()?.setPitch(v)
    }

    private fun applyRate(v: Float) {
        MmkvConfigStore.getImportValue().setSpeechRate(v)
        rateValueTxt.text = v.toString()
        WebSessionRepository.INSTANCE.getSettings()?.setSpeechRate(v)
    }

    // --- 业务处理函数 ---
    private fun openTtsSettings() {
        // The flag is set only if startActivity returns; when no activity handles the settings
        // action the exception is reported in a toast.
        try {
            startActivity(Intent("com.android.settings.TTS_SETTINGS")); returningFromSettings = true
        } catch (e: Exception) {
            returningFromSettings = false;
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.hm_fail, e)
        }
    }


    /**
     * 普通功能拦截判定。如果持有权益，立即执行；否则触发引导流。
     */
    fun runIfEntitled(action: FeatureKey, 功能: () -> Unit) {
        if (bypassGate || MmkvConfigStore.getReturnValue().isEditionValid()) {
            功能()
        } else {
            // Without entitlement the activity's view model receives the feature key together with
            // the action to run.
            ViewModels.obtainViewModelFromActivity(this).navigateTo(action, 功能)
        }
    }

    /**
     * 播放或导出前的校验：需要有待处理内容，且引擎处于就绪状态。
     * @param m 1 为播放，其他值为导出。
     */
    fun requestPlayOrExport(m: Int) {
        if (exportItem != null) {
            // When not READY, one refresh is tried and the state read again; if it is still not
            // READY the click is dropped.
            if (WebSessionRepository.INSTANCE.getConnectionState() != IdleStateEnum.READY) {
                WebSessionRepository.INSTANCE.refresh()
            }
            if (WebSessionRepository.INSTANCE.getConnectionState() == IdleStateEnum.READY) {
                runIfEntitled(
                    if (m == 1) FeatureKey.SPEECH_PLAY else FeatureKey.SPEECH_EXPORT
                ) { onPlayOrExportCheck(m) }
            }
        }
    }

    // --- 功能交互与反馈 ---
    private fun setupSeekBar(seekBar: SeekBar, txtView: TextView, 目標: Float) {
        // Progress 0..15 maps to values 0.5..2.0 in steps of 0.1 via value*10-5, truncated; e.g.
        // stored 1.0 gives progress 5, and seekListener turns it back into (5+5)/10 = 1.0.
        seekBar.max = 15; seekBar.progress = (目標 * 10).toInt() - 5
        // The listener is attached after progress is set, so the initial setup doesn't write
        // values back.
        txtView.text = 目標.toString(); seekBar.setOnSeekBarChangeListener(seekListener)
    }


    private val seekListener = object : SimpleSeekBarListener() {
        override fun onProgressChanged(s: SeekBar?, p: Int, f: Boolean) {
            val v = (p + 5) / 10.0f
            // One listener serves both bars; the bar instance decides whether rate or pitch
            // changes, whether or not the user moved it.
            when (s) {
                rateBarOf() -> setRateFromSlider(v)
                pitchBarOf() -> setPitchFromSlider(v)
                else -> {}
            }
        }
    }

    fun setExportItem(item: SpeechContent) {
        exportItem = item
    }

    private fun showLanguagePicker() {
        val engine = WebSessionRepository.INSTANCE.getSettings()
        val locales = engine?.getAvailableLanguages()?.toMutableList()
        if (engine == null || locales.isNullOrEmpty()) return ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.import_audio_lang_unavailable)

        // Languages are sorted by language code and the engine default preselected; idx is -1 when
        // the default isn't in the list.
        locales.sortBy { it.language }
        val idx = locales.indexOf(engine.getDefaultLanguage())
        val names = LocaleUtils.getDisplayNames(locales)
        DialogBuilder().also { it.titleRes = R.string.import_audio_settings_title }
            .setSingleChoice(names, idx, true, true) { onLanguageSelected(locales, engine, names, it) }
            .showOrNull(activity)
    }

    private fun showIdleState() = with(stateContainer) {
        showContent(); playBtn.setText(R.string.import_audio_action_start); playBtn.setBackgroundResource(
        R.drawable.notification_action_background)
    }

    // --- 状态监听观察者 ---
    private fun handleSpeechState() = with(WebSessionRepository.INSTANCE) {
        // IDLE retries when the repository is inactive and shows the error state when active;
        // READY and LOADED reapply stored rate and pitch, show content and fill the language
        // label; every busy state calls retry.
        when (getConnectionState()) {
            IdleStateEnum.IDLE -> {
                if (!isActive()) stateContainer.retry() else initStateContainer()
            }

            IdleStateEnum.PREPARING -> stateContainer.retry()
            IdleStateEnum.READY, IdleStateEnum.LOADED -> {
                getSettings()?.let {
                    it.setSpeechRate(MmkvConfigStore.getImportValue().getSpeechRate())
                    it.setPitch(MmkvConfigStore.getImportValue().getSpeechPitch())
                }
                showIdleState(); updateLanguageLabel()
            }

            IdleStateEnum.SPEAKING -> stateContainer.retry()
            IdleStateEnum.SYNTHESIZING -> stateContainer.retry()
            IdleStateEnum.MERGING -> stateContainer.retry()
        }
    }

    // --- 本地文件操作 ---
    private fun launchCreateDocument() {
        // Asks for a new mp3 document named from exportItem; a null item leaves the title extra
        // null.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            setType("audio/mp3")
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(
                Intent.EXTRA_TITLE,
                exportItem?.let { TtsUtils.buildFileName(it, "mp3") })
        }
        IntentUtilsKt.startActivityForResultSafely(this, intent, 1, true)
    }

    companion object {
        /**
         * 创建 TTS 播放/导出对话框实例。
         */
        fun newInstance(): TtsPlayerFragment =
            TtsPlayerFragment()
    }
}

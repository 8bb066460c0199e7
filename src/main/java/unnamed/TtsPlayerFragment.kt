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
import core.kit.widget.state.StateConstraintLayout
import java.util.Locale

class TtsPlayerFragment : BaseDialogFragment3() {

    private val layoutRes = R.layout.import_tts_player_dialog

    private val stateContainer: StateConstraintLayout by bindView(R.id.state_container)

    private val titleTxtView: TextView by bindView(R.id.tts_title)

    private val textCountTxtView: TextView by bindView(R.id.tts_count)

    private val contentTxtView: TextView by bindView(R.id.tts_content)

    private val languageTxt: TextView by bindClick(R.id.tts_lang_select) { onLanguageClick(it) }

    private val languageCurrentTxt: TextView by bindView(R.id.tts_lang_current)

    private val rateValueTxt: TextView by bindView(R.id.tts_rate_value)

    private val rateSeekBar: SeekBar by bindView(R.id.tts_rate_seekbar)

    private val pitchValueTxt: TextView by bindView(R.id.tts_pitch_value)

    private val pitchSeekBar: SeekBar by bindView(R.id.tts_pitch_seekbar)

    private val playBtn: Button by bindClickDelayed(R.id.tts_play) { onPlayClick(it) }

    private val exportBtn: View by bindClickDelayed(R.id.tts_export) { onExportClick(it) }

    private val sysSettingBtn: View by bindClick(R.id.tts_system_setting) { onSettingsClick(it) }

    private var returningFromSettings = false

    private var exportItem: SpeechContent? = null

    private var bypassGate = false

    override fun getLayoutRes(): Int = layoutRes

    fun onEntitlementResult(b: Boolean?) {
        // A result other than true, including null, only adds a toast; saving still runs.
        if (b != true) LocaleResourceCache.getCurrentResources().showToast(R.string.book_toc_load_success_with_backup)
        saveDocument()
    }

    private fun initStateContainer() {
        stateContainer.refresh()
        // The retry listener and the error layout are installed only on the first call.
        if (stateContainer.delegate.retryListener == null) {
            stateContainer.delegate.retryListener = ::onErrorRetry
            adjustErrorViewLayout()
        }
    }

    fun onExportClick(view: View) {
        requestPlayOrExport(2)
    }

    fun onErrorRetry(st: LoadState): Boolean {
        // Only ERROR opens TTS settings; any other state closes the dialog. It always reports the
        // retry as handled.
        if (st == LoadState.ERROR) openTtsSettings() else dismiss()
        return true
    }

    fun onPlayerStateChange(state: SpeechState) {
        handleSpeechState()
    }

    fun onLanguageClick(view: View) = showLanguagePicker()
    fun onPlayClick(view: View) = requestPlayOrExport(1)
    fun onSettingsClick(view: View) = openTtsSettings()

    fun onLanguageSelected(l: List<Locale>, w: TextToSpeechWrapper, n: List<String>, p: Int) {
        val locale = l[p]
        w.setLanguage(locale)
        MmkvConfigStore.getSpeechPrefs().setLanguage(LocaleNames.languageTag(locale))
        languageCurrentTxt.setText(n[p])
    }

    fun onPlayOrExportCheck(m: Int) {
        // Mode 2 asks for a target file and saves from onActivityResult. Any other mode goes
        // through the permission request and saves with no uri.
        if (m == 2) launchCreateDocument() else PermissionDialog.Companion.requestPermission(
            activity,
            1
        ) { onEntitlementResult(it) }
    }

    fun pitchBarOf(): SeekBar = pitchSeekBar
    fun rateBarOf(): SeekBar = rateSeekBar

    fun setPitchFromSlider(v: Float) = applyPitch(v)
    fun setRateFromSlider(v: Float) = applyRate(v)

    private fun adjustErrorViewLayout() {
        val view = stateContainer.errorView ?: return
        // Existing ConstraintLayout params are reused, else new ones are made. The error view is
        // pinned to all four parent edges so it fills the container.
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
        // Request code 1 matches launchCreateDocument. A cancelled picker or a missing uri saves
        // nothing.
        if (rc == 1) {
            val u = data?.data
            if (rs == Activity.RESULT_OK && u != null) saveDocument(u)
        }
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        ToolbarHelper.setup(setupTarget())
    }

    override fun onResume() {
        super.onResume()
        // The cache is cleared only after a trip to system settings while the error view shows.
        // The flag resets on every resume.
        if (returningFromSettings && stateContainer.isError) WebSessionRepository.clearCache()
        returningFromSettings = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = WebSessionRepository

        settings.clearCache()
        settings.getConnectionLiveData().observe(
            viewLifecycleOwner,
            ::onPlayerStateChange
        )

        StateViewStyles.get().current().applyTo(stateContainer)

        // 设置 SeekBar 初始状态
        setupSeekBar(rateSeekBar, rateValueTxt, MmkvConfigStore.getSpeechPrefs().getSpeechRate())
        setupSeekBar(pitchSeekBar, pitchValueTxt, MmkvConfigStore.getSpeechPrefs().getPitch())


        // If setExportItem was not called before the view was created, these views keep their
        // layout text.
        exportItem?.let { e ->
            titleTxtView.text = e.title ?: LocaleResourceCache.getCurrentResources().getString(R.string.book_unnamed)
            textCountTxtView.text = LocaleResourceCache.getCurrentResources().getFormattedString(
                R.string.import_audio_char_count,
                e.getTextLength().formatGroupedDigits()
            )
            contentTxtView.text = e.segments.firstOrNull() ?: ""
        }

    }

    private fun saveDocument(uri: Uri? = null) {
        exportItem?.let {
            // A null or empty title falls back to the unnamed string.
            val t = it.title?.let { v -> v.ifEmpty { null } }
                ?: LocaleResourceCache.getCurrentResources().getString(R.string.book_unnamed)
            val ok = SynthesizeIntentHandler.Companion.create(t, it, uri)
            // The dialog closes only on success; on failure it stays open and shows a toast.
            if (ok) {
                dismiss()
            } else {
                val resources = LocaleResourceCache.getCurrentResources()
                resources.showToast(R.string.import_audio_save_fail)
            }
        }
    }

    private fun updateLanguageLabel() {
        // This runs only while the label is empty, so a language picked in the dialog is not
        // overwritten.
        if (languageCurrentTxt.text.isNotEmpty()) return
        val engine = WebSessionRepository.getSettings() ?: return
        val locales = engine.getAvailableLanguages().toList() // 转为List方便查找索引
        val lastLangCode = MmkvConfigStore.getSpeechPrefs().getLanguage()
        val idx = if (locales.isEmpty() || lastLangCode.isNullOrEmpty()) -1
        else locales.indexOfFirst { LocaleNames.languageTag(it) == lastLangCode }
        // With no saved tag, no engine locales or no match, the label shows the engine default's
        // name, or the unset string if there is none, and the engine language is left unchanged.
        if (idx < 0) {
            val sys =
                engine.getDefaultLanguage()?.let { v -> LocaleNames.displayName(v, true) }
            if (sys.isNullOrEmpty()) languageCurrentTxt.setText(R.string.import_audio_lang_unset)
            else languageCurrentTxt.text = sys
        } else {
            languageCurrentTxt.text = LocaleNames.displayNames(locales)[idx]
            engine.setLanguage(locales[idx])
        }
    }

    private fun applyPitch(v: Float) {
        MmkvConfigStore.getSpeechPrefs().setPitch(v)
        pitchValueTxt.text = v.toString()
        WebSessionRepository.getSettings()?.setPitch(v)
    }

    private fun applyRate(v: Float) {
        MmkvConfigStore.getSpeechPrefs().setSpeechRate(v)
        rateValueTxt.text = v.toString()
        WebSessionRepository.getSettings()?.setSpeechRate(v)
    }

    // --- 业务处理函数 ---
    private fun openTtsSettings() {
        try {
            // The flag is set only once startActivity returns. If no activity handles the action
            // it throws, and a toast is shown instead.
            startActivity(Intent("com.android.settings.TTS_SETTINGS")); returningFromSettings = true
        } catch (e: Exception) {
            returningFromSettings = false;
            LocaleResourceCache.getCurrentResources().showToast(R.string.hm_fail, e)
        }
    }


    /**
     * 普通功能拦截判定。如果持有权益，立即执行；否则触发引导流。
     */
    fun runIfEntitled(action: ActionMode, 功能: () -> Unit) {
        // bypassGate or a stored entitlement runs the action at once; otherwise the activity view
        // model's runGated decides.
        if (bypassGate || MmkvConfigStore.getMemberPrefs().getEntitlement().isEntitled()) {
            功能()
        } else {
            ViewModels.obtainViewModelFromActivity(this).runGated(action, 功能)
        }
    }

    /**
     * 播放或导出前的校验：需要有待处理内容，且引擎处于就绪状态。
     * @param m 1 为播放，其他值为导出。
     */
    fun requestPlayOrExport(m: Int) {
        if (exportItem != null) {
            // There is one refresh attempt. The state is then read again, and the action runs only
            // if it is READY now; otherwise the click does nothing.
            if (WebSessionRepository.getConnectionState() != SpeechState.READY) {
                WebSessionRepository.refresh()
            }
            if (WebSessionRepository.getConnectionState() == SpeechState.READY) {
                runIfEntitled(
                    if (m == 1) ActionMode.SPEECH_PLAY else ActionMode.SPEECH_EXPORT
                ) { onPlayOrExportCheck(m) }
            }
        }
    }

    // --- 功能交互与反馈 ---
    private fun setupSeekBar(seekBar: SeekBar, txtView: TextView, 目標: Float) {
        // The slider covers 0.5 to 2.0 in 0.1 steps, with progress = value*10 - 5, so 1.0 maps to
        // 5 and max 15 maps to 2.0. Progress is set before the listener, so the initial value is
        // not saved again.
        seekBar.max = 15; seekBar.progress = (目標 * 10).toInt() - 5
        txtView.text = 目標.toString(); seekBar.setOnSeekBarChangeListener(seekListener)
    }


    private val seekListener = object : SimpleSeekBarListener() {
        override fun onProgressChanged(s: SeekBar?, p: Int, f: Boolean) {
            // This reverses setupSeekBar's mapping: progress 0 gives 0.5 and 15 gives 2.0.
            val v = (p + 5) / 10.0f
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
        val engine = WebSessionRepository.getSettings()
        val locales = engine?.getAvailableLanguages()?.toMutableList()
        if (engine == null || locales.isNullOrEmpty()) return LocaleResourceCache.getCurrentResources().showToast(R.string.import_audio_lang_unavailable)

        // The names and the position handed to onLanguageSelected both follow this sorted order.
        locales.sortBy { it.language }
        val idx = locales.indexOf(engine.getDefaultLanguage())
        val names = LocaleNames.displayNames(locales)
        DialogBuilder().also { it.titleRes = R.string.import_audio_settings_title }
            .setSingleChoice(names, idx, true, true) { onLanguageSelected(locales, engine, names, it) }
            .showOrNull(activity)
    }

    private fun showIdleState() = with(stateContainer) {
        showLoading(); playBtn.setText(R.string.import_audio_action_start); playBtn.setBackgroundResource(
        R.drawable.notification_action_background)
    }

    // --- 状态监听观察者 ---
    private fun handleSpeechState() = with(WebSessionRepository) {
        when (getConnectionState()) {
            SpeechState.IDLE -> {
                if (!isActive()) stateContainer.retry() else initStateContainer()
            }

            SpeechState.PREPARING -> stateContainer.retry()
            SpeechState.READY, SpeechState.LOADED -> {
                // Stored rate and pitch are pushed to the engine each time it reaches READY or
                // LOADED.
                getSettings()?.let {
                    it.setSpeechRate(MmkvConfigStore.getSpeechPrefs().getSpeechRate())
                    it.setPitch(MmkvConfigStore.getSpeechPrefs().getPitch())
                }
                showIdleState(); updateLanguageLabel()
            }

            SpeechState.SPEAKING -> stateContainer.retry()
            SpeechState.SYNTHESIZING -> stateContainer.retry()
            SpeechState.MERGING -> stateContainer.retry()
        }
    }

    // --- 本地文件操作 ---
    private fun launchCreateDocument() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            // The result comes back to onActivityResult under request code 1.
            setType("audio/mp3")
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(
                Intent.EXTRA_TITLE,
                exportItem?.fileNameFor())
        }
        startForResult(intent, 1)
    }

    companion object {
        /**
         * 创建 TTS 播放/导出对话框实例。
         */
        fun newInstance(): TtsPlayerFragment =
            TtsPlayerFragment()
    }
}

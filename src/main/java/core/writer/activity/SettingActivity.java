/*
 * Hosts the app's settings screen: the activity adds one preference fragment, and that fragment
 * mirrors values held in AppConfig. Each time the fragment resumes, and after most edits,
 * refreshSummaries reads AppConfig again and rewrites every summary, check state and enabled flag.
 * Clicks go through onPreferenceTreeClick, which opens a choice, number, text, list or lock
 * dialog. Each dialog's callback writes the picked value back to AppConfig and then refreshes. A
 * change of app language ends the activity with RESULT_OK so that whoever started it for a result
 * can react.
 */
package core.writer.activity;

import core.kit.CoreApp;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import core.common.util.CharsetUtil;
import core.common.util.ErrorLog;
import core.common.util.IntentFactory;
import core.writer.R;
import core.writer.activity.dlg.ListDialog;
import core.writer.activity.dlg.LockDlgFrag;
import core.writer.activity.dlg.NumberPickerDialog;
import core.writer.activity.dlg.TextInputDialog;
import core.writer.activity.help.HelpActivity;
import core.writer.base.BaseActivity;
import core.writer.base.BaseFragment;
import core.writer.base.ResultDispatcherHost;
import core.writer.config.AppConfig;
import core.writer.config.ChoiceDialog;
import core.writer.config.editor.CharsetStrategy;
import core.writer.config.editor.CursorPosition;
import core.writer.config.app.AppLanguage;
import core.writer.config.app.TextExtMode;
import core.writer.http.firebase.FirebaseApi;
import core.writer.util.AppCleanup;
import core.writer.util.MessageUtil;
import core.writer.util.ResUtil;
import core.writer.view.ListViewStyler;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import androidx.fragment.app.FragmentActivity;

public class SettingActivity extends BaseActivity {

    /**
     * Builds an explicit intent from the application context rather than from an activity. The
     * host launches it, so the result comes back under the caller's requestCode.
     */
    public static void startForResult(ResultDispatcherHost host, int requestCode){
        Intent intent = new Intent(CoreApp.Companion.getContext(), SettingActivity.class);
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment under the same tag, and adding it again here would stack
        // a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_setting , new SettingFragment(), SettingFragment.class.getCanonicalName())
                    .commit();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Called after super.onDestroy, so the cleanup runs each time the settings screen is
        // destroyed.
        AppCleanup.cleanUp();
    }

    /**
     * Keeps references to the preferences it updates. The references are looked up once in
     * onCreate, and refreshSummaries and the click handler rely on them being non-null from then
     * on.
     */
    public static class SettingFragment extends BaseFragment implements Preference.OnPreferenceChangeListener{

        private CheckBoxPreference lockPref;
        private Preference appLangPref;
        private Preference textExtPref ;
        private Preference charsetPref;
        private Preference openTextPref;
        private CheckBoxPreference autoSavePref;
        private Preference autoSaveDelayPref;
        private Preference authorPref;
        private Preference copyrightPref;
        private Preference proPref;

        public SettingFragment() {
            super();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.settings);
            lockPref = (CheckBoxPreference) findPref(R.string.setting_lock);
            // The lock listener rejects every change, so a tap never flips the checkbox on its
            // own. When onPreferenceTreeClick reads isChecked, it still sees the state from before
            // the tap, and only refreshSummaries moves the checkbox to match AppConfig.
            lockPref.setOnPreferenceChangeListener(SettingFragment::lockChangeHandler);
            appLangPref = findPref(R.string.setting_app_lang);
            textExtPref = findPref(R.string.setting_pref_text_ext);
            charsetPref = findPref(R.string.setting_charset_strategy);
            openTextPref = findPref(R.string.setting_open_text_operation);
            autoSavePref = (CheckBoxPreference) findPref(R.string.setting_auto_save);
            authorPref = findPref(R.string.setting_author_name);
            copyrightPref = findPref(R.string.setting_copyright_notice);
            proPref = findPref(R.string.setting_pro);
            autoSaveDelayPref = findPref(R.string.setting_auto_save_delay);

            final String VERSION_NAME = "1.2.1";
            // A "v" is added only when it is missing, so "1.2.1" is shown as "v1.2.1" and a name
            // such as "v2.0" stays as it is.
            String version = VERSION_NAME.startsWith("v") ? VERSION_NAME : "v" + VERSION_NAME;
            findPref(R.string.setting_cur_version).setSummary(version);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            ListViewStyler.style((ListView) view.findViewById(android.R.id.list));
        }

        @Override
        public void onResume() {
            super.onResume();

            refreshSummaries();
        }

        @Override
        public void refreshSummaries() {
            // Setting the check state here is what makes the lock checkbox follow a password being
            // set or cleared, since the lock change listener never lets a tap change it.
            lockPref.setChecked(AppConfig.app().isLockEnabled());
            appLangPref.setSummary(AppConfig.app().getAppLanguage().toString());
            textExtPref.setSummary(AppConfig.app().getTextExt().toString());
            charsetPref.setSummary(AppConfig.editor().getCharsetStrategy().getLabel());
            openTextPref.setSummary(AppConfig.editor().getCursorPosition().toString());
            autoSavePref.setChecked(AppConfig.editor().isAutoSave());

            String name = AppConfig.document().getAuthorName();
            // TextUtils.isEmpty covers both null and "", so an unset author name shows the
            // auto-fill hint instead of the cur_value prefix followed by nothing.
            if (!TextUtils.isEmpty(name)) {
                authorPref.setSummary(ResUtil.getString(R.string.cur_value) + name);
            } else {
                authorPref.setSummary(R.string.auto_fill_author_name);
            }

            String copyright = AppConfig.document().getCopyrightNotice();
            if (!TextUtils.isEmpty(copyright)) {
                copyrightPref.setSummary(ResUtil.getString(R.string.cur_value) + copyright);
            } else {
                copyrightPref.setSummary(R.string.auto_fill_copyright_notice);
            }

            // Once the pro purchase is recorded, the row is disabled and shows the upgraded texts,
            // so it can no longer open UpgradeActivity.
            boolean upgraded = AppConfig.billing().getPurchases().getPro().isPurchased();
            proPref.setEnabled(!upgraded);
            proPref.setTitle(upgraded ? R.string.pro_upgraded : R.string.upgrade_to_pro_edition);
            proPref.setSummary(upgraded ? R.string.tip_pro_upgraded : R.string.pro_tip);

            // The delay row follows the auto-save checkbox, and its summary is still rewritten
            // even while the row is disabled.
            autoSaveDelayPref.setEnabled(autoSavePref.isChecked());
            int seconds = AppConfig.editor().getAutoSaveDelay();
            // For a delay of 30, the text is cur_value followed by "30" and the
            // localized seconds word.
            autoSaveDelayPref.setSummary(ResUtil.getString(R.string.cur_value) + String.valueOf(seconds) + MessageUtil.get().getString(
                    R.string.seconds));
        }

        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

            final String key = preference.getKey();
            // The lock row is matched by reference, and every other row is matched by its key
            // through isKey. Because the lock listener rejected the change, a checked box means a
            // lock is active, so the tap asks to verify and clear it; an unchecked box asks for a
            // new password.
            if (preference == lockPref) {
                if (lockPref.isChecked()) {
                    showLockDialog();
                } else {
                    showSetPasswordDialog();
                }
            } else if (isKey(R.string.setting_app_lang, key)) {
                showAppLangDialog();
            } else if (isKey(R.string.setting_pref_text_ext, key)) {
                showTextExtDialog();
            } else if (isKey(R.string.setting_charset_strategy, key)) {
                showCharsetDialog();
            } else if (isKey(R.string.setting_open_text_operation, key)) {
                showCursorDialog();
            } else if (isKey(R.string.setting_auto_save,key)) {
                // Unlike the lock row, this checkbox has no rejecting listener, so isChecked
                // already holds the toggled value. That value is saved, and the delay row is
                // enabled or disabled to match without a full refresh.
                AppConfig.editor().setAutoSave(autoSavePref.isChecked());
                autoSaveDelayPref.setEnabled(autoSavePref.isChecked());
            } else if (isKey(R.string.setting_auto_save_delay,key)) {
                showSaveDelayDialog();
            } else if (isKey(R.string.setting_author_name,key)) {
                showAuthorDialog();
            } else if (isKey(R.string.setting_copyright_notice,key)) {
                showCopyrightDialog();
            } else if (isKey(R.string.setting_pro,key)) {
                startActivity(new Intent(getActivity(), UpgradeActivity.class));
            } else if (isKey(R.string.setting_help,key)) {
                startActivity(new Intent(getActivity(), HelpActivity.class));
            } else if (isKey(R.string.setting_rate,key)) {
                rateApp();
            } else if (isKey(R.string.setting_privacy_policy, key)) {
                Intent it = IntentFactory.viewUrl(FirebaseApi.get().getPrivacyPolicyUrl());
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception from starting the chooser, not only a missing viewer, ends in an
                // unknown-error toast.
                try {
                    startActivity(Intent.createChooser(it,getString(R.string.privacy_policy)));
                } catch (Exception ex) {
                    MessageUtil.get().toast(R.string.error_unknown);
                }
            }

            // Returns true for every preference, including keys that none of the branches above
            // match.
            return true;
        }

        /**
         * Used only as the lock row's listener. Returning false makes the framework drop the new
         * value, so the check state stays under refreshSummaries' control.
         */
        private static boolean lockChangeHandler(Preference preference, Object value) {
            return false;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object o) {
            return false;
        }
        private void showAppLangDialog() {
            final AppLanguage oldValue = AppConfig.app().getAppLanguage();
            // The old language is captured before the dialog opens, so the callback can compare it
            // with the pick and tell whether it really changed.
            ChoiceDialog.create(R.string.app_lang, AppLanguage.class, oldValue,  v -> onAppLangPicked(oldValue, v)).show(((FragmentActivity) getActivity()));
        }

        private void onAppLangPicked(AppLanguage oldValue, Object input) {
            AppLanguage newValue = (AppLanguage) input;
            AppConfig.app().setAppLanguage(newValue);
            appLangPref.setSummary(AppConfig.app().getAppLanguage().toString());
            // Reference comparison: picking the current language again only rewrites the summary.
            // A different language sets RESULT_OK and closes the screen, so the code that started
            // it for a result is told.
            if (oldValue != newValue) {
                getActivity().setResult(RESULT_OK);
                getActivity().finish();
            }
        }

        private void showSaveDelayDialog() {
            NumberPickerDialog dialog = new NumberPickerDialog();
            // The range bounds are 60 and 5, and the current delay is passed as the starting
            // value. The neutral button resets the delay instead of picking a number.
            dialog.setOnPicked(this::onSaveDelayPicked)
                    .setRange(60, 5, AppConfig.editor().getAutoSaveDelay())
                    .setFormatter(SettingFragment::formatSaveDelay)
                    .setTitle(R.string.save_delay)
                    .setPositive(R.string.confirm).setNegative(R.string.cancel)
                    .setNeutral(R.string.reset, this::onResetConfirmed)
                    .show((FragmentActivity) getActivity());
        }

        private void onSaveDelayPicked(Integer v) {
            AppConfig.editor().setAutoSaveDelay(v);
            refreshSummaries();
        }

        /**
         * Formats the picker's labels. For example, 30 is passed as the string "30" into the
         * format_auto_save_after_sec template.
         */
        private static String formatSaveDelay(Integer seconds) {
            return MessageUtil.get().format(R.string.format_auto_save_after_sec, String.valueOf(seconds));
        }

        /**
         * Resets through AppConfig rather than to a number set here, then shows a toast and
         * refreshes so the summary shows the restored delay.
         */
        private void onResetConfirmed(Void input) {
            AppConfig.editor().resetAutoSaveDelay();
            MessageUtil.get().toast(R.string.reset_successfully);
            refreshSummaries();
        }


        private void showCharsetDialog() {
            ChoiceDialog.create(R.string.text_charset,
                    CharsetStrategy.class,
                    AppConfig.editor().getCharsetStrategy(),
                    this::onCharsetPicked)
                    .show(((FragmentActivity) getActivity()));
        }

        private void onCharsetPicked(Object input) {

            CharsetStrategy strategy = (CharsetStrategy) input;
            // SPECIFIED is not saved at this point. It is stored only when a charset is picked
            // from the list, so closing the list without a pick leaves the earlier strategy as it
            // was.
            if (strategy != CharsetStrategy.SPECIFIED) {
                AppConfig.editor().setCharsetStrategy(strategy);
                refreshSummaries();
            } else {
                showCharsetList();
            }
        }

        private void showCharsetList(){
            SortedMap<String, Charset> availableMap = Charset.availableCharsets();
            int itemCount = CharsetUtil.sizeOf(availableMap);
            // If no charsets are reported, a toast is shown and no list dialog opens.
            if (itemCount == 0) {
                MessageUtil.get().toast(R.string.error_unknown);
                return;
            }
            // the system default charset is listed first
            Charset defaultCharset = Charset.defaultCharset();
            List<Charset> charsets = new ArrayList<>(availableMap.values());
            // Removing the default charset and inserting it at index 0 keeps it from appearing
            // twice. For example, if UTF-8 is the default and sits in the middle of the sorted
            // map, it moves to the top and the rest stay in sorted order.
            charsets.remove(defaultCharset);
            charsets.add(0, defaultCharset);

            ListDialog dlg = new ListDialog();
            dlg.setTitle(R.string.supported_charsets);
            dlg.setItems(charsets);
            dlg.setLabeler(value -> charsetLabel(defaultCharset, value));
            dlg.setOnItemClick(SettingFragment.this::onCharsetListPicked);

            String checkedItemName = AppConfig.editor().getCharsetName();
            if(!TextUtils.isEmpty(checkedItemName)) {
                // The stored name is compared with each charset's toString. The first match is
                // checked and the dialog is shown at once. With no stored name, or no match, the
                // dialog opens with index -1, meaning no row is checked.
                for(int i=0;i<itemCount;++i) {
                    Charset charset = charsets.get(i);
                    if (checkedItemName.equals(charset.toString())) {
                        dlg.setChecked(i);
                        dlg.show(((FragmentActivity) getActivity()));
                        return;
                    }
                }
            }
            dlg.setChecked(-1);
            dlg.show(((FragmentActivity) getActivity()));
        }

        private static CharSequence charsetLabel(Charset defaultCharset,  Object value) {

            // The default is found by reference to the same Charset object placed at the head of
            // the list. It shows its display name followed by the localized "system default" text
            // in parentheses, while other rows show toString.
            return value == defaultCharset ? defaultCharset.displayName() + "(" + MessageUtil.get().getString(R.string.system_default) + ")" : value.toString();
        }

        /**
         * Saves the strategy and the name together, so SPECIFIED is only ever stored along with a
         * charset name picked from this list.
         */
        private void onCharsetListPicked(ListDialog dialog, int checkedIndex, Object value){
            String charset = value.toString();
            AppConfig.editor().setCharsetStrategy(CharsetStrategy.SPECIFIED);
            AppConfig.editor().setCharsetName(charset);
            refreshSummaries();
        }


        private void showCursorDialog() {
            ChoiceDialog.create(R.string.cursor_position,
                    CursorPosition.class,
                    AppConfig.editor().getCursorPosition(),
                    this::onCursorPicked)
                    .show(((FragmentActivity) getActivity()));
        }

        private void onCursorPicked(Object v) {
            CursorPosition choice = (CursorPosition) v;
            AppConfig.editor().setCursorPosition(choice);
            refreshSummaries();
        }

        private void showLockDialog() {
            // The verify path passes 0 to newInstance and listens for onVerified. The set-password
            // path below passes 1 and listens for onPasswordSet.
            LockDlgFrag.newInstance(0)
                    .setOnVerified(this::onLockDialogResult).show((FragmentActivity) getActivity());
        }

        private void onLockDialogResult(Boolean v) {
            // Boolean.TRUE.equals treats both null and false as a failed check. Only a verified
            // result clears the password by setting it to null, which refreshSummaries then shows
            // as the checkbox turning off.
            if (Boolean.TRUE.equals(v)) {
                AppConfig.app().setPassword(null);
                refreshSummaries();
                MessageUtil.get().toast(R.string.password_has_been_cleared);
            }
        }

        private void showSetPasswordDialog() {
            LockDlgFrag.newInstance(1).setOnPasswordSet(this::onPasswordSet).show((FragmentActivity)getActivity());
        }

        /**
         * The entered text is not used here. The call only refreshes, so the lock checkbox picks
         * up the new state from AppConfig.
         */
        private void onPasswordSet(String v) {
            refreshSummaries();
        }


        /**
         * Only ActivityNotFoundException is caught. It is logged and shown as a failure toast, and
         * any other exception from the chooser passes on to the caller.
         */
        private void rateApp() {
            try {
                Intent intent = IntentFactory.marketPage(getActivity().getPackageName()); // getPackageName() from Context or Activity object
                startActivity(Intent.createChooser(intent, MessageUtil.get().getString(R.string.select_app)));
            } catch (ActivityNotFoundException anfe) {
                ErrorLog.log(anfe);
                MessageUtil.get().toast(R.string.failed_to_open_market);
            }
        }

        private void showAuthorDialog() {
            // The dialog opens with the current author name already filled in. Confirming stores
            // the text as it is, and an empty result makes the summary show the auto-fill hint.
            new TextInputDialog().setText(AppConfig.document().getAuthorName()).setOnConfirm(this::onAuthorSet)
                    .setTitle(R.string.author).setNegative(R.string.cancel).setPositive(R.string.confirm)
                    .show((FragmentActivity) getActivity());
        }

        private void onAuthorSet(String text) {
            AppConfig.document().setAuthorName(text);
            refreshSummaries();
        }

        private void showCopyrightDialog() {
            new TextInputDialog().setText(AppConfig.document().getCopyrightNotice()).setOnConfirm(this::onCopyrightSet)
                    .setTitle(R.string.copyright_notice).setNegative(R.string.cancel).setPositive(R.string.confirm)
                    .show((FragmentActivity) getActivity());
        }

        private void onCopyrightSet(String text) {
            AppConfig.document().setCopyrightNotice(text);
            refreshSummaries();
        }


        private void showTextExtDialog() {
            ChoiceDialog.create(R.string.pref_text_ext,
                    TextExtMode.class,
                    AppConfig.app().getTextExt(),
                    this::onTextExtPicked)
                    .show(((FragmentActivity) getActivity()));
        }

        private void onTextExtPicked(Object v) {

            TextExtMode choice = (TextExtMode) v;
            AppConfig.app().setTextExt(choice);
            // Only this row's summary is rewritten, unlike most other callbacks, which call
            // refreshSummaries.
            textExtPref.setSummary(AppConfig.app().getTextExt().toString());
        }
    }
}

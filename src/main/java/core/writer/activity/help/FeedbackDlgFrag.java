/*
 * Bottom-anchored dialog that collects a contact email and a message, then either posts them
 * through FeedbackRequest or hands them to a mail app through a chooser. The email is prefilled
 * from AppConfig on a fresh creation and written back on every pause, so it persists between
 * openings. Both send paths append the text of DeviceInfo.collect() to the message, and both
 * return early while the message field is disabled. Toolbar menu clicks are routed to one of the
 * two paths by onMenuItemClick.
 */
package core.writer.activity.help;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import core.lib.util.Colors;
import core.lib.util.ShareHelper;
import core.writer.R;
import core.writer.base.BaseDialogFragment;
import core.writer.config.AppConfig;
import core.writer.http.firebase.FeedbackRequest;
import core.writer.util.TimeUtils;
import core.writer.util.Toaster;
import core.writer.widget.StateLayout;

public class FeedbackDlgFrag extends BaseDialogFragment {
    public static final String TAG = "FeedbackDlgFrag";

    @BindView(R.id.editText_frag_feedback_mail)
    EditText mailEditTxt;
    @BindView(R.id.editText_frag_feedback_msg)
    EditText msgEditTxt;

    @BindView(R.id.progressLayout)
    StateLayout progressLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // prepareWindow runs before super.onCreate; the style, a size of full screen width by
        // 260dp, the slide animation and bottom gravity are all set before applyWindowParams is
        // called.
        prepareWindow();
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.EditDlgFrag_DlgStyle);
        setWindowSize(Colors.screenWidth(), Colors.dpToPx(260.0F));
        setWindowAnimation(R.style.WinAnimSlideTopStyle);
        setGravity(Gravity.BOTTOM);
        applyWindowParams();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> closeDialog(v));
        // The menu is cleared before inflating, so the toolbar never ends up with the feedback
        // items twice.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.dlg_feedback);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        // The stored email is filled in only on a fresh creation; on restore, the EditText keeps
        // what the user had typed.
        if (savedInstanceState == null) {
            String email = AppConfig.common().getFeedbackEmail();
            mailEditTxt.setText(email);
        }
    }

    private void closeDialog(View view) {
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // save mail
        String email = mailEditTxt.getText().toString();
        // Whatever is in the field is stored, even when it is empty or not a valid address.
        AppConfig.common().setFeedbackEmail(email);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_dlg_feedback_submit:
                submitFeedback();
                break;
            case R.id.action_dlg_feedback_mail:
                sendFeedbackMail();
                break;
            default:
                // Unknown ids pass through to the superclass and return its result; the two
                // handled ids return true.
                return super.onMenuItemClick(item);
        }
        return true;
    }

    private void submitFeedback() {
        if (!msgEditTxt.isEnabled()) return;
        // mail
        String email = mailEditTxt.getText().toString();
        // content
        String content = msgEditTxt.getText().toString();
        // input check
        if (!TextUtils.isEmpty(email) && TimeUtils.isEmail(email)) {
            // Reached only with a non-empty email that TimeUtils.isEmail accepts. An empty message
            // shows a prompt and sends nothing. Otherwise the request is built with the message
            // plus device info, shows progressLayout's indicator, and reports to onSubmitSuccess
            // or onSubmitError.
            if (TextUtils.isEmpty(content)) {
                Toaster.getInstance().showToast(R.string.please_input_content);
            } else {
                // append device info
                content = content + "\n\n" + DeviceInfo.collect().toString();
                // submit
                new FeedbackRequest(
                        email,
                        content
                )
                .onBackground()
                .onMain()
                .bindTo(this)
                .onSuccess(this::onSubmitSuccess)
                .onError(FeedbackDlgFrag::onSubmitError)
                .showProgress(progressLayout.getIndicator())
                .execute();                       // post
            }
        } else {
            Toaster.getInstance().showToast(R.string.please_input_correct_contact_email_address);
        }
    }

    /**
     * Only the message is cleared; the email stays in its field and is saved again by onPause when
     * the dialog goes away.
     */
    private void onSubmitSuccess(String s) {
        // alert msg
        Toaster.getInstance().showToast(R.string.submit_successfully);
        // clear
        msgEditTxt.setText("");
        // close dialog
        dismiss();
    }

    /**
     * Every failure is shown as a network problem, whatever the throwable.
     */
    private static void onSubmitError(Throwable e) {
        Toaster.getInstance().showToast(R.string.network_is_not_available);
    }

    /**
     * Unlike submitFeedback, this path does not check the email or require a message, and it
     * always addresses the fixed feedback_mail_address string.
     */
    private void sendFeedbackMail() {
        // check
        if (!msgEditTxt.isEnabled()) return;
        // create intent
        Intent intent = ShareHelper.createMailIntent(
                getString(R.string.feedback_mail_address),
                getString(R.string.feedback_title),
                msgEditTxt.getText().toString() + "\n\n" + DeviceInfo.collect().toString()
        );
        // start
        try {
            // Anything thrown while starting the chooser is ignored, so the message is cleared and
            // the dialog dismissed either way.
            startActivity(Intent.createChooser(intent, getString(R.string.select_app)));
        } catch (Throwable e) {}
        // clear
        msgEditTxt.setText("");
        // close dialog
        dismiss();
    }
}

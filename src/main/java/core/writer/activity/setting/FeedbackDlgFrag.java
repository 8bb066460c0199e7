/*
 * Feedback dialog anchored to the bottom of the screen, where the user enters a message and a
 * contact email. The user can submit them through the API or hand them to a mail app.
 * onViewCreated wires the toolbar menu to onOptionsItemSelected and, on first creation, fills in
 * the saved email and any "content" argument. Both send paths clear the message and dismiss the
 * dialog. The email is saved to AppSettings whenever the view is destroyed, so it is filled in
 * again next time.
 */
package core.writer.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import core.mate.async.AutoListener;
import core.writer.R;
import core.writer.widget.state.StateLayout;

import app.common.util.ImageIntents;
import app.common.util.StringUtil;
import app.common.util.function.Callback;
import app.writer.base.dialog.BaseDialogFrag;
import app.writer.module.device.DeviceInfo;
import app.writer.net.api.ApiBuilder;
import app.writer.setting.AppSettings;
import app.writer.util.DateUtil;
import app.writer.util.ToastUtil;

public class FeedbackDlgFrag extends BaseDialogFrag {

    @BindView
    public StateLayout stateLayout;

    @BindView
    public Toolbar toolbar;

    @BindView
    public EditText msgEditTxt;

    @BindView
    public EditText mailEditTxt;

    @Override
    public int getLayoutRes() {
        return R.layout.dlg_feedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        beforeCreate();
        super.onCreate(savedInstanceState);

        // The frame style is set in onCreate, before the dialog is built; the window animation,
        // gravity and dim settings follow it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.EditDlgFrag_DlgStyle);
        initDialog();

        setWindowAnimation(R.style.WinAnimSlideTopStyle);
        setGravity(Gravity.BOTTOM);
        setDimAmount(16);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Saving here keeps the address however the dialog closes: after submit, after mail, or on
        // navigation.
        final String contactMail = mailEditTxt.getText().toString();
        AppSettings.getInstance().saveContactMail(contactMail);
    }

    private void onNavigationClick(View v) {
        dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_dlg_feedback_submit: {
                submitFeedback();
                return true;
            }

            case R.id.action_dlg_feedback_mail: {
                sendMail();
                return true;
            }

            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    public final void sendMail() {

        // While the message field is disabled, both send paths return without doing anything.
        if (!msgEditTxt.isEnabled()) {
            return;
        }

        // The body is the message, three newlines, then the device info.
        final String body = msgEditTxt.getText().toString() + "\n\n\n" + DeviceInfo.get().toString();
        Intent intent = ImageIntents.createMailIntent(
                getString(R.string.developer_mail_address),
                getString(R.string.feedback_title),
                body
        );

        // If no chooser can be started the error is swallowed, and the message is still cleared
        // and the dialog dismissed.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.select_app)));
        } catch (Throwable e) {
            // ignored
        }

        msgEditTxt.setText("");

        dismiss();
    }

    public final void submitFeedback() {

        if (!msgEditTxt.isEnabled()) {
            return;
        }

        final String contact = mailEditTxt.getText().toString();
        // The contact is checked before the message, so with both fields empty the user sees only
        // the email prompt.
        if (TextUtils.isEmpty(contact) || !DateUtil.isEmail(contact)) {
            ToastUtil.get().show(R.string.please_input_correct_contact_email_address);
            return;
        }

        final String msg = msgEditTxt.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.get().show(R.string.please_input_content);
            return;
        }

        // The request is wired so success goes to onSubmitSuccess and failure shows a network
        // toast with the error, with progress shown in the state layout's state view.
        final AutoListener builder = new ApiBuilder().withDefaults().create().listen(this);
        builder.setOnSuccess((Callback<String>) this::onSubmitSuccess);
        builder.setOnError((Callback<Throwable>) error -> ToastUtil.get().showError(R.string.network_is_not_stable, error));
        builder.setStateView(stateLayout.getDelegate().getStateView());

        // A single request carries the contact and the message, followed by two newlines and the
        // device info; it is set after the callbacks are in place.
        builder.setRequests(new ApiBuilder.Param[]{new ApiBuilder.Param(
                contact,
                msg + "\n\n" + DeviceInfo.get().toString()
        )});
    }

    /**
     * Only the message is cleared; the email stays so onDestroyView can save it.
     */
    private void onSubmitSuccess(String result) {

        ToastUtil.get().show(R.string.submit_successfully);
        msgEditTxt.setText("");

        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
            // Clearing first stops menu items from being added twice when the view is created
            // again.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.dlg_feedback);
            toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        }

        // Runs only on first creation; on recreation the fields are left as they were restored.
        if (savedInstanceState == null) {

            {
                String contactMail = AppSettings.getInstance().getContactMail();
                mailEditTxt.setText(contactMail);

                // Focus goes to the message if an email was filled in, otherwise to the email
                // field.
                if (!TextUtils.isEmpty(mailEditTxt.getText().toString())) {
                    msgEditTxt.requestFocus();
                } else {
                    mailEditTxt.requestFocus();
                }
            }

            {

                final Bundle arguments = getArguments();

                String content = null;
                if (arguments != null) {
                    content = arguments.getString("content");
                }

                if (!StringUtil.isEmpty(content)) {
                    // The passed content is placed after two blank lines, leaving the top free for
                    // the user's own text.
                    msgEditTxt.setText("\n\n" + content);
                }
            }
        }
    }

    /**
     * Stores content under the "content" key that onViewCreated reads on first creation.
     */
    public static FeedbackDlgFrag newInstance(String content) {

        FeedbackDlgFrag dialog = new FeedbackDlgFrag();

        Bundle args = new Bundle(1);
        args.putString("content", content);

        dialog.setArguments(args);
        return dialog;
    }
}

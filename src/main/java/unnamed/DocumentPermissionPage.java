/*
 * Guides the user through granting document access, optionally handling loaded documents, and then
 * moving on to HomeActivity. createView inflates the layout, wires the info container to
 * requestDocumentAccess and wires the action button to an explanatory dialog. If access is already
 * granted, requestDocumentAccess loads documents at once; otherwise it launches the access intent
 * with request code 4 and continues in onActivityResult. loadDocuments runs the loader behind a
 * progress dialog. An empty list or an error goes straight to requestMainPermission, while a
 * non-empty list is shown in an ExportDialogFragment whose single result is forwarded the same
 * way.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.List;
import kotlin.Unit;

public final class DocumentPermissionPage extends InlineViewPanel {

    /**
     * Lives from createView until onExit sets it to null, so later callbacks such as
     * onActivityResult read it into a local and skip view updates when it is null.
     */
    public ConstraintLayoutBinding binding;

    @Override
    @NonNull
    public View createView(@NonNull ViewGroup container) {
        // bindViews wires the views before the field is assigned, so binding is only set once
        // wiring is done.
        ConstraintLayoutBinding v = ConstraintLayoutBinding.inflate(getActivity().getLayoutInflater(), container, false);
        bindViews(v);
        binding = v;
        return v.getRoot();
    }

    private void bindViews(final @NonNull ConstraintLayoutBinding views) {
        views.imageView.setImageResource(DrawableIds2.drawableUpperS);

        views.textView.setText(ResourceIds10.permissionTitle);
        views.textView.setTypeface(Typeface.DEFAULT_BOLD);

        PermissionPageBindings.createMessageViewDefault(views, false, 1, null).setText(
            ResourceToaster.getStringDefault(AppContext2.getContext(), ResourceIds3.documentAccessMessage, null, 2, null));

        views.includedBinding.infoContainer.setVisibility(View.VISIBLE);


        views.includedBinding.infoTitleView.setText(ResourceIds10.permissionDescription);
        views.includedBinding.infoMessageView.setText(ResourceIds10.permissionDetails);

        // Tapping the info container starts the access flow through onOpenDocumentClick.
        ViewClickExt.setOnClickWithDefaults(views.includedBinding.infoContainer, 0L,
            v -> onOpenDocumentClick(this, v), 1, null);
        views.includedBinding.secondaryView.setVisibility(View.GONE);

        // The action button may be absent from the layout, so each use is null-checked; when
        // present it is shown, labelled and opens the info dialog.
        if (views.includedBinding.actionButton != null) {
            views.includedBinding.actionButton.setVisibility(View.VISIBLE);
        }

        if (views.includedBinding.actionButton != null) {
            views.includedBinding.actionButton.setText(ResourceIds10.actionLabel);
        }
        if (views.includedBinding.actionButton != null) {
            ViewClickExt.setOnClickWithDefaults(views.includedBinding.actionButton, 0L,
                v -> onInfoClick(this, v), 1, null);
        }
    }

    public static Unit onOpenDocumentClick(DocumentPermissionPage page, View v) {
        page.requestDocumentAccess();
        return Unit.INSTANCE;
    }

    /**
     * Links the intent launched in requestDocumentAccess to its handling in onActivityResult; both
     * sides must use this same value.
     */
    private static final int REQUEST_CODE_DOCUMENT_PERMISSION = 4;

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
    }

    /**
     * Runs DocumentListLoader against a store built from the activity, shows a progress dialog
     * while it works, and routes a successful list to onDocumentsLoadedDefault and any error to
     * onLoadError before launching.
     */
    public final CoroutineJob loadDocuments() {
        ProgressBuilder.Options options = ProgressBuilder.DEFAULT;

        return TaskExtKt.asTaskOnWithDefaults(
            new DocumentListLoader(),
            ChapterStoreFactory.create(getActivity()),
            null,
            2,
            null
        )
            .withProgress(new ProgressBuilder(getActivity()).build())
            .onSuccess(value -> onDocumentsLoadedDefault(this, (List<?>) value))
            .onFailure(value -> onLoadError(this, (Throwable) value))
            .launch();
    }

    // Bit 0 of the mask selects the default (null) request code.
    public static void requestMainPermissionDefault(DocumentPermissionPage page, Integer requestCode, int mask, Object unused) {
        // For example, mask 1 gives 1 & 1 = 1, so any passed code becomes null; every caller in
        // this class passes mask 1, while mask 0 would keep the given code.
        if ((mask & 1) != 0) requestCode = null;
        page.requestMainPermission(requestCode);
    }

    /**
     * Navigates only when isPermissionGranted is true, recording a MAIN_PERMISSION boot event
     * before routing to HomeActivity with the given code; otherwise it returns without doing
     * anything.
     */
    public final void requestMainPermission(Integer requestCode) {
        if (!isPermissionGranted()) {
            return;
        }
        BootEvent lockState = BootEvent.MAIN_PERMISSION;
        BootAnalyzer.INSTANCE.addEvent(lockState);
        Router.navigateDefault(this, HomeActivity.class, requestCode, false, 4, null);
    }

    public final void showDocumentList(List<?> items) {
        ExportDialogFragment dialogFragment = new ExportDialogFragment();
        dialogFragment.setItems(items);
        // The listener keeps a reference to this page until the dialog reports back.
        dialogFragment.attachDialogListener(new FragmentResultListener(this));
        dialogFragment.showInActivity(getActivity());

    }

    /**
     * Relays the dialog outcome to the page at most once: dispatchResult clears the stored page
     * before using it, so whichever of onSuspend or onEnter fires first delivers the result and
     * later calls find null and stop.
     */
    public static final class FragmentResultListener implements LifecycleCallbacks2 {

        @Nullable
        public DocumentPermissionPage fragment;

        public FragmentResultListener(@NonNull DocumentPermissionPage fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuspend(@NonNull DialogFragmentBase dialog) {
            LifecycleCallbacks2.super.onSuspend(dialog);
            dispatchResult(dialog);
        }

        @Override
        public void onEnter(@NonNull DialogFragmentBase dialog) {
            LifecycleCallbacks2.super.onEnter(dialog);
            dispatchResult(dialog);
        }

        @Override
        public void onExit(@NonNull DialogFragmentBase dialog) {
            // Leaving the dialog delivers no result here.
            LifecycleCallbacks2.super.onExit(dialog);
        }

        public final void dispatchResult(DialogFragmentBase dialogFragmentBase) {
            DocumentPermissionPage fragment = this.fragment;
            this.fragment = null;
            if (fragment == null) return;
            Integer resultCode = extractResultCode(dialogFragmentBase);
            handlePermissionResult(fragment, resultCode);
        }

        /**
         * Only a confirmed ExportDialogFragment yields 1; any other dialog type, or an unconfirmed
         * export, yields null, and requestMainPermission receives that value as its request code.
         */
        public final Integer extractResultCode(@NonNull DialogFragmentBase dialog) {
            if (!(dialog instanceof ExportDialogFragment)) {
                return null;
            }
            ExportDialogFragment fragment = (ExportDialogFragment) dialog;
            return fragment.isConfirmed() ? 1 : null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks access when the user returns from the access screen; if it is now granted,
        // controls are disabled when the views still exist and documents load, otherwise the page
        // stays as it is.
        if (requestCode == REQUEST_CODE_DOCUMENT_PERMISSION) {
            if (ConnectionType.DOCUMENT.getAccess().isGranted()) {
                ConstraintLayoutBinding binding = this.binding;
                if (binding != null) {
                    PermissionPageBindings.setControlsEnabled(binding, false);
                }
                loadDocuments();
            }
        }
    }

    @Override
    public void onResult(@NonNull Object event) {
        super.onResult(event);
        // With access granted the page moves straight on with a null request code; without it,
        // attachView runs instead.
        if (ConnectionType.DOCUMENT.getAccess().isGranted()) {
            requestMainPermissionDefault(this, null, 1, null);
            return;
        }
        attachView();

    }

    @Override
    public void onExit() {
        super.onExit();
        binding = null;
    }

    public static final void handlePermissionResult(DocumentPermissionPage fragment, Integer resultCode) {
        fragment.requestMainPermission(resultCode);
    }

    public static Unit onInfoClick(DocumentPermissionPage page, View v) {
        page.showInfoDialog();
        return Unit.INSTANCE;
    }

    /**
     * Builds the message as a red-on-white bold heading, two newlines and the body text; every
     * span is set before the body is appended, so only the heading is styled.
     */
    public final void showInfoDialog() {
        @StringRes final Integer titleResId = ResourceIds10.infoTitle;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int length;
        CharSequence text = StringResources.getString(ResourceIds10.infoHeading);
        int what = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        builder.append(
            text,
            new ForegroundColorSpan(0xFFFF0000),
            what
        );
        length = builder.length();
        builder.setSpan(
            new BackgroundColorSpan(0xFFFFFFFF), 0,
            length,
            what
        );

        // On API 28 and later the bold comes from a typeface span made by TypefaceSpanFactory;
        // older versions use StyleSpan(BOLD), again over the heading only.
        if(Build.VERSION.SDK_INT >= 28){
            NoopKt2.doNothing();
            builder.setSpan(TypefaceSpanFactory.create(Typeface.DEFAULT_BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            length = builder.length();
            builder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                length,
                what
            );
        }

        builder.append("\n\n");
        builder.append(StringResources.getString(ResourceIds10.infoBody));

        Unit unit = Unit.INSTANCE;
        // SpannedString makes an immutable copy of the styled text for the dialog.
        CharSequence message = new SpannedString(builder);

        DialogBuilder builder1 = new DialogBuilder(titleResId, null, null, message, null, null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, -10, 3, null);

        // The positive button runs onDialogAction; the negative button gets only a label and no
        // action.
        DialogBuilder positiveButtonBuilder = builder1.setPositiveButton(
            ResourceIds10.positiveButtonLabel,
            () -> onDialogAction(this));

        final int negativeLabel = ResourceIds10.cancelLabel;

        DialogBuilder.setNegativeButtonCustom(
            positiveButtonBuilder,
            negativeLabel,
            null,
            2,
            null
        ).showOrNull(getActivity());
    }

    /**
     * Calls openSettings and then immediately continues toward the main screen with a null request
     * code.
     */
    public static Unit onDialogAction(DocumentPermissionPage ctx) {
        AppContext.getInstance().openSettings();
        requestMainPermissionDefault(ctx, null, 1, null);
        return Unit.INSTANCE;
    }

    /**
     * Already-granted access loads documents at once; otherwise the access intent is launched for
     * a result, and when getIntent returns null nothing happens.
     */
    public final void requestDocumentAccess() {
        ConnectionType documentType = ConnectionType.DOCUMENT;
        if (documentType.getAccess().isGranted()) {
            loadDocuments();
            return;
        }

        Intent intent = documentType.getAccess().getIntent();
        if (intent != null) {
            getActivity().startActivityForResult(intent, REQUEST_CODE_DOCUMENT_PERMISSION);
        }
    }

    /**
     * An empty list skips the dialog and goes directly to the main screen; a non-empty list is
     * offered in the export dialog first.
     */
    public static Unit onDocumentsLoadedDefault(DocumentPermissionPage documentPermissionPage, List<?> value) {
        if (value.isEmpty()) {
            requestMainPermissionDefault(documentPermissionPage, null, 1, null);
            return Unit.INSTANCE;
        }
        documentPermissionPage.showDocumentList(value);
        return Unit.INSTANCE;
    }

    /**
     * The error is not shown; the page moves on exactly as it does for an empty list.
     */
    public static Unit onLoadError(DocumentPermissionPage documentPermissionPage, Throwable value) {
        requestMainPermissionDefault(documentPermissionPage, null, 1, null);
        return Unit.INSTANCE;
    }
}

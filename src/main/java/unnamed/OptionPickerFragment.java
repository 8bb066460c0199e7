/*
 * Builds a dialog that shows a spinner text and picks a result from a ChoiceModel. onViewCreated
 * takes a model from loadSelection, or runs the loadOptions use case inside the state layout's
 * loading state. If neither gives a model, it shows a message and dismisses. applySelection stores
 * the model in selection, and validate, onSaveInstanceState and createTask read it from there.
 * Clicking the spinner opens a popup whose items update the model's selected index. createTask
 * hands the selected option to the subclass's buildResultSource.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import core.kit.widget.state.StateLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * Base for dialogs that let the user pick an option from a spinner-backed popup list.
 *
 * @param <Option> Option type.
 * @param <Result> Result type produced for the chosen option.
 */
public abstract class OptionPickerFragment<Option, Result> extends TaskDialog<Result> {
    /**
     * The order of these references must match the indexes 0, 1 and 2 that the view getters pass
     * to their delegates.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(OptionPickerFragment.class, "stateLayout",
                    "getStateLayout()Lcore/kit/widget/state/StateLinearLayout;", 0),
            new PropertyReference1Impl(OptionPickerFragment.class, "spinnerText", "getSpinnerText()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(OptionPickerFragment.class, "checkBox", "getCheckBox()Landroid/widget/CheckBox;", 0)};
    public final int layoutRes = LayoutIds.optionPicker;
    /**
     * Each view is looked up lazily by resource id on first access through its getter.
     */
    public final LazyView stateLayout$delegate = ViewBinder2.bindDefault(this, ResourceIds.stateLayout, null, 2, null);
    public final LazyView spinnerText$delegate = ViewBinder2.bindDefault(this, ResourceIds.spinnerText, null, 2, null);
    public final LazyView checkBox$delegate = ViewBinder2.bindDefault(this, ResourceIds.checkBox, null, 2, null);

    // Mutable state
    public ChoiceModel<Option> selection;

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    public final StateLinearLayout getStateLayout() {
        return (StateLinearLayout) this.stateLayout$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final TextView getSpinnerText() {
        return (TextView) this.spinnerText$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final CheckBox getCheckBox() {
        return (CheckBox) this.checkBox$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public static final TextView access$getSpinnerText(OptionPickerFragment fragment) {
        return fragment.getSpinnerText();
    }

    /**
     * Hook that does nothing by default. onResult calls it only when the auto-open checkbox is
     * visible and checked.
     */
    public void onResultSelected(String requestKey, Result result) {
    }

    /**
     * Called by applySelection only when auto-open arguments are present.
     */
    public void onSelectionReady() {
    }

    /**
     * The default null makes onViewCreated show the options-unavailable message and
     * dismiss, unless loadSelection already supplied a model.
     */
    public UseCase<Unit, ChoiceModel<Option>> loadOptions(Bundle arguments) {
        return null;
    }

    /**
     * A non-null return skips the loader entirely, for example to restore a selection from
     * savedInstanceState.
     */
    public ChoiceModel<Option> loadSelection(Bundle arguments, Bundle savedInstanceState) {
        return null;
    }

    public void saveSelection(Bundle outState, ChoiceModel<Option> selectedOption) {
    }

    /**
     * The model is stored before the range check, so validate, onSaveInstanceState and
     * createTask see it even when the spinner gets hidden.
     */
    public void applySelection(ChoiceModel<Option> choiceModel) {
        this.selection = choiceModel;
        final int selectedIndex = choiceModel.getSelectedIndex();
        final ArrayList<Option> options = choiceModel.getOptions();
        // An empty list or an out-of-range index hides the spinner. For example, with 3 options an
        // index of 3 or -1 hides it.
        if (options.isEmpty() || selectedIndex < 0 || selectedIndex >= options.size()) {
            getSpinnerText().setVisibility(View.GONE);
            return;
        }

        // Clicks are throttled, and each click rebuilds the popup from the current model.
        ViewExtensionsKt.setThrottledClickAction$default(getSpinnerText(), 0L, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return OptionPickerFragment.showOptionsPopup(choiceModel, OptionPickerFragment.this, (View) obj);
            }
        }, 1, null);

        getSpinnerText().setText(choiceModel.getSelectedLabel());
        // With a single option there is nothing else to choose, so the spinner is disabled.
        getSpinnerText().setEnabled(options.size() > 1);

        // Without auto-open arguments the checkbox is hidden, which keeps onResult from ever
        // calling onResultSelected.
        if (AutoOpenArgsKt.hasAutoOpen(this)) {
            onSelectionReady();
        } else {
            getCheckBox().setVisibility(View.GONE);
        }
    }

    /**
     * The error itself is not shown. The user sees the generic load-failed message before the
     * dialog closes.
     */
    public static Unit showLoadError(OptionPickerFragment fragment, Throwable error) {
        ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.loadFailed, null, 0, 6, null);
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * A null model from the loader is treated the same as a load error.
     */
    public static Unit onOptionsLoaded(OptionPickerFragment fragment, ChoiceModel choices) {
        if (choices == null) {
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.loadFailed, null, 0, 6, null);
            fragment.dismiss();
            return Unit.INSTANCE;
        }
        fragment.applySelection(choices);
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is the dialog's content, not the fragment's own: its views are bound from it.
        bindView(view);
        Bundle arguments = getArguments();
        // Selection sources are tried in order: loadSelection first, then loadOptions, and finally
        // the options-unavailable message with dismissal.
        ChoiceModel<Option> selection = loadSelection(arguments, savedInstanceState);
        if (selection != null) {
            applySelection(selection);
            return;
        }

        final UseCase<Unit, ChoiceModel<Option>> loadOptions = loadOptions(arguments);
        if (loadOptions == null) {
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.optionsUnavailable, null, 0, 6, null);
            dismiss();
            return;
        }

        // The task is tied to the fragment's lifecycle scope, and the state layout shows its
        // loading state while the task runs.
        FlowBuilder.createTask(loadOptions, LifecycleScopes.getLifecycleScope(this))
                .wrap(getStateLayout().getLoadingState())
                .onSuccess(choices -> onOptionsLoaded(this, (ChoiceModel) choices))
                .onError(error -> showLoadError(this, error))
                .start();
    }

    @Override
    public EditText findEditText(View view) {
        return view.findViewById(ResourceIds.inputText);
    }

    @Override
    public Object validate(String requestKey) {
        // No model has been applied yet, either because loading is still running or because it
        // failed, or the applied model has no option at its selected index.
        if (this.selection == null || this.selection.getSelectedIndex() < 0
                || this.selection.getSelectedIndex() >= this.selection.getOptions().size()) {
            // Returns this fixed key in place of the base class's validation result.
            return "no_category";
        }
        return super.validate(requestKey);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ChoiceModel choiceModel = this.selection;
        if (choiceModel != null) {
            saveSelection(outState, choiceModel);
        }
    }

    public abstract UseCase<Unit, Result> buildResultSource(String requestKey, ChoiceModel<Option> selection, int index, Option option);

    @Override
    public final UseCase<Unit, Result> createTask(String requestKey) {
        ChoiceModel choiceModel = this.selection;
        if (choiceModel == null) {
            return null;
        }
        int selectedIndex = choiceModel.getSelectedIndex();
        // Reads the option at the selected index. ArrayList.get throws for an out-of-range index,
        // which is the case validate reports as no_category.
        return (UseCase<Unit, Result>) buildResultSource(requestKey, choiceModel, selectedIndex, (Option) choiceModel.getOptions().get(selectedIndex));
    }

    @Override
    public void onResult(String requestKey, Result result) {
        // onResultSelected runs only with auto-open args present, the box
        // checked and no skip flag; super.onResult always runs afterwards.
        if (getCheckBox().getVisibility() == View.VISIBLE && getCheckBox().isChecked() && !AutoOpenArgsKt.hasSkipAutoOpen(this)) {
            onResultSelected(requestKey, result);
        }
        super.onResult(requestKey, result);
    }

    // Shows a popup under the spinner text with one item per option.
    public static Unit showOptionsPopup(ChoiceModel choiceModel, OptionPickerFragment optionPickerFragment, View it) {
        // Aligns the popup centered horizontally and at the end vertically, then adds one item for
        // each option in list order.
        ChainBuilder requestHandlerChain = new ChainBuilder(null, null, 3, null);
        PopupPositioner positioner = requestHandlerChain.getOrCreateCache();
        positioner.setHorizontalAlign(Alignment.CENTER);
        positioner.setVerticalAlign(Alignment.ALIGN_END);
        ChainBuilder requestHandlerChainEnableFallback = requestHandlerChain.enable();
        Iterator iterator = choiceModel.getOptions().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int nextIndex = index + 1;
            // Guards against int overflow of the running index, as Kotlin's forEachIndexed does.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            String label = choiceModel.labelOf(element).toString();
            OptionLabelUpdater onClick = new OptionLabelUpdater(index, element, choiceModel, optionPickerFragment);
            SimpleActionItem simpleActionItem = new SimpleActionItem(null, label, null, null, null, null, onClick, 61, null);
            int tagKey = ResourceIdsExtra.optionTag;
            // Tags each item with its option object under optionTag.
            simpleActionItem.put(tagKey, element);
            requestHandlerChainEnableFallback.addItem(simpleActionItem);
            index = nextIndex;
        }
        // Anchors the popup to the spinner text and ties it to this fragment.
        requestHandlerChainEnableFallback.buildAndBind(optionPickerFragment, optionPickerFragment.getSpinnerText());
        return Unit.INSTANCE;
    }
}

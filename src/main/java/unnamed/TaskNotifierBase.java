/*
 * Preference fragment base whose selection shows content titled by getTitleResId. Subclasses
 * supply a description, a file name and the title resource. onPreferenceSelected shows a content
 * sheet built from the description, or a web page fragment built from the file name.
 */
package unnamed;

public abstract class TaskNotifierBase extends BaseCheckBoxPreferenceFragment {
    public abstract String getDescription();

    public abstract String getFileName();

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        String sourceText = this.getDescription();
        String fileName = this.getFileName();
        // A null or empty description falls through to the web page. Otherwise a TitledSource
        // pairs the resolved title with the description, and its sheet is shown on
        // displayTarget().
        if (sourceText != null && sourceText.length() != 0) {
            TitledSource source = new TitledSource(RunnableIds.getCurrent().getString(this.getTitleResId()), sourceText);
            Message4 actionBody = ContentSheet.Companion.of(source);
            ActionMenuFragment userTagFragment = new ActionMenuFragment();
            userTagFragment.setTitleResId(this.getTitleResId());
            userTagFragment.setMessageText(fileName);
            userTagFragment.setContent(actionBody);
            actionBody.show(this.displayTarget());
            return;
        }
        WebPageFragment.Companion.create(RunnableIds.getCurrent().getString(this.getTitleResId()), fileName, true).show(this.displayTarget());
    }

    public abstract int getTitleResId();
}

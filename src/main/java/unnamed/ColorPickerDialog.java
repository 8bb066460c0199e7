/*
 * Dialog fragment for choosing the activity mask color, with a swatch picker, a transparency seek
 * bar and an apply button that opens a full ColorDialog. Colors and the saved swatch list are read
 * from and written to MmkvConfigStore, while each preview or pick is pushed through
 * MachineHolder.applyColorDefaults. The seek bar follows the stored color through a LiveData
 * observer. The host's navigation is enabled in onViewCreated and disabled again in onDismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;

import core.writer.activity.editor.theme.custom.ColorPickerLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public final class ColorPickerDialog extends BaseDialogFragment3 implements ColorDialog.Listener {

	@NotNull
	public final LazyView applyButton$delegate;
	@NotNull
	public final LazyView colorPicker$delegate;
	@NotNull
	public final LazyView transparencyBar$delegate;
	@NotNull public static final KProperty[] properties;
	public final int layoutRes;

	public ColorPickerDialog() {
		this.layoutRes = ResourceIds3.colorPickerDialogLayout;
		// Clicking the apply button opens the full color dialog through onApplyClick.
		this.applyButton$delegate = this.bindClick(ResourceIds11.applyButton, view -> ColorPickerDialog.onApplyClick(this, view));
		this.colorPicker$delegate = ViewBinder2.bindDefault(this, ResourceIds11.colorPicker, null, 2, null);
		this.transparencyBar$delegate = ViewBinder2.bindDefault(this, ResourceIds11.transparencyBar, null, 2, null);
	}

	public final ColorPickerLayout getColorPicker() {
		// Index 1 of properties must stay the colorPicker entry, and getTransparencyBar reads
		// index 2.
		return (ColorPickerLayout) this.colorPicker$delegate.getValue(this, properties[1]);
	}

	public final SeekBar getTransparencyBar() {
		return (SeekBar) this.transparencyBar$delegate.getValue(this, properties[2]);
	}

	static {
		properties = new KProperty[]{
						new PropertyReference1Impl(ColorPickerDialog.class, "colorTitle", "getColorTitle()Landroid/widget/TextView;", 0),
						new PropertyReference1Impl(ColorPickerDialog.class, "colorPicker", "getColorPicker()Lcore/writer/activity/editor/theme/custom/ColorPickerLayout;", 0),
						new PropertyReference1Impl(ColorPickerDialog.class, "transparencyBar", "getTransparencyBar()Landroid/widget/SeekBar;", 0)
		};
	}

	public final void openColorDialog() {
		// Keeps the stored RGB and forces alpha to 0x80; for example a stored 0x3312AB34 becomes
		// 0x8012AB34.
		final int initialColor = 0x80000000 | 0x00FFFFFF & MmkvConfigStore.getReturnValue().getActivityMaskColor();
		// Applies the starting color before the dialog opens, so it is already in effect while the
		// user chooses.
		MachineHolder.applyColorDefaults(MachineHolder.INSTANCE, initialColor, null, 2, null);
		final ColorDialog dialog = new ColorDialog().setListener(ColorPickerDialog.this);
		dialog.setColor(initialColor);
		dialog.setDefaultColor(initialColor);
		dialog.setShowAlphaSlider(false);
		dialog.show(this.getActivity());
	}

	@Override
	public void onColorSelected(@Nullable final Integer color) {
		ColorDialog.Listener.super.onColorSelected(color);
		// A null color leaves the swatches and stored colors untouched; otherwise the chosen color
		// moves to the front and the whole list is saved.
		if (color != null) {
			int col = color.intValue();
			this.getColorPicker().moveColorToFront(col);
			MmkvConfigStore.getReturnValue().setActivityMaskColors(this.getColorPicker().getColors());
		}
	}

	@Override
	public void onColorPreview(final int color) {
		// A preview only applies the color; the swatch list is neither changed nor saved here.
		MachineHolder.applyColorDefaults(MachineHolder.INSTANCE, color, null, 2, null);
	}

	@Override
	public int getLayoutRes() {
		return this.layoutRes;
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StyleDefaults.applyBaseStyle(this.getStyle());
		// Removes the background dimming behind the dialog.
		this.getStyle().setDimAmount(0F);
	}

	@Override
	public void onDismiss(@NotNull final DialogInterface dialog) {
		super.onDismiss(dialog);
		SettingsHostFragment activity = SettingsHostFragment.Factory.find(this.getActivity());
		if (activity != null) {
			// Reverses the setNavigationEnabled(true) call made in onViewCreated.
			activity.setNavigationEnabled(false);
		}
	}

	@Override
	public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		SettingsHostFragment activity = SettingsHostFragment.Factory.find(this.getActivity());
		if (activity != null) {
			activity.setNavigationEnabled(true);
		}
		List<Integer> colors = MmkvConfigStore.getReturnValue().getActivityMaskColors();
		if (colors.isEmpty()) {
			// An empty saved list falls back to the IdGroup.DEFAULT colors, which get saved only
			// once onColorSelected stores the picker's list.
			colors = TintUtils.toIntList(IdGroup.DEFAULT);
		}
		this.getColorPicker().setColors(colors);
		this.getColorPicker().setOnColorPicked(ColorPickerDialog::recordColor);
		LiveData observable = MmkvConfigStore.getReturnValue().getActivityMaskColorData();
		// Each change of the stored mask color moves the seek bar through updateProgress, with
		// this dialog as the lifecycle owner.
		ColorChangeListener observer = new ColorChangeListener((UnaryFunction<Integer, Unit>) value -> updateProgress(this, value));
		observable.observe(this, observer);
		// The start value is the alpha byte of the stored color, (color >> 24) & 0xFF, with 32 and
		// 128 passed as the range; a stored 0x80000000 gives 128.
		IntentUtilsKt.bindSeekBarRange(
						this.getTransparencyBar(),
						0xFF & MmkvConfigStore.getReturnValue().getActivityMaskColor() >> 24,
						32,
						128,
						ColorPickerDialog::onTransparencyChanged);
	}

	@NotNull
	public static Unit onApplyClick(final ColorPickerDialog pl, final View it) {
		pl.openColorDialog();
		return Unit.INSTANCE;
	}

	// Example: 0x60123456 has alpha 96, so the progress becomes 64.
	@NotNull
	public static Unit updateProgress(final ColorPickerDialog pl, final Integer newValue) {
		// alpha channel, offset by the seek bar minimum
		pl.getTransparencyBar().setProgress((newValue.intValue() >> 24 & 0xFF) - 32);
		return Unit.INSTANCE;
	}

	@NotNull
	public static Unit recordColor(final int color) {
		MachineHolder.applyColorDefaults(MachineHolder.INSTANCE, color, null, 2, null);
		return Unit.INSTANCE;
	}

	@NotNull
	public static Unit onTransparencyChanged(final int progress, final boolean changed) {
		// The progress is applied as alpha only when changed is true, with a null color passed
		// alongside it.
		if (changed) {
			MachineHolder.applyColorDefaults(MachineHolder.INSTANCE, null, progress, 1, null);
		}
		return Unit.INSTANCE;
	}
}

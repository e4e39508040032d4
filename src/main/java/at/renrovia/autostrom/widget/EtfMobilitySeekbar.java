/*
 * Wraps a range seekbar of the layout, limited to 1 through 100, with labels for both ends and for
 * the current value. The current value starts at 100.
 */
package at.renrovia.autostrom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import at.renrovia.autostrom.databinding.WidgetEtfMobilitySeekbarBinding;

/**
 * A seekbar from 1 to 100 that shows its current value, as the filter's distance in km.
 */
public class EtfMobilitySeekbar extends FrameLayout {

    private static final int MIN = 1;
    private static final int MAX = 100;

    private final WidgetEtfMobilitySeekbarBinding binding;

    public EtfMobilitySeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetEtfMobilitySeekbarBinding.inflate(LayoutInflater.from(context), this);
        binding.outEtfMobilitySeekbarMinValue.setText(String.valueOf(MIN));
        binding.outEtfMobilitySeekbarMaxValue.setText(String.valueOf(MAX));
        binding.seekbarEtfMobilitySeekbar.setMinValue(MIN).setMaxValue(MAX);
        // While the user drags, the current-value label follows the thumb as a whole number.
        binding.seekbarEtfMobilitySeekbar.setOnSeekbarChangeListener(value ->
                binding.outEtfMobilitySeekbarCurrentValue.setText(String.valueOf(value.intValue())));
        setProgress(MAX);
    }

    public void setProgress(int progress) {
        // Moves the thumb and writes the label directly rather than through the change listener.
        binding.seekbarEtfMobilitySeekbar.setMinStartValue(progress).apply();
        binding.outEtfMobilitySeekbarCurrentValue.setText(String.valueOf(progress));
    }

    public int getProgress() {
        // The selected value comes back as a Number and is truncated to int; the thumb is read
        // from the minimum side of the range bar.
        return binding.seekbarEtfMobilitySeekbar.getSelectedMinValue().intValue();
    }
}

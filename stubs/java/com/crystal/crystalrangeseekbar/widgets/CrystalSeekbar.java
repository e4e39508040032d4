package com.crystal.crystalrangeseekbar.widgets;

// Stand-in for crystalrangeseekbar (com.crystal:crystalrangeseekbar, not served): a seekbar over a
// range of values, drawn and dragged as the platform's SeekBar.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

public class CrystalSeekbar extends SeekBar {

  private float minValue = 0;
  private float maxValue = 100;
  private float minStartValue = 0;

  public CrystalSeekbar(Context context) {
    super(context);
  }

  public CrystalSeekbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CrystalSeekbar setMinValue(float minValue) {
    this.minValue = minValue;
    return this;
  }

  public CrystalSeekbar setMaxValue(float maxValue) {
    this.maxValue = maxValue;
    return this;
  }

  /**
   * The value the thumb stands at once apply() runs.
   */
  public CrystalSeekbar setMinStartValue(float minStartValue) {
    this.minStartValue = minStartValue;
    return this;
  }

  /**
   * Takes the values set before onto the bar.
   */
  public void apply() {
    setMax(Math.round(maxValue - minValue));
    setProgress(Math.round(minStartValue - minValue));
  }

  public Number getSelectedMinValue() {
    return minValue + getProgress();
  }

  public void setOnSeekbarChangeListener(final OnSeekbarChangeListener listener) {
    setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.valueChanged(minValue + progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }
}

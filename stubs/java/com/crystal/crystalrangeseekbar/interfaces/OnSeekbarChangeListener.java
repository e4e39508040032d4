package com.crystal.crystalrangeseekbar.interfaces;

// Stand-in for crystalrangeseekbar (com.crystal:crystalrangeseekbar, not served): hears the value
// a CrystalSeekbar is moved to.
public interface OnSeekbarChangeListener {
  void valueChanged(Number value);
}

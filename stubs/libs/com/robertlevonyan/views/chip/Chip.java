// Stand-in for com.robertlevonyan.views.chip.Chip (MaterialChipView, not served here): a text label (its text,
// colours and background come from the layout and the app) that reports taps to an OnChipClickListener.
package com.robertlevonyan.views.chip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The chip icon, close button and selection are absent here, unlike in MaterialChipView.
 */
public class Chip extends AppCompatTextView {

  public Chip(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnChipClickListener(OnChipClickListener listener) {
    setOnClickListener(listener == null ? null : listener::onChipClick);
  }
}

// Stand-in for com.robertlevonyan.views.chip.OnChipClickListener (MaterialChipView, not served here).
package com.robertlevonyan.views.chip;

import android.view.View;

public interface OnChipClickListener {

  void onChipClick(View v);
}

// Stand-in for MPAndroidChart 3.1's components.ComponentBase (library not served here): what chart parts share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

  private boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}

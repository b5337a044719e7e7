// Stand-in for MPAndroidChart 3.1's components.XAxis (library not served here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

  public enum XAxisPosition { TOP, BOTTOM }

  /**
   * Defaults to BOTTOM here; the library defaults to TOP.
   */
  private XAxisPosition position = XAxisPosition.BOTTOM;
  private float labelRotationAngle;

  public XAxisPosition getPosition() {
    return position;
  }

  public void setPosition(XAxisPosition position) {
    this.position = position;
  }

  public float getLabelRotationAngle() {
    return labelRotationAngle;
  }

  public void setLabelRotationAngle(float angle) {
    labelRotationAngle = angle;
  }
}

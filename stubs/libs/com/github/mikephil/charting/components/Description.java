// Stand-in for MPAndroidChart 3.1's components.Description (library not served here): a chart's caption, drawn
// in its bottom right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

  /**
   * Empty here; the library's default text is "Description Label".
   */
  private String text = "";

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}

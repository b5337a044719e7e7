/*
 * Base span for links whose tap action each subclass supplies in onClick. It holds the context,
 * matched text and colour, exposes them through getters, and draws underlined text in that colour.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class LinkSpan extends ClickableSpan {

  public final Context context;
  public final String text;
  public final int color;

  public LinkSpan(Context context, String text, int color) {
    this.context = context;
    this.text = text;
    this.color = color;
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    // The default ClickableSpan styling runs first, so the colour set after it is the one drawn.
    super.updateDrawState(ds);
    ds.setUnderlineText(true);
    ds.setColor(color);
  }

  public Context getContext() {
    return context;
  }

  public int getSpanColor() {
    return color;
  }

  public String getLinkText() {
    return text;
  }
}

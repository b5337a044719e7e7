/*
 * A clickable span over a matched hashtag: a tap opens the post grid for that tag, and drawing
 * makes it bold, unlined and in the given colour.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.ui.postgrid.PostGridActivity;

public class HashTagSpan extends ClickableSpan {

  public final Context context;
  public final String text;
  public final int color;

  public HashTagSpan(Context context, String text, int color) {
    this.context = context;
    this.text = text;
    this.color = color;
  }

  @Override
  public void onClick(@NonNull View widget) {
    // The tag is lowercased and wrapped in a one-element array, so "#Food" and "#food" open the
    // same grid.
    context.startActivity(PostGridActivity.getStartIntent(context, new String[]{text.toLowerCase()}));
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    ds.setFakeBoldText(true);
    ds.setColor(color);
  }
}

/*
 * A clickable span over a matched email address: a tap starts a send-email intent, and drawing
 * makes it bold, unlined and in the span colour.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.util.IntentUtils;

public class EmailSpan extends LinkSpan {

  public EmailSpan(Context context, String email, int linkColor) {
    super(context, email, linkColor);
  }

  @Override
  public void onClick(@NonNull View widget) {
    Context context = getContext();
    // Without a context no intent can be started, so the tap is ignored.
    if (context == null) return;
    // Only the matched address is passed; the other four arguments are null.
    IntentUtils.startSendEmailIntent(context, getLinkText(), null, null, null, null);
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    ds.setFakeBoldText(true);
    ds.setColor(getSpanColor());
  }
}

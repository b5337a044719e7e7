/*
 * A clickable span over a matched phone number: a tap starts a call intent with the number exactly
 * as matched, and drawing makes it bold and unlined in the span colour.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.util.IntentUtils;

public class PhoneSpan extends LinkSpan {

  public PhoneSpan(Context context, String phoneNumber, int linkColor) {
    super(context, phoneNumber, linkColor);
  }

  @Override
  public void onClick(@NonNull View widget) {
    Context context = getContext();
    if (context == null) return;
    IntentUtils.startCallAPhoneIntent(context, getLinkText());
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    super.updateDrawState(ds);
    // This turns off the underline the base class turns on.
    ds.setUnderlineText(false);
    ds.setFakeBoldText(true);
    ds.setColor(getSpanColor());
  }
}

/*
 * A clickable span over a matched username: a tap opens that user's profile, and drawing makes it
 * bold, unlined and in the given colour.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity;

public class UsernameSpan extends ClickableSpan {

  public final Context context;
  public final String text;
  public final int color;

  public UsernameSpan(Context context, String text, int color) {
    this.context = context;
    this.text = text;
    this.color = color;
  }

  @Override
  public void onClick(@NonNull View widget) {
    // The first character of the match is dropped before the lookup, so "@someone" opens the
    // profile for "someone".
    String username = text.substring(1);
    context.startActivity(UserProfileActivity.getUsernameStartIntent(context, username));
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    super.updateDrawState(ds);
    ds.setColor(color);
    ds.setUnderlineText(false);
    ds.setFakeBoldText(true);
  }
}

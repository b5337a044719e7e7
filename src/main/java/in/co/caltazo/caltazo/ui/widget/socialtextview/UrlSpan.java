/*
 * A clickable span that opens the matched URL in a Custom Tab, and draws it bold and unlined in
 * the span colour.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import android.content.Context;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import in.co.caltazo.caltazo.util.IntentUtils;

public class UrlSpan extends LinkSpan {

  public UrlSpan(Context context, String link, int linkColor) {
    super(context, link, linkColor);
  }

  @Override
  public void onClick(@NonNull View widget) {
    Context context = getContext();
    if (context == null) return;
    CustomTabsIntent customTabsIntent = IntentUtils.getChromeCustomTabsIntent();
    try {
      if (getLinkText().matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*://.*")){
        customTabsIntent.launchUrl(context, Uri.parse(getLinkText()));
      }else {
        customTabsIntent.launchUrl(context, Uri.parse("https://" +getLinkText()));
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    ds.setFakeBoldText(true);
    ds.setColor(getSpanColor());
  }
}

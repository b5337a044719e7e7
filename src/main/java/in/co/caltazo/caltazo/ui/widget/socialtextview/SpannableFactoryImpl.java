/*
 * A shared Spannable.Factory that the view installs. getInstance creates it on the first call and
 * returns that same one afterwards, and newSpannable keeps the base behaviour.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import android.text.Spannable;

public class SpannableFactoryImpl extends Spannable.Factory {

  public static SpannableFactoryImpl instance;

  public static SpannableFactoryImpl getInstance() {
    if (instance == null) {
      instance = new SpannableFactoryImpl();
    }
    return instance;
  }

  @Override
  public Spannable newSpannable(CharSequence source) {
   return super.newSpannable(source);
  }
}

/*
 * Turns plain text into tappable hashtags, phone numbers, URLs, usernames and emails, and cuts
 * long text to a fixed length that ends in a toggle label. setText shows the raw text, then posts
 * a pass to setTruncatedText, which links either the whole text or the cut text plus the see-more
 * label. appendSeeLess builds the full text with the see-less label. Every path ends in
 * applyLinkSpans, which reads the per-type flags at the moment it runs.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.PatternUtils;

import java.util.regex.Matcher;

import unnamed.ToggleTextSpan;

public class SocialTextView extends AppCompatTextView {

  public static final int NONE = 0;

  /**
   * Field initialisers run after the AppCompatTextView constructor, so getContext already returns
   * the context here.
   */
  public final String seeMoreLabel = getContext().getString(R.string.social_text_view_label_see_more);
  public final String seeLessLabel = getContext().getString(R.string.social_text_view_label_see_less);

  /**
   * The total visible length, label included, above which text is cut; it is 64 unless the layout
   * sets it.
   */
  public int maxLength;
  public int linkColor;
  public int highlightColor;

  public boolean linkEmail = true;
  public boolean linkPhone = true;
  public boolean linkHashtag = true;
  public boolean linkUrl = true;
  public boolean linkUsername = true;
  public boolean expandable = true;

  public SocialTextView(@NonNull Context context) {
    super(context);
    initAttributes(context, null);
  }

  public SocialTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public SocialTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  /**
   * Sets the defaults first, then overrides them from the SocialTextView styleable, read by index:
   * 0 is expandable, 1 max length, 2 link colour and 3 highlight colour.
   */
  public final void initAttributes(Context context, AttributeSet attrs) {
    super.setTextIsSelectable(false);
    super.setFocusable(false);
    // LinkMovementMethod is what passes touches on to the ClickableSpan subclasses; without it,
    // taps on links do nothing.
    super.setMovementMethod(LinkMovementMethod.getInstance());
    super.setSpannableFactory(SpannableFactoryImpl.getInstance());
    maxLength = 64;
    linkColor = context.getResources().getColor(R.color.colorSecondary);
    highlightColor = NONE;
    if (attrs != null) {
      TypedArray ta = null;
      try {
        ta = context.obtainStyledAttributes(attrs, R.styleable.SocialTextView, 0, 0);
        maxLength = ta.getInt(1, 64);
        linkColor = ta.getColor(2, context.getResources().getColor(R.color.colorSecondary));
        highlightColor = ta.getColor(3, NONE);
        expandable = ta.getBoolean(0, true);
      } finally {
        ta.recycle();
      }
    }
  }

  public void setText(String text) {
    // Null or empty text clears the view and schedules no linking pass.
    if (text == null || text.isEmpty()) {
      super.setText(null);
      return;
    }
    super.setText(text);
    // Plain text shows first. The truncated, linked version replaces it on a later pass of the
    // message queue, unless other text was set in the meantime.
    super.post(() -> {
      if (text.contentEquals(getText())) setTruncatedText(text);
    });
  }

  /**
   * Example: with maxLength 64 and an 8-character label, a 100-character text keeps its first 56
   * characters, and the label brings it to 64. Text of 64 characters or fewer is linked whole,
   * with no label.
   */
  public final void setTruncatedText(String text) {
    String seeMore = seeMoreLabel;
    if (text.length() <= maxLength) {
      applyLinkSpans(new SpannableStringBuilder(text), text);
      return;
    }
    // If maxLength is shorter than the label, the end index is negative and subSequence throws.
    // The catch then falls back to linking the full text.
    try {
      SpannableStringBuilder ssb = new SpannableStringBuilder(text.subSequence(0,
          maxLength - seeMore.length()))
          .append(seeMore);
      // This copy is taken before the toggle span is set. It is used only for its length and as
      // the plain string the patterns scan.
      SpannableString spannable = SpannableString.valueOf(ssb);
      ToggleTextSpan toggleSpan = new ToggleTextSpan(this, text, 0);
      ssb.setSpan(toggleSpan, spannable.length() - seeMore.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      applyLinkSpans(ssb, spannable.toString());
    } catch (Exception e) {
      applyLinkSpans(new SpannableStringBuilder(text), text);
    }
  }

  /**
   * Shows the full text with the line limit removed, followed by three spaces and the see-less
   * label. The label carries a toggle span in mode 1, and the result is then linked.
   */
  public static void appendSeeLess(SocialTextView socialTextView, String text) {
    socialTextView.setMaxLines(Integer.MAX_VALUE);
    SpannableStringBuilder ssb1 = new SpannableStringBuilder(text).append("   ");
    String seeLess = socialTextView.seeLessLabel;
    ssb1.append(seeLess);
    SpannableString spannable = SpannableString.valueOf(ssb1);
    ToggleTextSpan toggleSpan = new ToggleTextSpan(socialTextView, text, 1);
    ssb1.setSpan(toggleSpan, spannable.length() - seeLess.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    socialTextView.applyLinkSpans(ssb1, spannable.toString());
  }

  /**
   * txt must have the same characters as ssb, because match positions in txt are used directly as
   * span offsets in ssb. Each flag is tested before find, so a disabled type is never scanned.
   * Overlapping matches of different types all keep their spans.
   */
  public final void applyLinkSpans(SpannableStringBuilder ssb, String txt) {
    Context context = getContext();
    Matcher matcher;

    matcher = PatternUtils.HASHTAG.matcher(txt);
    while (linkHashtag && matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      String spanTxt = txt.substring(start, end);
      ssb.setSpan(new HashTagSpan(context, spanTxt, linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    matcher = PatternUtils.PHONE_NUMBER.matcher(txt);
    while (linkPhone && matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      String spanTxt = txt.substring(start, end);
      ssb.setSpan(new PhoneSpan(context, spanTxt, linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    matcher = PatternUtils.WEB_URL.matcher(txt);
    while (linkUrl && matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      String spanTxt = txt.substring(start, end);
      ssb.setSpan(new UrlSpan(context, spanTxt, linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    matcher = PatternUtils.USERNAME.matcher(txt);
    while (linkUsername && matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      String spanTxt = txt.substring(start, end);
      ssb.setSpan(new UsernameSpan(context, spanTxt, linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    matcher = PatternUtils.EMAIL.matcher(txt);
    while (linkEmail && matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      String spanTxt = txt.substring(start, end);
      ssb.setSpan(new EmailSpan(context, spanTxt, linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    super.setText(ssb, TextView.BufferType.SPANNABLE);
  }

  /**
   * These flags take effect on the next applyLinkSpans call; text already shown keeps its spans.
   */
  public void setLinkEmail(boolean linkEmail) {
    this.linkEmail = linkEmail;
  }

  public void setLinkHashtag(boolean linkHashtag) {
    this.linkHashtag = linkHashtag;
  }

  public void setLinkPhone(boolean linkPhone) {
    this.linkPhone = linkPhone;
  }

  public void setLinkUrl(boolean linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setLinkUsername(boolean linkUsername) {
    this.linkUsername = linkUsername;
  }
}

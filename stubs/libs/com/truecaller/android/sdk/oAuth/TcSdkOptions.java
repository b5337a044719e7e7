// Stand-in for the Truecaller OAuth SDK's com.truecaller.android.sdk.oAuth.TcSdkOptions (SDK not served here):
// the callback and the look of the consent screen.
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

import androidx.annotation.NonNull;

public class TcSdkOptions {

  final Context context;
  final TcOAuthCallback callback;
  /**
   * These look settings are only stored, because no consent screen is drawn here, unlike in
   * Truecaller's SDK.
   */
  final int buttonColor;
  final int consentTitleOption;
  final int ctaText;
  final int buttonShapeOptions;
  final int footerType;

  private TcSdkOptions(Builder b) {
    context = b.context;
    callback = b.callback;
    buttonColor = b.buttonColor;
    consentTitleOption = b.consentTitleOption;
    ctaText = b.ctaText;
    buttonShapeOptions = b.buttonShapeOptions;
    footerType = b.footerType;
  }

  public static class Builder {

    private final Context context;
    private final TcOAuthCallback callback;
    private int buttonColor;
    private int consentTitleOption;
    private int ctaText;
    private int buttonShapeOptions;
    private int footerType;

    public Builder(@NonNull Context context, @NonNull TcOAuthCallback callback) {
      this.context = context.getApplicationContext();
      this.callback = callback;
    }

    public Builder buttonColor(int color) {
      buttonColor = color;
      return this;
    }

    public Builder consentTitleOption(int option) {
      consentTitleOption = option;
      return this;
    }

    public Builder ctaText(int option) {
      ctaText = option;
      return this;
    }

    public Builder buttonShapeOptions(int option) {
      buttonShapeOptions = option;
      return this;
    }

    public Builder footerType(int type) {
      footerType = type;
      return this;
    }

    public TcSdkOptions build() {
      return new TcSdkOptions(this);
    }
  }
}

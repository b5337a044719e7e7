// Stand-in for the Truecaller OAuth SDK's com.truecaller.android.sdk.oAuth.TcSdk (SDK not served here). A plain
// sign-in stand-in: no Truecaller app is on this device, so the OAuth flow is never usable and a request fails,
// which sends the app down its phone number / OTP path.
package com.truecaller.android.sdk.oAuth;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

public class TcSdk {

  /** Error code reported when no Truecaller app can take the request. */
  public static final int ERROR_TRUECALLER_NOT_INSTALLED = 15;

  private static TcSdk instance;

  private final TcSdkOptions options;
  private Locale locale;
  private String oAuthState;
  private String[] oAuthScopes;
  private String codeChallenge;

  private TcSdk(TcSdkOptions options) {
    this.options = options;
  }

  public static synchronized void init(@NonNull TcSdkOptions options) {
    instance = new TcSdk(options);
  }

  public static synchronized TcSdk getInstance() {
    if (instance == null) throw new IllegalStateException("TcSdk.init must be called before TcSdk.getInstance");
    return instance;
  }

  public static synchronized void clear() {
    instance = null;
  }

  /** Whether a Truecaller app that can sign the user in is installed: never, here. */
  public boolean isOAuthFlowUsable() {
    return false;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public void setOAuthState(String state) {
    oAuthState = state;
  }

  public void setOAuthScopes(String[] scopes) {
    oAuthScopes = scopes;
  }

  public void setCodeChallenge(String codeChallenge) {
    this.codeChallenge = codeChallenge;
  }

  /** There is no Truecaller app to ask, so the request fails at once. */
  public void getAuthorizationCode(@NonNull Fragment fragment) {
    notInstalled();
  }

  public void onActivityResultObtained(@NonNull FragmentActivity activity, int requestCode, int resultCode,
                                       @Nullable Intent data) {
    notInstalled();
  }

  private void notInstalled() {
    options.callback.onFailure(new TcOAuthError(ERROR_TRUECALLER_NOT_INSTALLED, "Truecaller app is not installed"));
  }
}

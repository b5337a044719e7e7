// Stand-in for the Truecaller OAuth SDK's com.truecaller.android.sdk.oAuth.TcSdk (SDK not served here). A plain
// sign-in stand-in: no Truecaller app is on this device, so the OAuth flow is never usable and a request fails,
// which sends the app down its phone number / OTP path; unless a test's own call (grantNext) plays the user who
// consents in an installed Truecaller app.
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
  /** Set by a test's own call: the authorization code the next consent gives. */
  private static String grantedCode;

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

  /** A test's own call: a Truecaller app is there and the user consents, giving this authorization code. */
  public static synchronized void grantNext(String authorizationCode) {
    grantedCode = authorizationCode;
  }

  public static synchronized void clear() {
    instance = null;
  }

  /** Whether a Truecaller app that can sign the user in is installed: only when a test granted a consent. */
  public boolean isOAuthFlowUsable() {
    return grantedCode != null;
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

  /** Without a granted consent there is no Truecaller app to ask, so the request fails at once. */
  public void getAuthorizationCode(@NonNull Fragment fragment) {
    // With a granted consent, the callback runs at once on the calling thread and no consent
    // screen is shown; Truecaller's SDK answers only after its consent screen.
    String code;
    synchronized (TcSdk.class) {
      code = grantedCode;
      grantedCode = null;
    }
    if (code == null) notInstalled();
    else options.callback.onSuccess(new TcOAuthData(code));
  }

  /**
   * This ignores all its arguments and always reports the not-installed error, whereas
   * Truecaller's SDK reads the consent screen's result from data.
   */
  public void onActivityResultObtained(@NonNull FragmentActivity activity, int requestCode, int resultCode,
                                       @Nullable Intent data) {
    notInstalled();
  }

  private void notInstalled() {
    options.callback.onFailure(new TcOAuthError(ERROR_TRUECALLER_NOT_INSTALLED, "Truecaller app is not installed"));
  }
}

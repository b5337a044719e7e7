// Stand-in for the Truecaller OAuth SDK's com.truecaller.android.sdk.oAuth.TcOAuthData (SDK not served here).
package com.truecaller.android.sdk.oAuth;

/** A granted sign-in: the code the app's backend exchanges for the user's profile. */
public class TcOAuthData {

  /**
   * Only the code is kept here, while Truecaller's TcOAuthData also carries the state and the
   * granted scopes.
   */
  private final String authorizationCode;

  public TcOAuthData(String authorizationCode) {
    this.authorizationCode = authorizationCode;
  }

  public String getAuthorizationCode() {
    return authorizationCode;
  }
}

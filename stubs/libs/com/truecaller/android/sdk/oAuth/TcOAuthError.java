// Stand-in for the Truecaller OAuth SDK's com.truecaller.android.sdk.oAuth.TcOAuthError (SDK not served here).
package com.truecaller.android.sdk.oAuth;

public class TcOAuthError {

  private final int errorCode;
  private final String errorMessage;

  public TcOAuthError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}

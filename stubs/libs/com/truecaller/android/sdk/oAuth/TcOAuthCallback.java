// Stand-in for the Truecaller OAuth SDK's com.truecaller.android.sdk.oAuth.TcOAuthCallback (SDK not served here).
package com.truecaller.android.sdk.oAuth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Outcome of a Truecaller sign-in request. */
public interface TcOAuthCallback {

  void onSuccess(@NonNull TcOAuthData tcOAuthData);

  void onFailure(@NonNull TcOAuthError tcOAuthError);

  void onVerificationRequired(@Nullable TcOAuthError tcOAuthError);
}

package `in`.co.caltazo.caltazo.settings

/** The OTP dialog's listener for a new primary email: [ChangeEmailOtpVerificationListener]. */
typealias VerifyEmailOtpListener = ChangeEmailOtpVerificationListener

// Small replacement for the outside library com.mukesh:otpview (OTP input view), which no package
// registry serves. Only the calls the app makes.
package com.mukesh;

/**
 * Told once the OtpView holds all its digits.
 */
public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}

// Stands in for the gms Logger held by Firebase Auth's reCAPTCHA activity (same as auth.IdpLogger).
package authsupport;

import auth.IdpLogger;

public class RecaptchaHelper extends IdpLogger {
}

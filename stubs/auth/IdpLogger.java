// Stands in for the gms Logger held by Firebase Auth's IdP and reCAPTCHA activities.
package auth;

public class IdpLogger {
}

// Stands in for the App Check token result (token, and the error when a placeholder was used).
package token;

import errors.AppError;

public class TokenResult {
    public final String token;
    public final AppError error;

    public TokenResult(String token, AppError error) {
        this.token = token;
        this.error = error;
    }
}

// Stands in for the App Check token result (the same result as token.TokenResult).
package appcheck;

import errors.AppError;
import token.TokenResult;

public class TokenResultWrapper extends TokenResult {
    public TokenResultWrapper(String token, AppError error) {
        super(token, error);
    }
}

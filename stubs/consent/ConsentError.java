// Stands in for the User Messaging Platform's FormError (code and message).
package consent;

public class ConsentError {
    public final int errorCode;
    public final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}

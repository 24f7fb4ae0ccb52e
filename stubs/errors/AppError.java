// Stands in for FirebaseException (the same error as errors.ServiceError).
package errors;

public class AppError extends ServiceError {
    public AppError(String message) {
        super(message);
    }
}

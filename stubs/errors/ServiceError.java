// Stands in for FirebaseException as carried by an App Check token result.
package errors;

public class ServiceError extends Exception {
    public ServiceError(String message) {
        super(message);
    }
}

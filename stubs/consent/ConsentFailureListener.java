// Stands in for the User Messaging Platform's OnConsentInfoUpdateFailureListener.
package consent;

public interface ConsentFailureListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}

// Stands in for the User Messaging Platform's OnConsentFormLoadFailureListener.
package consent;

public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentError error);
}

// Stands in for the profile installer's DiagnosticsCallback.
package profile;

public interface DiagnosticsListener {
    void onDiagnostic();

    void onResult(int code, Object data);
}

// Stands in for the Flutter ads plugin's pending consent call and its MethodChannel.Result.
package consentplugin;

public class ConsentHandler {
    public final Result result;

    public ConsentHandler(Result result) {
        this.result = result;
    }

    public interface Result {
        void error(String code, String message, Object details);
    }
}

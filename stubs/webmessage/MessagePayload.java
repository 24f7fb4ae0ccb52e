// Stands in for androidx.webkit's WebMessageCompat (its data).
package webmessage;

public class MessagePayload {
    public final String data;

    public MessagePayload(String data) {
        this.data = data;
    }
}

// Stands in for androidx.webkit's WebMessageAdapter (boundary message to WebMessageCompat).
package webkitcompat;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

import webmessage.MessagePayload;

public class MessageAdapter {
    /** A missing boundary message gives no payload. */
    public static MessagePayload toMessage(WebMessageBoundaryInterface message) {
        return message == null ? null : new MessagePayload(message.getData());
    }
}

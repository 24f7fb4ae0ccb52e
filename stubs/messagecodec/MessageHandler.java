// Stands in for Flutter's BinaryMessenger.BinaryMessageHandler.
package messagecodec;

import java.nio.ByteBuffer;

import replies.Reply;

public interface MessageHandler {
    void handleMessage(ByteBuffer message, Reply reply);
}

// Stands in for Flutter's StringCodec decoding side.
package messagecodec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class MessageDecoder {
    public static String decode(ByteBuffer message) {
        return message == null ? null : StandardCharsets.UTF_8.decode(message).toString();
    }
}

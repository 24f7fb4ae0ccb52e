// Stands in for Flutter's BasicMessageChannel.
package channel;

import messagecodec.DefaultCodec;
import messaging.EngineHost;

public class MessageChannel {
    public final EngineHost messenger;
    public final String name;
    public final DefaultCodec codec;

    /**
     * Drops taskQueue, which Flutter keeps for its message handler.
     */
    public MessageChannel(EngineHost messenger, String name, DefaultCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}

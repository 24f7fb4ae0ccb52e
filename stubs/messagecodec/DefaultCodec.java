// Stands in for Flutter's JSONMessageCodec singleton.
package messagecodec;

public class DefaultCodec {
    public static final DefaultCodec INSTANCE = new DefaultCodec();
}

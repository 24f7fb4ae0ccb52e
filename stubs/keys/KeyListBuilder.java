// Stands in for Tink's Keyset.Builder, starting from an empty keyset.
package keys;

import com.google.crypto.tink.shaded.protobuf.x_2;

public class KeyListBuilder extends x_2 {
    public KeyListBuilder() {
        super(new KeyList(), message -> {
            KeyList from = (KeyList) message;
            KeyList copy = new KeyList();
            copy.primaryKeyId = from.primaryKeyId;
            copy.keys.addAll(from.keys);
            return copy;
        });
    }
}

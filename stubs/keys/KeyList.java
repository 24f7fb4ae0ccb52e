// Stands in for Tink's Keyset proto.
package keys;

import java.util.ArrayList;
import java.util.List;

public class KeyList {
    public int primaryKeyId;
    public final List<KeyEntry> keys = new ArrayList<>();

    public int getKeyCount() {
        return keys.size();
    }

    public KeyEntry getKey(int index) {
        return keys.get(index);
    }

    /**
     * The live, changeable list here; the proto's list is read-only.
     */
    public List<KeyEntry> getKeyList() {
        return keys;
    }

    public static void setPrimaryKeyId(KeyList list, int keyId) {
        list.primaryKeyId = keyId;
    }

    public static void addKey(KeyList list, KeyEntry key) {
        list.keys.add(key);
    }
}

// Stands in for the Realtime Database TrackedQueryManager: saved queries by id.
package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackedQueryStore {
    public final Map<Long, TrackedQuery> saved = new LinkedHashMap<>();

    public void save(TrackedQuery query) {
        saved.put(query.id, query);
    }
}

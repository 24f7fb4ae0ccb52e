// Stands in for the Realtime Database Repo, as the App Check side sees it (same as repo.Repository).
package sync;

import connection.PersistentConnection;
import repo.Repository;

public class SyncRepository extends Repository {
    public SyncRepository(PersistentConnection connection) {
        super(connection);
    }
}

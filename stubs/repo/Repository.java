// Stands in for the Realtime Database Repo (its logger and connection).
package repo;

import connection.PersistentConnection;

public class Repository {
    public final LogWrapper logger = new LogWrapper("RepoOperation");
    public final PersistentConnection connection;

    public Repository(PersistentConnection connection) {
        this.connection = connection;
    }
}

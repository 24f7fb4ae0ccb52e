// Stands in for the Realtime Database Path.
package repo;

public class RepoPath {
}

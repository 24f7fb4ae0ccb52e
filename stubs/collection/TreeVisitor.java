// Stands in for the Realtime Database ImmutableTree.TreeVisitor.
package collection;

import repo.RepoPath;

public interface TreeVisitor {
    Object visit(RepoPath path, Object value, Object accumulator);
}

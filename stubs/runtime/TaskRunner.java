// Stands in for a named-task executor: runs each task at once and keeps its name.
package runtime;

import java.util.ArrayList;
import java.util.List;

public class TaskRunner {
    public final List<String> ran = new ArrayList<>();

    public void runTask(String name, Runnable task) {
        ran.add(name);
        task.run();
    }
}

// Stands in for Flutter's DartExecutor, isolate-id side: the last message and its listener.
package messaging;

public class EngineHost {
    public String lastMessage;
    public Object messageTarget;
}

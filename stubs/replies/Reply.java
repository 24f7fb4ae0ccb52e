// Stands in for Flutter's BinaryMessenger.BinaryReply.
package replies;

public interface Reply {
}

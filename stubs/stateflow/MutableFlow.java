// Stands in for kotlinx.coroutines' MutableStateFlow.
package stateflow;

public interface MutableFlow {
}

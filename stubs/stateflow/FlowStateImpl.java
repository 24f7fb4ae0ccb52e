// Stands in for kotlinx.coroutines' StateFlowImpl: one atomic slot, null kept as NullMarkers.NULL_VALUE.
package stateflow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import flowinternal.NullMarkers;

public class FlowStateImpl implements MutableFlow {
    public static final AtomicReferenceFieldUpdater<FlowStateImpl, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(FlowStateImpl.class, Object.class, "state");
    private volatile Object state;

    public FlowStateImpl(Object initial) {
        state = initial == null ? NullMarkers.NULL_VALUE : initial;
    }

    /**
     * Plain reference compare-and-set; StateFlowImpl compares by equals and wakes collectors.
     */
    public boolean compareAndSetState(Object expected, Object update) {
        return stateUpdater.compareAndSet(this, expected, update);
    }
}

package app.download.tasks2;

import androidx.lifecycle.f1_2;

import flow.MutableState;
import flow.ReadonlyState;
import flow.StateFlows;

public final class EventViewModel extends f1_2 {

    public final MutableState stateFlow = StateFlows.create(null);
    public final ReadonlyState sharedFlow;

    public EventViewModel() {
        super();
        // Observers get sharedFlow, a ReadonlyState over stateFlow, which starts at null.
        sharedFlow = new ReadonlyState(stateFlow);
    }
}

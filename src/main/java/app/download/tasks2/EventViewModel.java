package app.download.tasks2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EventViewModel extends ViewModel {

    public final MutableStateFlow<Object> stateFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<Object> sharedFlow;

    public EventViewModel() {
        super();
        // Observers get sharedFlow, a read-only view of stateFlow, which starts at null.
        sharedFlow = FlowKt.asStateFlow(stateFlow);
    }
}

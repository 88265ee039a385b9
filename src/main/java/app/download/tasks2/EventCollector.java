/*
 * Collects a flow of ApiResponse values: each emitted item is cast to ApiResponse, its code is
 * read, and Unit is returned so collection goes on.
 */
package app.download.tasks2;

import app.api.ApiResponse;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class EventCollector implements FlowCollector {

    public static final EventCollector INSTANCE = new EventCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ApiResponse apiResponse = (ApiResponse) obj;
        apiResponse.getCode();
        return Unit.INSTANCE;
    }
}

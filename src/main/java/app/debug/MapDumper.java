/*
 * A coroutine body of arity two that holds one map and, when run, turns it into a string and
 * finishes with Unit. Each invoke builds a fresh copy through create with the same map and runs it
 * at once, so no call ever suspends.
 */
package app.debug;

import java.util.Map;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MapDumper extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Map map;

    public MapDumper(Map map, Continuation continuation) {
        super(2, continuation);
        this.map = map;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MapDumper(this.map, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MapDumper) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {

        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the incoming result is a failure; invoke always passes Unit, so it proceeds.
        ResultKt.throwOnFailure(object);

        // Only evaluates the map's string form; the result is not used.
        Objects.toString(this.map);

        return Unit.INSTANCE;

    }
}

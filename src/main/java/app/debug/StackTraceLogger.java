/*
 * A coroutine error handler of arity three whose behaviour is picked by an integer variant. invoke
 * ignores its first argument and passes the throwable to run_with_error, which builds a new
 * instance of the matching variant, stores the error in it and runs invokeSuspend at once. Every
 * variant prints the stack trace and returns Unit; variants 2 and 3 also pass the error to
 * createFailure, and any other variant clears DownloadConfig.current.
 */
package app.debug;

import app.media.parse2.DownloadConfig;

import callbacks.ConfirmCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StackTraceLogger extends SuspendLambda implements ConfirmCallback {

    /**
     * Set by run_with_error before invokeSuspend runs; invokeSuspend dereferences it with no null
     * check.
     */
    public Throwable error;

    public final int variant;

    public StackTraceLogger(int variant, Continuation continuation) {
        super(3, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {

        // All cases share one path, so the variant only matters later, in run_with_error and
        // invokeSuspend.
        switch (this.variant) {

            case 1:
            case 0:
            case 2:
            case 3:
            default:
                return run_with_error((Throwable) throwable, (Continuation) continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {

        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.variant) {

            case 1:
                // run_with_error always passes Unit here, so this does not throw on that path.
                ResultKt.throwOnFailure(object);
                this.error.printStackTrace();
                return Unit.INSTANCE;

            case 0:
                ResultKt.throwOnFailure(object);
                this.error.printStackTrace();
                return Unit.INSTANCE;

            case 2:
                ResultKt.throwOnFailure(object);
                Throwable e = this.error;
                e.printStackTrace();
                kotlin.ResultKt.createFailure(e);
                return Unit.INSTANCE;

            case 3:
                ResultKt.throwOnFailure(object);
                Throwable e2 = this.error;
                e2.printStackTrace();
                kotlin.ResultKt.createFailure(e2);
                return Unit.INSTANCE;

            // Reached for variant 4, which run_with_error uses for any variant outside 0 to 3.
            default:
                ResultKt.throwOnFailure(object);
                this.error.printStackTrace();
                DownloadConfig.current = null;
                return Unit.INSTANCE;
        }
    }

    public final Object run_with_error(Throwable error, Continuation continuation) {

        switch (this.variant) {

            case 0:
                StackTraceLogger that_0 = new StackTraceLogger(0, continuation);
                that_0.error = error;
                return that_0.invokeSuspend(Unit.INSTANCE);

            case 3:
                StackTraceLogger that_3 = new StackTraceLogger(3, continuation);
                that_3.error = error;
                return that_3.invokeSuspend(Unit.INSTANCE);

            case 1:
                StackTraceLogger that_1 = new StackTraceLogger(1, continuation);
                that_1.error = error;
                return that_1.invokeSuspend(Unit.INSTANCE);

            case 2:
                StackTraceLogger that_2 = new StackTraceLogger(2, continuation);
                that_2.error = error;
                return that_2.invokeSuspend(Unit.INSTANCE);

            // Any variant outside 0 to 3 is mapped to 4; for example, 7 becomes 4 and so lands in
            // the default branch of invokeSuspend.
            default:
                StackTraceLogger that_4 = new StackTraceLogger(4, continuation);
                that_4.error = error;
                return that_4.invokeSuspend(Unit.INSTANCE);

        }
    }
}

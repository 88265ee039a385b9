package ui;

/** The coroutine bodies' result check under its short name: rethrows a failed step's exception. */
public final class r_2 {
    private r_2() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

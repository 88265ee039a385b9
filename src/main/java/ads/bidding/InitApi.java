/*
 * Retrofit service with one Kotlin suspend call that POSTs to the init path with no parameters and
 * returns the parsed AdConfigResponse through the continuation.
 */
package ads.bidding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface InitApi {
    @POST("/shell/dinit")
    @Nullable
    Object requestDinit(@NotNull Continuation<? super AdConfigResponse> continuation2);
}

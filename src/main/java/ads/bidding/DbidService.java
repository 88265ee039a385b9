/*
 * Retrofit interface: fetchDbid suspends while it POSTs the given ConfigResponse as the body to
 * /dbid, then resumes with the parsed DbidResponse.
 */
package ads.bidding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface DbidService {
    @POST("/dbid")
    @Nullable
    Object fetchDbid(@Body @NotNull ConfigResponse configResponse, @NotNull Continuation<? super DbidResponse> continuation);
}

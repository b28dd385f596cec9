/*
 * Rewrites each outgoing OkHttp request so that it carries the stored token as its Authorization
 * header, then passes the rewritten request on down the chain.
 */
package today.tokyotime.goldenquotes.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the token as the Authorization header of every request.
 */
public class AuthenticationInterceptor implements Interceptor {

    private String authToken;

    public AuthenticationInterceptor(String token) {
        this.authToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any Authorization value already on the request instead of adding a
        // second one.
        Request request = chain.request().newBuilder()
                .header("Authorization", authToken).build();
        return chain.proceed(request);
    }
}

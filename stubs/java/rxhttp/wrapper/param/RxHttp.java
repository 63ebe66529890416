// Stand-in for the RxHttp library: builds a request from a URL and key/value params, runs it on
// Schedulers.io() through one shared OkHttpClient and hands the body on as an RxJava Observable
// (parsed by Gson for asClass). A non-2xx answer or an IO error arrives as onError.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RxHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private static volatile String baseUrl;

    private final String url;
    private final List<String[]> params = new ArrayList<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** Sets the URL that relative request URLs are resolved against. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** Adds a param; the value is sent as its toString(), a null value is left out. */
    public RxHttp add(String key, Object value) {
        if (key != null && value != null) {
            params.add(new String[]{key, String.valueOf(value)});
        }
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return execute(body -> {
            T value = GSON.fromJson(body, type);
            if (value == null) {
                throw new IOException("empty response body from " + url);
            }
            return value;
        });
    }

    public Observable<String> asString() {
        return execute(body -> body);
    }

    /** The params in the order they were added, each as {key, value}. */
    List<String[]> params() {
        return params;
    }

    /** The absolute URL: absolute http(s) URLs as given, others appended to the base URL. */
    String resolvedUrl() {
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return url;
        }
        String base = baseUrl;
        if (base == null || base.isEmpty()) {
            throw new IllegalStateException("no base URL set for relative URL " + url);
        }
        String path = url.startsWith("/") ? url.substring(1) : url;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    abstract Request buildRequest();

    private interface BodyParser<T> {
        T parse(String body) throws Exception;
    }

    private <T> Observable<T> execute(BodyParser<T> parser) {
        return Observable.<T>create(emitter -> run(emitter, parser)).subscribeOn(Schedulers.io());
    }

    private <T> void run(ObservableEmitter<T> emitter, BodyParser<T> parser) {
        T value;
        try {
            Call call = CLIENT.newCall(buildRequest());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " from " + response.request().url());
                }
                ResponseBody body = response.body();
                value = parser.parse(body == null ? "" : body.string());
            }
        } catch (Throwable e) {
            // tryOnError: after a dispose the error is dropped instead of going to RxJavaPlugins.
            emitter.tryOnError(e);
            return;
        }
        emitter.onNext(value);
        emitter.onComplete();
    }
}

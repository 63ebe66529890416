// Stand-in for the RxHttp library: a GET request whose params go in the query string.
package rxhttp.wrapper.param;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    @Override
    Request buildRequest() {
        HttpUrl.Builder url = HttpUrl.get(resolvedUrl()).newBuilder();
        for (String[] param : params()) {
            url.addQueryParameter(param[0], param[1]);
        }
        return new Request.Builder().url(url.build()).get().build();
    }
}

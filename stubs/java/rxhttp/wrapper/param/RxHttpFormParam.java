// Stand-in for the RxHttp library: a POST request whose params go in an
// application/x-www-form-urlencoded body (UTF-8).
package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.Request;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    @Override
    Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (String[] param : params()) {
            form.add(param[0], param[1]);
        }
        return new Request.Builder().url(resolvedUrl()).post(form.build()).build();
    }
}

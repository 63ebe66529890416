// Stand-in for the JsonMapper JSON helper library: maps JSON text to objects by handing on to Gson.
package lib.json.core;

import com.google.gson.Gson;

public class JsonMapper {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}

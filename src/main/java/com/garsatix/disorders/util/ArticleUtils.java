package com.garsatix.disorders.util;

import com.garsatix.disorders.App;
import com.garsatix.disorders.entity.MeiwModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sleep-plan articles bundled in assets/articles.json, and the text of any asset.
 */
public class ArticleUtils {

    private static List<MeiwModel> articles;

    /**
     * Up to count articles from position start; past the end, what is there.
     */
    public static List<MeiwModel> getArticles(int start, int count) {
        if (articles == null) {
            articles = new Gson().fromJson(readContent("articles.json"), new TypeToken<List<MeiwModel>>() {
            }.getType());
            if (articles == null) {
                articles = new ArrayList<>();
            }
        }
        int from = Math.min(start, articles.size());
        int to = Math.min(start + count, articles.size());
        return new ArrayList<>(articles.subList(from, to));
    }

    /**
     * The text of an asset, or an empty string when it is missing.
     */
    public static String readContent(String path) {
        try (InputStream in = App.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}

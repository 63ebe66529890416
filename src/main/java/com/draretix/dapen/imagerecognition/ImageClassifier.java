/*
 * Classifies an image in two chained HTTP steps. recognize first fetches an OAuth access token
 * with client credentials. Only if that succeeds does it post the image and token to the general
 * classification endpoint, passing the raw response body to the caller. Both requests are tied to
 * the owner's lifecycle through RxLife and deliver results on the main thread. Each failure is
 * reported through onError as a short fixed message, and a null callback makes the whole call
 * silent.
 */
package com.draretix.dapen.imagerecognition;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

import org.json.JSONObject;

/**
 * 图像分类识别工具类，用于调用百度 AI 图像分类接口进行识别
 */
public class ImageClassifier {

    /**
     * 图像识别的入口方法，先获取 accessToken，再请求图像识别
     *
     * @param owner      生命周期 owner，用于 RxLife 管理
     * @param image      图像数据
     * @param callback   回调接口，识别结果返回
     */
    public static void recognize(LifecycleOwner owner, String image, RecognitionCallback callback) {
        String clientId = "YOUR_BAIDU_API_KEY"; // 百度 Client ID
        String clientSecret = "YOUR_BAIDU_SECRET_KEY"; // 百度 Client Secret

        // 请求 accessToken
        requestAccessToken(owner, clientId, clientSecret, new RecognitionCallback() {
            // The nesting chains the steps, so classification never starts without a token.
            @Override
            public void onSuccess(String accessToken) {
                // 获取到 accessToken 后，调用图像分类接口
                requestClassification(owner, new RecognitionCallback() {
                    // The result is passed on unparsed, so the caller must read the JSON itself.
                    @Override
                    public void onSuccess(String result) {
                        // 当识别成功时，返回结果
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // 识别失败时，调用失败回调
                        if (callback != null) {
                            callback.onError(message);
                        }
                    }
                }, accessToken, image);
            }

            @Override
            public void onError(String message) {
                // 获取 accessToken 失败时，调用失败回调
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    /**
     * 请求 accessToken 的方法
     *
     * @param owner       生命周期 owner，用于 RxLife 管理
     * @param clientId    百度 Client ID
     * @param clientSecret Client Secret
     * @param callback    回调接口，返回 accessToken
     */
    private static void requestAccessToken(LifecycleOwner owner, String clientId, String clientSecret, RecognitionCallback callback) {
        // 请求 accessToken 的参数
        RxHttp request = RxHttp.get(System.getProperty("recognition.base.url", "https://aip.baidubce.com") + "/oauth/2.0/token")
                .add("grant_type", "client_credentials")
                .add("client_id", clientId)
                .add("client_secret", clientSecret);

        // 发送请求并获取响应
        request.asString().to(RxLife.toMain(owner)).subscribe(new DisposableObserver<String>() {
            // A body without access_token, including an error body, makes getString throw a
            // JSONException, which is reported as a token failure.
            @Override
            public void onNext(String responseBody) {
                try {
                    // 解析返回的 JSON 字符串获取 accessToken
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String accessToken = jsonObject.getString("access_token");
                    // 调用成功回调
                    if (callback != null) {
                        callback.onSuccess(accessToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 调用失败回调
                    if (callback != null) {
                        callback.onError("accessToken is null");
                    }
                }
            }

            // onNext handles the single response, so completion needs no action.
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures of the request itself arrive here and are reported with a fixed
                // message; the throwable's detail is only printed.
                throwable.printStackTrace();
                // 调用失败回调
                if (callback != null) {
                    callback.onError("accessToken request error");
                }
            }
        });
    }

    /**
     * 请求图像分类的方法
     *
     * @param owner       生命周期 owner，用于 RxLife 管理
     * @param callback    回调接口，返回识别结果
     * @param accessToken 获取到的 accessToken
     * @param image       图像数据
     */
    private static void requestClassification(LifecycleOwner owner, RecognitionCallback callback, String accessToken, String image) {
        // The base URL can be overridden with the recognition.base.url system property. The try
        // covers only building the request and subscribing, and later failures reach the
        // observer's onError.
        try {
            // 请求图像分类接口
            RxHttp request = RxHttp.postForm(System.getProperty("recognition.base.url", "https://aip.baidubce.com") + "/rest/2.0/image-classify/v2/advanced_general")
                    .add("access_token", accessToken)
                    .add("image", image)
                    .add("baike_num", 10);  // 查询百科信息的数量

            // 发送请求并获取响应
            request.asString().to(RxLife.toMain(owner)).subscribe(new DisposableObserver<String>() {
                @Override
                public void onNext(String responseBody) {
                    // 调用成功回调
                    if (callback != null) {
                        // The body is not checked, so any JSON returned with a successful
                        // response, including one that describes an error, reaches onSuccess.
                        callback.onSuccess(responseBody);
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    // 调用失败回调
                    if (callback != null) {
                        callback.onError("\u8bf7\u6c42\u9519\u8bef");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // 调用失败回调
            if (callback != null) {
                callback.onError("\u5f02\u5e38\u9519\u8bef");
            }
        }
    }
}

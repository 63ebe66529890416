package com.draretix.dapen.imagerecognition;

/**
 * 识别回调接口,用于将识别结果传递给调用者
 */
public interface RecognitionCallback {
    /**
     * 识别成功回调
     *
     * @param result 识别结果 JSON 字符串
     */
    void onSuccess(String result);

    /**
     * 识别失败回调(默认空实现)
     *
     * @param message 错误消息
     */
    default void onError(String message) {

    }
}

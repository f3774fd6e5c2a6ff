package com.obvora.platform.listener;

/**
 * 数据请求的进度: 开始, 成功, 失败. T 标明是哪一个请求.
 */
public interface HallDataSource<T extends Enum> {
    void onBegin(T type);

    void onSuccess(T type);

    void onError(String message, T type);
}

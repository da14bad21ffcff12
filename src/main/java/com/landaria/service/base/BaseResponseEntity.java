/*
 * Generic envelope for a network answer: a status code, a message and a payload of type T. All
 * three fields are read-only here, since the class has getters and no setters.
 */
package com.landaria.service.base;

import java.io.Serializable;

/**
 *
 *网络请求返回的基类
 */
public class BaseResponseEntity<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

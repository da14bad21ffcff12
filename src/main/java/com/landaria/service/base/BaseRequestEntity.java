/*
 * Serves as a generic Serializable base for request parameter objects and gives them an explicit
 * no-argument constructor.
 */
package com.landaria.service.base;

import java.io.Serializable;

/**
 *
 *网络请求参数的基类
 */
public class BaseRequestEntity<T> implements Serializable {
    public BaseRequestEntity(){

    }


}

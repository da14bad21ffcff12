/*
 * Holds one code and value string pair that is Serializable. Its accessors store and return the
 * fields with no validation, so either may be null.
 */
package com.landaria.service.dto;

import java.io.Serializable;

public class CommSetDto implements Serializable {
    private String commonCode;
    private String commonValue;
    public String getCommonCode() {
        return commonCode;
    }
    public void setCommonCode(String commonCode) {
        this.commonCode = commonCode;
    }
    public String getCommonValue() {
        return commonValue;
    }
    public void setCommonValue(String commonValue) {
        this.commonValue = commonValue;
    }
}

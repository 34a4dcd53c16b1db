package com.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply envelope {"isSuccess", "message", "data"}. Written in Java so Kotlin reads the flag
 * both as isSuccess() and as the property isSuccess.
 */
public class Response<T> {
    @SerializedName("isSuccess")
    private boolean isSuccess;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

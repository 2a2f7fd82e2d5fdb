/*
 * A generic envelope whose data has type T. The presenters use a raw BaseBean for answers whose
 * data they ignore.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity.base;

/**
 * The envelope of every API answer: {"code":200,"msg":"...","data":...}. code 200 means success.
 */
public class BaseBean<T> {
    /**
     * An int, so a missing code reads 0 and fails every == 200 check.
     */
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

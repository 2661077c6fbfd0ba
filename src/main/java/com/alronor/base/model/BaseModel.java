/*
 * Holds the fields shared by server responses: a status code, a message text and a request ID,
 * plus constants that callers compare the code against. Only the request ID has a setter in this
 * class, so code and desc are read-only here.
 */
package com.alronor.base.model;

import java.io.Serializable;

/**
 * Model基类。在请求处理类似的事件的时候，通常请求返回对象都会含有消息体、状态码等。
 */

public class BaseModel implements Serializable {

    /**
     * 加载中
     */
    public static final int CODE_LOADING = -2000000;

    /**
     * 成功。当CODE_SUCCESS == code时，表示操作成功。
     */
    public static final int CODE_SUCCESS = 0;

    /**
     * 会话过期。当CODE_AUTH_EXPIRED == code，表示用户过期。
     */
    public static final int CODE_AUTH_EXPIRED = -2;

    /**
     * 密码修改。当CODE_PASSWORD_CHANGE == code时，表示请求失败，具体原因是密码已被修改。
     */
    public static final int CODE_PASSWORD_CHANGE = -3;

    /**
     * 响应空错误码。CODE_RESPONSE_NULL == code时，表示网络请求的返回对象为空。
     */
    public static final int CODE_RESPONSE_NULL = -1000000;

    public static final int CODE_VOLLEY_ERROR = -10000002;

    /**
     * 返回服务器响应结果的状态码
     */
    private int code;

    private String desc;

    /**
     * 请求ID
     */
    private String reqId;

    /**
     * 返回状态码
     *
     * @return 状态码
     */
    public int getCode() {
        return this.code;
    }

    /**
     * The text comes from the desc field, since the class has no field named message.
     */
    public String getMessage() {
        return this.desc;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}

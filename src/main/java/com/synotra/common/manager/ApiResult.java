package com.synotra.common.manager;

import java.util.Map;

/**
 * 和后端进行交互后返回的结果
 *
 * @param <T> 返回结果的业务数据类型
 */
public class ApiResult<T> {
    /**
     * 和后端交互时 的 err msg
     */
    public String message;
    /**
     * 和后端交互时 的 成功与否
     */
    public boolean success;
    /**
     * 和后端交互时 的 code
     */
    public int code;
    /**
     * 和后端交互时 的 业务返回体
     */
    public T data;
    /**
     * 和后端交互时 的 debug 模式数据
     */
    public Map<String, Object> debug;

    /**
     * Every field is printed, with data and debug using their own toString. Null fields appear as
     * "null".
     */
    @Override
    public String toString() {
        return "ApiResult{" +
                "message='" + message + '\'' +
                ", success=" + success +
                ", code=" + code +
                ", data=" + data +
                ", debug=" + debug +
                '}';
    }
}

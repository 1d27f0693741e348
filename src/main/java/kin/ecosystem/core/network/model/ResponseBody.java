package kin.ecosystem.core.network.model;

/**
 * The error body of a failed wallet API call: the error's kind, its message and its code.
 */
public class ResponseBody {
    private String error;
    private String message;
    private Integer code;

    public ResponseBody(String error, String message, Integer code) {
        this.error = error;
        this.message = message;
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ResponseBody{error='" + error + "', message='" + message + "', code=" + code + "}";
    }
}

/*
 * Checked exception carrying a numeric code, response headers and a ResponseBody alongside
 * Exception's message and cause. The constructors only fill these fields; only the no-argument one
 * and the two four-argument ones set a body or headers, and setResponseBody lets a caller attach a
 * body later.
 */
package kin.ecosystem.core.network;

import java.util.List;
import java.util.Map;

import kin.ecosystem.core.network.model.ResponseBody;

/**
 * API 专用异常
 */
public class ApiException extends Exception {

  private int code;
  private Map<String, List<String>> responseHeaders;
  private ResponseBody responseBody;

  /**
   * Used only by the no-argument constructor, which gives code 1 and a ResponseBody built from the
   * default message twice and the default code.
   */
  private static int defaultCode = 1;
  private static String defaultMessage = "internal error";

  public ApiException() {
    code = defaultCode;
    responseBody = new ResponseBody(defaultMessage, defaultMessage, defaultCode);
  }

  /**
   * Leaves code at 0 and both headers and body null.
   */
  public ApiException(Throwable throwable) {
    super(throwable);
  }

  public ApiException(String detailMessage) {
    super(detailMessage);
  }

  /**
   * The marker byte only selects this overload; its value is ignored and the code is fixed at
   * 4003.
   */
  public ApiException(Throwable throwable, byte marker) {
    super(throwable);
    code = 4003;
  }

  /**
   * As above, the marker value is ignored; this overload fixes the code at 408.
   */
  public ApiException(String detailMessage, byte marker) {
    super(detailMessage);
    code = 408;
  }

  public ApiException(String message, int code, Map<String, List<String>> responseHeaders, ResponseBody responseBody) {
    this(message, null, code, responseHeaders, responseBody);
  }

  public ApiException(String message, Throwable throwable, int code, Map<String, List<String>> responseHeaders) {
    this(message, throwable, code, responseHeaders, null);
  }

  /**
   * Both four-argument constructors delegate here; a null throwable simply means no cause.
   */
  private ApiException(String message, Throwable throwable, int code, Map<String, List<String>> responseHeaders, ResponseBody responseBody) {
    super(message, throwable);
    this.code = code;
    this.responseHeaders = responseHeaders;
    this.responseBody = responseBody;
  }

  public final int getCode() {
    return code;
  }

  public final Map<String, List<String>> getResponseHeaders() {
    return responseHeaders;
  }

  public final ResponseBody getResponseBody() {
    return responseBody;
  }

  public final void setResponseBody(ResponseBody responseBody) {
    this.responseBody = responseBody;
  }
}

/*
 * Takes a captcha request as a JSON string and asynchronously resolves a String result.
 */
package kik.core.interfaces;

import com.fenterex.events.Promise;

public interface IOnDemandCaptchaManager {
    Promise<String> requestSolveCaptcha(String json);
}

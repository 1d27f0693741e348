/*
 * RxJava Single transformer that wraps a JSON result in a PluginResult. Any upstream error becomes
 * a successful ERROR result with a "message" field. A single INSTANCE is shared because the
 * transformer holds no state.
 */
package com.fenterex.cards.web;

import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.exceptions.Exceptions;

final public class PluginResultTransformer implements Single.Transformer<JSONObject, PluginResult> {

    final public static PluginResultTransformer INSTANCE = new PluginResultTransformer();

    private PluginResultTransformer() {}

    @Override
    public Single<PluginResult> call(Single<JSONObject> single) {
        return single.map(PluginResult::new).onErrorResumeNext(error -> {
            JSONObject errorRet = new JSONObject();
            try {
                // Throwable.toString() gives the class name plus the message, for example
                // "java.io.IOException: timeout".
                String message = error.toString();
                if(message != null)
                    errorRet.put("message", message);
            } catch (JSONException e) {
                // A failing put surfaces as an error on the resumed Single.
                throw Exceptions.propagate(e);
            }
            return Single.just(new PluginResult(PluginResult.ERROR, errorRet));
        });
    }
}

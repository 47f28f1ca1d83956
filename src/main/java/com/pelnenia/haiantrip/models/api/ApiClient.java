/*
 * Sends each request on its own new thread, parses the whole reply as one JSON object, and posts
 * that object, or null on any failure, to the callback on the main thread. There is no queue or
 * limit, so concurrent requests may finish in any order.
 */
package com.pelnenia.haiantrip.models.api;

import android.os.Handler;
import android.os.Looper;

import com.pelnenia.haiantrip.globals.BusUrl;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 后台接口：在后台线程请求，结果交回主线程
 */
public class ApiClient {

    public interface Callback {
        void onResult(JSONObject result);
    }

    /**
     * 请求后台接口 path：有 form（已编码）时 POST，否则 GET；后台不可达时结果为 null
     */
    public static void request(final String path, final String form, final Callback callback) {
        // The handler is bound to the main looper, not the caller's, so the callback runs on the
        // main thread whichever thread called request.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(BusUrl.BASE_URL + path).openConnection();
                    if (null != form) {
                        // Enabling output makes HttpURLConnection send a POST; the body must be
                        // written before getInputStream, which sends the request.
                        connection.setDoOutput(true);
                        connection.getOutputStream().write(form.getBytes("UTF-8"));
                    }
                    InputStream in = connection.getInputStream();
                    // The \A delimiter makes Scanner return the whole body as a single token; an
                    // empty body makes next() throw, which ends as a null result.
                    result = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    in.close();
                } catch (Exception e) {
                    result = null;
                }
                final JSONObject answer = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(answer);
                    }
                });
            }
        }).start();
    }
}

/*
 * Reads the phone number and password and rejects empty fields. It then posts both form-encoded to
 * api/login through ApiClient. On a reply with ok true it stores the token, user number and user
 * details in DataModel and closes. Any other outcome shows a toast and keeps the screen open.
 */
package com.pelnenia.haiantrip.uis.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.globals.BusUrl;
import com.pelnenia.haiantrip.models.api.ApiClient;
import com.pelnenia.haiantrip.models.api.bean.UserMessage;
import com.pelnenia.haiantrip.models.data.DataModel;
import com.pelnenia.haiantrip.uis.base.TntNavigatorActivity;

import org.json.JSONObject;

/**
 * 登录：手机号与密码
 */
public class LoginActivity extends TntNavigatorActivity {
    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Only the phone number is trimmed; the password is sent exactly as typed, so spaces in it
        // count.
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        // An empty field stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.login_empty));
            return;
        }

        // Each value is URL-encoded, so a password containing & or = cannot break the form fields.
        String form = "phone=" + BusUrl.encode(phone) + "&password=" + BusUrl.encode(password);
        ApiClient.request("api/login", form, new ApiClient.Callback() {
            @Override
            public void onResult(JSONObject result) {
                // A null result means the request itself failed. A reply without ok true is a
                // refusal, and its message field is shown when present, otherwise the generic
                // failure text.
                if (null == result || !result.optBoolean("ok")) {
                    showMessage(null == result ? getString(R.string.login_failed)
                            : result.optString("message", getString(R.string.login_failed)));
                    return;
                }
                // optString returns an empty string for a missing key, so a reply without a token
                // closes the screen yet leaves alreadyLogin false.
                DataModel.getInstance().setLogin(result.optString("token"), result.optString("userNo"),
                        new UserMessage(result.optString("tel"), result.optString("userName")));
                finish();
            }
        });
    }
}

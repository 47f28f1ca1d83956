/*
 * Eager, process-wide singleton that keeps the login result in memory only. Nothing is persisted,
 * so a new process starts signed out. LoginActivity writes it, and the screens read it.
 */
package com.pelnenia.haiantrip.models.data;

import android.text.TextUtils;

import com.pelnenia.haiantrip.models.api.bean.UserMessage;

/**
 * 用户数据：登录后保存 token、用户编号与用户信息
 */
public class DataModel {
    private static final DataModel sInstance = new DataModel();

    private String mToken;
    private String mUserNo;
    private UserMessage mUserMessage;

    public static DataModel getInstance() {
        return sInstance;
    }

    /**
     * 保存登录结果；全为 null 即未登录
     */
    public void setLogin(String token, String userNo, UserMessage userMessage) {
        mToken = token;
        mUserNo = userNo;
        mUserMessage = userMessage;
    }

    /**
     * Only the token decides. A token with a null user number and user message still counts as
     * signed in, while a null or empty token counts as signed out.
     */
    public boolean alreadyLogin() {
        return !TextUtils.isEmpty(mToken);
    }

    public String getToken() {
        return mToken;
    }

    public String getUserNo() {
        return mUserNo;
    }

    public UserMessage getUserMessage() {
        return mUserMessage;
    }
}

/*
 * Immutable pair of phone number and user name, built by LoginActivity from the login reply and
 * read by PersonalFragment.
 */
package com.pelnenia.haiantrip.models.api.bean;

/**
 * 用户信息
 */
public class UserMessage {
    private final String tel;
    private final String userName;

    public UserMessage(String tel, String userName) {
        this.tel = tel;
        this.userName = userName;
    }

    public String getTel() {
        return tel;
    }

    public String getUserName() {
        return userName;
    }
}

/*
 * Builds page and backend addresses by appending a path and query parameters to BASE_URL. Every
 * parameter goes through encode, so a null value gives an empty parameter and never the text null.
 */
package com.pelnenia.haiantrip.globals;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网页与后台地址
 */
public class BusUrl {
    public static final String BASE_URL = "http://127.0.0.1:18080/"; // 后台地址：本机的后台服务

    /**
     * For example, getBusUrl(null, "120.5", "32.5") gives BASE_URL +
     * "h5/bus?userNo=&longitude=120.5&latitude=32.5".
     */
    public static String getBusUrl(String userNo, String longitude, String latitude) {
        return BASE_URL + "h5/bus?userNo=" + encode(userNo) + "&longitude=" + encode(longitude)
                + "&latitude=" + encode(latitude);
    }

    public static String getRouteUrl() {
        return BASE_URL + "h5/route";
    }

    public static String getBusRentalUrl(String token) {
        return BASE_URL + "h5/rental?token=" + encode(token);
    }

    public static String getCustomizeBusUrl(String longitude, String latitude, String userNo, String tel, String userName) {
        return BASE_URL + "h5/customize?longitude=" + encode(longitude) + "&latitude=" + encode(latitude)
                + "&userNo=" + encode(userNo) + "&tel=" + encode(tel) + "&userName=" + encode(userName);
    }

    public static String getNoticesUrl() {
        return BASE_URL + "h5/notices";
    }

    public static String getServiceHallUrl() {
        return BASE_URL + "h5/service_hall";
    }

    /**
     * URL 编码；null（如未登录时的用户编号）编码为空值
     */
    public static String encode(String value) {
        try {
            // URLEncoder uses form encoding: a space becomes + and each UTF-8 byte outside the
            // safe set becomes %XX, so one Chinese character turns into three escapes.
            return null == value ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this cannot happen in practice;
            // rethrowing it unchecked keeps callers free of a checked exception.
            throw new IllegalStateException(e);
        }
    }
}

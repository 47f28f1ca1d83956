package com.pelnenia.haiantrip.events;

/**
 * 事件：网页（JavaScript）要求回到首页
 */
public class EventJSBackToIndex {
}

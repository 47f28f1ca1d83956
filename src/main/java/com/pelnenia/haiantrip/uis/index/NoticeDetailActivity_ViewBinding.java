/*
 * Wires the three text views of the notice detail screen into NoticeDetailActivity's fields and
 * clears them again. A binding is built from the activity or a root view, and unbind may be called
 * only once, because a second call finds target already null and throws.
 */
package com.pelnenia.haiantrip.uis.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnenia.haiantrip.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Uses the window's decor view as the root, so the three ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
    target.mTvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
    target.mTvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mTvNoticeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoticeTitle = null;
    target.mTvNoticeTime = null;
    target.mTvNoticeContent = null;
  }
}

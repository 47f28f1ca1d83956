/*
 * Connects MainActivity's six view fields and its QR code click handler to the layout, and undoes
 * both on unbind. The constructor looks each view up by id and type under the root view and throws
 * an exception naming the field when one is missing. unbind may be called only once, because a
 * second call throws.
 */
package com.pelnenia.haiantrip.uis.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnenia.haiantrip.R;
import com.pelnenia.haiantrip.views.TntNoSwipeableViewPager;
import com.pelnenia.haiantrip.views.TntRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewLayoutQrcode;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
    target.mRadioIndex = Utils.findRequiredViewAsType(source, R.id.radio_index, "field 'mRadioIndex'", TntRadioButton.class);
    target.mRadioBus = Utils.findRequiredViewAsType(source, R.id.radio_bus, "field 'mRadioBus'", TntRadioButton.class);
    target.mRadioRoute = Utils.findRequiredViewAsType(source, R.id.radio_route, "field 'mRadioRoute'", TntRadioButton.class);
    target.mRadioPersonal = Utils.findRequiredViewAsType(source, R.id.radio_personal, "field 'mRadioPersonal'", TntRadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", TntNoSwipeableViewPager.class);
    viewLayoutQrcode = Utils.findRequiredView(source, R.id.layout_qrcode, "method 'toQrcode'");
    // Wraps toQrcode in ButterKnife's debouncing listener, which ignores clicks that arrive too
    // soon after the previous one.
    viewLayoutQrcode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQrcode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mRgTabs = null;
    target.mRadioIndex = null;
    target.mRadioBus = null;
    target.mRadioRoute = null;
    target.mRadioPersonal = null;
    target.mViewPager = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    viewLayoutQrcode.setOnClickListener(null);
    viewLayoutQrcode = null;
  }
}

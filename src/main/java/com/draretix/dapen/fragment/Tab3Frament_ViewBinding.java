/*
 * Binds Tab3Frament's topbar and fl, and attaches debounced click listeners for qib1 to qib5 that
 * call onClick. The buttons have no fields, so they are only found with findRequiredView, and the
 * local view is reused for each one. A missing id fails when binding.
 */
package com.draretix.dapen.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {

  @UiThread
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    // Debounced: a fast second tap is dropped until a posted reset runs. This keeps onClick from
    // setting pendingType and calling showAdOrContinue() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // qib2 through qib5 get the same kind of listener as qib1; onClick maps each id to its type.
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Does nothing, so the listeners set above stay attached.
   */
  @Override
  public void unbind() {
  }
}

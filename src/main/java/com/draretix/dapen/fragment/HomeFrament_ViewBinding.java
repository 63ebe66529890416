/*
 * Wires HomeFrament's five view fields to views found by id under source. Each lookup is required,
 * so a layout that lacks any of these ids fails when binding instead of leaving a field null.
 */
package com.draretix.dapen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {

  @UiThread
  public HomeFrament_ViewBinding(HomeFrament target, View source) {

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tab1Img = Utils.findRequiredViewAsType(source, R.id.tab1_img, "field 'tab1Img'", QMUIRadiusImageView2.class);
    target.tvmrzx = Utils.findRequiredViewAsType(source, R.id.tvmrzx, "field 'tvmrzx'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
  }

  /**
   * Empty, so after unbind the fields still hold their view references.
   */
  @Override
  public void unbind() {
  }
}

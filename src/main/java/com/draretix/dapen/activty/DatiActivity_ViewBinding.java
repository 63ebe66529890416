/*
 * Looks up each view that DatiActivity uses in the source view by its resource id, casts it to the
 * field's type and stores it in the activity, all inside the constructor. The two buttons tvPre
 * and tvNext also get a click listener that hands the clicked view to onViewClick, so that one
 * method tells them apart by id. If a view is missing from the layout or has another type,
 * ButterKnife's lookup throws with a message that names the field.
 */
package com.draretix.dapen.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds DatiActivity's views and sends tvNext and tvPre clicks to onViewClick.
 */
public class DatiActivity_ViewBinding implements Unbinder {

  /**
   * Runs on the main thread because it touches views. Every field of target is set before this
   * returns.
   */
  @UiThread
  public DatiActivity_ViewBinding(DatiActivity target, View source) {
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", TextView.class);
    target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", TextView.class);
    target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", TextView.class);
    target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", TextView.class);
    // findRequiredView returns a plain View so that the same reference can be cast into the field
    // and can also take the listener.
    View view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'onViewClick'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", QMUIAlphaImageButton.class);
    // A debouncing listener ignores a click that arrives in the same main-thread frame as the one
    // before it, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // view is reused for the second button. The first button's listener was already attached, so
    // it is unaffected.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    target.update_right = Utils.findRequiredViewAsType(source, R.id.update_right, "field 'update_right'", TextView.class);
    target.update_wrong = Utils.findRequiredViewAsType(source, R.id.update_wrong, "field 'update_wrong'", TextView.class);
    target.cbA = Utils.findRequiredViewAsType(source, R.id.cb_a, "field 'cbA'", ImageView.class);
    target.cbB = Utils.findRequiredViewAsType(source, R.id.cb_b, "field 'cbB'", ImageView.class);
    target.cbC = Utils.findRequiredViewAsType(source, R.id.cb_c, "field 'cbC'", ImageView.class);
    target.cbD = Utils.findRequiredViewAsType(source, R.id.cb_d, "field 'cbD'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  /**
   * Leaves the activity's fields and both click listeners in place.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Binds a SimplePlayer screen's views: the constructor finds the top bar, the video player and the
 * banner container inside the given root view and stores each in the matching field of the target.
 */
package com.garsatix.disorders.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer_ViewBinding implements Unbinder {

   @UiThread
   public SimplePlayer_ViewBinding(SimplePlayer target, View source) {

      // Each lookup throws if the id is missing or the view has another type, and the quoted field
      // name is used in that error message.
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
      target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
      target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
   }

   @Override
   public void unbind() {
   }
}

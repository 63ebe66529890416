/*
 * Click handler that builds a media-picker request limited to pictures through picture() and hands
 * it to the given launcher, so each click opens a new picker.
 */
package com.draretix.dapen.activty;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.quexin.pickmedialib.config.MediaPickerParameter;

final class PickerLaunchClickListener implements View.OnClickListener {
    final ActivityResultLauncher launcher;

    PickerLaunchClickListener(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        MediaPickerParameter parameter = new MediaPickerParameter();
        parameter.picture();
        launcher.launch(parameter);
    }
}

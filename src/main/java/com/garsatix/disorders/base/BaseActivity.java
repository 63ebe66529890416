/*
 * onCreate sets the content view from getLayoutId and binds the ButterKnife fields. It then calls
 * initView, initViews, initData and showSplashAd in that order, and all four are empty here for
 * subclasses to override. The class also shows one loading dialog at a time and short tip dialogs
 * that close themselves after 1.5 s. Back presses go through doOnBackPressed, so a subclass can
 * change what Back does.
 */
package com.garsatix.disorders.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, then runs the set-up hooks a screen overrides.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * activity and mActivity both hold this activity, and context and mContext hold it as well.
     * All four are set at the start of onCreate, so any hook can use either name.
     */
    protected BaseActivity activity;
    protected BaseActivity mActivity;
    protected Context mContext;
    protected Context context;

    /**
     * The loading dialog currently on screen, or null when there is none.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = mActivity = this;
        mContext = context = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView, because it looks up views in that layout. It
        // must also come before the hooks, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initViews();
        initData();
        showSplashAd();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void showSplashAd() {
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public void showLoading(String msg) {
        // Any dialog already showing is closed first, so repeated calls leave a single dialog
        // instead of a stack.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    protected void showTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    protected void showNormalTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    private void showTip(View view, String msg, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        dialog.show();
        // The dismissal is posted through the given view and runs 1500 ms later.
        view.postDelayed(dialog::dismiss, 1500);
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Subclasses override this to change what Back does. Calling super keeps the default
     * behaviour.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Shows a feedback form with a text box and a submit button. On submit it shows a thank-you toast,
 * clears the box and closes the screen; the typed text is never read.
 */
package com.garsatix.disorders.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * 退出
     */
    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }


    /**
     * The click is wired up by FeedbackActivity_ViewBinding, so the method must stay public and
     * keep this signature.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                Toast.makeText(activity, "谢谢您的宝贵建议~", Toast.LENGTH_LONG).show();
                etContent.setText("");
                finish();
                break;
        }
    }
}

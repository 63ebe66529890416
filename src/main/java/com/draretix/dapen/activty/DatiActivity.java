/*
 * Runs a quiz. The type extra picks one of ten QueEntity question sets, which is shuffled and
 * shown one question at a time by showCurrent. index is the position, and answers maps each
 * question ID to the chosen letters. Single-choice questions are graded on the first tap, while
 * multi-choice ticks are graded by onViewClick when the user leaves the question. Revisiting a
 * question replays checkAnswer from answers, and the counters change only on a first pick.
 * Stepping past the fifth question first goes through an ad, and onAdClosed completes that step.
 */
package com.draretix.dapen.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.garsatix.disorders.ad.AdActivity;
import com.draretix.dapen.entity.QueEntity;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题界面 Activity，负责题目的加载、展示以及答案的选择和判分。
 * 支持单选题和多选题的答题机制，并通过广告解锁答题功能。
 */
@SuppressLint("NonConstantResourceId")
public class DatiActivity extends AdActivity {

    /**
     * Selects the question set. Values 1 to 10 map to sets in loadQuestions, and the intent
     * default is 0.
     */
    private int type;
    /**
     * loadQuestions replaces this with the chosen set and shuffles it in place; index points into
     * it.
     */
    private List<QueEntity> data = new ArrayList<>();
    private int index = 0; // 当前题目索引
    /**
     * Keyed by QueEntity.ID, so a pick survives moving back and forth. A question whose ID is
     * present counts as answered and stays locked.
     */
    private final Map<Integer, String> answers = new HashMap<>(); // 记录每道题的答案
    private int wrongCount = 0; // 错误题目数量
    private int rightCount = 0; // 正确题目数量
    /**
     * Becomes true only in onAdClosed. Until then, every forward tap at index 4 goes to
     * showAdOrContinue instead of advancing.
     */
    private boolean adShown = false; // 广告解锁状态
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.optionA)
    TextView optionA;
    @BindView(R.id.optionB)
    TextView optionB;
    @BindView(R.id.optionC)
    TextView optionC;
    @BindView(R.id.optionD)
    TextView optionD;
    @BindView(R.id.tvPre)
    QMUIAlphaImageButton tvPre;
    @BindView(R.id.tvNext)
    QMUIAlphaImageButton tvNext;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_wrong)
    TextView update_wrong;
    @BindView(R.id.cb_a)
    ImageView cbA;
    @BindView(R.id.cb_b)
    ImageView cbB;
    @BindView(R.id.cb_c)
    ImageView cbC;
    @BindView(R.id.cb_d)
    ImageView cbD;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    // 当前答题相关变量
    private QueEntity queEntity;

    @Override
    protected int getLayoutId() {
        // 返回答题界面的布局资源ID
        return R.layout.activity_dati;
    }

    @Override
    protected void initView() {
        // 获取传递的参数并初始化界面组件
        type = getIntent().getIntExtra("type", 0);

        // 初始化返回按钮和监听事件
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn)
                .setOnClickListener(this::onBackClick);

        // 绑定选项点击事件
        bindOptionClicks();

        // 加载题目数据
        loadQuestions(type);

        // 初始化广告位置
        tryShowAdWithFallback(bannerView, bannerView2);
    }

    @Override
    protected void onAdClosed() {
        // 广告结束后进入下一题
        super.onAdClosed();
        // Completes the forward step that onViewClick defers at index 4. Setting adShown first
        // keeps that gate from firing again, then index moves to 5 and the sixth question is
        // shown.
        adShown = true;
        index++;
        showCurrent();
    }

    /**
     * 绑定选项点击事件
     */
    private void bindOptionClicks() {
        cbA.setOnClickListener(this::onOptionAClick);
        cbB.setOnClickListener(this::onOptionBClick);
        cbC.setOnClickListener(this::onOptionCClick);
        cbD.setOnClickListener(this::onOptionDClick);
    }

    private void onOptionAClick(View v) {
        // Single-choice questions are graded on the first tap and then locked; multi-choice taps
        // only toggle the box and its icon, and onViewClick grades the ticks when the question is
        // left.
        if (!queEntity.isMulti()) {
            checkAnswer("A");
            setOptionEnable(false);
        } else {
            // The selected state is what onViewClick reads to build the letter string, and the
            // icon mirrors it.
            cbA.setSelected(!cbA.isSelected());
            cbA.setImageResource(cbA.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionBClick(View v) {
        if (!queEntity.isMulti()) {
            checkAnswer("B");
            setOptionEnable(false);
        } else {
            cbB.setSelected(!cbB.isSelected());
            cbB.setImageResource(cbB.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionCClick(View v) {
        if (!queEntity.isMulti()) {
            checkAnswer("C");
            setOptionEnable(false);
        } else {
            cbC.setSelected(!cbC.isSelected());
            cbC.setImageResource(cbC.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionDClick(View v) {
        if (!queEntity.isMulti()) {
            checkAnswer("D");
            setOptionEnable(false);
        } else {
            cbD.setSelected(!cbD.isSelected());
            cbD.setImageResource(cbD.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onBackClick(View v) {
        // 返回当前界面
        finish();
    }

    /**
     * 根据题目类型加载题目数据
     *
     * @param type 题目类型
     */
    private void loadQuestions(int type) {
        // Types outside 1 to 10 set no title and leave data as the empty list created with the
        // field.
        switch (type) {
            case 1:
                topBar.setTitle("\u79cd\u690d\u4e1a");
                data = QueEntity.getData();
                break;
            case 2:
                topBar.setTitle("\u755c\u7267\u4e1a");
                data = QueEntity.getData2();
                break;
            case 3:
                topBar.setTitle("\u6797\u4e1a");
                data = QueEntity.getData3();
                break;
            case 4:
                topBar.setTitle("\u6e14\u4e1a");
                data = QueEntity.getData4();
                break;
            case 5:
                topBar.setTitle("\u526f\u4e1a");
                data = QueEntity.getData5();
                break;
            case 6:
                topBar.setTitle("\u8bf4\u5531");
                data = QueEntity.getData6();
                break;
            case 7:
                topBar.setTitle("\u56fd\u98ce");
                data = QueEntity.getData7();
                break;
            case 8:
                topBar.setTitle("\u6d41\u884c");
                data = QueEntity.getData8();
                break;
            case 9:
                topBar.setTitle("\u6447\u6eda");
                data = QueEntity.getData9();
                break;
            case 10:
                topBar.setTitle("\u7535\u5b50");
                data = QueEntity.getData10();
                break;

            default:
                break;
        }
        // The shuffle runs once per activity, so the order is random for each visit but stays
        // fixed while navigating. It reorders the list QueEntity returned in place.
        Collections.shuffle(data);
        showCurrent();
    }

    /**
     * 设置选项是否可用
     */
    private void setOptionEnable(boolean enabled) {
        cbA.setEnabled(enabled);
        cbB.setEnabled(enabled);
        cbC.setEnabled(enabled);
        cbD.setEnabled(enabled);
    }

    /**
     * 启动 DatiActivity
     *
     * @param context 上下文环境
     * @param type    题目类型
     */
    public static void start(Context context, int type) {
        // The extra key must match the one initView reads.
        Intent intent = new Intent(context, DatiActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 处理答案选择并进行判分
     *
     * @param op 选中的选项（A/B/C/D）
     */
    private void checkAnswer(String op) {
        // Map.put returns the previous value, so firstPick is true only when no answer was stored.
        // Replaying a stored pick from showCurrent re-marks the icons without counting the score
        // twice.
        boolean firstPick = answers.put(queEntity.ID, op) == null; // 存储答案
        // Multi-choice picks are strings such as "AC", built in fixed A-to-D order, so they match
        // only an AnswerTrue written in that order; letter case is ignored.
        boolean isCorrect = queEntity.AnswerTrue.equalsIgnoreCase(op);
        if (firstPick) updateScore(isCorrect); // 更新分数
        setOptionEnable(false); // 禁用选项

        // 显示正确答案
        switch (queEntity.AnswerTrue) {
            // Marks the correct option with the selected icon. An AnswerTrue that is not a single
            // letter from A to D matches no case, and nothing is marked.
            case "A":
                cbA.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "B":
                cbB.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "C":
                cbC.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "D":
                cbD.setImageResource(R.mipmap.subject_item_double_sel);
                break;
        }

        // 如果答案错误，显示用户选择的错误答案
        if (!isCorrect) {
            // A wrong single pick is shown with the unselected icon. A multi-letter op matches no
            // case here, so the icons stay as they were ticked.
            switch (op) {
                case "A":
                    cbA.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "B":
                    cbB.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "C":
                    cbC.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "D":
                    cbD.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
            }
        }
    }

    /**
     * 更新答题分数
     *
     * @param isCorrect 答案是否正确
     */
    @SuppressLint("SetTextI18n")
    private void updateScore(boolean isCorrect) {
        if (isCorrect) {
            rightCount++;
            // Concatenating with an empty string turns the count into text. Passing the int
            // directly would call the setText overload that takes a resource id.
            update_right.setText(rightCount + "");
        } else {
            wrongCount++;
            update_wrong.setText(wrongCount + "");
        }
    }

    /**
     * 在 TextView 中显示题目内容
     */
    private void showQues() {
        // Images in the question HTML go through GlideImageGetter, which returns an empty drawable
        // at once and redraws the text when the bitmap arrives.
        tvQuestion.setText(Html.fromHtml(queEntity.Question, new GlideImageGetter(), null));
    }

    /**
     * 展示当前题目和选项
     */
    @SuppressLint("SetTextI18n")
    private void showCurrent() {
        // index must be a valid position in data. onViewClick keeps it between 0 and size minus 1.
        queEntity = data.get(index);
        com.bumptech.glide.Glide.with(mContext).load(queEntity.img).into(img);
        showQues();
        // Icons and selection are reset before any stored answer is replayed, so ticks from the
        // previous question do not carry over.
        cbA.setImageResource(R.mipmap.bg_option);
        cbB.setImageResource(R.mipmap.bg_option);
        cbC.setImageResource(R.mipmap.bg_option);
        cbD.setImageResource(R.mipmap.bg_option);
        cbA.setSelected(false);
        cbB.setSelected(false);
        cbC.setSelected(false);
        cbD.setSelected(false);
        // An answered question is redrawn by calling checkAnswer with the stored letters.
        // firstPick is false then, so the score does not change, and the options stay disabled.
        if (answers.containsKey(queEntity.ID)) {
            String op = answers.get(queEntity.ID);
            checkAnswer(op);
            setOptionEnable(false);
        } else {
            setOptionEnable(true);
        }
        // Judge questions use only A and B. The C and D boxes and texts are hidden here and must
        // be made visible again for the next non-judge question.
        if (queEntity.isJudge()) {
            optionA.setText("A : \u6b63\u786e");
            optionB.setText("B : \u9519\u8bef");
            cbC.setVisibility(View.GONE);
            cbD.setVisibility(View.GONE);
            optionC.setVisibility(View.GONE);
            optionD.setVisibility(View.GONE);
        } else {
            optionA.setText("A : " + queEntity.An1);
            optionB.setText("B : " + queEntity.An2);
            optionC.setText("C : " + queEntity.An3);
            optionD.setText("D : " + queEntity.An4);
            cbC.setVisibility(View.VISIBLE);
            cbD.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理用户点击事件
     *
     * @param view 被点击的视图
     */
    @OnClick({R.id.tvNext, R.id.tvPre})
    public void onViewClick(View view) {
        // Ungraded multi-choice ticks are graded on either navigation button, even when that tap
        // is then refused at the first or last question. With nothing ticked, op is empty, nothing
        // is stored, and the question stays open.
        if (queEntity.isMulti() && !answers.containsKey(queEntity.ID)) {
            // Example: with A and C ticked, op is "AC".
            String op = (cbA.isSelected() ? "A" : "") + (cbB.isSelected() ? "B" : "") + (cbC.isSelected() ? "C" : "") + (cbD.isSelected() ? "D" : "");
            if (!op.isEmpty()) checkAnswer(op);
        }
        switch (view.getId()) {
            case R.id.tvNext:
                // On the last question, only the tip is shown and index does not change.
                if (index == data.size() - 1) {
                    showTip(topBar, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9898\u4e86");
                    return;
                }
                // index 4 is the fifth question. Moving on to the sixth first shows an ad once, and
                // onAdClosed performs the step instead of this code.
                if (index == 4 && !adShown) {
                    showAdOrContinue();
                    return;
                }
                index++;
                showCurrent();
                break;
            case R.id.tvPre:
                // On the first question, only the tip is shown and index stays 0.
                if (index == 0) {
                    showTip(topBar, "\u5df2\u7ecf\u662f\u7b2c\u4e00\u9898\u4e86");
                    return;
                }
                index--;
                showCurrent();
                break;

        }
    }

    private class GlideImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // Html.fromHtml needs a drawable immediately, so an empty LevelListDrawable is
            // returned now and Glide adds the bitmap as level 1 later.
            LevelListDrawable drawable = new LevelListDrawable();
            RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(mContext).asBitmap();
            request.load(source);
            request.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                        drawable.addLevel(1, 1, bitmapDrawable);
                        // Both sides use QMUIDisplayHelper.dp2px(mContext, 100), so the image is drawn square
                        // regardless of its own aspect ratio.
                        drawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(mContext, 100), QMUIDisplayHelper.dp2px(mContext, 100));
                        drawable.setLevel(1);
                        // Setting the same text again makes the TextView lay out with the
                        // drawable's new bounds, because invalidate alone only redraws.
                        tvQuestion.invalidate();
                        tvQuestion.setText(tvQuestion.getText());
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            return drawable;
        }
    }
}

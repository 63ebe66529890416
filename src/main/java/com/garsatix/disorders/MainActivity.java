/*
 * Builds the app's four-tab main screen and shows a banner ad under it. initView runs its steps in
 * a fixed order: initTabs adds four tabs to tabSegment, initFragments puts four fragments in a
 * pager and links the pager to the segment, and initAd fills bannerView. The tab at index i and
 * the fragment at index i must describe the same page, because the segment and the pager are
 * matched only by position. Swiping is turned off, so the page changes only when a tab is tapped.
 */
package com.garsatix.disorders;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.ad.AdManager;
import com.garsatix.disorders.base.BaseFragment;
import com.garsatix.disorders.fragment.HomeFrament;
import com.garsatix.disorders.fragment.SettingFragment;
import com.garsatix.disorders.fragment.Tab2Frament;
import com.garsatix.disorders.fragment.Tab4Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    //主界面的fragment列表
    private ArrayList<BaseFragment> fragments;

    private Map<String, Fragment> mFragmentMap = new HashMap<>();

    /**
     * 创建四个主界面
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        fragments.add(new HomeFrament());
        fragments.add(new Tab4Fragment());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        // The adapter keeps a reference to the same list, so its page count is 4.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        // Passing false makes the segment keep the tabs already added in initTabs rather than
        // build titles from the adapter. This is why initTabs must run first; FragmentAdapter
        // defines no page titles.
        tabSegment.setupWithViewPager(viewPager, false);

    }

    /**
     * 初始化导航栏的几个选项
     */
    private void initTabs() {
        // One builder is reused for all four tabs. The typeface, icon scale and text size set here
        // carry over to every later build call, so each later block changes only its icons and
        // text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);//正常状态默认字体,选择状态粗体
        // A scale of 1.0 keeps the selected icon the same size as the unselected one.
        builder.setSelectedIconScale(1.0F);
        // 正常状态,选择状态tab字体大小
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        // With tinting off, the normal and selected drawables are drawn exactly as given.
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab homeTab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("睡眠方案");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab planTab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("睡眠助手");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab assistantTab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab mineTab = builder.build(this);


        tabSegment.addTab(homeTab);
        tabSegment.addTab(planTab);
        tabSegment.addTab(assistantTab);
        tabSegment.addTab(mineTab);
        // Redraws the segment so the four newly added tabs appear.
        tabSegment.notifyDataChanged();
    }

    private void initAd() {
        // When ads are switched off globally, the banner container is left empty and AdManager is
        // never set up.
        if (AdConfig.adClosed) {
            return;
        }

        // Only mode 2 sets up the shared AdManager, using this activity and with closing disabled.
        // The banner request at the end runs in every mode except the closed case.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setCloseable(false);
        }
        tryShowAd(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Replaces the default transition into this screen with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        //创建导航上的选项
        initTabs();
        //初始化fragments
        initFragments();
        //广告
        initAd();
    }

    /**
     * 维护用户选择的fragment的适配器
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> pages;

        public FragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);

        }
    }
}

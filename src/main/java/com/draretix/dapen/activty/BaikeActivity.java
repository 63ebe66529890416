/*
 * Shows a plain-text entry passed under the "Content" extra, and finishes at once when that extra
 * is null or empty. Companion.start launches the activity through Anko with that single extra.
 * Views are looked up through findViewCacheById, which stores findViewById results in a lazily
 * created map keyed by id.
 */
package com.draretix.dapen.activty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garsatix.disorders.ad.AdActivity;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

public final class BaikeActivity extends AdActivity {
    public static final Companion Companion = new Companion();
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewCacheById(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BaikeActivity.this.finish();
            }
        });
        String content = getIntent().getStringExtra("Content");
        // This flag stays true for null or zero-length text, so the screen closes instead of
        // showing an empty page.
        boolean contentMissing = true;
        if (content != null && content.length() != 0) {
            contentMissing = false;
        }
        if (contentMissing) {
            finish();
            return;
        }
        ((TextView) findViewCacheById(R.id.tv_content)).setText(content);
        tryShowAdWithFallback((FrameLayout) findViewCacheById(R.id.bannerView), (FrameLayout) findViewCacheById(R.id.bannerView2));
    }

    /**
     * The first lookup of an id calls findViewById, and later lookups return the stored view
     * without searching the layout again.
     */
    public View findViewCacheById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null counts as a miss, so an id absent from the layout makes findViewById run
        // on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String content) {
            // A null context makes start do nothing.
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, BaikeActivity.class, new Pair[]{TuplesKt.to("Content", content)});
            }
        }
    }
}

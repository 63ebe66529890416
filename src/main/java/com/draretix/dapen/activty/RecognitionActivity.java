/*
 * Screen that shows a chosen picture and the list of things recognized in it. initViews checks the
 * two intent extras and sets up the top bar, image, result list and banner ads. Within a stored
 * usage count, it then reads the file on a background thread, encodes it to Base64 and sends it to
 * ImageClassifier from the UI thread. The classifier's callback hides the loading indicator and
 * either shows an error tip or hands the JSON to parseResult, which fills the adapter. Tapping a
 * row whose BaikeInfo has a non-empty description opens BaikeActivity with that text, and
 * Companion.start supplies the extras.
 */
package com.draretix.dapen.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.master.mood.relieving.R;
import com.garsatix.disorders.ad.AdActivity;
import com.draretix.dapen.adapter.RecognitionResultAdapter;
import com.draretix.dapen.entity.BaikeInfo;
import com.draretix.dapen.entity.RecognitionResult;
import com.draretix.dapen.util.SharedPrefs;
import com.draretix.dapen.imagerecognition.Base64Helper;
import com.draretix.dapen.imagerecognition.ImageClassifier;
import com.draretix.dapen.imagerecognition.RecognitionCallback;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;

import java.util.Collection;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import lib.json.core.JsonMapper;
import org.jetbrains.anko.internals.AnkoInternals;

public final class RecognitionActivity extends AdActivity {
    /**
     * Lazily created map from view id to the view found for it; used only through findViewCached.
     */
    private HashMap viewCache;
    /**
     * Created in initViews before any recognition starts; parseResult and the row click handler
     * both read this field.
     */
    private RecognitionResultAdapter adapter;
    public static final Companion Companion = new Companion();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition;
    }

    @Override
    protected void initViews() {
        // These keys match the ones Companion.start writes.
        String title = getIntent().getStringExtra("Title");
        String picturePath = getIntent().getStringExtra("PicturePath");
        // A missing or empty path or title closes the screen, and nothing below runs, so no
        // adapter, ad or recognition is set up.
        if (picturePath == null || picturePath.length() == 0) {
            finish();
        } else if (title == null || title.length() == 0) {
            finish();
        } else {
            (((QMUITopBarLayout) this.findViewCached(R.id.topbar)).setTitle(title)).setTextColor(Color.BLACK);
            ((QMUITopBarLayout) this.findViewCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    RecognitionActivity.this.finish();
                }
            });
            // Glide loads the preview from the path on its own; the recognition below reads the
            // file bytes separately.
            Glide.with(this).load(picturePath).into((ImageView) this.findViewCached(R.id.iv_picture));
            this.adapter = new RecognitionResultAdapter();

            this.adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View itemView, int position) {
                    // The item comes from the adapter field, not the quickAdapter argument. Rows
                    // without BaikeInfo, or with a null or empty description, do nothing on tap.
                    BaikeInfo baikeInfo = adapter.getItem(position).getBaike_info();
                    if (baikeInfo != null) {
                        CharSequence description = baikeInfo.getDescription();
                        boolean hasDescription = false;
                        if (!(description == null || description.length() == 0)) {
                            hasDescription = true;
                        }

                        if (hasDescription) {
                            BaikeActivity.Companion.start(RecognitionActivity.this, baikeInfo.getDescription());
                        }
                    }

                }
            });
            RecyclerView recycler = (RecyclerView) this.findViewCached(R.id.recycler_recognition);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(this.adapter);
            FrameLayout bannerView = (FrameLayout) this.findViewCached(R.id.bannerView);
            FrameLayout bannerView2 = (FrameLayout) this.findViewCached(R.id.bannerView2);
            // Both banner containers go to the ad method inherited from AdActivity.
            this.tryShowAdWithFallback(bannerView, bannerView2);
            // Each recognition raises the stored count; from the fifth on the limit handler runs instead
            SharedPrefs prefs = new SharedPrefs(this.activity, "sp");
            // A missing key reads as 1, so the first four launches store 2, 3, 4 and 5. The fifth
            // launch finds 5 and goes to onLimitReached without recognizing anything.
            int times = prefs.getInt("times", 1);
            if (times >= 5) {
                prefs.onLimitReached();
            } else {
                // The count is raised before recognition starts, so a failed read or a classifier
                // error still uses up one launch.
                prefs.putInt("times", prefs.getInt("times", 1) + 1);
                this.showLoading("正在识别...");
                // Kotlin's thread helper starts a non-daemon thread at once with default name and
                // priority. The block returns Unit because it is a Kotlin lambda.
                ThreadsKt.thread(true, false, null, null, -1, () -> {
                    byte[] photo = FileUtils.readBytes(picturePath);
                    // This runs on the background thread, so the error tip for an unreadable file
                    // is posted through runOnUiThread.
                    if (photo == null) {
                        RecognitionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                hideLoading();
                                showErrorTip(findViewCached(R.id.topbar), "文件错误");
                            }
                        });
                    } else {
                        // Encoding stays on the background thread; only the classifier call is
                        // posted to the UI thread.
                        String base64 = Base64Helper.encode(photo);
                        RecognitionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Both callback paths call hideLoading, so the indicator shown
                                // before the thread started is cleared whichever way the
                                // classifier answers.
                                ImageClassifier.recognize(RecognitionActivity.this, base64, new RecognitionCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        hideLoading();
                                        parseResult(result);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        hideLoading();
                                        showErrorTip(findViewCached(R.id.topbar), msg);
                                    }
                                });
                            }
                        });
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * An empty result list, a missing one and an answer that does not parse show a tip and leave
     * the list as it was.
     */
    private void parseResult(String resultJson) {
        try {
            // A parse failure, or a null mapped object failing at getResult, lands in the catch
            // below and shows the same tip.
            RecognitionResult recognitionResult = new JsonMapper().fromJson(resultJson, RecognitionResult.class);
            Collection results = recognitionResult.getResult();
            if (results == null || results.isEmpty()) {
                this.showNormalTip(this.findViewCached(R.id.topbar), "未识别到相关结果");
                return;
            }

            // setList replaces the shown rows with the new results.
            this.adapter.setList(recognitionResult.getResult());
        } catch (Exception e) {
            e.printStackTrace();
            this.showNormalTip(this.findViewCached(R.id.topbar), "未识别到相关结果");
        }

    }

    /**
     * Looks up each id once while it resolves to a view. A null lookup is stored but reads back as
     * missing, so it is tried again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String title, String picturePath) {
            // A null context does nothing. The two extras use the keys initViews reads, and an
            // empty title or path there makes the new screen close itself.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, RecognitionActivity.class, new Pair[]{TuplesKt.to("Title", title), TuplesKt.to("PicturePath", picturePath)});
            }

        }
    }
}

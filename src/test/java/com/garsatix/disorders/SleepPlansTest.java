/*
 * Checks the sleep-plan tab at pager index 1, whose three lists show consecutive 20-article pages
 * from ArticleUtils. The first two lists scroll horizontally and the third vertically. Tapping a
 * plan must open ArticleDetailActivity with that article's title and body.
 * ArticleDetailActivity.start is also called directly to check the HTML cleanup applied before
 * loading. loaded() waits for loadDataWithBaseURL and returns the data passed to it.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.activty.ArticleDetailActivity;
import com.garsatix.disorders.entity.MeiwModel;
import com.garsatix.disorders.fragment.Tab4Fragment;
import com.garsatix.disorders.util.ArticleUtils;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** the three sleep-plan lists and the article screen. */
public class SleepPlansTest extends AppTest {

    @Test
    public void tappingAPlanOpensItsArticleAfterTheAdGate() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        View page = page(main, Tab4Fragment.class).requireView();
        int[] lists = {R.id.list1, R.id.list2, R.id.list3};
        int[] orientations = {LinearLayoutManager.HORIZONTAL, LinearLayoutManager.HORIZONTAL, LinearLayoutManager.VERTICAL};
        // Counts at most 100 articles, enough for the three pages of 20.
        int total = ArticleUtils.getArticles(0, 100).size();
        for (int i = 0; i < 3; i++) {
            RecyclerView list = page.findViewById(lists[i]);
            // List i covers articles 20*i to 20*i+19, fewer when they run out; with 45 articles
            // the counts would be 20, 20 and 5.
            assertEquals(Math.min(20, total - 20 * i), list.getAdapter().getItemCount());
            assertEquals(orientations[i], ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        }
        ((RecyclerView) page.findViewById(R.id.list2)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        ArticleDetailActivity detail = next(main, ArticleDetailActivity.class);
        MeiwModel article = ArticleUtils.getArticles(21, 1).get(0);
        assertEquals(article.title, ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        String shown = loaded(detail);
        // Only the first paragraph's text from <p> up to </p> is compared, so the check does not
        // depend on how other markup is rewritten.
        assertTrue(shown, shown.contains(article.content.substring(article.content.indexOf("<p>"), article.content.indexOf("</p>"))));
    }

    @Test
    public void articleHtmlIsCleanedBeforeShowing() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(from, "T",
                "<p>text</p><img src=\"a.png\" style=\"width:900px\"><div class=\"reply-read\">reply</div>");
        String shown = loaded(next(from, ArticleDetailActivity.class));
        assertTrue(shown, shown.contains("<p>text</p>"));
        // The image keeps its src, loses its style and gains full-width sizing.
        assertTrue(shown, shown.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        assertFalse(shown, shown.contains("style") || shown.contains("reply"));
    }

    private static String loaded(ArticleDetailActivity detail) throws InterruptedException {
        WebView web = detail.findViewById(R.id.webView);
        runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}

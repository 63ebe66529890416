/*
 * Covers the settings tab at pager index 3 and the screens it opens. Results are checked through
 * shadows: drawable resource ids for the toggle icon, toasts, and the next started intent. The
 * personalised-recommendation icon is clicked twice, closing then reopening, and each click must
 * agree with AdSdkManager's flag. policyPage builds PrivacyActivity for a type and returns the URL
 * its WebView last loaded. The second test rewrites the server data with writeData, switching the
 * answer from server pages to bundled asset files.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.garsatix.disorders.activty.FeedbackActivity;
import com.garsatix.disorders.activty.PrivacyActivity;
import com.garsatix.disorders.ad.AdSdkManager;
import com.garsatix.disorders.fragment.SettingFragment;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** the settings page (fourth tab), the policy pages and feedback. */
public class SettingsTest extends AppTest {

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static int icon(ImageView view) {
        // The resource id the current drawable was created from is how the open and close icons
        // are told apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsToggleRecommendationAndOpenPoliciesAndFeedback() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        idle();
        View page = page(main, SettingFragment.class).getView();
        ImageView notice = page.findViewById(R.id.qib_user_notice);
        assertTrue("shown for channel vivo", notice.isShown());
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        // The icon starts open, so the first click closes and the second reopens; the loop value
        // is the state expected after each click.
        for (boolean open : new boolean[]{false, true}) {
            click(notice);
            assertEquals(open ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close, icon(notice));
            assertEquals(open, AdSdkManager.isPersonalRecommendOpen());
            assertEquals(open ? "个性化推荐已开启" : "个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        }

        // An entry's index equals the type extra it must send, 0 for the first link and 1 for the
        // second.
        int[] links = {R.id.layoutPrivacy, R.id.policy};
        for (int type = 0; type < 2; type++) {
            click(page.findViewById(links[type]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", -1));
        }

        click(page.findViewById(R.id.feedback));
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("...");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("谢谢您的宝贵建议~", ShadowToast.getTextOfLatestToast());
        // Submitting clears the field and finishes the screen.
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    /** The page PrivacyActivity of the type loads once the answer is in; its loading tip is gone. */
    private static String policyPage(int type) throws InterruptedException {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        WebView web = privacy.findViewById(R.id.webView);
        // Any URL counts, from the server or the fallback; the idle after it lets the loading
        // dialog be dismissed before the check.
        runUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        idle();
        assertFalse("loading tip hidden", ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPagesComeFromTheServerElseFromTheBundledAssets() throws Exception {
        assertEquals(server.baseUrl() + "policy/privacy.html", policyPage(0));
        assertEquals(server.baseUrl() + "policy/agreement.html", policyPage(1));
        // An empty policies object yields the bundled asset pages.
        writeData("{\"policies\":{}}");
        assertEquals("code 0", "file:///android_asset/privacy_policy.html", policyPage(0));
        assertEquals("code 0", "file:///android_asset/user_agreement.html", policyPage(1));
        // A JSON array where an object is expected takes the error path, which also falls back to
        // the assets.
        writeData("[]");
        assertEquals("server error", "file:///android_asset/privacy_policy.html", policyPage(0));
        assertEquals("server error", "file:///android_asset/user_agreement.html", policyPage(1));
    }
}

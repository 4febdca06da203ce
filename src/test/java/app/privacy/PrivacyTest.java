/*
 * Starts MainActivity under Robolectric and drives the privacy dialog of the first start, the
 * storage permission prompt and the settings pages by their view ids and texts. shown returns the
 * latest dialog only while it is visible, so null means no dialog is up. recorder collects each
 * listener answer as granted or denied, in order. Agreement is kept between launches within a
 * test, so the test that agrees launches again and expects no dialog.
 */
package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cln.setting.FeedBackSettingActivity;
import com.cln.setting.PolicyDefaultToolsSetActivity;
import com.cln.setting.PolicyToolsSetActivity;
import com.cln.setting.SettSetActivity;
import com.guiyaqiu.outlinemaster.MainActivity;
import com.guiyaqiu.outlinemaster.R;
import com.guiyaqiu.outlinemaster.Screens;
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The privacy dialog of the first start, the first-run storage prompt and the settings pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PrivacyTest {

    /**
     * Builds and fully starts a new MainActivity, which on a first start raises the privacy
     * dialog.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Lets pending work run, then returns the most recent dialog, or null when there is none or it
     * has been dismissed.
     */
    static Dialog shown() {
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Appends granted or denied to the given list, so several requests can share one record and
     * the order of their answers can be checked.
     */
    static PrivacyPermissions.Companion.PermissionListener recorder(List<String> answers) {
        return new PrivacyPermissions.Companion.PermissionListener() {
        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied() {
            answers.add("denied");
        }
    };
    }

    @Test
    public void firstStartAsksOnceAndAgreeingIsKept() {
        // Agreeing must close the dialog without finishing the activity. After the dialog record
        // is cleared, a second launch must not ask again, because the agreement was stored.
        MainActivity first = launch();
        Dialog dialog = shown();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("欢迎使用描边大师!", ((TextView) dialog.findViewById(R.id.welcomTv)).getText().toString());
        dialog.findViewById(R.id.agreen).performClick();
        assertNull(shown());
        assertFalse(first.isFinishing());
        ShadowDialog.reset();
        launch();
        assertNull(shown());
    }

    @Test
    public void bothLinksOpenTheirAgreement() {
        MainActivity main = launch();
        // The content text holds exactly two clickable spans. Each click must start
        // PolicyToolsActivity with that agreement's title, the user agreement first and the
        // privacy policy second.
        TextView content = shown().findViewById(R.id.contentTv);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        List<String> titles = new ArrayList<>();
        for (ClickableSpan link : links) {
            link.onClick(content);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(PolicyToolsActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("", page.getStringExtra("CONTENT"));
            titles.add(page.getStringExtra("TITLE"));
        }
        assertEquals(List.of("用户协议", "隐私政策"), titles);
    }

    @Test
    public void disagreeingOrClosingTheDialogClosesTheApp() {
        // Both the refuse button and the close button must finish the activity and leave no dialog
        // showing; each round launches a fresh activity.
        for (int refuse : new int[] {R.id.not_agreen, R.id.close}) {
            MainActivity main = launch();
            shown().findViewById(refuse).performClick();
            Screens.idle();
            assertTrue(main.isFinishing());
            assertNull(shown());
        }
    }

    @Test
    public void storagePromptReportsAgreeAndCancelAndIsAskedOnce() {
        // Cancelling reports denied. Once write storage permission is granted, a second request
        // shows no prompt and reports granted at once, so the list reads denied, then granted.
        MainActivity main = launch();
        List<String> answers = new ArrayList<>();
        PrivacyPermissions.Companion.PermissionListener listener = recorder(answers);
        PrivacyPermissions.Companion.request(main, listener);
        shown().findViewById(R.id.protocol_cancel).performClick();
        assertEquals(List.of("denied"), answers);
        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PrivacyPermissions.Companion.request(main, listener);
        assertNull(shown());
        assertEquals(List.of("denied", "granted"), answers);
    }

    @Test
    public void storagePromptClosedWithBackIsRecordedAsACancel() {
        // A back press on the prompt counts as a cancel, and isFirst is still true afterwards.
        MainActivity main = launch();
        List<String> answers = new ArrayList<>();
        PrivacyPermissions.Companion.request(main, recorder(answers));
        shown().onBackPressed();
        Screens.idle();
        assertEquals(List.of("denied"), answers);
        assertTrue(PrivacyPermissions.Companion.isFirst());
    }

    @Test
    public void promptAgreeAsksThePlatform() {
        MainActivity main = launch();
        List<String> answers = new ArrayList<>();
        // Both storage permissions are granted beforehand, so the platform's answer to the agree
        // button is already yes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        PrivacyPermissions.Companion.request(main, recorder(answers));
        shown().findViewById(R.id.protocol_agree).performClick();
        assertEquals(List.of("granted"), answers);
    }

    @Test
    public void settingsRowsOpenTheirPagesWithTheirExtras() {
        // The agreement addresses are set before the settings screen is built, so its rows can
        // pass them on as the CONTENT extra.
        settings.WebUrls.policyUrl = "http://agreement.example/privacy.html";
        settings.WebUrls.userUrl = "http://agreement.example/user.html";
        // Recreated as after a rotation: the restored rows find their container again.
        SettSetActivity settings = Robolectric.buildActivity(SettSetActivity.class).setup().recreate().get();
        // Each row's label paired with the activity it must start; both policy rows open the same
        // screen and differ only in their extras.
        String[][] rows = {{"隐私政策", PolicyToolsSetActivity.class.getName()}, {"用户协议", PolicyToolsSetActivity.class.getName()},
                {"意见反馈", FeedBackSettingActivity.class.getName()}, {"默认协议", PolicyDefaultToolsSetActivity.class.getName()}};
        List<Intent> opened = new ArrayList<>();
        // Taps the rows in order and keeps each started intent for the extra checks below.
        for (String[] row : rows) {
            Screens.click(settings, row[0]);
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(row[1], page.getComponent().getClassName());
            opened.add(page);
        }
        // The privacy row carries the privacy address, and the user row carries its own title and
        // the user address.
        assertEquals("http://agreement.example/privacy.html", opened.get(0).getStringExtra("CONTENT"));
        assertEquals("用户协议", opened.get(1).getStringExtra("TITLE"));
        assertEquals("http://agreement.example/user.html", opened.get(1).getStringExtra("CONTENT"));

        // The policy page built from the first intent must show its title, load the given address
        // in its web view and finish on 返回.
        PolicyToolsSetActivity policy = Robolectric.buildActivity(PolicyToolsSetActivity.class, opened.get(0)).setup().get();
        assertTrue(Screens.texts(policy).contains("隐私政策"));
        assertEquals("http://agreement.example/privacy.html", shadowOf(policy.web).getLastLoadedUrl());
        Screens.click(policy, "返回");
        assertTrue(policy.isFinishing());
        // The feedback and default agreement pages are built without extras, and each must finish
        // on 返回.
        for (Class<? extends android.app.Activity> page : List.of(FeedBackSettingActivity.class, PolicyDefaultToolsSetActivity.class)) {
            android.app.Activity screen = Robolectric.buildActivity(page).setup().get();
            Screens.click(screen, "返回");
            assertTrue(screen.isFinishing());
        }
        // Settings itself must also finish on 返回, checked last after all its pages.
        Screens.click(settings, "返回");
        assertTrue(settings.isFinishing());
    }
}

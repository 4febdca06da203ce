/*
 * Reads and drives screens in both the classic view tree and Compose semantics trees, for
 * Robolectric tests. Every public entry first drains the main looper with idle(), so posted work
 * and recomposition have run before the tree is read or clicked. texts() walks the window's decor
 * view depth first, taking each visible TextView's text and, at every Compose host, the texts of
 * its unmerged semantics nodes. click() searches the latest showing dialog before the activity,
 * and in each tree it takes the first clickable Compose node or TextView whose text matches
 * exactly.
 */
package com.guiyaqiu.outlinemaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows: the texts of its views and Compose nodes, and clicks on them by text. */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs every task queued on the main looper that is due now, but not delayed ones.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text of the activity, views and Compose nodes alike. */
    public static List<String> texts(Activity activity) {
        idle();
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Clicks the Compose node, or the view, that shows this text, in the activity or its latest dialog. */
    public static void click(Activity activity, String text) {
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so a label present in both the dialog and the
        // activity behind it clicks the dialog's copy.
        boolean inDialog = dialog != null && dialog.isShowing() && clickCompose(dialog.getWindow().getDecorView(), text);
        if (!inDialog && !clickCompose(activity.getWindow().getDecorView(), text)) {
            // The message lists what the activity shows, not the dialog.
            throw new AssertionError("nothing to click shows " + text + " in " + texts(activity));
        }
        idle();
    }

    private static boolean clickCompose(View view, String text) {
        // An invisible view hides its whole subtree, Compose content included.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewRootForTest) {
            // The merged tree is searched here, so a clickable parent carries its children's texts
            // and can be matched by a child's label.
            SemanticsNode node = find(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
            if (node != null) {
                // Runs the node's click lambda directly, without any touch event.
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        // Whole-text match only: "保存" does not match a view showing "保存图片".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickCompose(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        // Pre-order search, so the outermost clickable node whose texts include the label wins
        // over a clickable child.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsOf(node).contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> textsOf(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        // Nodes without a Text property yield an empty list rather than failing.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString t : texts) {
                out.add(t.getText());
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewRootForTest) {
            // Unlike find(), collecting uses the unmerged tree, so each text is reported once, by
            // the node that holds it.
            collectNodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collectNodes(SemanticsNode node, List<String> out) {
        out.addAll(textsOf(node));
        for (SemanticsNode child : node.getChildren()) {
            collectNodes(child, out);
        }
    }
}

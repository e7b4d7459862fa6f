/*
 * Starts the welcome activity under Robolectric and prints its visible view tree to standard
 * output. Each view with an id becomes one line, made of the id's resource name, the class, any
 * text or hint, and the enabled and checked state. print walks the tree depth-first from the
 * content root, so the lines follow the layout order.
 */
package cn.mibetia.supersdk.demo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The demo's start: launches the launcher activity WelcomeActivity and prints its screen.
 * Run with: mvn -q test -Dtest=DemoStart
 */
@RunWith(RobolectricTestRunner.class)
public class DemoStart {

    @Test
    public void start() {
        // setupActivity drives the activity through create, start and resume, so the printed tree
        // is the one shown on screen.
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        System.out.println("== " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id, and the content root itself, print nothing, but their children are
        // still walked.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            StringBuilder line = new StringBuilder(view.getResources().getResourceEntryName(view.getId()))
                    .append(" ").append(view.getClass().getSimpleName());
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // Empty text falls back to the hint. A null hint is appended as the word null.
                line.append(" \"").append(text.getText().length() > 0 ? text.getText() : text.getHint()).append("\"");
            }
            line.append(view.isEnabled() ? " enabled" : " disabled");
            // Only CompoundButtons such as radio buttons and checkboxes can add " checked".
            if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                line.append(" checked");
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

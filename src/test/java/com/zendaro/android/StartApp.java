/*
 * Runs as a single Robolectric test, either from JUnit or through main. It builds the home
 * activity, then prints the screen's title and an indented, depth-first tree of its visible views
 * with their resource names and text.
 */
package com.zendaro.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendaro.android.common.MainActivity_;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the launcher activity under Robolectric, the app's host here, and
 * prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Running through JUnitCore lets the Robolectric runner set up the Android environment.
        // The process exits with 0 only when the test passed.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        System.out.println("== " + home.getTitle() + ": home screen ==");
        print(home.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /**
     * Recursively prints a view and its children, two spaces deeper per level. An invisible view
     * is skipped along with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id carry View.NO_ID (-1), and getResourceEntryName would throw for it,
        // so only positive ids are looked up.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // A TextView with empty text is shown by its hint instead. Views that are not TextViews
        // get no text part.
        String text = !(view instanceof TextView) ? ""
                : ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\""
                : " (hint: " + ((TextView) view).getHint() + ")";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

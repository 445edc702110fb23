/*
 * Turns an activity's window into readable lines and a PNG screenshot for tests. lines walks the
 * decor view depth-first through collect, writing one tagged line per visible text, field, switch,
 * button or clickable leaf. show prints those lines, then draws the same decor view into a bitmap
 * and writes it under target/screens, returning the file.
 */
package com.lorsano.mworking;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What a screen shows a person: its visible texts and controls, and a screenshot.
 */
public final class Screen {

    private Screen() {
    }

    /** The visible texts and controls of the activity, one a line, in layout order. */
    public static List<String> lines(Activity activity) {
        List<String> lines = new ArrayList<>();
        // Starting at the decor view covers the whole window, title bar included, not just the
        // content layout.
        collect(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    /** Prints the screen's texts and controls and saves its screenshot as target/screens/NAME.png. */
    public static File show(Activity activity, String name) throws IOException {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String line : lines(activity)) {
            System.out.println("  " + line);
        }
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing the root renders every child into the bitmap through the canvas.
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The relative path resolves against the working directory; mkdirs creates the folder on
        // first use and its result is ignored when it already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getAbsolutePath());
        return file;
    }

    private static void collect(View view, List<String> lines) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree, because the
        // recursion below is never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText, CompoundButton and Button all extend TextView, and CompoundButton extends
            // Button, so the specific checks come first: a CheckBox is tagged "switch", not
            // "button".
            String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "switch"
                    : view instanceof Button ? "button" : "text";
            String shown = text.getText().toString().trim();
            // An empty view falls back to its hint in parentheses, e.g. an empty field hinted
            // Password gives "[field] (Password)".
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            // Empty plain texts are dropped, but empty fields, switches and buttons still get a
            // line such as "[button] ".
            if (!shown.isEmpty() || !"text".equals(kind)) {
                lines.add("[" + kind + "] " + shown);
            }
        } else if (view.isClickable() && !(view instanceof ViewGroup)) {
            // A clickable leaf that shows no text, such as an image, is named by its class.
            lines.add("[control] " + view.getClass().getSimpleName());
        }
        // Children are visited after their parent, so lines come in layout order, parent first.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }
}

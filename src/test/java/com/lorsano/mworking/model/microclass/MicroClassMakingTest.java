/*
 * Robolectric tests of making and publishing a micro-class, run against a stub server. Before each
 * test, two single-colour PNGs are written to the cache directory, the fake Gallery provider
 * serves them as the device's MediaStore images, and the square is opened. submitScreen walks the
 * chain square, making, caption, preview and submit, starting each step from the previous shadow's
 * queued intent. It keeps each IntentForResult in a field so that a test can hand the results back
 * up the chain in reverse order. Results travel by receiveResult, because activities built by
 * Robolectric do not deliver results to one another.
 */
package com.lorsano.mworking.model.microclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MicroClassMakingTest {

    /**
     * This is a new stub server in each test.
     */
    private StubServer server;
    private MicroClassActivity square;
    private MicroClassMakingActivity making;
    private MicroClassPreviewActivity preview;
    /**
     * These three fields are set only by submitScreen, so a test must call it before it hands any
     * result back.
     */
    private ShadowActivity.IntentForResult toMaking;
    private ShadowActivity.IntentForResult toPreview;
    private ShadowActivity.IntentForResult toSubmit;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("wangfei", "wang2016");
        // The gallery is filled before the square opens. slide.png is listed first, so pick(0)
        // chooses it, and cover.png second, so pick(1) chooses it.
        Gallery.holds(picture("slide.png", Color.BLUE), picture("cover.png", Color.RED));
        square = AppsTab.open("Micro-classes", MicroClassActivity.class);
        Backend.await(() -> square.fGuangChang.microClassRv.getAdapter().getItemCount() == 4);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A class made from a gallery picture is published with a new tag and a cover; the square
     * then shows it first, and the new tag is a channel.
     */
    @Test
    public void classIsMadeAndPublished() {
        MicroClassSubmitActivity submit = submitScreen();
        // the tag picker: "+ add" and the three tags the classes carry
        ViewGroup tags = submit.findViewById(R.id.tag);
        Backend.await(() -> tags.getChildCount() == 4);
        // Child 0 is the add button, which opens a dialog asking for the new tag's name.
        Taps.tap(tags.getChildAt(0));
        Dialog addTag = Dialogs.latest();
        ((EditText) addTag.findViewById(R.id.et)).setText("Onboarding");
        Taps.tap(addTag.findViewById(R.id.sure));
        // Five children means the dialog added Onboarding next to the three existing tags.
        Backend.await(() -> tags.getChildCount() == 5);

        ((EditText) submit.findViewById(R.id.title_input_edit)).setText("Greeting a customer");
        Taps.tap(submit.findViewById(R.id.cover_sdv));
        // Index 1 picks cover.png, the red picture, as the cover.
        pick(1);
        Taps.tap(submit.findViewById(R.id.title_right_tv));
        // Publishing answers asynchronously, so the test waits until the submit screen finishes
        // itself.
        Backend.await(submit::isFinishing);
        assertEquals("微课发布成功！", ShadowToast.getTextOfLatestToast());

        // the result goes back through preview and making to the square, which reloads
        shadowOf(preview).receiveResult(toSubmit.intent, Activity.RESULT_OK, shadowOf(submit).getResultIntent());
        shadowOf(making).receiveResult(toPreview.intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        shadowOf(square).receiveResult(toMaking.intent, shadowOf(making).getResultCode(), null);
        // Five items are the four from setup plus the new class.
        Backend.await(() -> square.fGuangChang.microClassRv.getAdapter().getItemCount() == 5);
        // The scroll moves past the banner header again, as in setup, so row 0 is the new class.
        square.fGuangChang.microClassRv.scrollBy(0, 400);
        Taps.tap(row(square.fGuangChang.microClassRv, 0));
        MicroClassDetailsActivity details = Robolectric.buildActivity(MicroClassDetailsActivity.class,
                shadowOf(square).getNextStartedActivity()).setup().get();
        Backend.await(() -> details.titleTv.getText().length() > 0);
        assertEquals("Greeting a customer", details.titleTv.getText().toString());
        assertEquals("Wang Fei", details.userNameTv.getText().toString());

        // the new tag is a channel now
        Fingers.tab(square.mViewPager, 1);
        Backend.await(() -> Screen.lines(square).contains("[text] Onboarding"));
    }

    /** The submit screen asks for a title, then a tag, then a cover, before it publishes anything. */
    @Test
    public void submitNeedsTitleTagAndCover() {
        MicroClassSubmitActivity submit = submitScreen();
        ViewGroup tags = submit.findViewById(R.id.tag);
        Backend.await(() -> tags.getChildCount() == 4);
        View send = submit.findViewById(R.id.title_right_tv);

        // Each tap stops at the first missing field and shows its toast, in the order title, tag,
        // cover.
        Taps.tap(send);
        assertEquals("微课标题不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.title_input_edit)).setText("No cover yet");
        Taps.tap(send);
        assertEquals("选择标签，微课更容易被看到哦！", ShadowToast.getTextOfLatestToast());
        // Child 1 is the first real tag, because child 0 is the add button.
        Taps.tap(tags.getChildAt(1));
        Taps.tap(send);
        assertEquals("选择封面图，微课更丰富哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
    }

    /**
     * From the square's "make" button: a picture picked from the gallery gets a caption, is
     * previewed, and the preview opens the submit screen.
     */
    private MicroClassSubmitActivity submitScreen() {
        // The make button opens the gallery picker; pick(0) chooses slide.png, and only then does
        // the square start the making screen for a result.
        Taps.tap(square.findViewById(R.id.made_micro_class_iv));
        pick(0);
        toMaking = shadowOf(square).getNextStartedActivityForResult();
        making = Robolectric.buildActivity(MicroClassMakingActivity.class, toMaking.intent).setup().get();

        // text mode, past the guide, then the caption of the picture
        Taps.tap(making.findViewById(R.id.add_text_iv));
        Taps.tap(making.findViewById(R.id.guide));
        Taps.tap(making.findViewById(R.id.input_desc_tv));
        ShadowActivity.IntentForResult toDesc = shadowOf(making).getNextStartedActivityForResult();
        MicroClassEditImageDescActivity desc = Robolectric.buildActivity(MicroClassEditImageDescActivity.class, toDesc.intent).setup().get();
        ((EditText) desc.findViewById(R.id.input_desc_edit)).setText("Say hello first");
        Taps.tap(((ViewGroup) desc.findViewById(R.id.base_title_right)).getChildAt(0));
        // Handing the caption back is what makes next_step_iv visible.
        shadowOf(making).receiveResult(toDesc.intent, Activity.RESULT_OK, shadowOf(desc).getResultIntent());
        assertEquals(View.VISIBLE, making.findViewById(R.id.next_step_iv).getVisibility());

        Taps.tap(making.findViewById(R.id.next_step_iv));
        toPreview = shadowOf(making).getNextStartedActivityForResult();
        preview = Robolectric.buildActivity(MicroClassPreviewActivity.class, toPreview.intent).setup().get();
        Taps.tap(preview.findViewById(R.id.title_right_iv));
        toSubmit = shadowOf(preview).getNextStartedActivityForResult();
        return Robolectric.buildActivity(MicroClassSubmitActivity.class, toSubmit.intent).setup().get();
    }

    /** Ticks picture number index in the gallery picker that is showing and confirms. */
    private static void pick(int index) {
        // The cast assumes that the newest dialog is the picker, an AlertDialog with a list; any
        // other dialog would throw ClassCastException here.
        AlertDialog picker = (AlertDialog) Dialogs.latest();
        ListView list = picker.getListView();
        Fingers.item(list, index);
        Dialogs.confirm();
    }

    private static String picture(String name, int color) throws IOException {
        // The picture is 64 by 48 pixels filled with one colour. PNG is lossless, so the quality
        // argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The device's gallery (MediaStore images) holding the given pictures, the first the newest. */
    public static class Gallery extends ContentProvider {

        /**
         * The field is static, so holds() sets it for every Gallery instance Robolectric creates.
         * Until holds() runs, any query returns an empty cursor.
         */
        private static String[] paths = new String[0];

        static void holds(String... pictures) {
            paths = pictures;
            // Registering under MediaStore.AUTHORITY routes the app's MediaStore queries to this
            // provider.
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The query ignores the uri, projection, selection and sort order. It returns one DATA
            // column with one row per path, in the order given to holds().
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png, which matches the files written by picture().
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert stores nothing and returns null, and delete and
            // update change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

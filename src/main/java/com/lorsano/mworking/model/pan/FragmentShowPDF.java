/*
 * Shows a local PDF file in a fragment and can overlay a diagonal watermark that repeats the
 * current user's name. newInstance stores the path and the watermark flag as arguments, onCreate
 * reads them back, and onCreateView inflates the layout and opens the file into a MuPDFCore
 * through openFile. layout and createUI then wrap that core in a reader view placed in a
 * RelativeLayout inside container2. A missing, empty or unreadable file goes to fileCrashed
 * instead, and the core shared by these methods is released in onDestroy.
 */
package com.lorsano.mworking.model.pan;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.artifex.mupdflib.MuPDFCore;
import com.artifex.mupdflib.MuPDFPageAdapter;
import com.artifex.mupdflib.MuPDFReaderView;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;

import java.io.File;
import java.util.List;

import mvp.model.bean.user.UserInfo;

public class FragmentShowPDF extends BaseFragment {

    @Bind(R.id.container)
    LinearLayout container2;
    private RelativeLayout layout;
    private MuPDFReaderView mDocView;
    private MuPDFCore core;

    /**
     * Values are kept in the argument Bundle rather than in fields, so onCreate can read them
     * again when the fragment is re-created.
     */
    public static FragmentShowPDF newInstance(String path, boolean sign) {
        Bundle b = new Bundle();
        FragmentShowPDF f = new FragmentShowPDF();
        b.putString("path", path);
        b.putBoolean("sign", sign);
        f.setArguments(b);
        return f;
    }

    @Bind(R.id.shuiyin_layout)
    LinearLayout shuiyinLayout;
    @Bind({R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13, R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18})
    List<TextView> tvs;
    View view;
    private String path = null;
    private boolean sign = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must have been built through
        // newInstance.
        path = getArguments().getString("path", null);
        sign= getArguments().getBoolean("sign", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no path no view is inflated, so ButterKnife never binds and the bound fields stay
        // null.
        if (path == null) {
            return null;
        }
        view = inflater.inflate(R.layout.ui_pdf, container, false);
        ButterKnife.bind(this, view);
        // This layout is added to container2 even when the file fails, and in that case it simply
        // stays empty.
        layout = new RelativeLayout(getActivity());
        File file;
        try {
            file = new File(path);
            // A zero-length file is treated the same as a missing one.
            if (!file.exists() || file.length() <= 0) {
                fileCrashed();
            } else {
                // openFile's return value is ignored; success shows up only in core, which layout
                // and createUI check.
                openFile(file.getPath());
                layout();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fileCrashed();
        }
        container2.addView(layout);
        if (sign) {
            // Watermark with the user's name, rotated diagonally
            shuiyinLayout.setVisibility(View.VISIBLE);
            for (TextView textView : tvs) {
                textView.setText(UserInfo.getUserInfo().getName());
            }
            // A duration of 0 makes the animator set the -45 degree rotation at once instead of
            // animating it.
            ObjectAnimator oaY = ObjectAnimator.ofFloat(shuiyinLayout, "rotation", 0F, -45F);
            oaY.setDuration(0);
            oaY.start();
        }
        return view;
    }

    /**
     * Deletes the file at path when it exists, so a file that failed to open is not left on disk,
     * then shows the open-error toast.
     */
    public void fileCrashed() {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        showToast(getString(R.string.file_open_exception), 2);
    }

    private MuPDFCore openFile(String path) {
        try {
            // Any previous core is released before a new one is opened, so at most one document
            // stays open at a time.
            if (core != null) {
                core.onDestroy();
                core = null;
            }
            core = new MuPDFCore(getActivity(), path);
            return core;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure core stays null, which makes createUI return without adding a reader
            // view.
            showToast(getString(R.string.file_open_exception), 2);
        }
        return null;
    }

    public void layout() {
        // When opening failed, falls back to the activity's last non-configuration instance; the
        // cast assumes that object is a MuPDFCore or null.
        if (core == null) {
            core = (MuPDFCore) getActivity().getLastNonConfigurationInstance();
        }
        createUI();
    }

    public void createUI() {
        if (core == null)
            return;
        // The tap and motion callbacks are overridden to do nothing, and page moves are skipped
        // once core has been released.
        mDocView = new MuPDFReaderView(getActivity()) {
            @Override
            protected void onMoveToChild(int i) {
                if (core == null)
                    return;
                super.onMoveToChild(i);
            }

            @Override
            public void onTapMainDocArea() {

            }

            @Override
            protected void onDocMotion() {

            }
        };

        mDocView.setAdapter(new MuPDFPageAdapter(getActivity(), null, core));
        mDocView.setKeepScreenOn(false);
        // The reader always starts on the first page.
        mDocView.setDisplayedViewIndex(0);
        layout.addView(mDocView);
    }

    @Override
    public void onDestroy() {
        if (mDocView != null) {

        }
        // The core is released and set to null, so later onMoveToChild calls on the reader return
        // early.
        if (core != null) {
            core.onDestroy();
        }
        core = null;
        super.onDestroy();
    }

}

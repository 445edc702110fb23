/*
 * Wires the views of a Logins screen to its fields and handlers. bind looks up each view by id in
 * the given source through the Finder, casts it when the field has a narrower type, and stores it
 * on the target. It also attaches listeners that forward clicks and text changes to the target's
 * methods. unbind sets every field that bind assigned back to null, so the target no longer holds
 * the views. bind must run before any of the target's view fields are read.
 */
package com.lorsano.mworking.model.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.ClearEditText;
import library.widget.DrawableCenterTextView;
import library.widget.InputMethodRelative;

public class Logins$$ViewBinder<T extends Logins> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below attaches to the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.normal_content_container, "field 'mNormalContentContainer'");
        // castView checks the found view against the field type, e.g. normal_content_container
        // must really be a LinearLayout or binding fails with the field name in the message.
        target.mNormalContentContainer = (LinearLayout) finder.castView(view, R.id.normal_content_container, "field 'mNormalContentContainer'");
        view = finder.findRequiredView(source, R.id.small_content_container, "field 'mSmallContentContainer'");
        target.mSmallContentContainer = (LinearLayout) finder.castView(view, R.id.small_content_container, "field 'mSmallContentContainer'");
        view = finder.findRequiredView(source, R.id.top_layout, "field 'top'");
        // top, animlayout1, mPasswordLayout and forget are declared as plain View, so they are
        // stored without a cast.
        target.top = view;
        view = finder.findRequiredView(source, R.id.animlayout1, "field 'animlayout1'");
        target.animlayout1 = view;
        view = finder.findRequiredView(source, R.id.password_layout, "field 'mPasswordLayout'");
        target.mPasswordLayout = view;
        view = finder.findRequiredView(source, R.id.forget_text_view, "field 'forget' and method 'forget'");
        target.forget = view;
        // The debouncing listener collapses rapid repeat clicks into one call, so a double tap on
        // the forget view calls target.forget() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forget();
            }
        });
        view = finder.findRequiredView(source, R.id.username_edit_text, "field 'mUsernameEditText' and method 'onTextChanged'");
        target.mUsernameEditText = (ClearEditText) finder.castView(view, R.id.username_edit_text, "field 'mUsernameEditText'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        // The password field forwards to the same target.onTextChanged() as the username field, so
        // the target re-checks both fields whichever one changed.
        view = finder.findRequiredView(source, R.id.password_edit_text, "field 'mPasswordEditText' and method 'onTextChanged'");
        target.mPasswordEditText = (ClearEditText) finder.castView(view, R.id.password_edit_text, "field 'mPasswordEditText'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        // A click on the login button calls target.login(), and the button is also kept as a field
        // so the target can enable or disable it.
        view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'login'");
        target.mLoginButton = (Button) finder.castView(view, R.id.login_button, "field 'mLoginButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = finder.findRequiredView(source, R.id.experience_text_view, "field 'mExperience' and method 'experience'");
        target.mExperience = (DrawableCenterTextView) finder.castView(view, R.id.experience_text_view, "field 'mExperience'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.experience();
            }
        });
        // cloud_text_view gets only a click handler and no field, which is why unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.cloud_text_view, "method 'gotoCloud'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCloud();
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_container, "field 'mBottomContainer'");
        target.mBottomContainer = (RelativeLayout) finder.castView(view, R.id.bottom_container, "field 'mBottomContainer'");
        view = finder.findRequiredView(source, R.id.base_container2, "field 'mBaseContainer2'");
        target.mBaseContainer2 = (InputMethodRelative) finder.castView(view, R.id.base_container2, "field 'mBaseContainer2'");
        view = finder.findRequiredView(source, R.id.large_logo_image_view, "field 'mLargeLogoImageView'");
        target.mLargeLogoImageView = (SimpleDraweeView) finder.castView(view, R.id.large_logo_image_view, "field 'mLargeLogoImageView'");
        view = finder.findRequiredView(source, R.id.large_logo_text_view, "field 'mLargeLogoTextView'");
        target.mLargeLogoTextView = (TextView) finder.castView(view, R.id.large_logo_text_view, "field 'mLargeLogoTextView'");
        view = finder.findRequiredView(source, R.id.small_logo_image_view, "field 'mSmallLogoImageView'");
        target.mSmallLogoImageView = (SimpleDraweeView) finder.castView(view, R.id.small_logo_image_view, "field 'mSmallLogoImageView'");
        view = finder.findRequiredView(source, R.id.small_logo_text_view, "field 'mSmallLogoTextView'");
        target.mSmallLogoTextView = (TextView) finder.castView(view, R.id.small_logo_text_view, "field 'mSmallLogoTextView'");
        // The toggle view is stored as a TextView and its clicks call target.togglePassword().
        view = finder.findRequiredView(source, R.id.login_toggle_password, "field 'mTogglePasswordButton' and method 'togglePassword'");
        target.mTogglePasswordButton = (TextView) finder.castView(view, R.id.login_toggle_password, "field 'mTogglePasswordButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.togglePassword();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mNormalContentContainer = null;
        target.mSmallContentContainer = null;
        target.top = null;
        target.animlayout1 = null;
        target.mPasswordLayout = null;
        target.forget = null;
        target.mUsernameEditText = null;
        target.mPasswordEditText = null;
        target.mLoginButton = null;
        target.mExperience = null;
        target.mBottomContainer = null;
        target.mBaseContainer2 = null;
        target.mLargeLogoImageView = null;
        target.mLargeLogoTextView = null;
        target.mSmallLogoImageView = null;
        target.mSmallLogoTextView = null;
        target.mTogglePasswordButton = null;
    }
}

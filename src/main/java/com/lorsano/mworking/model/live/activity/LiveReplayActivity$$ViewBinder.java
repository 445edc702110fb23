/*
 * Wires LiveReplayActivity's view fields to the inflated layout and detaches them again. bind
 * looks up each required view by id in source, casts it to the field's declared type and stores it
 * on target. Five of the views also get a click listener that forwards to the single
 * target.onViewClicked, which tells them apart by id. unbind clears every field that bind set, so
 * it must run after bind and before the target is discarded.
 */
package com.lorsano.mworking.model.live.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * Generic over subclasses of LiveReplayActivity, so the same binder serves the activity and
 * anything extending it; ButterKnife.bind(this) in the activity is what invokes it.
 */
public class LiveReplayActivity$$ViewBinder<T extends LiveReplayActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the object searched for views, here the activity itself, and finder decides how
	 * lookups run for that kind of source. Each description string is used only in the error
	 * raised when an id is missing from the layout, so a layout lacking any of these ids fails
	 * binding at once.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup reuses the local view only until the next lookup overwrites it, so the order
		// of these pairs does not change the result.
		view = finder.findRequiredView(source, R.id.txvv_play_view, "field 'txvvPlayerView'");
		target.txvvPlayerView = finder.castView(view, R.id.txvv_play_view, "field 'txvvPlayerView'");
		view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
		target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
		// The debouncing listener filters rapid repeat clicks before forwarding. target is
		// captured as final, so the listener keeps a reference to the activity for as long as the
		// view holds the listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.collection_iv, "field 'collectionIv' and method 'onViewClicked'");
		target.collectionIv = finder.castView(view, R.id.collection_iv, "field 'collectionIv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
		target.shareIv = finder.castView(view, R.id.share_iv, "field 'shareIv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
		target.topRl = finder.castView(view, R.id.top_rl, "field 'topRl'");
		view = finder.findRequiredView(source, R.id.tv_play_cur, "field 'tvCur'");
		target.tvCur = finder.castView(view, R.id.tv_play_cur, "field 'tvCur'");
		view = finder.findRequiredView(source, R.id.sb_progress, "field 'sbProgress'");
		target.sbProgress = finder.castView(view, R.id.sb_progress, "field 'sbProgress'");
		view = finder.findRequiredView(source, R.id.tv_play_total, "field 'tvTotal'");
		target.tvTotal = finder.castView(view, R.id.tv_play_total, "field 'tvTotal'");
		view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
		target.bottomLl = finder.castView(view, R.id.bottom_ll, "field 'bottomLl'");
		view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
		target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
		view = finder.findRequiredView(source, R.id.room_message_view, "field 'roomMessageView'");
		target.roomMessageView = finder.castView(view, R.id.room_message_view, "field 'roomMessageView'");
		view = finder.findRequiredView(source, R.id.user_icon_sdv, "field 'userIconSdv'");
		target.userIconSdv = finder.castView(view, R.id.user_icon_sdv, "field 'userIconSdv'");
		view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
		target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
		view = finder.findRequiredView(source, R.id.user_department_tv, "field 'userDepartmentTv'");
		target.userDepartmentTv = finder.castView(view, R.id.user_department_tv, "field 'userDepartmentTv'");
		view = finder.findRequiredView(source, R.id.user_department_division, "field 'userDepartmentDivision'");
		// The field is declared as a plain View, so it is stored without a cast.
		target.userDepartmentDivision = view;
		view = finder.findRequiredView(source, R.id.user_role_tv, "field 'userRoleTv'");
		target.userRoleTv = finder.castView(view, R.id.user_role_tv, "field 'userRoleTv'");
		view = finder.findRequiredView(source, R.id.message_listView, "field 'messageListView'");
		target.messageListView = finder.castView(view, R.id.message_listView, "field 'messageListView'");
		view = finder.findRequiredView(source, R.id.audio_play_iv, "field 'audioPlayIv' and method 'onViewClicked'");
		target.audioPlayIv = finder.castView(view, R.id.audio_play_iv, "field 'audioPlayIv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.full_screen_iv, "field 'fullScreenIv' and method 'onViewClicked'");
		target.fullScreenIv = finder.castView(view, R.id.full_screen_iv, "field 'fullScreenIv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Only nulls the fields; the click listeners set in bind stay attached to the views.
	 */
	@Override public void unbind(T target) {
		target.txvvPlayerView = null;
		target.backIv = null;
		target.collectionIv = null;
		target.shareIv = null;
		target.topRl = null;
		target.tvCur = null;
		target.sbProgress = null;
		target.tvTotal = null;
		target.bottomLl = null;
		target.titleText = null;
		target.roomMessageView = null;
		target.userIconSdv = null;
		target.userNameTv = null;
		target.userDepartmentTv = null;
		target.userDepartmentDivision = null;
		target.userRoleTv = null;
		target.messageListView = null;
		target.audioPlayIv = null;
		target.fullScreenIv = null;
	}
}

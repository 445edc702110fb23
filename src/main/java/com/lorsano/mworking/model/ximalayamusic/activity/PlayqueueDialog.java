/*
 * Shows the play queue as a full-width dialog anchored to the bottom of the screen, with a list of
 * tracks, a play-mode label and a sort toggle. The caller must call setData and the listener
 * setters before the view is created, because onViewCreated reads that state only once. The host
 * activity is cast to TingPlay. Tapping a row hands the track to TingPlay and closes the dialog,
 * and the download button queues that track for download. Later, setOrder redraws the sort icon
 * and reloads the list. The dialog closes itself when removals leave the adapter empty.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.ximalayamusic.utils.DownloadMusicUtils;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;

import library.util.ToastUtil;
import library.util.ToolsUtil;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class PlayqueueDialog extends DialogFragment {

	/**
	 * These bound views are not private because the generated binder in this package assigns them
	 * directly.
	 */
	@Bind(R.id.tv_play_mode) TextView tvPlayMode;
	@Bind(R.id.asc) TextView asc;

	@Bind(R.id.recycler_view_songs)RecyclerView recyclerView;

	@Bind(R.id.ptr_classic_frame_layout)PtrClassicFrameLayout ptrClassicFrameLayout;

	private PlayQueueAdapter mAdapter;
	@Bind(R.id.bottomsheet) LinearLayout root;
	@Bind(R.id.close) View close;

	/**
	 * Holds the host activity, set in onCreateView. The host must implement TingPlay, or the cast
	 * there throws ClassCastException.
	 */
	TingPlay tingPlay;
	/**
	 * Set by setData and read once in onViewCreated. Changing them afterwards does not update the
	 * shown list.
	 */
	LastPlayTrackList mLastPlayTrackList;
	Track track;
	private XmPlayListControl.PlayMode playMode;
	long albumId;
	/**
	 * Attached only in onViewCreated and only when non-null, so a listener set after the view
	 * exists is never used.
	 */
	View.OnClickListener playModeListener;
	View.OnClickListener changeOrderListener;

	public void setPlayModeListener(View.OnClickListener playModeListener) {
		this.playModeListener = playModeListener;
	}

	public void setChangeOrderListener(View.OnClickListener changeOrderListener) {
		this.changeOrderListener = changeOrderListener;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);

		// Anchors the window to the bottom at full width. The transparent window background leaves
		// only root's own color visible.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_playqueue, container, false);
		ButterKnife.bind(this, view);
		tingPlay = (TingPlay) getActivity();
		return view;
	}

	/**
	 * Stores state only. A null track leaves no position highlighted. A null list leaves the
	 * queue empty.
	 */
	public void setData(LastPlayTrackList lastPlayTrackList, Track track, XmPlayListControl.PlayMode playMode, long albumId){
		this.mLastPlayTrackList = lastPlayTrackList;
		this.track = track;
		this.playMode = playMode;
		this.albumId = albumId;
	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		root.setBackgroundColor(Color.parseColor("#121212"));

		mAdapter = new PlayQueueAdapter(getActivity());
		// Reads the row's position from the clicked view's tag, passes that track to the host to
		// play, then closes the dialog.
		mAdapter.setClickListener((v)->{
			int pos = (Integer) v.getTag();
			Track x = mAdapter.getItem(pos);
			tingPlay.changeTrack(x);
			dismiss();
		});

		mAdapter.setDownloadListener((v)->{
			int pos = (Integer) v.getTag();
			final Track x = mAdapter.getItem(pos);
			// Only begin reacts, with a toast saying the track was added to the download queue.
			// Success and failure are ignored.
			DownloadMusicUtils.DownloadTrack(x.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
				@Override
				public void begin() {
					ToastUtil.t(getActivity(),"已加入下载队列");
				}

				@Override
				public void success() {

				}

				@Override
				public void fail(AddDownloadException e) {

				}
			});
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(mAdapter);

		// A null list leaves the adapter empty. A null track highlights nothing. Otherwise the
		// track's order number is used directly as the adapter position to mark.
		if(mLastPlayTrackList != null) mAdapter.setList(mLastPlayTrackList.getTracks());
		if(track != null) mAdapter.setPos(track.getOrderNum());

		close.setOnClickListener(v->dismiss());

		// Each branch sets the label, an icon at its intrinsic size and 8dp of padding. Any other
		// mode, including null, keeps the label as it appears in the layout.
		if(playMode == XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP){
			tvPlayMode.setText("单曲循环");
			Drawable drawable = getResources().getDrawable(R.drawable.ting_state_one);
			// setCompoundDrawables draws the drawable using its own bounds, so the bounds must be
			// set first or the icon has no size.
			drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
			tvPlayMode.setCompoundDrawables(drawable,null,null,null);
			tvPlayMode.setCompoundDrawablePadding(ToolsUtil.dp2px(getActivity(),8));
		} else if(playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP){
			tvPlayMode.setText("顺序播放");
			Drawable drawable = getResources().getDrawable(R.drawable.ting_state_shunxu);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			tvPlayMode.setCompoundDrawables(drawable,null,null,null);
			tvPlayMode.setCompoundDrawablePadding(ToolsUtil.dp2px(getActivity(), 8));
		}else if(playMode == XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM){
			tvPlayMode.setText("随机播放");
			Drawable drawable = getResources().getDrawable(R.drawable.ting_state_suiji);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			tvPlayMode.setCompoundDrawables(drawable, null, null, null);
			tvPlayMode.setCompoundDrawablePadding(ToolsUtil.dp2px(getActivity(), 8));
		}

		if(playModeListener != null)tvPlayMode.setOnClickListener(playModeListener);
		if(changeOrderListener != null)asc.setOnClickListener(changeOrderListener);

		// Close the dialog once the queue has been emptied
		mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount) {
				// Checked after each removal. For example, removing the only remaining track
				// leaves a count of 0 and closes the dialog.
				if (mAdapter.getItemCount() == 0) {
					dismiss();
				}
			}
		});

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs before onStart shows the dialog, so the popup animation style applies when the
		// dialog appears and when it closes.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_anim;
	}

	@Override
	public void dismiss() {
		// Closes the underlying Dialog directly instead of going through the fragment's own
		// dismiss.
		getDialog().dismiss();
	}

	/**
	 * The parameter asc hides the field of the same name, which is why this.asc is used. true
	 * shows the up icon and false the down icon, each with 3dp of padding. The adapter list is
	 * then replaced. This method may only be called after onViewCreated, because mAdapter is null
	 * before that, and lastPlayTrackList must be non-null.
	 */
	public void setOrder(boolean asc , LastPlayTrackList lastPlayTrackList) {
		if(asc){
			Drawable drawable = getResources().getDrawable(R.drawable.ting_paixu_shang);
			drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
			this.asc.setCompoundDrawables(drawable,null,null,null);
			this.asc.setCompoundDrawablePadding(ToolsUtil.dp2px(getActivity(),3));
		}else {
			Drawable drawable = getResources().getDrawable(R.drawable.ting_paixu_xia);
			drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
			this.asc.setCompoundDrawables(drawable,null,null,null);
			this.asc.setCompoundDrawablePadding(ToolsUtil.dp2px(getActivity(),3));
		}
		mAdapter.setList(lastPlayTrackList.getTracks());
	}
}

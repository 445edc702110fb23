/*
 * Runs a music search screen on top of search helpers in MusicUtils. At creation it reads saved
 * history keywords through SPUtils, asks for hot words, and shows both as tappable tag flows.
 * Tapping a tag or the right title button calls searchKeyWords, which fires an album query and a
 * track query for page 1. Each callback replaces its own list and then checks both lists to show
 * either the result list or the no-result view. Albums sit in a header RecyclerView above the
 * track rows of contentXrv. History holds at most six keywords, dropping the oldest first, and is
 * saved after each change.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.model.ximalayamusic.adapter.MusicSearchAlbumAdapter;
import com.lorsano.mworking.model.ximalayamusic.adapter.MusicSearchTrackAdapter;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.lorsano.mworking.model.ximalayamusic.utils.SPUtils;
import com.lorsano.mworking.widget.MusicSearchHistoryKeyWordsTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.word.HotWordList;

import java.util.ArrayList;
import java.util.List;

import library.widget.DividerItemDecoration;
import library.widget.FlowLayout;
import library.widget.NoneResultView;

public class MusicSearchActivity extends BaseActivity {

	@Bind(R.id.title_left_iv)
	ImageView titleLeftIv;
	@Bind(R.id.title_search_edit)
	EditText titleSearchEdit;
	@Bind(R.id.title_right_tv)
	TextView titleLeftTv;
	@Bind(R.id.clear_search_history)
	TextView clearSearchHistory;
	@Bind(R.id.search_history_fl)
	FlowLayout searchHistoryFl;
	@Bind(R.id.search_history_ll)
	LinearLayout searchHistoryLl;
	@Bind(R.id.search_hot_ll)
	LinearLayout searchHotLl;
	@Bind(R.id.search_hot_fl)
	FlowLayout searchHotFl;
	@Bind(R.id.search_info_ll)
	LinearLayout searchInfoLl;
	@Bind(R.id.content_xrv)
	XRecyclerView contentXrv;
	@Bind(R.id.none_result_view)
	NoneResultView noneResultView;
	private MusicSearchAlbumAdapter mAlbumAdapter;
	private MusicSearchTrackAdapter mTrackAdapter;
	private List<Track> mTrackList;
	private List<Album> mAlbumsList;
	/**
	 * Never changed in this class, so each search asks for page 1 only; paging in contentXrv is
	 * turned off to match.
	 */
	private int mPageNum = 1;
	private List<String> historyKeyWords;
	private List<String> hotSearchWords;
	/**
	 * Number of hot words requested from MusicUtils.
	 */
	private int hotSearchWordsNum = 6;
	/**
	 * Views from the album header inflated in setListViewAndHeader; mHeaderAlbumRv shows
	 * mAlbumAdapter.
	 */
	private LinearLayout mHeaderAlbumLl;
	private RecyclerView mHeaderAlbumRv;
	/**
	 * Incremented by each search so that callbacks of an older search are ignored.
	 */
	private int mSearchSeq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_search);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		initData();
	}

	/**
	 * The lists are created before selectListFromSP fills historyKeyWords. Both adapters exist
	 * before setListViewAndHeader, which puts mAlbumAdapter into the header list.
	 */
	private void initData() {
		historyKeyWords = new ArrayList<>();
		hotSearchWords = new ArrayList<>();
		mAlbumsList = new ArrayList<>();
		mTrackList = new ArrayList<>();
		selectListFromSP();
		setHotSearchFlowView();
		setHistoryFlowView();
		mTrackAdapter = new MusicSearchTrackAdapter(mContext);
		mAlbumAdapter = new MusicSearchAlbumAdapter(mContext);
		setListViewAndHeader();
		// The track adapter drives contentXrv's own rows; albums appear only through the header
		// view.
		contentXrv.setAdapter(mTrackAdapter);
		setListeners();
	}

	private void setListeners() {
		mAlbumAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag holds the row position, which indexes mAlbumsList; this matches because
				// searchKeyWords passes that same list object to mAlbumAdapter.setList.
				int position = (int) v.getTag();
				Album album = mAlbumsList.get(position);

				Intent mIntent = new Intent(mContext, MusicAlbumDetailsActivity.class);
				mIntent.putExtra("ALBUM", album);
				mIntent.putExtra("CATEGORYID", album.getCategoryId());
				mIntent.putExtra("from_search", true);
				startActivity(mIntent);
			}
		});

		mTrackAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same scheme as the album listener, with positions indexing mTrackList.
				int position = (int) v.getTag();
				Track track = mTrackList.get(position);
				Intent mIntent = TingPlay.getIntent(mContext, track);
				mIntent.putExtra("from_search", true);
				mIntent.putExtra("CATEGORYID", track.getCategoryId());
				startActivity(mIntent);
			}
		});

		titleSearchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the cursor at the end after any change, including setText from a tapped
				// tag; setSelection does not change the text, so this watcher is not triggered
				// again.
				titleSearchEdit.setSelection(s.length());
			}
		});
	}

	private void setListViewAndHeader() {
		contentXrv.setLayoutManager(new LinearLayoutManager(mContext));
		contentXrv.addItemDecoration(new DividerItemDecoration(mContext));
		// With pull-to-refresh and load-more off, only the first result page is ever shown.
		contentXrv.setPullRefreshEnabled(false);
		contentXrv.setLoadingMoreEnabled(false);
		// The header is inflated without a parent and handed to contentXrv below, so album results
		// scroll together with the tracks.
		View view = LayoutInflater.from(mContext).inflate(R.layout.header_music_search_result_album, null);
		mHeaderAlbumLl = (LinearLayout) view.findViewById(R.id.header_album_ll);
		mHeaderAlbumRv = (RecyclerView) view.findViewById(R.id.header_album_rv);
		mHeaderAlbumRv.setLayoutManager(new LinearLayoutManager(mContext));
		mHeaderAlbumRv.addItemDecoration(new DividerItemDecoration(mContext));
		mHeaderAlbumRv.setAdapter(mAlbumAdapter);
		contentXrv.addHeaderView(view);
	}

	private void setHotSearchFlowView() {
		// Called once from initData; the callback may arrive after the history flow has already
		// been drawn.
		MusicUtils.getHotSearchWords(hotSearchWordsNum, new MusicUtils.getHotSearchWords() {
			@Override
			public void onSuccess(HotWordList hotWordList) {
				if (hotWordList != null) {
					if (hotWordList.getHotWordList().size() != 0) {
						for (int i = 0; i < hotWordList.getHotWordList().size(); i++) {
							hotSearchWords.add(hotWordList.getHotWordList().get(i).getSearchword());
						}
						searchHotLl.setVisibility(View.VISIBLE);
						// Old tags are removed before the rebuild so the flow shows only the words
						// in hotSearchWords.
						searchHotFl.removeAllViews();
						ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						// Margins are in pixels, and one params object is shared by every tag in
						// the flow.
						p.setMargins(30, 30, 20, 15);
						for (int i = 0; i < hotSearchWords.size(); i++) {
							final MusicSearchHistoryKeyWordsTextView tagTv = new MusicSearchHistoryKeyWordsTextView(mContext);
							final String key = hotSearchWords.get(i);
							tagTv.setLayoutParams(p);
							tagTv.setData(key);
							searchHotFl.addView(tagTv);
							// A hot-word tap fills the search box and runs the search. If the word
							// is new it goes into history, which is trimmed to six and saved, and
							// then the history flow is redrawn.
							tagTv.setOnItemListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									titleSearchEdit.setText(key);
									searchKeyWords(key);
									if (!historyKeyWords.contains(key)) {
										historyKeyWords.add(key);
										getListSizeLimited();
									}
									setHistoryFlowView();
								}
							});
						}
					}
				}

			}

			@Override
			public void onError(int code, String message) {

			}
		});
	}

	private void setHistoryFlowView() {
		// With no history the whole history section is hidden, for example right after
		// clear_search_history.
		if (historyKeyWords.size() > 0) {
			searchHistoryLl.setVisibility(View.VISIBLE);
			// Rebuilt from scratch on each call, so the flow always matches historyKeyWords in
			// order, oldest first.
			searchHistoryFl.removeAllViews();
			ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			p.setMargins(30, 30, 20, 15);
			for (int i = 0; i < historyKeyWords.size(); i++) {
				final MusicSearchHistoryKeyWordsTextView tagTv = new MusicSearchHistoryKeyWordsTextView(mContext);
				final String key = historyKeyWords.get(i);
				tagTv.setLayoutParams(p);
				tagTv.setData(key);
				searchHistoryFl.addView(tagTv);
				// History tags behave like hot-word tags: they fill the box, search and redraw.
				tagTv.setOnItemListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						titleSearchEdit.setText(key);
						searchKeyWords(key);
						if (!historyKeyWords.contains(key)) {
							historyKeyWords.add(key);
							getListSizeLimited();
						}
						setHistoryFlowView();
					}
				});
			}
		} else {
			searchHistoryLl.setVisibility(View.GONE);
		}
	}


	@OnClick({R.id.title_left_iv, R.id.title_right_tv, R.id.clear_search_history})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_left_iv:
				finish();
				break;
			case R.id.title_right_tv:
				// Blank or whitespace-only input is ignored. Other input is searched and stored as
				// typed, without trimming, so " a" and "a" become two history entries.
				String key = titleSearchEdit.getText().toString();
				if (key.trim().length() == 0) {
					break;
				}
				searchKeyWords(key);
				if (!historyKeyWords.contains(key)) {
					historyKeyWords.add(key);
					getListSizeLimited();
				}
				break;
			case R.id.clear_search_history:
				// Saving the empty list writes a count of 0. The old item keys stay stored, but
				// selectListFromSP reads only as many items as the count says, so they are
				// ignored.
				historyKeyWords.clear();
				saveListToSP();
				setHistoryFlowView();
				break;
			default:

				break;
		}
	}

	// Drops the oldest keywords until at most six remain, then persists the list.
	private void getListSizeLimited() {
		// Callers add one keyword at a time. For example, a seventh entry makes the size 7, index
		// 0 is removed, and the recursive call sees 6 and saves.
		if (historyKeyWords.size() > 6) {
			historyKeyWords.remove(0);
			getListSizeLimited();
		} else {
			saveListToSP();
		}
	}

	private void saveListToSP() {
		// Stored as a count plus one key per index; with 3 keywords this writes
		// HistoryKeyWordNum=3 and HistoryKeyWordItem_0 to HistoryKeyWordItem_2. Items past the
		// count from an older, longer list are overwritten or never read.
		SPUtils.put("HistoryKeyWordNum", historyKeyWords.size());
		for (int i = 0; i < historyKeyWords.size(); i++) {
			SPUtils.put("HistoryKeyWordItem_" + i, historyKeyWords.get(i));
		}
	}

	private void selectListFromSP() {
		// The count decides how many item keys are read, and a missing count gives 0 and no
		// history. Empty items are skipped, so the loaded list can be shorter than the count.
		int historyKeyWordNum = (int) SPUtils.get("HistoryKeyWordNum", 0);
		if (historyKeyWordNum != 0) {
			for (int i = 0; i < historyKeyWordNum; i++) {
				String keyWordsItem = (String) SPUtils.get("HistoryKeyWordItem_" + i, "");
				if (keyWordsItem != null && keyWordsItem.length() != 0) {
					historyKeyWords.add(keyWordsItem);
				}
			}
		}
	}

	private void searchKeyWords(String key) {
		// Each call takes a new sequence number. If search A gets 1 and search B then gets 2, A's
		// late callbacks see 1 != 2 and return without touching the lists or views.
		final int seq = ++mSearchSeq;
		MusicUtils.getAlbumsListByKey(key, mPageNum, new MusicUtils.getAlbumsListByKey() {
			@Override
			public void onSuccess(SearchAlbumList searchAlbumList) {
				if (seq != mSearchSeq) {
					return;
				}
				// The list is replaced, not appended. The empty check reads both lists, so until
				// this search's track callback arrives, mTrackList still holds the previous
				// search's tracks and can keep the result list visible.
				mAlbumsList.clear();
				if (searchAlbumList != null) {
					mAlbumsList.addAll(searchAlbumList.getAlbums());
				}
				mAlbumAdapter.setList(mAlbumsList);
				if (mTrackList.size() == 0 && mAlbumsList.size() == 0) {
					noneResultView.setVisibility(View.VISIBLE);
					searchInfoLl.setVisibility(View.GONE);
					contentXrv.setVisibility(View.GONE);
				} else {
					noneResultView.setVisibility(View.GONE);
					// A finished search hides searchInfoLl in both branches.
					searchInfoLl.setVisibility(View.GONE);
					contentXrv.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError(int code, String message) {
				if (seq != mSearchSeq) {
					return;
				}
				// A failed album query counts as no albums, so the screen then shows results only
				// if mTrackList is non-empty.
				mAlbumsList.clear();
				mAlbumAdapter.setList(mAlbumsList);
				boolean empty = mTrackList.size() == 0 && mAlbumsList.size() == 0;
				noneResultView.setVisibility(empty ? View.VISIBLE : View.GONE);
				searchInfoLl.setVisibility(View.GONE);
				contentXrv.setVisibility(empty ? View.GONE : View.VISIBLE);
			}
		});

		MusicUtils.getTracksListByKey(key, mPageNum, new MusicUtils.getTracksListByKey() {
			@Override
			public void onSuccess(SearchTrackList searchTrackList) {
				if (seq != mSearchSeq) {
					return;
				}
				// Mirrors the album callback for tracks. Whichever of the two callbacks runs last
				// for this sequence decides between results and the no-result view; for example, 0
				// albums and 4 tracks shows the list.
				mTrackList.clear();
				mTrackList.addAll(searchTrackList.getTracks());
				mTrackAdapter.setList(mTrackList);
				if (mTrackList.size() == 0 && mAlbumsList.size() == 0) {
					noneResultView.setVisibility(View.VISIBLE);
					searchInfoLl.setVisibility(View.GONE);
					contentXrv.setVisibility(View.GONE);
				} else {
					noneResultView.setVisibility(View.GONE);
					searchInfoLl.setVisibility(View.GONE);
					contentXrv.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError(int code, String message) {
				if (seq != mSearchSeq) {
					return;
				}
				// A failed track query counts as no tracks, so results stay visible only if
				// mAlbumsList holds albums.
				mTrackList.clear();
				mTrackAdapter.setList(mTrackList);
				boolean empty = mTrackList.size() == 0 && mAlbumsList.size() == 0;
				noneResultView.setVisibility(empty ? View.VISIBLE : View.GONE);
				searchInfoLl.setVisibility(View.GONE);
				contentXrv.setVisibility(empty ? View.GONE : View.VISIBLE);
			}
		});
	}
}

package com.lorsano.mworking.model.performance.kaohe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import library.util.ToolsUtil;

import mvp.model.bean.category.Classification;
import mvp.model.bean.performance.MubiaoWR;
import mvp.model.bean.performance.TargetSelectEntity;
import mvp.usecase.domain.category.ClassificationU;

/**
 * Step of the assessment wizard that picks the targets: indexes of an index template (the
 * company's "index" classifications; the first template is shown, a tap on its row switches to
 * another through TargetTypeSelectActivity) and performance goals linked from TargetSyncActivity
 * (startSyncListSelect), each with its weight. Goals just linked are checked. The commit button
 * hands the checked targets to the host.
 */
public class PickTargetFragment extends BaseFragment implements TargetSelectAdapter.OnTargetTypeSelect {

    /** Classification kind of the index templates. */
    private static final String INDEX_CLASSIFICATION = "index";
    private static final int REQUEST_SYNC = 1;
    private static final int REQUEST_TYPE = 2;

    @Bind(R.id.content_list_view)
    RecyclerView recyclerView;

    private OnPickTargetsCommit onPickTargetsCommit;
    private ChangeTileListener changeTileListener;
    private TargetSelectAdapter mAdapter;

    /** The rows, held by the adapter: linked goals first, then the template with its indexes. */
    private final List<TargetSelectEntity> rows = new ArrayList<>();
    private final List<TargetSelectEntity> syncRows = new ArrayList<>();
    private final List<TargetSelectEntity> templateRows = new ArrayList<>();
    private final List<Classification> templates = new ArrayList<>();
    private Classification currentTemplate;

    public static PickTargetFragment newInstance() {
        return new PickTargetFragment();
    }

    public void setOnPickTargetsCommit(OnPickTargetsCommit onPickTargetsCommit) {
        this.onPickTargetsCommit = onPickTargetsCommit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeTileListener) {
            changeTileListener = (ChangeTileListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_target, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TargetSelectAdapter(mContext, rows);
        mAdapter.setOnTargetTypeSelect(this);
        mAdapter.setOnSelectDataSetChange(new OnSelectDataSetChange() {
            @Override
            public void onSelectDataSetChange(int size) {
                showSelectedCount(size);
            }
        });
        recyclerView.setAdapter(mAdapter);

        showProgressDialog();
        new ClassificationU(INDEX_CLASSIFICATION).execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onCompleted() {
                hideProgressDialog();
            }

            @Override
            public void onResponseSuccess(List<Classification> data) {
                templates.clear();
                if (data != null) {
                    templates.addAll(data);
                }
                showTemplate(templates.isEmpty() ? null : templates.get(0));
            }
        });
    }

    /**
     * Opens the list of performance goals to link; the goals linked so far come checked.
     */
    public void startSyncListSelect() {
        ArrayList<MubiaoWR.Mubiao> goals = new ArrayList<>();
        for (TargetSelectEntity entity : syncRows) {
            goals.add(entity.getGoal());
        }
        startActivityForResult(new Intent(mContext, TargetSyncActivity.class)
                .putParcelableArrayListExtra("SelectedSyncGoals", goals), REQUEST_SYNC);
    }

    /**
     * A tap on the template row: choose another template.
     */
    @Override
    public void onSelect(TargetSelectEntity entity) {
        ArrayList<TargetTypeSelectActivity.Bean> beans = new ArrayList<>();
        for (Classification template : templates) {
            beans.add(new TargetTypeSelectActivity.Bean(template.getTag(), template == currentTemplate, template.getName()));
        }
        startActivityForResult(new Intent(mContext, TargetTypeSelectActivity.class)
                .putParcelableArrayListExtra("beanList", beans), REQUEST_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TargetSyncActivity answers with its selection whatever the result code; back gives no
        // data.
        if (requestCode == REQUEST_SYNC && data != null) {
            ArrayList<MubiaoWR.Mubiao> goals = data.getParcelableArrayListExtra("SelectedSyncGoals");
            showSyncedGoals(goals != null ? goals : new ArrayList<MubiaoWR.Mubiao>());
        } else if (requestCode == REQUEST_TYPE && resultCode == Activity.RESULT_OK && data != null) {
            TargetTypeSelectActivity.Bean bean = data.getParcelableExtra("bean");
            for (Classification template : templates) {
                if (template.getTag() == bean.getTag()) {
                    showTemplate(template);
                    break;
                }
            }
        }
    }

    /**
     * Shows the linked goals. Goals already shown keep their row (check and weight); new ones are
     * checked; rows of goals no longer linked are dropped with their check.
     */
    private void showSyncedGoals(List<MubiaoWR.Mubiao> goals) {
        List<TargetSelectEntity> selected = mAdapter.getSelectedData();
        List<TargetSelectEntity> newRows = new ArrayList<>();
        for (MubiaoWR.Mubiao goal : goals) {
            TargetSelectEntity row = null;
            for (TargetSelectEntity old : syncRows) {
                if (old.getGoal().equals(goal)) {
                    row = old;
                    break;
                }
            }
            if (row == null) {
                row = new TargetSelectEntity(TargetSelectEntity.TYPE_SYNC_ITEM, goal);
                selected.add(row);
            }
            newRows.add(row);
        }
        for (TargetSelectEntity old : syncRows) {
            if (!newRows.contains(old)) {
                selected.remove(old);
            }
        }
        syncRows.clear();
        syncRows.addAll(newRows);
        updateRows();
    }

    /**
     * Shows the template and its indexes in place of the previous one, whose checks are dropped.
     */
    private void showTemplate(Classification template) {
        Iterator<TargetSelectEntity> iterator = mAdapter.getSelectedData().iterator();
        while (iterator.hasNext()) {
            if (templateRows.contains(iterator.next())) {
                iterator.remove();
            }
        }
        templateRows.clear();
        currentTemplate = template;
        if (template != null) {
            templateRows.add(new TargetSelectEntity(template, TargetSelectEntity.TYPE_LIST_GROUP));
            if (template.getSon() != null) {
                for (Classification index : template.getSon()) {
                    templateRows.add(new TargetSelectEntity(index, TargetSelectEntity.TYPE_LIST_ITEM));
                }
            }
        }
        updateRows();
    }

    private void updateRows() {
        rows.clear();
        if (!syncRows.isEmpty()) {
            rows.add(new TargetSelectEntity(TargetSelectEntity.TYPE_SYNC_GROUP));
            rows.addAll(syncRows);
        }
        rows.addAll(templateRows);
        mAdapter.notifyDataSetChanged();
        showSelectedCount(mAdapter.getSelectedData().size());
    }

    /**
     * Shows the step title with the number of checked targets, if the host takes titles.
     */
    private void showSelectedCount(int size) {
        if (changeTileListener == null) {
            return;
        }
        String baseTitle = getString(R.string.title_target_select);
        SpannableString ss = new SpannableString(baseTitle + getString(R.string.text_have_selected, size));
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_99)),
                baseTitle.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(ToolsUtil.dp2px(mContext, 10)),
                baseTitle.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        changeTileListener.onChange(ss);
    }

    @OnClick(R.id.select_evaluate_btn)
    void commit() {
        if (onPickTargetsCommit != null) {
            onPickTargetsCommit.onPickTargetsCommit(new ArrayList<>(mAdapter.getSelectedData()));
        }
    }

    /**
     * Receives the checked targets (an ArrayList).
     */
    public interface OnPickTargetsCommit {
        void onPickTargetsCommit(List<TargetSelectEntity> selectedTarget);
    }
}

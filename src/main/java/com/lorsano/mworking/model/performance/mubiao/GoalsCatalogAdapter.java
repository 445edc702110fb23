/*
 * Supplies the child-goal rows of the activity's list and picks a team layout or a personal layout
 * for each entity by its part value. getItemViewType parses part, getViewTypeCount tells ListView
 * how many recycling pools to keep, and getView inflates or reuses a row of the matching type and
 * fills its holder. The entity list is the caller's own instance, so the caller changes its
 * contents and calls notifyDataSetChanged to refresh the rows.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import mvp.model.bean.performance.GoalsCatalogEntity;

/**
 * 绩效目标目录适配器
 */
public class GoalsCatalogAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and not copied; the activity clears and refills it.
     */
    private List<GoalsCatalogEntity> mData;

    /**
     * Types returned by getItemViewType must lie in 0 to 2 to fit this count.
     */
    private static final int TypeCount = 3;

    public GoalsCatalogAdapter(Context mContext, List<GoalsCatalogEntity> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public GoalsCatalogEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView only hands back a convertView made for the same view type, which is why casting
        // its tag to that type's holder class works.
        int type = getItemViewType(position);
        TeamViewHolder teamViewHolder = null;
        PersonalViewHolder personalViewHolder = null;
        GoalsCatalogEntity entity = mData.get(position);

        switch (type) {
            case 1:
                // A new row stores its holder as the tag; a reused row takes its holder from there
                // and skips the view lookups.
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_team_goals_catalog, null);
                    teamViewHolder = new TeamViewHolder(convertView);
                    convertView.setTag(teamViewHolder);
                } else {
                    teamViewHolder = (TeamViewHolder) convertView.getTag();
                }
                teamViewHolder.goalsTitle.setText(entity.getTitle());
                teamViewHolder.goalsManagerName.setText(entity.getName());
                teamViewHolder.goalsManagerRole.setText(entity.getDpt_user() + " | " + entity.getRole());
                teamViewHolder.goalsBelong.setText(entity.getDptname());
                // Same category rules as the activity header: 1 shows the description and hides
                // the bar, while 2 and 3 show value/base with a bar and differ only in the label.
                switch (entity.getCategory()) {
                    case "1":
                        teamViewHolder.targetName.setText(R.string.text_goals_desc);
                        teamViewHolder.progressBar.setVisibility(View.GONE);
                        teamViewHolder.progressOrDesc.setText(entity.getDesc());
                        break;
                    case "2":
                        teamViewHolder.targetName.setText(R.string.text_goals_sell_progress);
                        teamViewHolder.progressBar.setVisibility(View.VISIBLE);
                        teamViewHolder.progressOrDesc.setText(entity.getTarget_value() + "/" + entity.getTarget_base());
                        // The zero-base guard sits here, so formatProgress never divides by zero.
                        teamViewHolder.progressBar.setProgress(entity.getTarget_base() != 0 ? formatProgress(entity.getTarget_value(), entity.getTarget_base()) : 0);
                        break;
                    case "3":
                        teamViewHolder.progressBar.setVisibility(View.VISIBLE);
                        teamViewHolder.targetName.setText(R.string.text_goals_hui_kuan_progress);
                        teamViewHolder.progressOrDesc.setText(entity.getTarget_value() + "/" + entity.getTarget_base());
                        teamViewHolder.progressBar.setProgress(entity.getTarget_base() != 0 ? formatProgress(entity.getTarget_value(), entity.getTarget_base()) : 0);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_personal_goals_catalog, null);
                    personalViewHolder = new PersonalViewHolder(convertView);
                    convertView.setTag(personalViewHolder);
                } else {
                    personalViewHolder = (PersonalViewHolder) convertView.getTag();
                }
                // Fresco's SimpleDraweeView loads the avatar from the parsed image URL.
                personalViewHolder.userAvatar.setImageURI(Uri.parse(entity.getImgurl()));
                personalViewHolder.goalsManagerName.setText(entity.getName());
                personalViewHolder.goalsManagerRole.setText(entity.getDpt_user() + " | " + entity.getRole());
                // Personal rows have no title or department; only the avatar, name, role and
                // target fields are set.
                switch (entity.getCategory()) {
                    case "1":
                        personalViewHolder.targetName.setText(R.string.text_goals_desc);
                        personalViewHolder.progressBar.setVisibility(View.GONE);
                        personalViewHolder.progressOrDesc.setText(entity.getDesc());
                        break;
                    case "2":
                        personalViewHolder.targetName.setText(R.string.text_goals_sell_progress);
                        personalViewHolder.progressBar.setVisibility(View.VISIBLE);
                        personalViewHolder.progressOrDesc.setText(entity.getTarget_value() + "/" + entity.getTarget_base());
                        personalViewHolder.progressBar.setProgress(entity.getTarget_base() != 0 ? formatProgress(entity.getTarget_value(), entity.getTarget_base()) : 0);
                        break;
                    case "3":
                        personalViewHolder.progressBar.setVisibility(View.VISIBLE);
                        personalViewHolder.targetName.setText(R.string.text_goals_hui_kuan_progress);
                        personalViewHolder.progressOrDesc.setText(entity.getTarget_value() + "/" + entity.getTarget_base());
                        personalViewHolder.progressBar.setProgress(entity.getTarget_base() != 0 ? formatProgress(entity.getTarget_value(), entity.getTarget_base()) : 0);
                        break;
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return TypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list fall back to the base adapter's type, 0.
        if (mData != null && position < mData.size()) {
            // trim accepts padded values such as " 2 "; part must be an integer string, or
            // parseInt throws NumberFormatException.
            return Integer.parseInt(mData.get(position).getPart().trim());
        }
        return super.getItemViewType(position);
    }

    public int formatProgress(int target_value, int target_base) {
        // Float division keeps the fraction before scaling: 3 of 8 gives 0.375 × 100 = 37.5, cast
        // down to 37, where integer division would give 0.
        float progress = ((float)target_value) / target_base * 100;
        return (int) progress;
    }

    /**
     * Views of a personal row, filled by ButterKnife from the row passed in; the row itself is
     * kept as itemView.
     */
    public class PersonalViewHolder {
        @Bind(R.id.iv_avatar)
        SimpleDraweeView userAvatar;
        @Bind(R.id.tv_goals_manager_name)
        TextView goalsManagerName;
        @Bind(R.id.tv_manager_dpt_role)
        TextView goalsManagerRole;
        @Bind(R.id.tv_target_name)
        TextView targetName;
        @Bind(R.id.tv_progress_or_desc)
        TextView progressOrDesc;
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;
        View itemView;
        PersonalViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Views of a team row; contentWrapper and lineWrapper are bound along with the text and
     * progress views.
     */
    public class TeamViewHolder {
        @Bind(R.id.tv_goal_title)
        TextView goalsTitle;
        @Bind(R.id.tv_goals_manager_name)
        TextView goalsManagerName;
        @Bind(R.id.tv_manager_dpt_role)
        TextView goalsManagerRole;
        @Bind(R.id.tv_goals_belong_to)
        TextView goalsBelong;
        @Bind(R.id.tv_target_name)
        TextView targetName;
        @Bind(R.id.tv_progress_or_desc)
        TextView progressOrDesc;
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;
        @Bind(R.id.content_wrapper)
        LinearLayout contentWrapper;
        @Bind(R.id.line_wrapper)
        RelativeLayout lineWrapper;
        View itemView;
        TeamViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}

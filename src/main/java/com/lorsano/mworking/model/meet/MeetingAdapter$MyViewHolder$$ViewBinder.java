/*
 * Links MeetingAdapter.MyViewHolder to the it_meeting row. bind finds six required views by id
 * (five text labels and one status image) and casts each into its holder field, and unbind sets
 * all six back to null. If an id is missing, findRequiredView fails and names the quoted field in
 * its message, so the layout ids and the holder fields must stay matched.
 */
package com.lorsano.mworking.model.meet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MeetingAdapter$MyViewHolder$$ViewBinder<T extends MeetingAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.room_title_text, "field 'roomTitleText'");
    target.roomTitleText = finder.castView(view, R.id.room_title_text, "field 'roomTitleText'");
    view = finder.findRequiredView(source, R.id.room_name_text, "field 'roomNameText'");
    target.roomNameText = finder.castView(view, R.id.room_name_text, "field 'roomNameText'");
    view = finder.findRequiredView(source, R.id.room_anchor_text, "field 'roomAnchorText'");
    target.roomAnchorText = finder.castView(view, R.id.room_anchor_text, "field 'roomAnchorText'");
    view = finder.findRequiredView(source, R.id.status_room_text, "field 'statusRoomText'");
    target.statusRoomText = finder.castView(view, R.id.status_room_text, "field 'statusRoomText'");
    view = finder.findRequiredView(source, R.id.room_capacity_text, "field 'roomCapacityText'");
    target.roomCapacityText = finder.castView(view, R.id.room_capacity_text, "field 'roomCapacityText'");
    view = finder.findRequiredView(source, R.id.status_meet_iv, "field 'statusMeetIv'");
    target.statusMeetIv = finder.castView(view, R.id.status_meet_iv, "field 'statusMeetIv'");
  }

  /**
   * After this runs, the holder fields are null, so any later use of them must bind again first.
   */
  @Override
  public void unbind(T target) {
    target.roomTitleText = null;
    target.roomNameText = null;
    target.roomAnchorText = null;
    target.statusRoomText = null;
    target.roomCapacityText = null;
    target.statusMeetIv = null;
  }
}

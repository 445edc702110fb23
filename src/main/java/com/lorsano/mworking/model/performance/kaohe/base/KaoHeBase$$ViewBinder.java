/*
 * Wires a KaoHeBase screen to its layout. bind looks up each required view by resource id from the
 * given source, casts it to the type of the matching field on the target, and stores it there. It
 * also attaches click handlers, and every one of them forwards to the target's single onClick
 * method. unbind later nulls every field that bind filled. bind must run once the layout holding
 * these ids is in place and before the target reads any of these fields; a missing id or a wrongly
 * typed view stops binding with an exception carrying the quoted description.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * Binder for KaoHeBase and any subclass; the type parameter lets a subclass reuse these lookups,
 * since it inherits every field written here.
 */
public class KaoHeBase$$ViewBinder<T extends KaoHeBase> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous click listener below captures it. The finder decides
   * how source is searched, so one body serves whatever container the caller passes. Steps run
   * strictly top to bottom; the first absent or wrongly typed view throws and leaves all later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, so each setOnClickListener call must come
    // right after the lookup of its own view, before the next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null when no view with this id exists, so
    // tvName is never left null after a successful bind; the quoted text only feeds the error
    // message.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView casts to the declared type of tvName; the id and text are passed again only so a
    // type mismatch reports which field failed.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.type1, "field 'type1'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
    view = finder.findRequiredView(source, R.id.type2, "field 'type2'");
    target.type2 = finder.castView(view, R.id.type2, "field 'type2'");
    view = finder.findRequiredView(source, R.id.type3, "field 'type3'");
    target.type3 = finder.castView(view, R.id.type3, "field 'type3'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.type_layout, "field 'typeLayout'");
    target.typeLayout = finder.castView(view, R.id.type_layout, "field 'typeLayout'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.arrow_time, "field 'arrowTime'");
    target.arrowTime = finder.castView(view, R.id.arrow_time, "field 'arrowTime'");
    // The description names both the field and the onClick method because this one view serves
    // both; the same holds for every later lookup whose text mentions method 'onClick'.
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onClick'");
    target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
    // DebouncingOnClickListener ignores clicks until a re-enable task it posts to the main thread
    // has run, and that flag is shared by all such listeners, so a quick double tap, or taps on
    // two of these views at once, reach onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every handler in this method calls the same onClick with the clicked view, so onClick
          // has to tell sources apart, for example by p0.getId(); a new clickable id needs a
          // matching branch there.
          target.onClick(p0);
        }
      });
    // The begin and end rows repeat the pattern of the time row: label, field, arrow, then the
    // clickable container that carries the listener.
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin'");
    target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
    view = finder.findRequiredView(source, R.id.et_begin, "field 'etBegin'");
    target.etBegin = finder.castView(view, R.id.et_begin, "field 'etBegin'");
    view = finder.findRequiredView(source, R.id.arrow_begin, "field 'arrowBegin'");
    target.arrowBegin = finder.castView(view, R.id.arrow_begin, "field 'arrowBegin'");
    view = finder.findRequiredView(source, R.id.begin_layout, "field 'beginLayout' and method 'onClick'");
    target.beginLayout = finder.castView(view, R.id.begin_layout, "field 'beginLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.et_end, "field 'etEnd'");
    target.etEnd = finder.castView(view, R.id.et_end, "field 'etEnd'");
    view = finder.findRequiredView(source, R.id.arrow_end, "field 'arrowEnd'");
    target.arrowEnd = finder.castView(view, R.id.arrow_end, "field 'arrowEnd'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout' and method 'onClick'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The second radio group, with options type5 and type6, is bound separately from the first
    // group holding type1 to type3.
    view = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2'");
    target.tvType2 = finder.castView(view, R.id.tv_type2, "field 'tvType2'");
    view = finder.findRequiredView(source, R.id.type5, "field 'type5'");
    target.type5 = finder.castView(view, R.id.type5, "field 'type5'");
    view = finder.findRequiredView(source, R.id.type6, "field 'type6'");
    target.type6 = finder.castView(view, R.id.type6, "field 'type6'");
    view = finder.findRequiredView(source, R.id.rg_type2, "field 'rgType2'");
    target.rgType2 = finder.castView(view, R.id.rg_type2, "field 'rgType2'");
    view = finder.findRequiredView(source, R.id.type2_layout, "field 'type2Layout'");
    target.type2Layout = finder.castView(view, R.id.type2_layout, "field 'type2Layout'");
    view = finder.findRequiredView(source, R.id.switch_ziping, "field 'switchZiping'");
    target.switchZiping = finder.castView(view, R.id.switch_ziping, "field 'switchZiping'");
    view = finder.findRequiredView(source, R.id.ziping_title, "field 'zipingTitle'");
    target.zipingTitle = finder.castView(view, R.id.ziping_title, "field 'zipingTitle'");
    // zipingLine is stored without castView, so the field is a plain View and any view type with
    // this id is accepted; tmpLine, the tm3 and tm4 layouts, liyou_layout, chaijieLine,
    // zhibiao_line, layout_wrong, layout_right and muban_layout work the same way.
    view = finder.findRequiredView(source, R.id.ziping_line, "field 'zipingLine'");
    target.zipingLine = view;
    view = finder.findRequiredView(source, R.id.ziping_layout, "field 'zipingLayout'");
    target.zipingLayout = finder.castView(view, R.id.ziping_layout, "field 'zipingLayout'");
    view = finder.findRequiredView(source, R.id.team_chaijie, "field 'teamChaijie' and method 'onClick'");
    target.teamChaijie = finder.castView(view, R.id.team_chaijie, "field 'teamChaijie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Here and in several lookups below the field name differs from the resource id (layout_shenpi
    // fills layout_shenpi_edit); renaming either side means editing this lookup and the matching
    // unbind line.
    view = finder.findRequiredView(source, R.id.layout_shenpi, "field 'layout_shenpi_edit'");
    target.layout_shenpi_edit = finder.castView(view, R.id.layout_shenpi, "field 'layout_shenpi_edit'");
    view = finder.findRequiredView(source, R.id.geren_chaijie, "field 'gerenChaijie' and method 'onClick'");
    target.gerenChaijie = finder.castView(view, R.id.geren_chaijie, "field 'gerenChaijie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tmp_line, "field 'tmpLine'");
    target.tmpLine = view;
    view = finder.findRequiredView(source, R.id.layout_shenhe, "field 'layout_shenhe_edit'");
    target.layout_shenhe_edit = finder.castView(view, R.id.layout_shenhe, "field 'layout_shenhe_edit'");
    view = finder.findRequiredView(source, R.id.tv_shenhe_count, "field 'tv_shenhe_count'");
    target.tv_shenhe_count = finder.castView(view, R.id.tv_shenhe_count, "field 'tv_shenhe_count'");
    view = finder.findRequiredView(source, R.id.tv_shenpi_count, "field 'tv_shenpi_count'");
    target.tv_shenpi_count = finder.castView(view, R.id.tv_shenpi_count, "field 'tv_shenpi_count'");
    // tm4_layout and tm3_layout fill shenpi_edit_layout and shenpi_view_layout, so searching the
    // layout file by field name will not find these ids.
    view = finder.findRequiredView(source, R.id.tm4_layout, "field 'shenpi_edit_layout'");
    target.shenpi_edit_layout = view;
    view = finder.findRequiredView(source, R.id.tm3_layout, "field 'shenpi_view_layout'");
    target.shenpi_view_layout = view;
    // tv_shenpi_state3 and layout_shenpi3 fill shenpi_view_state and layout_shenpi_view, again
    // under ids unlike the field names.
    view = finder.findRequiredView(source, R.id.tv_shenpi_state3, "field 'shenpi_view_state'");
    target.shenpi_view_state = finder.castView(view, R.id.tv_shenpi_state3, "field 'shenpi_view_state'");
    view = finder.findRequiredView(source, R.id.layout_shenpi3, "field 'layout_shenpi_view'");
    target.layout_shenpi_view = finder.castView(view, R.id.layout_shenpi3, "field 'layout_shenpi_view'");
    view = finder.findRequiredView(source, R.id.liyou_layout, "field 'liyou_layout'");
    target.liyou_layout = view;
    view = finder.findRequiredView(source, R.id.bohui_liyou, "field 'bohui_liyou'");
    target.bohui_liyou = finder.castView(view, R.id.bohui_liyou, "field 'bohui_liyou'");
    view = finder.findRequiredView(source, R.id.chaijie, "field 'chaijie'");
    target.chaijie = finder.castView(view, R.id.chaijie, "field 'chaijie'");
    view = finder.findRequiredView(source, R.id.chaijie_line, "field 'chaijieLine'");
    target.chaijieLine = view;
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    // zhibiao_chaijie is clickable, while the neighbouring zhibiao and chaijie views are bound as
    // fields only and get no listener.
    view = finder.findRequiredView(source, R.id.zhibiao_chaijie, "field 'zhibiaoChaijie' and method 'onClick'");
    target.zhibiaoChaijie = finder.castView(view, R.id.zhibiao_chaijie, "field 'zhibiaoChaijie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhibiao, "field 'zhibiao'");
    target.zhibiao = finder.castView(view, R.id.zhibiao, "field 'zhibiao'");
    view = finder.findRequiredView(source, R.id.zhibiao_line, "field 'zhibiao_line'");
    target.zhibiao_line = view;
    view = finder.findRequiredView(source, R.id.kaoheren_title, "field 'kaoherenTitle'");
    target.kaoherenTitle = finder.castView(view, R.id.kaoheren_title, "field 'kaoherenTitle'");
    view = finder.findRequiredView(source, R.id.kaoheren_info, "field 'kaoherenInfo'");
    target.kaoherenInfo = finder.castView(view, R.id.kaoheren_info, "field 'kaoherenInfo'");
    // Among the kaoheren views only kaoheren_title_up gets a listener; the title, info and title
    // layout are plain fields.
    view = finder.findRequiredView(source, R.id.kaoheren_title_up, "field 'kaoherenTitleUp' and method 'onClick'");
    target.kaoherenTitleUp = finder.castView(view, R.id.kaoheren_title_up, "field 'kaoherenTitleUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kaoheren_title_layout, "field 'kaoherenTitleLayout'");
    target.kaoherenTitleLayout = finder.castView(view, R.id.kaoheren_title_layout, "field 'kaoherenTitleLayout'");
    view = finder.findRequiredView(source, R.id.layout_weight, "field 'layoutWeight'");
    target.layoutWeight = finder.castView(view, R.id.layout_weight, "field 'layoutWeight'");
    view = finder.findRequiredView(source, R.id.da_layout, "field 'daLayout'");
    target.daLayout = finder.castView(view, R.id.da_layout, "field 'daLayout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // save and publish both forward to onClick, so which action runs depends solely on the id
    // check inside onClick.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.publish, "field 'publish' and method 'onClick'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_2layout, "field 'bottom2layout'");
    target.bottom2layout = finder.castView(view, R.id.bottom_2layout, "field 'bottom2layout'");
    // The error and success groups are bound as matching pairs: a text, a layout and a grid for
    // wrong and the same for right.
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.text_wrong, "field 'text_wrong'");
    target.text_wrong = finder.castView(view, R.id.text_wrong, "field 'text_wrong'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
    target.text_right = finder.castView(view, R.id.text_right, "field 'text_right'");
    view = finder.findRequiredView(source, R.id.layout_wrong, "field 'layout_wrong'");
    target.layout_wrong = view;
    view = finder.findRequiredView(source, R.id.layout_right, "field 'layout_right'");
    target.layout_right = view;
    view = finder.findRequiredView(source, R.id.grid_wrong, "field 'grid_wrong'");
    target.grid_wrong = finder.castView(view, R.id.grid_wrong, "field 'grid_wrong'");
    view = finder.findRequiredView(source, R.id.grid_right, "field 'grid_right'");
    target.grid_right = finder.castView(view, R.id.grid_right, "field 'grid_right'");
    view = finder.findRequiredView(source, R.id.fuze_layout, "field 'fuze_layout'");
    target.fuze_layout = finder.castView(view, R.id.fuze_layout, "field 'fuze_layout'");
    view = finder.findRequiredView(source, R.id.fuze_name, "field 'fuze_name'");
    target.fuze_name = finder.castView(view, R.id.fuze_name, "field 'fuze_name'");
    view = finder.findRequiredView(source, R.id.fuze_dpt, "field 'fuze_dpt'");
    target.fuze_dpt = finder.castView(view, R.id.fuze_dpt, "field 'fuze_dpt'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    // layout_muban fills the field muban_layout; the three images and three texts below fill their
    // own fields.
    view = finder.findRequiredView(source, R.id.layout_muban, "field 'muban_layout'");
    target.muban_layout = view;
    view = finder.findRequiredView(source, R.id.muban_iv1, "field 'muban_iv1'");
    target.muban_iv1 = finder.castView(view, R.id.muban_iv1, "field 'muban_iv1'");
    view = finder.findRequiredView(source, R.id.muban_iv2, "field 'muban_iv2'");
    target.muban_iv2 = finder.castView(view, R.id.muban_iv2, "field 'muban_iv2'");
    view = finder.findRequiredView(source, R.id.muban_iv3, "field 'muban_iv3'");
    target.muban_iv3 = finder.castView(view, R.id.muban_iv3, "field 'muban_iv3'");
    view = finder.findRequiredView(source, R.id.muban_tv1, "field 'muban_tv1'");
    target.muban_tv1 = finder.castView(view, R.id.muban_tv1, "field 'muban_tv1'");
    view = finder.findRequiredView(source, R.id.muban_tv2, "field 'muban_tv2'");
    target.muban_tv2 = finder.castView(view, R.id.muban_tv2, "field 'muban_tv2'");
    view = finder.findRequiredView(source, R.id.muban_tv3, "field 'muban_tv3'");
    target.muban_tv3 = finder.castView(view, R.id.muban_tv3, "field 'muban_tv3'");
    // The three muban container layouts get click listeners but no field, so the target can reach
    // these views only as the argument passed to onClick.
    view = finder.findRequiredView(source, R.id.layout_muban_1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_muban_2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_muban_3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field bind set so the target stops holding references to the views. Listeners
   * attached in bind are not detached here and stay on their views. Fields are cleared in the
   * order bind filled them, which makes a missed field easy to spot when adding or removing one.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.etName = null;
    target.nameLayout = null;
    target.tvType = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.rgType = null;
    target.typeLayout = null;
    target.tvTime = null;
    target.etTime = null;
    target.arrowTime = null;
    target.timeLayout = null;
    target.tvBegin = null;
    target.etBegin = null;
    target.arrowBegin = null;
    target.beginLayout = null;
    target.tvEnd = null;
    target.etEnd = null;
    target.arrowEnd = null;
    target.endLayout = null;
    target.tvType2 = null;
    target.type5 = null;
    target.type6 = null;
    target.rgType2 = null;
    target.type2Layout = null;
    target.switchZiping = null;
    target.zipingTitle = null;
    target.zipingLine = null;
    target.zipingLayout = null;
    target.teamChaijie = null;
    // Clearing goes by field name, not id, so layout_shenpi_edit is nulled here even though its
    // view came from layout_shenpi.
    target.layout_shenpi_edit = null;
    target.gerenChaijie = null;
    target.tmpLine = null;
    target.layout_shenhe_edit = null;
    target.tv_shenhe_count = null;
    target.tv_shenpi_count = null;
    target.shenpi_edit_layout = null;
    target.shenpi_view_layout = null;
    target.shenpi_view_state = null;
    target.layout_shenpi_view = null;
    target.liyou_layout = null;
    target.bohui_liyou = null;
    target.chaijie = null;
    target.chaijieLine = null;
    target.layout1 = null;
    target.zhibiaoChaijie = null;
    target.zhibiao = null;
    target.zhibiao_line = null;
    target.kaoherenTitle = null;
    target.kaoherenInfo = null;
    target.kaoherenTitleUp = null;
    target.kaoherenTitleLayout = null;
    target.layoutWeight = null;
    target.daLayout = null;
    target.scrollview = null;
    target.save = null;
    target.publish = null;
    target.bottom2layout = null;
    target.bg = null;
    target.text_wrong = null;
    target.text_right = null;
    target.layout_wrong = null;
    target.layout_right = null;
    target.grid_wrong = null;
    target.grid_right = null;
    target.fuze_layout = null;
    target.fuze_name = null;
    target.fuze_dpt = null;
    target.list_title = null;
    // No line clears the three muban container layouts, because bind stored them in no field.
    target.muban_layout = null;
    target.muban_iv1 = null;
    target.muban_iv2 = null;
    target.muban_iv3 = null;
    target.muban_tv1 = null;
    target.muban_tv2 = null;
    target.muban_tv3 = null;
  }
}

/*
 * Builds one assessment entry as a compound view: a title, evaluator rows with weights and
 * optional scores, and indicator rows. Below these sits either a department and responsible-person
 * block or a five-column grid of selected people. The constructor inflates wg_kaohe_item into the
 * view and binds its fields. The geren flag, which only the boolean constructor sets, must be in
 * place before init, since init picks which block is visible and creates the person adapter only
 * for geren items. setData fills the view from a KaoHeDataSchema and keeps that object, setFuze
 * writes a new people list back into it, and getData returns it with those edits.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.KaoHeDataChecker;
import mvp.model.bean.performance.KaoHeDataSchema;
import mvp.model.bean.performance.KaoHeDataSchemaIndexs;
import mvp.model.bean.performance.KaoHeDataSchemaTeam;
import mvp.model.bean.performance.KaoHeDataSchemaValuer;

public class KaoHeItem extends LinearLayout {

    Context context;

    @Bind( R.id.title_info )
    TextView titleInfo;

    @Bind( R.id.delete )
    ImageView delete;

    @Bind( R.id.copy )
    ImageView copy;

    @Bind( R.id.head_image_view )
    ImageView headImageView;

    @Bind( R.id.dpt )
    TextView dpt;

    @Bind( R.id.tv_fuze )
    TextView tvFuze;

    @Bind( R.id.fuze_name )
    TextView fuzeName;

    @Bind( R.id.et_fuze )
    FrameLayout etFuze;

    @Bind( R.id.fuze_layout )
    LinearLayout fuzeLayout;

    @Bind( R.id.dpt_layout )
    LinearLayout dptLayout;

    @Bind( R.id.geren_list )
    RecyclerView gerenList;

    @Bind( R.id.geren_layout )
    LinearLayout gerenLayout;


    @Bind( R.id.zhibiao_layout )
    LinearLayout zhibiaoLayout;

    @Bind( R.id.pingjiaren_layout )
    LinearLayout pingjiarenLayout;

    OnClickListener mEditClickListener;
    OnClickListener mDeletedClickListener;
    OnClickListener mMoreClickListener;
    /**
     * The schema last given to setData; it stays null until a non-null one arrives, and getLocalId
     * and setFuze dereference it.
     */
    KaoHeDataSchema chatter;
    /**
     * Chooses between the person grid (true) and the department block (false); init and setData
     * both branch on it.
     */
    boolean geren = false;
    /**
     * Read only inside setData, so it must be set before setData for evaluator scores to appear.
     */
    boolean wode = false;
    private boolean detail;

    /**
     * Created only when geren is true; for other items it stays null, so getList2 and setFuze need
     * an item built with geren true.
     */
    private TaskEditA2 mPersonAdapter;

    public void setWode( boolean wode ){
        this.wode = wode;
    }

    /**
     * The XML constructors leave geren false, so items inflated from layout always show the
     * department block.
     */
    public KaoHeItem( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init( context );
    }

    /**
     * geren is assigned before init runs, which is what lets init build the person grid.
     */
    public KaoHeItem( Context context, boolean geren ) {
        super( context );
        this.geren = geren;
        init( context );
    }

    public KaoHeItem( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        init( context );
    }

    /**
     * A null argument is stored but leaves any earlier listener on the delete icon in place.
     */
    public void setDeletedListener( OnClickListener mClickListener ) {
        mDeletedClickListener = mClickListener;
        if ( mDeletedClickListener != null ) {
            delete.setOnClickListener( mDeletedClickListener );
        }
    }

    public void setEditListener( OnClickListener mClickListener ) {
        mEditClickListener = mClickListener;
        if ( mEditClickListener != null ) {
            copy.setOnClickListener( mEditClickListener );
        }
    }

    /**
     * Reaches only the person adapter, so for items without it the listener is stored and has no
     * effect.
     */
    public void setMoreListener( OnClickListener mClickListener ) {
        mMoreClickListener = mClickListener;
        if ( mMoreClickListener != null ) {
            if ( mPersonAdapter != null ) {
                mPersonAdapter.setmOnMoreClickListener( mMoreClickListener );
            }
        }
    }

    private void init( Context context ) {
        this.context = context;
        LayoutInflater.from( context ).inflate( R.layout.wg_kaohe_item, this, true );
        // Must follow the inflate, because the bound ids live in the layout that was just attached
        // to this view.
        ButterKnife.bind( this, this );

        if ( geren ) {
            gerenLayout.setVisibility( View.VISIBLE );
            dptLayout.setVisibility( View.GONE );

            // The grid shows five columns, matching the cap of five people set on the adapter
            // below.
            GridLayoutManager gridLayoutManager = new GridLayoutManager( context, 5 );

            gerenList.setLayoutManager( gridLayoutManager );
            mPersonAdapter = new TaskEditA2( context, new OnClickListener() {
                @Override public void onClick( View v ) {

                }
            } );
            mPersonAdapter.setMaxCount(5);
            // The tapped view's tag must carry the person's id string; the adapter maps it to a
            // position before removing that entry and refreshing.
            mPersonAdapter.setDeleteListener( new OnClickListener() {
                @Override
                public void onClick( View view ) {
                    String eid = ( String ) view.getTag();
                    int p = mPersonAdapter.getItemPosByAid( eid );
                    mPersonAdapter.remove( p );
                    mPersonAdapter.notifyDataSetChanged();
                }
            } );

            gerenList.setAdapter( mPersonAdapter );
        }else{
            gerenLayout.setVisibility( View.GONE );
            dptLayout.setVisibility( View.VISIBLE );
        }
    }

    /**
     * Collects the username of each person in the grid; it returns an empty list when the item has
     * no person adapter.
     */
    public ArrayList<String> getList() {
        ArrayList<String> list = new ArrayList<>(  );
        if(mPersonAdapter != null)
        {
            List<User> x = mPersonAdapter.getItemList();
            for(User s: x)
            {
                list.add( s.getUsername() );
            }
        }
        return list;
    }

    public List<User> getList2() {
        return mPersonAdapter.getItemList();
    }

    /**
     * A null schema is ignored, so the view keeps its earlier contents and the previously held
     * schema.
     */
    public void setData( KaoHeDataSchema chatter ) {
        if ( chatter != null ) {
            this.chatter = chatter;

            titleInfo.setText(context.getString( R.string.kaohe_item_zhibiaoshiyongfanwei) +chatter.getLocalId());
            List<KaoHeDataSchemaValuer> list = chatter.getValuer();

            // Clearing first keeps repeated setData calls from stacking duplicate evaluator rows.
            pingjiarenLayout.removeAllViews();
            for ( int i = 0; i < list.size(); i++ ) {
                KaoHeDataSchemaValuer x = list.get( i );
                View view = LayoutInflater.from( context ).inflate( R.layout.wg_kaohe_pingjiaren, null );
                (( TextView ) view.findViewById( R.id.name )).setText( x.getEmployee_id() );
                (( TextView ) view.findViewById( R.id.weight )).setText( x.getWeight() + "%" );
                if(wode)
                {
                    (( View ) view.findViewById( R.id.tmp )).setVisibility( View.VISIBLE );
                    TextView c = (( TextView ) view.findViewById( R.id.score ));
                    c.setVisibility( View.VISIBLE );
                    // The score is joined to the ci_fen text, so a score of 80 shows as 80
                    // followed by that text.
                    c.setText( x.getScore() + context.getString( R.string.ci_fen ) );
                }
                pingjiarenLayout.addView( view );
            }

            List<KaoHeDataSchemaIndexs> list1 = chatter.getIndexs();
            zhibiaoLayout.removeAllViews();
            // Each indicator becomes its own MuBiaoItem row, rebuilt from scratch because the
            // layout was cleared just above.
            for ( int i = 0; i < list1.size(); i++ ) {
                KaoHeDataSchemaIndexs x = list1.get( i );
                MuBiaoItem muBiaoItem = new MuBiaoItem( context );
                muBiaoItem.setData( x );
                zhibiaoLayout.addView( muBiaoItem );
            }

            if(geren)
            {
                // Maps each checker to a User: img becomes avatar, eid becomes username2, and name
                // becomes nick2.
                List<KaoHeDataChecker> y = chatter.getPerson();
                List<User> z = new ArrayList();
                for(int i=0; i<y.size();i++)
                {
                    KaoHeDataChecker x = y.get( i );
                    User u = new User();
                    u.setAvatar( x.getImg() );
                    u.setUsername2( x.getEid() );
                    u.setNick2( x.getName() );
                    z.add( u );
                }
                mPersonAdapter.setList( z );
            }else{
                // Non-geren items read the team's department name and person name instead of a
                // people list.
                KaoHeDataSchemaTeam y = chatter.getTeam();
                dpt.setText( y.getDpt_name() );
                fuzeName.setText( y.getName() );
            }
            
        }
    }

    public int getLocalId() {
        return chatter.getLocalId();
    }

    /**
     * Shows the given users in the grid and replaces the schema's person list. Each user's avatar,
     * username and nick become img, eid and name, so setData must have stored a schema first.
     */
    public void setFuze( List<User> users ) {
        mPersonAdapter.setList( users );
        List<KaoHeDataChecker> y = new ArrayList();
        for(int i=0; i<users.size(); i++)
        {
            User x = users.get( i );
            KaoHeDataChecker u = new KaoHeDataChecker();
            u.setImg( x.getAvatar() );
            u.setEid( x.getUsername() );
            u.setName( x.getNick() );
            y.add( u );
        }
        chatter.setPerson( y );
    }

    public KaoHeDataSchema getData() {
        return chatter;
    }

    /**
     * Hides the delete and copy icons and swaps the adapter's delete listener for one that does
     * nothing, so taps can no longer remove people.
     */
    public void setDetailMode() {
        detail = true;
        delete.setVisibility( View.GONE );
        copy.setVisibility( View.GONE );
        if ( mPersonAdapter != null ) {
            mPersonAdapter.setDeleteListener( new OnClickListener() {
                @Override public void onClick( View v ) {

                }
            } );
        }
    }
}

/*
 * Binds a list of DamageLibraryResult records into draggable rows. Each row shows the mechanism
 * text, optional chart and calculator icons, and a highlight if it is the selected row. The
 * constructor hands the list to the DragItemAdapter base; onCreateViewHolder then inflates the
 * supplied layout, and onBindViewHolder fills each row from mItemList. Taps flow from ViewHolder
 * back into the adapter: a row tap stores selectedPosition and asks a SyleLixHomeActivity host to
 * open the record, while icon taps open the calculator or the chart. The isClickEnabled flag,
 * shared by all holders, gates each of these actions.
 */
package com.sylelix.customdraglist;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.activity.SyleLixHomeActivity;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;

import java.util.ArrayList;

public class ItemAdapter extends DragItemAdapter<ArrayList<DamageLibraryResult>, ItemAdapter.ViewHolder> {

    /**
     * Layout resource inflated for every row in onCreateViewHolder.
     */
    private int mLayoutId;
    /**
     * View id handed to the base ViewHolder constructor for each row.
     */
    private int mGrabHandleId;
    Context context;
    FontUtils fontUtil;
    boolean isClickEnabled;
    /**
     * Index of the highlighted row; -1 matches no adapter position, so no row is highlighted until
     * a tap or setSelectedPosition sets it.
     */
    int selectedPosition = -1 ;

    public ItemAdapter(Context context, ArrayList<DamageLibraryResult> list, int layoutId, int grabHandleId, boolean dragOnLongPress, boolean isClickable) {
        super(dragOnLongPress);
        this.context = context;
        mLayoutId = layoutId;
        mGrabHandleId = grabHandleId;
        // Set in the constructor because RecyclerView rejects a stable-id change once the adapter
        // has observers; getItemId supplies the ids, so each record's DamageLibraryID should be
        // unique in the list.
        setHasStableIds(true);
        setItemList(list);
        fontUtil = FontUtils.getInstance(context);
        isClickEnabled = isClickable;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row is what clears the old highlight: with row 2 selected,
        // setSelectedPosition(5) redraws row 2 transparent and row 5 with the selected background.
        notifyDataSetChanged();
    }

    public boolean isClickEnabled() {
        return isClickEnabled;
    }

    public void setIsClickEnabled(boolean isClickEnabled) {
        // Takes effect on the next tap; rows already on screen are not redrawn.
        this.isClickEnabled = isClickEnabled;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DamageLibraryResult damageData = mItemList.get(position);
        // The record is stored as the row view's tag, so code holding only the view can get the
        // record back.
        holder.itemView.setTag(damageData);
        fontUtil.setFont(holder.name, 102);
        holder.name.setText(damageData.getDamageMechanismList());
        // Any value other than "true" in any letter case hides the icon; INVISIBLE keeps the
        // icon's space, so rows keep the same layout whether or not it shows.
        if (damageData.getShowChart().equalsIgnoreCase("True"))
            holder.iv_chart.setVisibility(View.VISIBLE);
        else
            holder.iv_chart.setVisibility(View.INVISIBLE);

        if (damageData.getCalculator().equalsIgnoreCase("True"))
            holder.iv_calculator.setVisibility(View.VISIBLE);
        else
            holder.iv_calculator.setVisibility(View.INVISIBLE);

        // Both branches set a background because a recycled view would otherwise keep the previous
        // row's highlight.
        if (selectedPosition == position) {
            holder.rl_row_layout.setBackground(context.getResources().getDrawable(R.drawable.img_list_selected_background));
        } else {
            holder.rl_row_layout.setBackgroundResource(android.R.color.transparent);
        }
        holder.dividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public long getItemId(int position) {
        // The record's DamageLibraryID serves as the stable id, so the id follows the record when
        // a drag moves it to another position.
        return mItemList.get(position).getDamageLibraryID();
    }

    /**
     * Holds the row's views, looked up once per inflated row; the chart and calculator icons send
     * their taps to onClick, while taps on the row itself arrive through onItemClicked.
     */
    public class ViewHolder extends DragItemAdapter<Pair<Long, String>, ItemAdapter.ViewHolder>.ViewHolder implements View.OnClickListener {
        public TextView name;
        public ImageView iv_chart;
        public ImageView iv_calculator;
        public View dividerView;
        RelativeLayout rl_row_layout;
        public ViewHolder(final View itemView) {

            super(itemView, ItemAdapter.this.mGrabHandleId);
            rl_row_layout = (RelativeLayout) itemView.findViewById(R.id.rl_listrow_inner_layout);
            name = (TextView) itemView.findViewById(R.id.tv_spinner_text);
            iv_chart = (ImageView) itemView.findViewById(R.id.iv_charticon);
            iv_calculator = (ImageView) itemView.findViewById(R.id.iv_calculator);
            dividerView = itemView.findViewById(R.id.viewdivider);
            fontUtil.setFont(name, 102);
            iv_chart.setOnClickListener(this);
            iv_calculator.setOnClickListener(this);
        }

        @Override
        public void onItemClicked(View view) {
            // While clicks are disabled, taps do nothing. The activity opens only when the context
            // is a SyleLixHomeActivity; any other host just records the position.
            if (isClickEnabled){
                // The selection is stored before the host opens the record, and
                // notifyDataSetChanged afterwards redraws the highlight on the new row.
                selectedPosition = getAdapterPosition();
                DamageLibraryResult selectedLibrary=mItemList.get(getAdapterPosition());
                if (context instanceof SyleLixHomeActivity){
                    ((SyleLixHomeActivity)context).openActivity(selectedLibrary);
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public boolean onItemLongClicked(View view) {
            // Returning true marks the long press as consumed.
            return true;
        }

        @Override
        public void onClick(View v) {

            // Only the two icon ids are registered with this listener, and icon taps leave
            // selectedPosition unchanged.
            switch (v.getId()) {
                case R.id.iv_calculator: {
                    if (isClickEnabled) {
                        DamageLibraryResult damageData = mItemList.get(getAdapterPosition());
                        if (context instanceof SyleLixHomeActivity)
                            ((SyleLixHomeActivity) context).openCalculatorActivity(damageData);
                    }
                }
                break;

                case R.id.iv_charticon: {
                    if (isClickEnabled) {
                        DamageLibraryResult damageData = mItemList.get(getAdapterPosition());
                        if (context instanceof SyleLixHomeActivity)
                            ((SyleLixHomeActivity) context).openChart(damageData);
                    }
                }
                break;
            }
        }
    }
}

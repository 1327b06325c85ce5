/*
 * Builds the rows of a list of DamageLibraryResult items, each showing the damage mechanism text
 * with an optional chart icon and an optional calculator icon. The constructor copies the given
 * list, and the count, items and views all come from that copy. The owner marks one row through
 * setSelectedPosition, and getView gives that row the selected background. setSelectedPosition
 * does not redraw anything, so the list has to be refreshed before the change shows. Icon clicks
 * are passed to SyleLixHomeActivity methods together with the row's DamageLibraryResult.
 */
package com.sylelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.activity.SyleLixHomeActivity;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;

import java.util.ArrayList;

public class DamageListAdapter extends BaseAdapter {

    private LayoutInflater mInflator;
    FontUtils fontUtil;
    Context context;
    ArrayList<DamageLibraryResult> damage_library_array;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition=-1;

    public DamageListAdapter(Context context, ArrayList<DamageLibraryResult> damage_library_list) {
        mInflator = LayoutInflater.from(context);
        this.context = context;

        damage_library_array = new ArrayList<>();
        damage_library_array.clear();
        damage_library_array.addAll(damage_library_list);
        fontUtil=FontUtils.getInstance(context);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return damage_library_array.size();
    }

    @Override
    public Object getItem(int i) {
        return damage_library_array.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply positions in the copied list.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Get the layout from the XML

            convertView = mInflator.inflate(R.layout.damage_list_item_layout, null);

            // Initialize the ViewHolder

            viewHolder = new ViewHolder();
            viewHolder.rl_row_layout=(RelativeLayout) convertView.findViewById(R.id.rl_listrow);
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.tv_spinner_text);
            viewHolder.iv_chart=(ImageView)convertView.findViewById(R.id.iv_charticon);
            viewHolder.iv_calculator=(ImageView)convertView.findViewById(R.id.iv_calculator);

            // Store the data inside the ViewHolder
            convertView.setTag(viewHolder);
        } else {
            // Get the Data from the ViewHolder
            viewHolder = (ViewHolder) convertView.getTag();
        }
        fontUtil.setFont(viewHolder.name, 102);
        final DamageLibraryResult damageData=damage_library_array.get(position);
        viewHolder.name.setText(damageData.getDamageMechanismList());
        // The chart icon is shown only when showChart equals "True", in any case, and the
        // mechanism is not named "42 CO2 Corrosion". getShowChart, getCalculator and
        // getDamageMechanismList must not return null here.
        if(damageData.getShowChart().equalsIgnoreCase("True") && !damageData.getDamageMechanismList().equalsIgnoreCase("42 CO2 Corrosion")) {
            viewHolder.iv_chart.setVisibility(View.VISIBLE);
        }else{viewHolder.iv_chart.setVisibility(View.INVISIBLE);}
        // INVISIBLE, rather than GONE, keeps the space of a hidden icon in the row layout.
        if(damageData.getCalculator().equalsIgnoreCase("True")) {
            viewHolder.iv_calculator.setVisibility(View.VISIBLE);
        }else{viewHolder.iv_calculator.setVisibility(View.INVISIBLE);}
        // Both branches set the background, so a recycled view that was once the selected row
        // loses its highlight.
        if(selectedPosition == position){
            viewHolder.rl_row_layout.setBackground(context.getResources().getDrawable(R.drawable.img_list_selected_background));
        }else viewHolder.rl_row_layout.setBackgroundResource(android.R.color.transparent);

        // The listeners are set again on every bind. In a recycled row, clicks therefore act on
        // this position's damageData and not on the item the view showed last.
        viewHolder.iv_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing unless the adapter was built with SyleLixHomeActivity as
                // its context.
                if (context instanceof SyleLixHomeActivity) {
                    ((SyleLixHomeActivity) context).openCalculatorActivity(damageData);
                }
            }
        });
        // Follows the same pattern as the calculator icon and opens the chart for this row's item.
        viewHolder.iv_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof SyleLixHomeActivity) {
                    ((SyleLixHomeActivity) context).openChart(damageData);
                }
            }
        });
        return convertView;
    }
    // Used for Data Holding
    class ViewHolder {
        TextView name;
        ImageView iv_calculator,iv_chart;
        RelativeLayout rl_row_layout;
    }
}

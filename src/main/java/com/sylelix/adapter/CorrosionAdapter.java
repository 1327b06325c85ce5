/*
 * Supplies the rows of a Spinner of Corrosion items: getView draws the closed spinner and
 * getDropDownView draws the open list, both from one inflated layout whose TextViews are cached in
 * a ViewHolder tag. The constructor copies the given list, and getCount, getItem and both view
 * methods read that copy, so later changes to the caller's list do not show here. A row whose
 * corrosion name is "Select", in any case, is a placeholder, and the closed spinner shows the hint
 * text for it. The istypeselected flag decides whether names are joined with their unit name, and
 * the stored Spinner lets the drop-down shade the selected row.
 */
package com.sylelix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.domainobject.Corrosion;
import com.sylelix.utility.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class CorrosionAdapter extends ArrayAdapter<Corrosion> {
    private LayoutInflater mInflator;
    FontUtils fontUtil;
    Context context;
    ArrayList<Corrosion> corrosion_array;
    /**
     * The constructor always replaces this default with hintTextVal, even when that value is null.
     */
    private String hintText="SELECT CORROSION";
    /**
     * When false, every row except the placeholder shows the corrosion name and unit name joined
     * by a hyphen; when true, only the name is shown.
     */
    private boolean istypeselected;
    /**
     * May be null; the drop-down then paints every row white.
     */
    Spinner spinner;

    public CorrosionAdapter(Context context, int textViewResourceId, List<Corrosion> corrosion_list, boolean istypeselected, String hintTextVal,Spinner sp_corrosion) {
        super(context, textViewResourceId, corrosion_list);
        mInflator = LayoutInflater.from(context);
        this.context = context;

        corrosion_array = new ArrayList<Corrosion>();
        corrosion_array.clear();
        corrosion_array.addAll(corrosion_list);

        this.istypeselected = istypeselected;
        this.hintText = hintTextVal;
        fontUtil=FontUtils.getInstance(context);
        spinner = sp_corrosion;
    }

    public int getCount() {
        return corrosion_array.size();
    }

    public Corrosion getItem(int position) {
        return corrosion_array.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Get the layout from the XML

            convertView = mInflator.inflate(R.layout.spinner_layout, null);

            // Initialize the ViewHolder

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.tv_spinner_text);

            // Store the data inside the ViewHolder
            convertView.setTag(viewHolder);
        } else {
            // Get the Data from the ViewHolder

            viewHolder = (ViewHolder) convertView.getTag();
        }
        Corrosion corrosion = corrosion_array.get(position);

        // Show the Data on our listview

        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        fontUtil.setFont(viewHolder.name, 103);
        // Example: with istypeselected false, a corrosion named "Acid" with unit "Crude" shows as
        // "ACID-CRUDE"; with it true, it shows as just "ACID". getCorrosionName must not return
        // null for any row, because the placeholder test calls equalsIgnoreCase on it.
        if(!istypeselected && !corrosion.getCorrosionName().equalsIgnoreCase("Select")){
            viewHolder.name.setTextColor(Color.DKGRAY);
            viewHolder.name.setText(corrosion.getCorrosionName().toUpperCase()+"-"+corrosion.getUnitName().toUpperCase());
        }else if(corrosion.getCorrosionName().equalsIgnoreCase("Select")){
            viewHolder.name.setTextColor(Color.LTGRAY);
            // The text is emptied, also in a reused view, so that the placeholder shows the hint.
            viewHolder.name.setText("");
            viewHolder.name.setHint(hintText);
        }else {
            // Dark gray is set again in this branch so that a recycled view that last held the
            // light gray placeholder does not keep that color.
            viewHolder.name.setTextColor(Color.DKGRAY);
            viewHolder.name.setText(corrosion.getCorrosionName().toUpperCase());

        }


        return convertView;
    }

    // Used for Data Holding
    class ViewHolder {
        TextView name;
        LinearLayout ll_layout;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Get the layout from the XML

            convertView = mInflator.inflate(R.layout.spinner_layout, null);

            // Initialize the ViewHolder

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.tv_spinner_text);
            // ll_layout is looked up only here, because only the drop-down paints the row
            // background.
            viewHolder.ll_layout=(LinearLayout)convertView.findViewById(R.id.ll_spinner_back_layout);

            // Store the data inside the ViewHolder
            convertView.setTag(viewHolder);
        } else {
            // Get the Data from the ViewHolder

            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        fontUtil.setFont(viewHolder.name, 102);
        // Show the Data on our listview
        Corrosion corrosion = corrosion_array.get(position);
        // Unlike the closed view, the drop-down keeps the original case, and it shows the
        // placeholder's own name as plain text, so "Select" appears as an entry in the open list.
        if(!istypeselected && !corrosion.getCorrosionName().equalsIgnoreCase("Select")){
            viewHolder.name.setText(corrosion.getCorrosionName() + "-" + corrosion.getUnitName());
        }else {
            viewHolder.name.setText(corrosion.getCorrosionName());
        }
        // The row at the spinner's current selection gets a light gray background. Every other row
        // is set to white, which also clears any shade left on a recycled row.
        if(spinner!=null && spinner.getSelectedItemPosition()==position){
            viewHolder.ll_layout.setBackgroundColor(Color.LTGRAY);
        }else {
            viewHolder.ll_layout.setBackgroundColor(Color.WHITE);
        }

        return convertView;
    }
}

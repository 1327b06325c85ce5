/*
 * Supplies Spinner rows for TypeOfUnit items by unit name: getView draws the closed spinner and
 * getDropDownView draws the list rows, both from one inflated layout with a ViewHolder tag. The
 * constructor copies the list, and getItem, getCount and both view methods read that copy, so
 * later changes to the caller's list do not show. A unit named "Select", in any case, acts as a
 * placeholder that shows the hint in light gray. The stored Spinner, if not null, lets the
 * drop-down shade the selected row.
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
import com.sylelix.domainobject.TypeOfUnit;
import com.sylelix.utility.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class TypeOfUnitAdapter extends ArrayAdapter<TypeOfUnit> {

    private LayoutInflater mInflator;
    FontUtils fontUtil;
    Context context;
    ArrayList<TypeOfUnit> tou_array;
    /**
     * The constructor always overwrites this default with hintTextVal.
     */
    private String hintText="";
    Spinner spinner;

    public TypeOfUnitAdapter(Context context, int textViewResourceId, List<TypeOfUnit> tou_list, String hintTextVal, Spinner sp_tou) {
        super(context, textViewResourceId, tou_list);
        mInflator = LayoutInflater.from(context);
        this.context = context;
        tou_array = new ArrayList<TypeOfUnit>();
        tou_array.clear();
        tou_array.addAll(tou_list);
        this.hintText = hintTextVal;
        fontUtil=FontUtils.getInstance(context);
        spinner = sp_tou;
    }

    public TypeOfUnit getItem(int position) {
        return tou_array.get(position);
    }

    public int getCount() {
        return tou_array.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflator.inflate(R.layout.spinner_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.tv_spinner_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        fontUtil.setFont(viewHolder.name, 103);
        TypeOfUnit typeOfUnit = tou_array.get(position);
        // Example: a unit named "Crude Unit" shows as "CRUDE UNIT" in dark gray, while "select"
        // clears the text so that only the hint shows. getUnitname must not return null here.
        if (typeOfUnit.getUnitname().equalsIgnoreCase("Select")) {
            viewHolder.name.setTextColor(Color.LTGRAY);
            // The text is emptied, also in a reused view, so that the placeholder shows the hint.
            viewHolder.name.setText("");
            viewHolder.name.setHint(hintText);
        } else {
            viewHolder.name.setTextColor(Color.DKGRAY);
            viewHolder.name.setText(typeOfUnit.getUnitname().toUpperCase());
        }
        return convertView;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflator.inflate(R.layout.spinner_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.tv_spinner_text);
            // ll_layout is looked up only here, because only the drop-down paints the row
            // background.
            viewHolder.ll_layout=(LinearLayout)convertView.findViewById(R.id.ll_spinner_back_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        fontUtil.setFont(viewHolder.name, 102);
        // The drop-down keeps the original case and shows the "Select" unit by its name rather
        // than as a hint.
        viewHolder.name.setText(tou_array.get(position).getUnitname());
        // Only the row at the spinner's current selection is light gray. Setting every other row
        // to white clears any shading left on recycled views.
        if(spinner!=null && spinner.getSelectedItemPosition()==position){
            viewHolder.ll_layout.setBackgroundColor(Color.LTGRAY);
        }else {
            viewHolder.ll_layout.setBackgroundColor(Color.WHITE);
        }
        return convertView;
    }
    // Used for Data Holding
    class ViewHolder {
        TextView name;
        LinearLayout ll_layout;
    }
}

/*
 * Supplies Spinner rows for MaterialOfConstruction items, labelled by alloy description with the
 * alloy category added when one is present. getView draws the closed spinner and getDropDownView
 * draws the list rows, and both cache their TextViews in a ViewHolder tag on the inflated layout.
 * The constructor copies the given list, and getCount, getItem and both view methods read that
 * copy. An item whose alloy description is "Select", in any case, stands for no choice and shows
 * the hint in the closed spinner. The stored Spinner lets the drop-down shade the selected row.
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
import com.sylelix.domainobject.MaterialOfConstruction;
import com.sylelix.utility.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialOfConstructionAdapter extends ArrayAdapter<MaterialOfConstruction> {

    private LayoutInflater mInflator;
    FontUtils fontUtil;
    Context context;
    ArrayList<MaterialOfConstruction> material_array;
    /**
     * The constructor always replaces this default with hintTextVal.
     */
    private String hintText="";
    Spinner spinner;

    public MaterialOfConstructionAdapter(Context context, int textViewResourceId, List<MaterialOfConstruction> material_list, String hintTextVal, Spinner sp_moc) {
        super(context, textViewResourceId, material_list);

        mInflator = LayoutInflater.from(context);
        this.context = context;

        material_array = new ArrayList<MaterialOfConstruction>();
        material_array.clear();
        material_array.addAll(material_list);
        this.hintText = hintTextVal;
        fontUtil=FontUtils.getInstance(context);
        spinner = sp_moc;
    }

    public int getCount() {
        return material_array.size();
    }

    public MaterialOfConstruction getItem(int position) {
        return material_array.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Get the layout from the XML

            convertView = mInflator.inflate(R.layout.spinner_layout, null);

            // Initialize the ViewHolder

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_spinner_text);

            // Store the data inside the ViewHolder

            convertView.setTag(viewHolder);
        } else {
            // Get the Data from the ViewHolder

            viewHolder = (ViewHolder) convertView.getTag();
        }
        MaterialOfConstruction materialOfConstruction = material_array.get(position);

        // Show the Data on our listview

        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        fontUtil.setFont(viewHolder.name, 103);
        if (materialOfConstruction.getAlloyDescription().equalsIgnoreCase("Select")) {
            viewHolder.name.setTextColor(Color.LTGRAY);
            // Clearing the text matters for recycled views, which may still show an earlier alloy.
            // An empty text lets the hint appear.
            viewHolder.name.setText("");
            viewHolder.name.setHint(hintText);
        } else {
            viewHolder.name.setTextColor(Color.DKGRAY);
            // Example: "Carbon Steel" with category "CS" shows as "CARBON STEEL(CS)". Only null is
            // tested here, so an empty category still adds brackets, and "Alloy" with category ""
            // shows as "ALLOY()".
            if(materialOfConstruction.getAlloyCategory()!=null)
                viewHolder.name.setText(material_array.get(position).getAlloyDescription().toUpperCase()+"("+materialOfConstruction.getAlloyCategory().toUpperCase()+")");
            else viewHolder.name.setText(material_array.get(position).getAlloyDescription().toUpperCase());
        }


        return convertView;
    }

    // Used for Data Holding
    class ViewHolder {
        TextView name;
        /**
         * Filled only in getDropDownView, where the row background is painted.
         */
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
            viewHolder.ll_layout=(LinearLayout)convertView.findViewById(R.id.ll_spinner_back_layout);

            // Store the data inside the ViewHolder

            convertView.setTag(viewHolder);
        } else {
            // Get the Data from the ViewHolder

            viewHolder = (ViewHolder) convertView.getTag();
        }
        MaterialOfConstruction materialOfConstruction = material_array.get(position);
        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        fontUtil.setFont(viewHolder.name, 102);
        // The drop-down also skips an empty category, keeps the original case and puts a space
        // before the bracket, so "Carbon Steel" with "CS" shows as "Carbon Steel (CS)". The
        // "Select" item gets no special handling here and appears under its own description.
        if(materialOfConstruction.getAlloyCategory()!=null && !materialOfConstruction.getAlloyCategory().equalsIgnoreCase("")) viewHolder.name.setText(material_array.get(position).getAlloyDescription()+" ("+materialOfConstruction.getAlloyCategory()+")");
        else viewHolder.name.setText(material_array.get(position).getAlloyDescription());
        // The row at the spinner's selection is light gray and every other row is white, which
        // resets recycled rows.
        if(spinner!=null && spinner.getSelectedItemPosition()==position){
            viewHolder.ll_layout.setBackgroundColor(Color.LTGRAY);
        }else {
            viewHolder.ll_layout.setBackgroundColor(Color.WHITE);
        }

        return convertView;
    }
}

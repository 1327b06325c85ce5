/*
 * Adapts a list of plain strings for a Spinner: getView draws the closed spinner and
 * getDropDownView draws the list rows, and each inflated view keeps its TextViews in a ViewHolder
 * tag. The constructor copies the list, and getCount and getItem use that copy, so later changes
 * to the caller's list are not shown. A value equal to "Select", in any case, is a placeholder for
 * which the closed spinner shows hintText. The stored Spinner, if not null, tells the drop-down
 * which row to shade.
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
import com.sylelix.utility.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomStringAdapter extends ArrayAdapter<String>{

    private LayoutInflater mInflator;
    FontUtils fontUtil;
    Context context;
    ArrayList<String> string_array;
    /**
     * The constructor always overwrites this default with hintTextVal.
     */
    private String hintText="";
    Spinner spinner;

    public CustomStringAdapter(Context context, int textViewResourceId, List<String> string_list, String hintTextVal, Spinner sp_spinner) {
        super(context, textViewResourceId, string_list);
        mInflator = LayoutInflater.from(context);
        this.context = context;

        string_array = new ArrayList<String>();
        string_array.clear();
        string_array.addAll(string_list);
        this.hintText = hintTextVal;
        fontUtil=FontUtils.getInstance(context);
        spinner = sp_spinner;
    }

    public int getCount() {
        return string_array.size();
    }

    public String getItem(int position) {
        return string_array.get(position);
    }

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
        String value = string_array.get(position);

        // Show the Data on our listview

        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        fontUtil.setFont(viewHolder.name, 103);
        // Example: "select" and "SELECT" both show only the hint, while "Metric" shows as "METRIC"
        // in dark gray.
        if (value.equalsIgnoreCase("Select")) {
            viewHolder.name.setTextColor(Color.LTGRAY);
            // The text is emptied, also in a reused view, so that the placeholder shows the hint.
            viewHolder.name.setText("");
            viewHolder.name.setHint(hintText);
        } else {
            viewHolder.name.setTextColor(Color.DKGRAY);
            viewHolder.name.setText(value.toUpperCase());
        }

        return convertView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Get the layout from the XML

            convertView = mInflator.inflate(R.layout.spinner_layout, null);

            // Store the data inside the ViewHolder
            convertView.setTag(viewHolder=new ViewHolder());
            // The holder is attached as the tag before its fields are filled. This works because
            // the tag refers to the same object that is filled in next.
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_spinner_text);
            viewHolder.ll_layout=(LinearLayout)convertView.findViewById(R.id.ll_spinner_back_layout);
        } else viewHolder = (ViewHolder) convertView.getTag(); // Get the Data from the ViewHolder

        // Show the Data on our listview

        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        fontUtil.setFont(viewHolder.name, 102);
        // The drop-down shows each string as given, so the "Select" entry appears with its own
        // text rather than as the hint.
        viewHolder.name.setText(string_array.get(position));
        // Shades the currently selected row light gray and resets every other row to white, so a
        // recycled row does not keep an old shade.
        if(spinner!=null && spinner.getSelectedItemPosition()==position){
            viewHolder.ll_layout.setBackgroundColor(Color.LTGRAY);
        }else viewHolder.ll_layout.setBackgroundColor(Color.WHITE);
        return convertView;
    }


    // Used for Data Holding
    class ViewHolder {
        TextView name;
        LinearLayout ll_layout;
    }

}

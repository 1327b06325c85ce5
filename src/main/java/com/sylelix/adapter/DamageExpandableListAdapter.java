/*
 * Backs an expandable list in which every header string keys a list of page URLs in listDataChild.
 * Group rows show the header text, and child rows load one URL each into a WebView sized for the
 * device code. The host marks a header through setSelectedPosition, which redraws every header so
 * that at most one is sky blue with white text. Links tapped inside a loaded page are not followed
 * in place. They go to DamageDetailActivity.openTableFile when the adapter's context is that
 * activity.
 */
package com.sylelix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.activity.DamageDetailActivity;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import java.util.HashMap;
import java.util.List;

/**
 * The sections of a damage library entry: each group is a section header, and its one child is a
 * web view showing the section's page.
 */
public class DamageExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final DamageLibraryResult damageLibrary;
    private final List<String> listDataHeader;
    /**
     * Keyed by the header text, so every entry of listDataHeader must have a list here.
     * getChildrenCount and getChild call methods on the looked-up list with no null check.
     */
    private final HashMap<String, List<String>> listDataChild;
    /**
     * Device code handed to Util.setWebViewSmallerAutoWrapSetting: 2 or 3 give normal text, and
     * any other value gives smaller text.
     */
    private final int device;
    /**
     * Group position of the highlighted header. The start value -1 matches no group, so every
     * header starts white.
     */
    private int selectedPosition = -1;

    public DamageExpandableListAdapter(Context context, DamageLibraryResult damageLibrary, List<String> listDataHeader,
                                       HashMap<String, List<String>> listDataChild, int device) {
        this.context = context;
        this.damageLibrary = damageLibrary;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        this.device = device;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full data-set change is used because both the previously highlighted header and the
        // new one must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id names a place in the
        // list, not a particular section.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.damage_detail_group_item, parent, false);
        }
        TextView header = (TextView) convertView.findViewById(R.id.tv_section_header);
        FontUtils.getInstance(context).setFont(header, 102);
        header.setText((String) getGroup(groupPosition));
        boolean open = groupPosition == selectedPosition;
        // Colours are set on both branches because convertView may be a recycled header that was
        // highlighted before.
        convertView.setBackgroundColor(open ? context.getResources().getColor(R.color.color_sky_blue) : Color.WHITE);
        header.setTextColor(open ? Color.WHITE : Color.BLACK);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.damage_detail_child_item, parent, false);
        }
        WebView webView = Util.setWebViewSmallerAutoWrapSetting((WebView) convertView.findViewById(R.id.wv_section), device);
        // A new client is attached on every bind, so a recycled child view routes links from the
        // page it now shows.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link inside a section opens in the detail screen's page view.
                if (context instanceof DamageDetailActivity) {
                    ((DamageDetailActivity) context).openTableFile(url);
                }
                // Returning true stops the WebView from loading the link itself. This holds even
                // when the context is another activity and the tap leads nowhere.
                return true;
            }
        });
        webView.loadUrl((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

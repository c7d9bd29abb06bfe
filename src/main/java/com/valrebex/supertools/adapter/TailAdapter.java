/*
 * Backs the tail list with one row per entry of the titles array; each row shows its title and the
 * subtitle at the same index. The row whose position matches the index saved in AppPrefs shows the
 * checked icon. Tapping a row's unchecked icon goes to TailClickListener, which saves that
 * position and calls notifyDataSetChanged, so the visible rows are rebound and the check moves.
 */
package com.valrebex.supertools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrebex.supertools.R;
import com.valrebex.supertools.prefs.AppPrefs;

public class TailAdapter extends BaseAdapter {

  AppPrefs settings;
  private String[] titles;
  private String[] subtitles;
  private Context context;

  public TailAdapter(Context context) {
    this.context = context;
    titles = context.getResources().getStringArray(R.array.titles);
    // getCount uses titles.length only, so subtitles needs at least as many entries, or getView
    // throws an index exception for the extra rows.
    subtitles = context.getResources().getStringArray(R.array.subtitles);
    settings = AppPrefs.getInstance(context);
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public Object getItem(int arg0) {
    return titles[arg0];
  }

  @Override
  public long getItemId(int arg0) {
    return arg0;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder ;
    if(convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.list_item, null);
      holder.uncheckedIcon = (ImageView) convertView.findViewById(R.id.icon_unchecked);
      holder.checkedIcon = (ImageView) convertView.findViewById(R.id.icon_checked);
      holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
      holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_subtitle);
      convertView.setTag(holder);
    } else {
      // Recycled rows keep their ViewHolder in the tag, so the four findViewById lookups happen
      // once per inflated row.
      holder = (ViewHolder) convertView.getTag();
    }
    holder.titleView.setText(titles[position]);
    holder.subtitleView.setText(subtitles[position]);

    // Only the row whose position equals the saved index shows the checked icon, so at most one
    // row is checked.
    if (settings.getShareAppIndex() == position) {
      holder.uncheckedIcon.setVisibility(View.GONE);
      holder.checkedIcon.setVisibility(View.VISIBLE);
    } else {
      holder.uncheckedIcon.setVisibility(View.VISIBLE);
      holder.checkedIcon.setVisibility(View.GONE);
    }
    // A new listener is attached on each bind because a recycled row may now show a different
    // position. The checked icon gets no listener here, so tapping the current tail changes
    // nothing.
    holder.uncheckedIcon.setOnClickListener(new TailClickListener(this, position));
    
    return convertView;
  }
  
}

/*
 * Saves the tapped row's position as the share app index and makes the adapter redraw, so the
 * checked icon moves to that row.
 */
package com.valrebex.supertools.adapter;

import android.view.View;

class TailClickListener implements View.OnClickListener {
  private final int position;
  TailClickListener(TailAdapter tailAdapter, int position) {
    adapter = tailAdapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.settings.setShareAppIndex(position);
    adapter.notifyDataSetChanged();
  }

  final TailAdapter adapter;
}

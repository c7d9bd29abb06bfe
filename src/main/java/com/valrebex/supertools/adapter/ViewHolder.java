/*
 * Caches a tail row's two icons and two texts in the row's tag.
 */
package com.valrebex.supertools.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
  ImageView uncheckedIcon;
  ImageView checkedIcon;
  TextView titleView;
  TextView subtitleView;
}

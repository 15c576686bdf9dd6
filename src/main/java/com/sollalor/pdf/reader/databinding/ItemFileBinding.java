// View binding for res/layout/item_file.xml, written in the shape of the view binder's
// generated code (no data binding compiler runs in this build).
package com.sollalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.sollalor.pdf.reader.R;

/**
 * Binds one item_file row: icons, star and new markers, text views and two ad containers, all
 * found by id under a LinearLayout root.
 */
public final class ItemFileBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icFile;

  @NonNull
  public final ImageView imagStar;

  @NonNull
  public final ImageView imgNew;

  /**
   * Unlike itemDir in the directory row, this container is looked up by id, so it is a descendant
   * and not the root.
   */
  @NonNull
  public final LinearLayout item;

  /**
   * Typed as LinearLayoutCompat, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final LinearLayoutCompat llAd;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView stt;

  @NonNull
  public final TextView tvDirName;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvName;

  private ItemFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView icFile,
      @NonNull ImageView imagStar, @NonNull ImageView imgNew, @NonNull LinearLayout item,
      @NonNull LinearLayoutCompat llAd, @NonNull LinearLayout llAdView, @NonNull ImageView menu,
      @NonNull TextView stt, @NonNull TextView tvDirName, @NonNull TextView tvInfor,
      @NonNull TextView tvName) {
    super(rootView);
    this.rootView = rootView;
    this.icFile = icFile;
    this.imagStar = imagStar;
    this.imgNew = imgNew;
    this.item = item;
    this.llAd = llAd;
    this.llAdView = llAdView;
    this.menu = menu;
    this.stt = stt;
    this.tvDirName = tvDirName;
    this.tvInfor = tvInfor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the row is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // Eleven lookups run in field order, icFile through tvName; the first null ends the block and
    // the rest are never searched.
    missingId: {
      id = R.id.icFile;
      ImageView icFile = rootView.findViewById(id);
      if (icFile == null) {
        break missingId;
      }

      id = R.id.imagStar;
      ImageView imagStar = rootView.findViewById(id);
      if (imagStar == null) {
        break missingId;
      }

      id = R.id.imgNew;
      ImageView imgNew = rootView.findViewById(id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.llAd;
      // The generic findViewById casts here, so a plain LinearLayout with this id would throw
      // ClassCastException, while a LinearLayoutCompat would pass.
      LinearLayoutCompat llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.llAdView;
      LinearLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.stt;
      TextView stt = rootView.findViewById(id);
      if (stt == null) {
        break missingId;
      }

      id = R.id.tvDirName;
      TextView tvDirName = rootView.findViewById(id);
      if (tvDirName == null) {
        break missingId;
      }

      id = R.id.tvInfor;
      TextView tvInfor = rootView.findViewById(id);
      if (tvInfor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The eleven children and the root go in constructor order; views of the same type, such as
      // the four TextViews, would still compile if swapped.
      return new ItemFileBinding((LinearLayout) rootView, icFile, imagStar, imgNew, item, llAd,
          llAdView, menu, stt, tvDirName, tvInfor, tvName);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.menu if every view
    // before menu was found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so a layout edit that drops or renames an id
    // is named directly in the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

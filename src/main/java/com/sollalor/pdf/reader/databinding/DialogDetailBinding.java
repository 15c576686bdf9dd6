// View binding for res/layout/dialog_detail.xml, written in the shape of the view binder's
// generated code (no data binding compiler runs in this build).
package com.sollalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.sollalor.pdf.reader.R;

/**
 * Binds the six views of the dialog_detail layout, two LinearLayout containers and four text
 * views, to final fields that stay fixed for the life of the binding.
 */
public final class DialogDetailBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnMore;

  @NonNull
  public final LinearLayout lnName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txtLastChange;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtSize;

  private DialogDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnMore,
      @NonNull LinearLayout lnName, @NonNull TextView name, @NonNull TextView txtLastChange,
      @NonNull TextView txtLocation, @NonNull TextView txtSize) {
    // The superclass gets the same root that getRoot returns, so both see one view tree.
    super(rootView);
    this.rootView = rootView;
    this.lnMore = lnMore;
    this.lnName = lnName;
    this.name = name;
    this.txtLastChange = txtLastChange;
    this.txtLocation = txtLocation;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the root is added to parent afterwards; inflation itself
    // never attaches, and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // Each found view is kept in a local so the constructor below gets all six at once; a break
    // skips the constructor, so no binding is made with a null field.
    missingId: {
      // Order of checks is lnMore, lnName, name, txtLastChange, txtLocation, txtSize; a missing
      // lnName with a missing txtSize reports only lnName.
      id = R.id.lnMore;
      LinearLayout lnMore = rootView.findViewById(id);
      if (lnMore == null) {
        break missingId;
      }

      id = R.id.lnName;
      LinearLayout lnName = rootView.findViewById(id);
      if (lnName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txtLastChange;
      TextView txtLastChange = rootView.findViewById(id);
      if (txtLastChange == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = rootView.findViewById(id);
      if (txtSize == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after every
      // child was found.
      return new DialogDetailBinding((LinearLayout) rootView, lnMore, lnName, name, txtLastChange,
          txtLocation, txtSize);
    }
    // Only reached through a break, so id is the last id looked up, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

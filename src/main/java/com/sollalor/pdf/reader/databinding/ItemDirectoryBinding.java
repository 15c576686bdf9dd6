// View binding for res/layout/item_directory.xml, written in the shape of the view binder's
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
import androidx.databinding.ViewDataBinding;
import com.sollalor.pdf.reader.R;

/**
 * Binds one item_directory row: two text views, two image views and the row container, which is
 * the root itself.
 */
public final class ItemDirectoryBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dirInfor;

  @NonNull
  public final TextView dirName;

  @NonNull
  public final ImageView directionDir;

  /**
   * Same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final LinearLayout itemDir;

  @NonNull
  public final ImageView menuDir;

  private ItemDirectoryBinding(@NonNull LinearLayout rootView, @NonNull TextView dirInfor,
      @NonNull TextView dirName, @NonNull ImageView directionDir, @NonNull LinearLayout itemDir,
      @NonNull ImageView menuDir) {
    super(rootView);
    this.rootView = rootView;
    this.dirInfor = dirInfor;
    this.dirName = dirName;
    this.directionDir = directionDir;
    this.itemDir = itemDir;
    this.menuDir = menuDir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets the parent's layout params without
    // being added.
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // A break moves to the resource-name lookup with id set to the failed view, e.g.
    // R.id.directionDir when dirInfor and dirName were found.
    missingId: {
      id = R.id.dirInfor;
      TextView dirInfor = rootView.findViewById(id);
      if (dirInfor == null) {
        break missingId;
      }

      id = R.id.dirName;
      TextView dirName = rootView.findViewById(id);
      if (dirName == null) {
        break missingId;
      }

      id = R.id.directionDir;
      ImageView directionDir = rootView.findViewById(id);
      if (directionDir == null) {
        break missingId;
      }

      // The root stands in for itemDir, so no id is checked and this step can fail only through
      // the cast.
      LinearLayout itemDir = (LinearLayout) rootView;

      id = R.id.menuDir;
      ImageView menuDir = rootView.findViewById(id);
      if (menuDir == null) {
        break missingId;
      }

      // rootView and itemDir are the same object here, so both the field and getRoot return one
      // LinearLayout.
      return new ItemDirectoryBinding((LinearLayout) rootView, dirInfor, dirName, directionDir,
          itemDir, menuDir);
    }
    // Unreachable when all lookups succeed, because the return above ends the method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

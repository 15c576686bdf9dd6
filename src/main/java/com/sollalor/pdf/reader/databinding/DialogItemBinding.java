// View binding for res/layout/dialog_item.xml, written in the shape of the view binder's
// generated code (no data binding compiler runs in this build).
package com.sollalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.sollalor.pdf.reader.R;

/**
 * Binds the dialog_item layout's text field, button and three LinearLayout sections; fields are
 * final, so a rebind means a new binding from bind.
 */
public final class DialogItemBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRename;

  @NonNull
  public final Button finishRename;

  @NonNull
  public final LinearLayout lnInfor;

  @NonNull
  public final LinearLayout lnOption;

  @NonNull
  public final LinearLayout lnRename;

  private DialogItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edtRename,
      @NonNull Button finishRename, @NonNull LinearLayout lnInfor, @NonNull LinearLayout lnOption,
      @NonNull LinearLayout lnRename) {
    super(rootView);
    this.rootView = rootView;
    this.edtRename = edtRename;
    this.finishRename = finishRename;
    this.lnInfor = lnInfor;
    this.lnOption = lnOption;
    this.lnRename = lnRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked; passing true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // Leaving the block by break is the only way to reach the throw below; the return inside ends
    // the method when all five views exist.
    missingId: {
      id = R.id.edtRename;
      // findViewById is generic, so the cast to EditText happens at this assignment; a view with
      // this id of another type throws ClassCastException here rather than counting as missing.
      EditText edtRename = rootView.findViewById(id);
      if (edtRename == null) {
        break missingId;
      }

      id = R.id.finishRename;
      Button finishRename = rootView.findViewById(id);
      if (finishRename == null) {
        break missingId;
      }

      id = R.id.lnInfor;
      LinearLayout lnInfor = rootView.findViewById(id);
      if (lnInfor == null) {
        break missingId;
      }

      id = R.id.lnOption;
      LinearLayout lnOption = rootView.findViewById(id);
      if (lnOption == null) {
        break missingId;
      }

      id = R.id.lnRename;
      LinearLayout lnRename = rootView.findViewById(id);
      if (lnRename == null) {
        break missingId;
      }

      // The constructor receives every looked-up view, so all public fields are non-null once bind
      // returns.
      return new DialogItemBinding((LinearLayout) rootView, edtRename, finishRename, lnInfor,
          lnOption, lnRename);
    }
    // The id left over from the failed lookup is turned into its resource name, e.g. the
    // package:id/lnOption entry when lnOption was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

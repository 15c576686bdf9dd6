// View binding for res/layout/dialog_confirm.xml, written in the shape of the view binder's
// generated code (no data binding compiler runs in this build).
package com.sollalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.sollalor.pdf.reader.R;

/**
 * Wraps the dialog_confirm layout: two buttons and a text view under a LinearLayout root, built
 * only through bind because the constructor is private.
 */
public final class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView txtDialogText;

  @NonNull
  public final Button yes;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView txtDialogText, @NonNull Button yes) {
    super(rootView);
    this.rootView = rootView;
    this.cancel = cancel;
    this.txtDialogText = txtDialogText;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // Views are checked in the order cancel, txtDialogText, yes, so if two are missing, the first
    // one in that order is the one reported.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.txtDialogText;
      TextView txtDialogText = rootView.findViewById(id);
      if (txtDialogText == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the root cast fails with ClassCastException if
      // bind got a view that is not a LinearLayout.
      return new DialogConfirmBinding((LinearLayout) rootView, cancel, txtDialogText, yes);
    }
    // getResourceName gives the full package:type/entry form of the failing id, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

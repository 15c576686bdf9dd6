// View binding for res/layout/fragment_search.xml, written in the shape of the view binder's
// generated code (no data binding compiler runs in this build).
package com.sollalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.sollalor.pdf.reader.R;

/**
 * Binds the fragment_search layout's search field, clear control, no-data text, list and info text
 * under a LinearLayout root.
 */
public final class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchView;

  @NonNull
  public final TextView icClear;

  @NonNull
  public final TextView noDataSearch;

  /**
   * A RecyclerView, so the caller must set its adapter and layout manager; bind does neither.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvFilesInfor;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearchView,
      @NonNull TextView icClear, @NonNull TextView noDataSearch, @NonNull RecyclerView rcv,
      @NonNull TextView tvFilesInfor) {
    super(rootView);
    this.rootView = rootView;
    this.edtSearchView = edtSearchView;
    this.icClear = icClear;
    this.noDataSearch = noDataSearch;
    this.rcv = rcv;
    this.tvFilesInfor = tvFilesInfor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when given, but the view is added to parent only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // id is written before each lookup, so after a break it names the failing view, e.g.
    // R.id.noDataSearch when only the first two views were found.
    missingId: {
      id = R.id.edtSearchView;
      // The generic findViewById casts at this assignment, so a non-EditText view with this id
      // throws ClassCastException instead of being reported as missing.
      EditText edtSearchView = rootView.findViewById(id);
      if (edtSearchView == null) {
        break missingId;
      }

      id = R.id.icClear;
      TextView icClear = rootView.findViewById(id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.noDataSearch;
      TextView noDataSearch = rootView.findViewById(id);
      if (noDataSearch == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvFilesInfor;
      TextView tvFilesInfor = rootView.findViewById(id);
      if (tvFilesInfor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed in does not start with a
      // LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, edtSearchView, icClear,
          noDataSearch, rcv, tvFilesInfor);
    }
    // Only reached when a lookup returned null; the message carries the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

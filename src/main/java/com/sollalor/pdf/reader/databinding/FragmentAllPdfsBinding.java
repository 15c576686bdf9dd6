// View binding for res/layout/fragment_all_pdfs.xml, written in the shape of the view binder's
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.sollalor.pdf.reader.R;

/**
 * Binds the fragment_all_pdfs layout, whose root is a SwipeRefreshLayout; one field is a nested
 * binding for an included layout rather than a plain view.
 */
public final class FragmentAllPdfsBinding extends ViewDataBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * A binding, not a view: its own fields hold the views found inside the included layout.
   */
  @NonNull
  public final LayoutDirContentBinding layoutDirContent;

  @NonNull
  public final LinearLayout layoutListPDF;

  @NonNull
  public final SwipeRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvFilesInfor;

  /**
   * pullRefresh and rootView are both passed in, and bind supplies the same object for each.
   */
  private FragmentAllPdfsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView emptyView,
      @NonNull LayoutDirContentBinding layoutDirContent, @NonNull LinearLayout layoutListPDF,
      @NonNull SwipeRefreshLayout pullRefresh, @NonNull RecyclerView rcv,
      @NonNull TextView tvFilesInfor) {
    super(rootView);
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutDirContent = layoutDirContent;
    this.layoutListPDF = layoutListPDF;
    this.pullRefresh = pullRefresh;
    this.rcv = rcv;
    this.tvFilesInfor = tvFilesInfor;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPdfsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPdfsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params during inflation; the root joins it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_pdfs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPdfsBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutDirContent;
      // The included layout is found as a plain View, since only its id is known here; its
      // contents are resolved by LayoutDirContentBinding.bind below.
      View layoutDirContent = rootView.findViewById(id);
      if (layoutDirContent == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutDirContentBinding binding_layoutDirContent =
          LayoutDirContentBinding.bind(layoutDirContent);

      id = R.id.layoutListPDF;
      LinearLayout layoutListPDF = rootView.findViewById(id);
      if (layoutListPDF == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, so it cannot be missing and id
      // is not changed for it.
      SwipeRefreshLayout pullRefresh = (SwipeRefreshLayout) rootView;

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

      // Both the root cast and pullRefresh refer to the rootView object, so a root that is not a
      // SwipeRefreshLayout would already have thrown at the cast above.
      return new FragmentAllPdfsBinding((SwipeRefreshLayout) rootView, emptyView,
          binding_layoutDirContent, layoutListPDF, pullRefresh, rcv, tvFilesInfor);
    }
    // Reached only via break, with id naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for res/layout/fragment_more.xml, written in the shape of the view binder's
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.sollalor.pdf.reader.R;

/**
 * Binds the fragment_more layout: six icFile rows, several info and action text views, containers
 * named with tv or ll, and the root SwipeRefreshLayout, all as final fields filled once by bind.
 */
public final class FragmentMoreBinding extends ViewDataBinding {
  /**
   * Typed as SwipeRefreshLayout, so getRoot callers can use refresh features without casting.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout icFileCbz;

  @NonNull
  public final LinearLayout icFileEpub;

  @NonNull
  public final LinearLayout icFileFb2;

  @NonNull
  public final LinearLayout icFileOxps;

  @NonNull
  public final LinearLayout icFilePdf;

  @NonNull
  public final LinearLayout icFileXps;

  @NonNull
  public final TextView itemCross;

  @NonNull
  public final LinearLayout llAdBottomHome;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final SwipeRefreshLayout pullRefresh;

  @NonNull
  public final TextView tvCbzInfor;

  @NonNull
  public final TextView tvClearRecent;

  @NonNull
  public final TextView tvClearStarred;

  @NonNull
  public final TextView tvEpubInfor;

  @NonNull
  public final TextView tvFb2Infor;

  @NonNull
  public final TextView tvLangName;

  /**
   * Declared as a LinearLayout despite its name, and bind looks it up with that type, so the
   * layout must use a LinearLayout for this id.
   */
  @NonNull
  public final LinearLayout tvLanguage;

  @NonNull
  public final TextView tvOxpsInfor;

  @NonNull
  public final TextView tvPdfInfor;

  @NonNull
  public final TextView tvPrice;

  /**
   * Also a LinearLayout, not a TextView; a TextView with this id would fail with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout tvRemoveAds;

  @NonNull
  public final TextView tvXpsInfor;

  private FragmentMoreBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout icFileCbz,
      @NonNull LinearLayout icFileEpub, @NonNull LinearLayout icFileFb2,
      @NonNull LinearLayout icFileOxps, @NonNull LinearLayout icFilePdf,
      @NonNull LinearLayout icFileXps, @NonNull TextView itemCross,
      @NonNull LinearLayout llAdBottomHome, @NonNull SwipeRefreshLayout pullRefresh,
      @NonNull TextView tvCbzInfor, @NonNull TextView tvClearRecent,
      @NonNull TextView tvClearStarred, @NonNull TextView tvEpubInfor, @NonNull TextView tvFb2Infor,
      @NonNull TextView tvLangName, @NonNull LinearLayout tvLanguage, @NonNull TextView tvOxpsInfor,
      @NonNull TextView tvPdfInfor, @NonNull TextView tvPrice, @NonNull LinearLayout tvRemoveAds,
      @NonNull TextView tvXpsInfor) {
    // The superclass keeps the root; the twenty-one view fields below are assigned once and never
    // change.
    super(rootView);
    this.rootView = rootView;
    this.icFileCbz = icFileCbz;
    this.icFileEpub = icFileEpub;
    this.icFileFb2 = icFileFb2;
    this.icFileOxps = icFileOxps;
    this.icFilePdf = icFilePdf;
    this.icFileXps = icFileXps;
    this.itemCross = itemCross;
    this.llAdBottomHome = llAdBottomHome;
    this.pullRefresh = pullRefresh;
    this.tvCbzInfor = tvCbzInfor;
    this.tvClearRecent = tvClearRecent;
    this.tvClearStarred = tvClearStarred;
    this.tvEpubInfor = tvEpubInfor;
    this.tvFb2Infor = tvFb2Infor;
    this.tvLangName = tvLangName;
    this.tvLanguage = tvLanguage;
    this.tvOxpsInfor = tvOxpsInfor;
    this.tvPdfInfor = tvPdfInfor;
    this.tvPrice = tvPrice;
    this.tvRemoveAds = tvRemoveAds;
    this.tvXpsInfor = tvXpsInfor;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the same object held in pullRefresh.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView runs only when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // Lookups run in declaration order, and the first null stops the rest, so at most one missing
    // id is ever reported even if several are absent.
    missingId: {
      // Each lookup sets id first so the error path below knows which id failed.
      id = R.id.icFileCbz;
      LinearLayout icFileCbz = rootView.findViewById(id);
      if (icFileCbz == null) {
        break missingId;
      }

      id = R.id.icFileEpub;
      LinearLayout icFileEpub = rootView.findViewById(id);
      if (icFileEpub == null) {
        break missingId;
      }

      id = R.id.icFileFb2;
      LinearLayout icFileFb2 = rootView.findViewById(id);
      if (icFileFb2 == null) {
        break missingId;
      }

      id = R.id.icFileOxps;
      LinearLayout icFileOxps = rootView.findViewById(id);
      if (icFileOxps == null) {
        break missingId;
      }

      id = R.id.icFilePdf;
      LinearLayout icFilePdf = rootView.findViewById(id);
      if (icFilePdf == null) {
        break missingId;
      }

      id = R.id.icFileXps;
      LinearLayout icFileXps = rootView.findViewById(id);
      if (icFileXps == null) {
        break missingId;
      }

      id = R.id.itemCross;
      TextView itemCross = rootView.findViewById(id);
      if (itemCross == null) {
        break missingId;
      }

      id = R.id.llAdBottomHome;
      LinearLayout llAdBottomHome = rootView.findViewById(id);
      if (llAdBottomHome == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so pullRefresh can never be the missing view and id
      // keeps the value from the llAdBottomHome lookup.
      SwipeRefreshLayout pullRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvCbzInfor;
      TextView tvCbzInfor = rootView.findViewById(id);
      if (tvCbzInfor == null) {
        break missingId;
      }

      id = R.id.tvClearRecent;
      TextView tvClearRecent = rootView.findViewById(id);
      if (tvClearRecent == null) {
        break missingId;
      }

      id = R.id.tvClearStarred;
      TextView tvClearStarred = rootView.findViewById(id);
      if (tvClearStarred == null) {
        break missingId;
      }

      id = R.id.tvEpubInfor;
      TextView tvEpubInfor = rootView.findViewById(id);
      if (tvEpubInfor == null) {
        break missingId;
      }

      id = R.id.tvFb2Infor;
      TextView tvFb2Infor = rootView.findViewById(id);
      if (tvFb2Infor == null) {
        break missingId;
      }

      id = R.id.tvLangName;
      TextView tvLangName = rootView.findViewById(id);
      if (tvLangName == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      LinearLayout tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvOxpsInfor;
      TextView tvOxpsInfor = rootView.findViewById(id);
      if (tvOxpsInfor == null) {
        break missingId;
      }

      id = R.id.tvPdfInfor;
      TextView tvPdfInfor = rootView.findViewById(id);
      if (tvPdfInfor == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      LinearLayout tvRemoveAds = rootView.findViewById(id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tvXpsInfor;
      TextView tvXpsInfor = rootView.findViewById(id);
      if (tvXpsInfor == null) {
        break missingId;
      }

      // Twenty-one children plus the root go in, in the same order as the constructor's
      // parameters; mixing up two of the same type would compile but bind the wrong views.
      return new FragmentMoreBinding((SwipeRefreshLayout) rootView, icFileCbz, icFileEpub,
          icFileFb2, icFileOxps, icFilePdf, icFileXps, itemCross, llAdBottomHome, pullRefresh,
          tvCbzInfor, tvClearRecent, tvClearStarred, tvEpubInfor, tvFb2Infor, tvLangName,
          tvLanguage, tvOxpsInfor, tvPdfInfor, tvPrice, tvRemoveAds, tvXpsInfor);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

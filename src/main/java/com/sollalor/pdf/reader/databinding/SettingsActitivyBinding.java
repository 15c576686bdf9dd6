// View binding for res/layout/settings_actitivy.xml, written in the shape of the view binder's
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
 * Typed handles on one image view and seven text views of settings_actitivy, built by bind only
 * once all eight have been found under the root.
 */
public final class SettingsActitivyBinding extends ViewDataBinding {
  /**
   * Outer LinearLayout of the screen, returned by getRoot for the caller to display or attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvVersion;

  private SettingsActitivyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imBack,
      @NonNull TextView tvBack, @NonNull TextView tvCheckUpdate, @NonNull TextView tvFeedback,
      @NonNull TextView tvPolicy, @NonNull TextView tvRateUs, @NonNull TextView tvRemoveAds,
      @NonNull TextView tvVersion) {
    super(rootView);
    this.rootView = rootView;
    this.imBack = imBack;
    this.tvBack = tvBack;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvFeedback = tvFeedback;
    this.tvPolicy = tvPolicy;
    this.tvRateUs = tvRateUs;
    this.tvRemoveAds = tvRemoveAds;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActitivyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller attaches the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActitivyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the view is inflated against parent for its
    // layout parameters, then added by addView only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_actitivy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same id checks as a view inflated elsewhere and passed to
    // bind.
    return bind(root);
  }

  @NonNull
  public static SettingsActitivyBinding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // The checks run in the constructor's argument order, so with two views missing the error
    // names the earlier one, for example imBack before tvVersion.
    missingId: {
      id = R.id.imBack;
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      TextView tvCheckUpdate = rootView.findViewById(id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = rootView.findViewById(id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = rootView.findViewById(id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The unchecked cast assumes rootView is this layout's LinearLayout root; any other view
      // type fails here rather than in a lookup.
      return new SettingsActitivyBinding((LinearLayout) rootView, imBack, tvBack, tvCheckUpdate,
          tvFeedback, tvPolicy, tvRateUs, tvRemoveAds, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the eight ids fails here at bind time, not at the first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

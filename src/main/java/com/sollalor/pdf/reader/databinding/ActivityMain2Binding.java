// View binding for res/layout/activity_main2.xml, written in the shape of the view binder's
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sollalor.pdf.reader.R;

/**
 * Holds typed references to the views of the activity_main2 layout so callers reach them without
 * further lookups; the constructor is private, so instances come only from bind, directly or
 * through the inflate methods.
 */
public final class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMain2Binding(@NonNull LinearLayout rootView, @NonNull TextView search,
      @NonNull TextView settings, @NonNull TextView sort, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager) {
    // The root goes to the superclass and is also kept here, so getRoot can hand it back typed as
    // LinearLayout.
    super(rootView);
    this.rootView = rootView;
    this.search = search;
    this.settings = settings;
    this.sort = sort;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params
    // without adding it; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each required view is looked up by id; the first one missing ends the block and is
    // reported by its resource name.
    int id;
    // A break jumps to the lookup after this block with id still naming the view that failed, e.g.
    // R.id.sort when search and settings were found but sort was not.
    missingId: {
      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when all five children are present.
      return new ActivityMain2Binding((LinearLayout) rootView, search, settings, sort, tabs,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

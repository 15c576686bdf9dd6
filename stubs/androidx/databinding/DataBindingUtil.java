// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding), which no registry
// serves here. inflate() inflates the layout and hands back the project's binding class for it,
// found from the layout's resource name: item_file -> com.sollalor.pdf.reader.databinding.ItemFileBinding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
  private DataBindingUtil() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
    StringBuilder className = new StringBuilder("com.sollalor.pdf.reader.databinding.");
    for (String part : name.split("_")) {
      if (!part.isEmpty()) {
        className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    className.append("Binding");
    View view = inflater.inflate(layoutId, parent, false);
    if (parent != null && attachToParent) {
      parent.addView(view);
    }
    try {
      return (T) Class.forName(className.toString()).getMethod("bind", View.class).invoke(null, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No binding class " + className + " for layout " + name, e);
    }
  }
}

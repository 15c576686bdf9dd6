// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding), which no registry
// serves here. It only holds the root view of a layout's binding; the binding classes themselves
// are the project's own (com.sollalor.pdf.reader.databinding).
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(View root) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }
}

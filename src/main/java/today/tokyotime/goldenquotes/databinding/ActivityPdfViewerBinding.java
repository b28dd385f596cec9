/*
 * Gives typed access to the activity_pdf_viewer layout: its root LinearLayout plus an InfoView, a
 * PdfRendererView and a Banner. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves each child by id in a fixed order, then either calls the private constructor or
 * throws. The fields are final, so a holder stays tied to the tree it was built from.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.PdfRendererView;
import com.startapp.sdk.ads.banner.Banner;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.InfoView;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final PdfRendererView pdfViewer;

  @NonNull
  public final Banner startAppMrec;

  private ActivityPdfViewerBinding(@NonNull LinearLayout rootView, @NonNull InfoView infoView,
      @NonNull PdfRendererView pdfViewer, @NonNull Banner startAppMrec) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.pdfViewer = pdfViewer;
    this.startAppMrec = startAppMrec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which is the
    // view bind needs; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      PdfRendererView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.startAppMrec;
      Banner startAppMrec = ViewBindings.findChildViewById(rootView, id);
      if (startAppMrec == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPdfViewerBinding((LinearLayout) rootView, infoView, pdfViewer,
          startAppMrec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

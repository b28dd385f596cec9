// Plain stand-in for the PDF viewer library's render quality (not served); nothing is rendered.
package com.rajat.pdfviewer;

public enum PdfQuality {
    ENHANCED
}

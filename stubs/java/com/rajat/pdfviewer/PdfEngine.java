// Plain stand-in for the PDF viewer library's engine choice (not served); nothing is rendered.
package com.rajat.pdfviewer;

public enum PdfEngine {
    INTERNAL
}

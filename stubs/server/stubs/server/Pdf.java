// Part of the stand-in servers (see StandInServers): writes a one-page PDF of text lines, as the
// mobility stand-in answers an invoice download.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Pdf {

  private Pdf() {
  }

  static byte[] of(String... lines) {
    StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 770 Td 16 TL");
    for (String line : lines) {
      text.append(" (").append(escape(line)).append(") '");
    }
    text.append(" ET");
    String stream = text.toString();
    String[] objects = {
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
            + " /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    List<Integer> offsets = new ArrayList<>();
    for (int i = 0; i < objects.length; i++) {
      offsets.add(pdf.length());
      pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
    }
    int xref = pdf.length();
    pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
    for (int offset : offsets) {
      pdf.append(String.format("%010d 00000 n \n", offset));
    }
    pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
        .append(xref).append("\n%%EOF\n");
    return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
  }

  /** Escapes the string delimiters; characters outside Latin-1 become '?'. */
  private static String escape(String line) {
    StringBuilder out = new StringBuilder();
    for (char ch : line.toCharArray()) {
      if (ch == '(' || ch == ')' || ch == '\\') {
        out.append('\\');
      }
      out.append(ch < 256 ? ch : '?');
    }
    return out.toString();
  }
}

// Stand-in for the maker's text wrapper: breaks a text into lines at spaces to fit a width.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

public class WordWrapper {

  public static WordWrapper getTextWrapper() {
    return _wrapper;
  }

  /** Lines of text that each fit width; a word wider than width stands alone. */
  public String[] wrap(String text, FontMetrics metrics, int width) {
    List<String> lines = new ArrayList<String>();
    String line = null;
    for(String word : text.split(" ")) {
      if(line == null) {
        line = word;
      }else if(metrics.stringWidth(line + " " + word) <= width) {
        line = line + " " + word;
      }else {
        lines.add(line);
        line = word;
      }
    }
    lines.add(line);
    return lines.toArray(new String[0]);
  }

  private static final WordWrapper _wrapper = new WordWrapper();
}

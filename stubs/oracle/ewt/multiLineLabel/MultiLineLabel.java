// Stand-in for the maker's multi-line label: its text is wrapped to its width, each line aligned.
package oracle.ewt.multiLineLabel;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;

import javax.swing.UIManager;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.WordWrapper;

public class MultiLineLabel extends LWComponent {

  public MultiLineLabel(WordWrapper wrapper, String text) {
    _wrapper = wrapper;
    _text = text;
    setFont(UIManager.getFont("Label.font"));
  }

  public String getText() {
    return _text;
  }

  public void setText(String text) {
    _text = text;
    invalidate();
    repaint();
  }

  /** Label.LEFT, CENTER or RIGHT */
  public void setAlignment(int alignment) {
    _alignment = alignment;
    repaint();
  }

  public Dimension getPreferredSize() {
    // One line until a width is known; the widest word sets the width it needs
    FontMetrics fm = getFontMetrics(getFont());
    int width = 0;
    for(String word : _text.split(" ")) {
      width = Math.max(width, fm.stringWidth(word));
    }
    return new Dimension(width, getLines(fm).length * fm.getHeight());
  }

  public Dimension getMinimumSize() {
    return getPreferredSize();
  }

  public void setBounds(int x, int y, int width, int height) {
    boolean resized = width != getWidth();
    super.setBounds(x, y, width, height);
    // A new width may need another number of lines
    if(resized) {
      EventQueue.invokeLater(this::revalidate);
    }
  }

  public void paint(Graphics g) {
    super.paint(g);
    FontMetrics fm = getFontMetrics(getFont());
    String[] lines = getLines(fm);
    g.setColor(getForeground());
    for(int i=0; i<lines.length; i++) {
      // LEFT, CENTER and RIGHT are 0, 1 and 2 halves of the spare width
      int x = (getWidth() - fm.stringWidth(lines[i])) * _alignment / 2;
      g.drawString(lines[i], x, i * fm.getHeight() + fm.getAscent());
    }
  }

  private String[] getLines(FontMetrics fm) {
    return _wrapper.wrap(_text, fm, getWidth() > 0 ? getWidth() : Integer.MAX_VALUE);
  }

  private WordWrapper _wrapper;
  private String      _text;
  private int         _alignment = Label.LEFT;
}

// Stand-in for the maker's lightweight component: an AWT container with no native peer. It paints
// its own background, and hands font and colour on to the Swing view it shows, if any.
package oracle.ewt.lwAWT;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;

public class LWComponent extends Container {

  public LWComponent() {
    this(null);
  }

  protected LWComponent(JComponent view) {
    _view = view;
    if(view != null) {
      _viewColor = view.getBackground();
      setLayout(new BorderLayout());
      add(view);
    }
  }

  public void setBackground(Color c) {
    super.setBackground(c);
    // null gives the view back the colour it had
    if(_view != null) {
      _view.setBackground(c == null ? _viewColor : c);
    }
    repaint();
  }

  public void setFont(Font f) {
    super.setFont(f);
    if(_view != null) {
      _view.setFont(f);
    }
  }

  public void requestFocus() {
    // Focus given to the item goes into its view
    if(_view != null) {
      _view.requestFocus();
    }else {
      super.requestFocus();
    }
  }

  public void paint(Graphics g) {
    if(isBackgroundSet()) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    super.paint(g);
  }

  private JComponent _view;
  private Color      _viewColor;
}

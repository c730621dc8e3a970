// Stand-in for the maker's group box: a frame with its title label on the top edge, content inside.
package oracle.ewt.layout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;

public class GroupBoxContainer extends LWComponent {

  public GroupBoxContainer(LWLabel title, LWContainer content) {
    _title = title;
    LWContainer top = new LWContainer();
    top.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    top.add(title);
    setLayout(new BorderLayout());
    add(top, BorderLayout.NORTH);
    add(content, BorderLayout.CENTER);
  }

  public Insets getInsets() {
    return new Insets(0, GAP, GAP, GAP);
  }

  public void paint(Graphics g) {
    super.paint(g);
    // The top line is broken where the title stands
    int left = GAP / 2, right = getWidth() - GAP / 2, bottom = getHeight() - GAP / 2;
    int top = _title.getHeight() / 2;
    g.setColor(Color.gray);
    g.drawLine(left, top, GAP - 2, top);
    g.drawLine(GAP + _title.getWidth() + 2, top, right, top);
    g.drawLine(left, top, left, bottom);
    g.drawLine(right, top, right, bottom);
    g.drawLine(left, bottom, right, bottom);
  }

  private static final int GAP = 10;

  private LWLabel _title;
}

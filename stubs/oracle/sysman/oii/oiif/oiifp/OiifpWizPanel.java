// Stand-in for the host installer's wizard page base class: the title on top, the page's panels below.
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;

public class OiifpWizPanel extends LWContainer {

  public OiifpWizPanel(String title) {
    setLayout(new BorderLayout());
    add(new LWLabel(title), BorderLayout.NORTH);
    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(dlgPanel, BorderLayout.CENTER);
    add(mainPanel, BorderLayout.CENTER);
  }

  protected LWContainer mainPanel = new LWContainer();
  protected LWContainer dlgPanel = new LWContainer();
  // Highlight shown by the mark methods
  protected Color _markColor = Color.yellow;
}
